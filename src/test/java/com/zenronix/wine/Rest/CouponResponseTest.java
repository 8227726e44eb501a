/*
 * Checks CouponResponse.getCustomStatus against offer counts and dates parsed from JSON. The dates
 * are written relative to today as yyyy/MM/dd, and the length of the NEW window is set through
 * AppState.appConfig.
 */
package com.zenronix.wine.Rest;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.wine.core.util.AppState;

@RunWith(RobolectricTestRunner.class)
public class CouponResponseTest {
    private static final Gson GSON = new Gson();
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String daysAgo(int days) {
        // A negative count gives a future date: daysAgo(-30) is thirty days ahead.
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() - days * DAY));
    }

    private static String status(String json) {
        return GSON.fromJson(json, CouponResponse.class).getCustomStatus();
    }

    @Test
    public void statusFollowsCountsAndDates() {
        // The NEW label lasts for this entry's value, 7 days after enrolment.
        AppState.appConfig = GSON.fromJson("{data:{appConfigs:[{category:'COUPON',key:'NEW_LABEL_DISPLAY_DURATION',value:'7'}]}}",
                AppConfigResponse.class);
        assertEquals("USED", status("{offerCount:'0',expiryDate:'" + daysAgo(-30) + "'}"));
        // With mmp set, a zero offer count gives no status instead of USED.
        assertEquals("", status("{offerCount:'0',mmp:true,expiryDate:'" + daysAgo(-30) + "'}"));
        assertEquals("EXPIRED", status("{offerCount:'1',expiryDate:'" + daysAgo(2) + "'}"));
        // the expiry day itself still counts as valid
        assertEquals("", status("{offerCount:'1',expiryDate:'" + daysAgo(0) + "'}"));
        // Enrolled 3 days ago, inside the 7 days, so NEW; at 9 days, on the next line, the status
        // is empty.
        assertEquals("NEW", status("{offerCount:'1',expiryDate:'" + daysAgo(-30) + "',enrolmentDate:'" + daysAgo(3) + "'}"));
        assertEquals("", status("{offerCount:'1',expiryDate:'" + daysAgo(-30) + "',enrolmentDate:'" + daysAgo(9) + "'}"));
    }
}
