package app.wine.shared.bus.event;

import com.zenronix.wine.Rest.Model.Response.ContentListResponse;

/** A tap on a home content block. */
public class ContentBlockClickEvent {
    public ContentListResponse.ContentBlocks contentBlocks;
}
