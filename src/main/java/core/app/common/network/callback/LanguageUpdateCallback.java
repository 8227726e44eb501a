/*
 * Binds the language save reply to LanguageResponseEvent; each callback instance gets its own new
 * event object at construction.
 */
package core.app.common.network.callback;

import com.zenronix.wine.Rest.Event.LanguageResponseEvent;
import com.zenronix.wine.Rest.Model.Response.LanguageResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts LanguageResponseEvent with the member's preferred language saved. */
public class LanguageUpdateCallback extends EventCallback<LanguageResponse, LanguageResponseEvent> {
    public LanguageUpdateCallback() {
        super(new LanguageResponseEvent());
    }
}
