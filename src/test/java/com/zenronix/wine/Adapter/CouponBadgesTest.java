/*
 * Binds CouponRecyclerViewAdapter and EvoucherRecyclerViewAdapter rows from JSON built around
 * today's date, and checks their badges and what a tap posts on the default EventBus. The test
 * class subscribes itself for the whole test and collects every selection event, so a tap that
 * opens nothing shows up as no new event. Dates are made relative to now with each adapter's own
 * date format, so the expired, new and not-started states stay valid on any day.
 */
package com.zenronix.wine.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.Rest.Model.Response.CouponResponse;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.wine.core.model.event.CouponSelectedEvent;
import app.wine.core.util.AppState;
import shared.app.core.event.voucher.VoucherSelectedEvent;

@RunWith(RobolectricTestRunner.class)
public class CouponBadgesTest {
    private static final Gson GSON = new Gson();
    /**
     * Wraps the application in the app theme so the row layouts can resolve their themed
     * attributes.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Filled by the two subscribers in posting order.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe public void on(CouponSelectedEvent e) { posted.add(e); }
    @Subscribe public void on(VoucherSelectedEvent e) { posted.add(e); }

    @Before public void register() { EventBus.getDefault().register(this); }
    @After public void unregister() { EventBus.getDefault().unregister(this); }

    /**
     * The int is multiplied by a long, so there is no overflow; -2 gives -172800000 ms, that is,
     * two days ago.
     */
    private static String date(String format, int daysFromNow) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(System.currentTimeMillis() + daysFromNow * 86400000L));
    }

    @Test
    public void couponBadgesAndOnlyActiveCouponsOpen() {
        // Coupons enrolled within the last 7 days carry the New label.
        AppState.appConfig = GSON.fromJson("{data:{appConfigs:[{category:'COUPON',key:'NEW_LABEL_DISPLAY_DURATION',value:'7'}]}}",
                AppConfigResponse.class);
        // Row 0 expired two days ago; row 1 runs another 30 days and was enrolled yesterday,
        // inside the 7-day window; row 2 has no offers left.
        ArrayList<CouponResponse> coupons = GSON.fromJson("[{offerCount:'1',expiryDate:'" + date("yyyy/MM/dd", -2) + "'},"
                + "{offerCount:'2',expiryDate:'" + date("yyyy/MM/dd", 30) + "',enrolmentDate:'" + date("yyyy/MM/dd", -1) + "'},"
                + "{offerCount:'0',expiryDate:'" + date("yyyy/MM/dd", 30) + "'}]", new TypeToken<ArrayList<CouponResponse>>() {}.getType());
        CouponRecyclerViewAdapter adapter = new CouponRecyclerViewAdapter(context, coupons);
        CouponRecyclerViewAdapter.CouponViewHolder[] rows = new CouponRecyclerViewAdapter.CouponViewHolder[3];
        // Each row gets its own holder, bound at its position, so the three states can be checked
        // side by side.
        for (int i = 0; i < 3; i++) {
            rows[i] = (CouponRecyclerViewAdapter.CouponViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(rows[i], i);
        }
        // expired, new, used
        assertEquals(View.VISIBLE, rows[0].llCouponExpiry.getVisibility());
        assertEquals(View.VISIBLE, rows[1].llNew.getVisibility());
        assertEquals("2", rows[1].txtQuotaLeftText.getText().toString());
        assertEquals(View.VISIBLE, rows[2].llCouponUsed.getVisibility());
        // With nothing left, the quota count is hidden instead of showing 0.
        assertEquals(View.GONE, rows[2].txtQuotaLeftText.getVisibility());

        // The expired and used rows are tapped first; only the active one may post, and the count
        // checks that.
        rows[0].rlRoot.performClick();
        rows[2].rlRoot.performClick();
        rows[1].rlRoot.performClick();
        assertEquals(1, posted.size());
        assertEquals(coupons.get(1), ((CouponSelectedEvent) posted.get(0)).coupon);
    }

    @Test
    public void voucherNotYetStartedCountsDownAndTheOthersAreReindexed() {
        // A and C took effect three days ago and B takes effect in three days; C is already used.
        ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers = GSON.fromJson("[{name:'A',amount:100,status:'NEW',validUntilDate:'31/12/2099',effectiveDate:'" + date("dd/MM/yyyy", -3) + "'},"
                + "{name:'B',amount:50,status:'NEW',validUntilDate:'31/12/2099',effectiveDate:'" + date("dd/MM/yyyy", 3) + "'},"
                + "{name:'C',amount:20,status:'USED',validUntilDate:'31/12/2099',effectiveDate:'" + date("dd/MM/yyyy", -3) + "'}]",
                new TypeToken<ArrayList<EvoucherGiftResponse.VoucherDataBean>>() {}.getType());
        EvoucherRecyclerViewAdapter adapter = new EvoucherRecyclerViewAdapter(context, vouchers);
        EvoucherRecyclerViewAdapter.EvoucherViewHolder[] rows = new EvoucherRecyclerViewAdapter.EvoucherViewHolder[3];
        for (int i = 0; i < 3; i++) {
            rows[i] = (EvoucherRecyclerViewAdapter.EvoucherViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(rows[i], i);
        }
        // Amounts are shown with an HK$ prefix.
        assertEquals("HK$100", rows[0].tvPrice.getText().toString());
        assertEquals(View.VISIBLE, rows[0].llNew.getVisibility());
        assertEquals(View.VISIBLE, rows[2].llCouponUsed.getVisibility());
        // not started: a countdown, greyed, no tap
        assertEquals("Starting in 3 day(s)", rows[1].tvStartDate.getText().toString());
        assertEquals(.5f, rows[1].tvTitle.getAlpha(), 0);
        // A voucher that has not started gets no click listener at all.
        assertFalse(rows[1].llMain.hasOnClickListeners());

        rows[2].llMain.performClick();
        VoucherSelectedEvent event = (VoucherSelectedEvent) posted.get(0);
        // The event holds the two vouchers that have started, without B, so C's index is read from
        // event.position rather than taken from its row number.
        assertEquals(2, event.vouchers.size());
        assertEquals("C", event.vouchers.get(event.position).getName());
    }
}
