/*
 * Carries the tapped gift idea; the poster fills in item directly.
 */
package app.wine.shared.bus.event;

import com.zenronix.wine.Rest.Model.Response.GiftIdeasNewResponse;

/** A tap on a gift idea of the home page. */
public class GiftIdeaClickEvent {
    public GiftIdeasNewResponse.GiftIdeasNewResponseItem item;
}
