/*
 * Only selects the event class; the inherited deliver writes the status, the messages and the
 * PostDetailResponse onto it.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.PostDetailResponseEvent;
import com.zenronix.wine.Rest.Model.Response.PostDetailResponse;

/** Posts PostDetailResponseEvent with a content post (WineService). */
public class PostDetailCallback extends EventCallback<PostDetailResponse, PostDetailResponseEvent> {
    public PostDetailCallback() {
        super(new PostDetailResponseEvent());
    }
}
