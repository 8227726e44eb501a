package com.zenronix.wine.Fragment.QRCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.zenronix.wine.Rest.Event.BurnPointQrCodeGenerateEvent;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.QrCodeValidateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wine.core.AppConfig;
import app.wine.core.rest.callback.QrCodeCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import stubs.apiserver.ApiServer;

/** Burning points for cash against the local API server (alice: 12,000 points; 20 points a dollar). */
@RunWith(RobolectricTestRunner.class)
public class BurnPointsTest {
    private ApiServer server;
    private ApiClient client;
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    private <T> T await(Class<T> type) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Object event : events) {
                if (type.isInstance(event)) {
                    events.remove(event);
                    return type.cast(event);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
        client.login("alice@example.com", "Wine1234");
        await(LoginResponseEvent.class);
        client.getMyAccount();
        UserSession.save(await(MyAccountResponseEvent.class).getResponse(), false, RuntimeEnvironment.getApplication());
        client.getAppConfig();
        AppState.appConfig = await(AppConfigResponseEvent.class).getResponse();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void amountMustCoverTheMinimumAndStayWithinTheBalance() {
        BurnPointsRedeemFragment redeem = new BurnPointsRedeemFragment();
        FragmentActivity activity = show(redeem);
        List<String> shown = new ArrayList<>();
        // 40 dollars: 800 points, under the 1,000 minimum; 700: 14,000 points, over the balance
        for (String amount : new String[] {"40", "700", "50"}) {
            redeem.edtInputAmount.setText(amount);
            redeem.onNextClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
            Fragment top = fragments.get(fragments.size() - 1);
            shown.add(top instanceof GlobalDialogFragment ? ((GlobalDialogFragment) top).title : top.getClass().getSimpleName());
            if (top instanceof GlobalDialogFragment) {
                ((GlobalDialogFragment) top).dismiss();
            }
        }
        assertEquals(Arrays.asList("Amount too low", "Amount too high", "BurnPointsConfirmFragment"), shown);
    }

    @Test
    public void confirmShowsThePointsAndTheRest() {
        BurnPointsConfirmFragment confirm = new BurnPointsConfirmFragment();
        confirm.amount = 50;
        show(confirm);
        assertEquals("1,000 points", confirm.txtPointsToUse.getText().toString());
        assertEquals("11,000 points", confirm.txtRemainingPoints.getText().toString());
    }

    @Test
    public void storeScanOfTheCodeTakesThePoints() throws Exception {
        BurnPointsDoneFragment done = new BurnPointsDoneFragment();
        done.amount = 50;
        show(done);
        String code = await(BurnPointQrCodeGenerateEvent.class).getResponse().getData().getQrCode();
        assertNotNull(done.ivQRCode.getDrawable());

        client.enqueue(client.apiService.qrCodeValidate(RequestParams.header, new RequestParams().put("qrCode", code).build()),
                new ResponseCallback<>(new QrCodeCallback()));
        assertTrue(await(QrCodeValidateEvent.class).isSuccess());
        client.getMyAccount();
        assertEquals(11000, await(MyAccountResponseEvent.class).getResponse().getIntPointBalace());

        // the code expires after QR_CODE_ACTIVE_DURATION_IN_SECOND (60 s): the refresh overlay shows
        assertEquals(View.GONE, done.rlRefresh.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, done.rlRefresh.getVisibility());
    }
}
