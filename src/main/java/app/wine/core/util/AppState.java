package app.wine.core.util;

import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;

/**
 * The app's state in memory, shared by its screens.
 */
public class AppState {
    public static AppConfigResponse appConfig;
}
