/*
 * Fixes the event as ConfigParametersEvent; the reply reaches it through the event's setResponse,
 * which the base class finds by reflection.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.ConfigParametersEvent;
import com.zenronix.wine.Rest.Model.Response.ConfigParametersResponse;

/** Posts ConfigParametersEvent with the referral programme's parameters. */
public class ConfigParametersCallback extends EventCallback<ConfigParametersResponse, ConfigParametersEvent> {
    public ConfigParametersCallback() {
        super(new ConfigParametersEvent());
    }
}
