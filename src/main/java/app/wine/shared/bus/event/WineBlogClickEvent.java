/*
 * Carries the tapped post; WineBlogAdapter sets post before posting the event.
 */
package app.wine.shared.bus.event;

import com.zenronix.wine.Rest.Model.Response.ContentListResponse;

/** A tap on a wine blog post of the home page. */
public class WineBlogClickEvent {
    public ContentListResponse.PostsBean post;
}
