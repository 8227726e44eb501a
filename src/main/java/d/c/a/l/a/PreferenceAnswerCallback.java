/*
 * Pairs the preference answer response with its event. Each instance gives the base EventCallback
 * its own new PreferenceAnswerResponseEvent, so instances share no event object.
 */
package d.c.a.l.a;

import com.zenronix.wine.Rest.Event.PreferenceAnswerResponseEvent;
import com.zenronix.wine.Rest.Model.Response.PreferenceAnswerResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts PreferenceAnswerResponseEvent with the member's preference answers saved (WineService). */
public class PreferenceAnswerCallback extends EventCallback<PreferenceAnswerResponse, PreferenceAnswerResponseEvent> {
    public PreferenceAnswerCallback() {
        super(new PreferenceAnswerResponseEvent());
    }
}
