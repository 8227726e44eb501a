/*
 * Only chooses the event type. The base class fills the event and posts it on the default bus, as
 * a sticky event if sticky() was called.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.DeviceIDResponseEvent;
import com.zenronix.wine.Rest.Model.Response.DeviceIDResponse;

/** Posts DeviceIDResponseEvent with a device registration (WineService). */
public class DeviceIdCallback extends EventCallback<DeviceIDResponse, DeviceIDResponseEvent> {
    public DeviceIdCallback() {
        super(new DeviceIDResponseEvent());
    }
}
