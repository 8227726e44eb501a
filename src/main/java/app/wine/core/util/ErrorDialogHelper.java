package app.wine.core.util;

import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Error dialogs, config lookups and the small text, date and code helpers that screens share.
 */
public class ErrorDialogHelper {

    /**
     * The value of a config entry of AppState.appConfig, found by category and key (case ignored);
     * "" when there is none.
     */
    public static String getConfigValue(String category, String key) {
        if (AppState.appConfig == null || AppState.appConfig.getData() == null
                || AppState.appConfig.getData().getAppConfigs() == null) {
            return "";
        }
        for (AppConfigResponse.AppConfigs config : AppState.appConfig.getData().getAppConfigs()) {
            if (category.equalsIgnoreCase(config.getCategory()) && key.equalsIgnoreCase(config.getKey())) {
                return config.getValue() == null ? "" : config.getValue();
            }
        }
        return "";
    }

    /**
     * The time passed since the given moment, as whole days, whole hours and whole minutes.
     */
    public static List<Long> getTimeParts(long time) {
        long passed = System.currentTimeMillis() - time;
        List<Long> parts = new ArrayList<>();
        parts.add(TimeUnit.MILLISECONDS.toDays(passed));
        parts.add(TimeUnit.MILLISECONDS.toHours(passed));
        parts.add(TimeUnit.MILLISECONDS.toMinutes(passed));
        return parts;
    }

    /**
     * A product code without its points-redemption prefix "BP_", so that both forms compare equal.
     */
    public static String normalize(String productCode) {
        return productCode == null ? "" : productCode.replace("BP_", "");
    }

    /**
     * A sender's or receiver's name as the history shows it, without surrounding blanks.
     */
    public static String convert(String name) {
        return name.trim();
    }
}
