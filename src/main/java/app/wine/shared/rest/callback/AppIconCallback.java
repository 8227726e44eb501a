/*
 * Ties the app-icon request's response to an AppIconResponseEvent by handing the shared
 * EventCallback base a new event object.
 */
package app.wine.shared.rest.callback;

import com.zenronix.wine.Rest.Event.AppIconResponseEvent;
import com.zenronix.wine.Rest.Model.Response.AppIconResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts AppIconResponseEvent with the launcher icon to show (WineService). */
public class AppIconCallback extends EventCallback<AppIconResponse, AppIconResponseEvent> {
    public AppIconCallback() {
        super(new AppIconResponseEvent());
    }
}
