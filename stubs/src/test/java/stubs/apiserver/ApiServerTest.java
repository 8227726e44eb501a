package stubs.apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The server's rules, through HTTP: passwords, session expiry, points moving, OTP purpose. */
public class ApiServerTest {
    private ApiServer server;
    private int status;
    private String cookie;

    @Before
    public void start() {
        server = ApiServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Form POST (or GET when form is null) to a path under /rest/v1/; keeps the session cookie. */
    private JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        status = c.getResponseCode();
        String set = c.getHeaderField("Set-Cookie");
        if (set != null) cookie = set.split(";")[0];
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    private JsonObject login(String id, String password) throws Exception {
        return call("hybris/customers/current/login", "username=" + URLEncoder.encode(id, "UTF-8") + "&password=" + password);
    }

    private int points() throws Exception {
        return Integer.parseInt(call("hybris/customers/current/pointBalance", null).get("pointBalance").getAsString());
    }

    @Test
    public void loginChecksPasswordAndLogoutEndsSession() throws Exception {
        assertEquals("E500001", login("alice@example.com", "wrong").get("errorCode").getAsString());
        assertEquals(400, status);
        assertEquals("E100003", call("hybris/customers/home/myAccount", null).get("errorCode").getAsString());
        assertEquals("8000000001", login("alice@example.com", "Wine1234").get("cardNumber").getAsString());
        assertEquals("Alice", call("hybris/customers/home/myAccount", null).get("firstName").getAsString());
        String session = cookie;
        call("customers/current/logout", "");
        cookie = session;
        assertEquals("E100003", call("hybris/customers/home/myAccount", null).get("errorCode").getAsString());
    }

    @Test
    public void sharePointsMovesPointsAndWrongPasswordIsE500037() throws Exception {
        login("91234567", "Wine1234");
        int before = points();
        String share = "mobile=%2B85292345678&points=500&password=";
        assertEquals("E500037", call("hybris/customers/sharepoints", share + "bad").get("errorCode").getAsString());
        assertEquals(before, points());
        assertEquals("E500035", call("hybris/customers/sharepoints", "mobile=%2B85292345678&points=550&password=Wine1234")
                .get("errorCode").getAsString());
        call("hybris/customers/sharepoints", share + "Wine1234");
        assertEquals(before - 500, points());
        login("bob@example.com", "Cellar5678");
        assertEquals(3000 + 500, points());
    }

    @Test
    public void otpVerifiesOnlyForItsPurposeAndOnce() throws Exception {
        call("hybris/customers/otp/generate", "id=bob@example.com&purpose=forgotPassword");
        String code = server.lastOtp("bob@example.com");
        assertNotNull(code);
        String verify = "hybris/customers/otp/verifyOtp";
        assertEquals("E500040", call(verify, "id=bob@example.com&purpose=emailVerification&otp=" + code).get("errorCode").getAsString());
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("E500040", call(verify, "id=bob@example.com&purpose=forgotPassword&otp=" + wrong).get("errorCode").getAsString());
        String token = call(verify, "id=bob@example.com&purpose=forgotPassword&otp=" + code).get("token").getAsString();
        assertEquals("E500040", call(verify, "id=bob@example.com&purpose=forgotPassword&otp=" + code).get("errorCode").getAsString());
        call("hybris/customers/setPassword?newPassword=Fresh123&passwordToken=" + token, "");
        assertEquals(200, status);
        assertEquals("8000000002", login("bob@example.com", "Fresh123").get("cardNumber").getAsString());
    }

    @Test
    public void registrationIsVerifiedWithPurposeRegistration() throws Exception {
        call("hybris/customers/register", "firstname=Fay&lastname=Lee&mobilePrefix=%2B852&mobile=95556666"
                + "&email=fay@example.com&password=Wine1234&marketingOptOut=false&memberUpgrade=true");
        String code = server.lastOtp("+85295556666");
        String verify = "hybris/customers/otp/verifyOtp";
        assertEquals("E500040", call(verify, "id=%2B85295556666&purpose=mobileVerification&otp=" + code).get("errorCode").getAsString());
        assertEquals("success", call(verify, "id=%2B85295556666&purpose=registration&otp=" + code).get("resultCode").getAsString());
        assertEquals(true, login("fay@example.com", "Wine1234").getAsJsonObject("iwaCustomerData").get("smsVerificationFlag").getAsBoolean());
    }

    @Test
    public void connectingACardLogsTheMemberIn() throws Exception {
        call("hybris/customers/otp/generate", "id=8000000004&purpose=connectCard");
        String token = call("hybris/customers/otp/verifyOtp", "id=8000000004&purpose=connectCard&otp="
                + server.lastOtp("8000000004")).get("token").getAsString();
        call("hybris/customers/connectCard", "token=" + token + "&password=Wine1234&contactType=email");
        assertEquals("8000000004", call("hybris/customers/home/myAccount", null).get("cardNumber").getAsString());
    }

    @Test
    public void addressFormsShowInTheAddressBookUnderTheNamesTheAppReads() throws Exception {
        login("bob@example.com", "Cellar5678");
        call("hybris/customers/current/profile", "titleCode=DR&address1=1+Peak+Road&district=WC&landLine=21234567&marketingOptOut=false");
        call("hybris/customers/current/createDeliveryAddress", "titleCode=MS&firstName=Bo&line1=2+Bay+Road&phone2=23456789&defaultAddress=false");
        com.google.gson.JsonArray book = call("hybris/customers/current/getAddressBook", null).getAsJsonArray("addresses");
        JsonObject contact = book.get(0).getAsJsonObject(), shipping = book.get(1).getAsJsonObject();
        assertEquals("1 Peak Road DR 21234567 true", contact.get("line1").getAsString() + " " + contact.get("title").getAsString()
                + " " + contact.get("phone").getAsString() + " " + contact.get("isContactAddress").getAsBoolean());
        assertEquals("MS 23456789 true", shipping.get("title").getAsString() + " " + shipping.get("officephone").getAsString()
                + " " + shipping.get("isShippingAddress").getAsBoolean());
    }

    @Test
    public void sharingSeveralProductsSharesEachOfThem() throws Exception {
        login("alice@example.com", "Wine1234");
        String token = call("hybris/customers/createMGMWishlist", "type=P&code=P1001%2CP1003").get("token").getAsString();
        assertEquals(2, call("hybris/customers/getWishListEntriesByToken?token=" + token, null).getAsJsonArray("entries").size());
    }
}
