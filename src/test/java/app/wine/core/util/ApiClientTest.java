/*
 * Tests ApiClient against a local ApiServer, reading results from the events its callbacks post on
 * the default EventBus. setUp points the config at the server, builds Hawk storage and registers
 * the test as a subscriber. await idles the main looper until the wanted event arrives. The tests
 * cover a failed login, a stored session reused by the account call, an expired session being
 * cleared, and a wine-service error code.
 */
package app.wine.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannorix.hawk.Hawk;
import com.zenronix.wine.Rest.Event.LoginResponseEvent;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.Rest.Event.PointDonationDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.wine.core.AppConfig;
import app.wine.core.event.message.SessionExpiredEvent;
import app.wine.core.rest.callback.ResponseCallback;
import d.c.a.l.a.PointDonationDetailCallback;
import stubs.apiserver.ApiServer;

/** ApiClient against the local API server: the events that its replies become. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiServer server;
    private ApiClient client;
    /**
     * Every event received by this test instance, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * An Object parameter receives every posted event, because EventBus also delivers events to
     * subscribers of their supertypes by default.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        server = ApiServer.start(0);
        // Set before AppConfig.load, so the loaded config points the client at the local server's
        // address.
        System.setProperty("wine.apiBaseUrl", server.baseUrl());
        AppConfig.load();
        // Hawk must be built before the client saves or reads the session under SESSION_KEY.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistered so that later tests do not record events into this instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Runs the main looper until an event of the type has arrived. */
    private <T> T await(Class<T> type) throws InterruptedException {
        // Polls every 10 ms for up to five seconds. idle() runs the main-looper work through which
        // callbacks post their events.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Returns the first event of the type, including one that arrived earlier in the same
            // test.
            for (Object event : events) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
        }
        // No matching event within five seconds fails the test.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void wrongPasswordGivesTheErrorCode() throws Exception {
        client.login("alice@example.com", "wrong");
        LoginResponseEvent event = await(LoginResponseEvent.class);
        assertFalse(event.isSuccess());
        assertEquals("E500001", event.getErrorCode());
    }

    @Test
    public void loginKeepsTheSessionForTheAccount() throws Exception {
        client.login("alice@example.com", "Wine1234");
        assertTrue(await(LoginResponseEvent.class).isSuccess());
        // A successful login stores the session under SESSION_KEY, and the following getMyAccount
        // call relies on it.
        assertNotNull(Hawk.get(ApiClient.SESSION_KEY, null));
        client.getMyAccount();
        MyAccountResponseEvent account = await(MyAccountResponseEvent.class);
        assertTrue(account.isSuccess());
        assertEquals("8000000001", account.getResponse().getIwaCustomerData().getCardNumber());
    }

    @Test
    public void expiredSessionIsCleared() throws Exception {
        // A session value the server rejects. The flag is set to true so that clearing it can be
        // seen.
        Hawk.put(ApiClient.SESSION_KEY, "GONE");
        UserSession.isLoggedIn = true;
        client.getMyAccount();
        assertEquals("E100003", await(MyAccountResponseEvent.class).getErrorCode());
        // Besides the failed reply, the client posts SessionExpiredEvent and resets the login
        // flag.
        assertNotNull(await(SessionExpiredEvent.class));
        assertFalse(UserSession.isLoggedIn);
    }

    @Test
    public void wineServiceFailureCarriesItsCode() throws Exception {
        // Goes through enqueue with the callback wrapped in ResponseCallback, so the wine
        // service's failure path is checked without a named ApiClient method.
        RequestParams params = new RequestParams().put("id", "404");
        client.enqueue(client.apiService.getPointDonationDetail(RequestParams.header, params.build()),
                new ResponseCallback<>(new PointDonationDetailCallback()));
        PointDonationDetailEvent event = await(PointDonationDetailEvent.class);
        assertFalse(event.isSuccess());
        assertEquals("2006", event.getErrorCode());
    }
}
