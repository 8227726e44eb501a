/*
 * Carries the tapped block together with where it was tapped; the poster sets all three fields.
 */
package app.wine.shared.bus.event;

import com.zenronix.wine.Rest.Model.Response.ContentListResponse;

/** A tap on a home content block; section is "HERO" for the hero banner, source the list it sits in. */
public class ContentBlockClickEvent {
    public ContentListResponse.ContentBlocks contentBlocks;
    public String section;
    public String source;
}
