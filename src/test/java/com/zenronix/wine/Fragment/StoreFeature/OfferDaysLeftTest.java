/*
 * Renders the offer detail screen for last days one to three days ahead and one day back, and
 * reads the day-left label each time. Each call builds an offer whose valid-until text is that day
 * at the current time, hands it to a new detail fragment, attaches the fragment to the Store
 * Features activity, and reads tvDayLeft once the main looper has run.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenronix.wine.Activity.StoreFeaturesActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StoreFeatureOfferResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubs.apiserver.ApiServer;
import stubs.device.Device;

/** An offer's days left, counted in calendar days to its last day (today and that day both count). */
@RunWith(RobolectricTestRunner.class)
public class OfferDaysLeftTest {
    private final ApiServer server = Device.server();

    @Test
    public void daysLeftOnlyInTheLastThreeDays() {
        StoreFeaturesActivity host = Robolectric.buildActivity(StoreFeaturesActivity.class).setup().get();
        // Offset 1 puts the last day tomorrow, so today and tomorrow count as 2; offset 2 gives 3;
        // offset 3 would be 4, outside the last three days, so the label stays empty; offset -1
        // puts the last day yesterday.
        assertEquals("2 days left", daysLeft(host, 1));
        assertEquals("3 days left", daysLeft(host, 2));
        assertEquals("", daysLeft(host, 3));
        assertEquals("Expired", daysLeft(host, -1));
    }

    private String daysLeft(StoreFeaturesActivity host, int days) {
        Calendar lastDay = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so each offset is a real calendar day on
        // any run date, and the time of day stays the current one.
        lastDay.add(Calendar.DAY_OF_MONTH, days);
        StoreFeatureOfferResponse offer = new StoreFeatureOfferResponse();
        // Locale.ENGLISH fixes the digits in the dd/MM/yyyy HH:mm:ss text whatever the default
        // locale is.
        offer.setValidUntil(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(lastDay.getTime()));
        InStoreFeatureOfferDetailFragment detail = new InStoreFeatureOfferDetailFragment();
        // The offer is set before the fragment is added, so it is in place when the fragment is
        // attached.
        detail.offerResponse = offer;
        host.addFragment(detail, R.id.flInstore);
        // Running the pending main-looper work carries out the fragment transaction, so tvDayLeft
        // is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.tvDayLeft.getText().toString();
    }
}
