/*
 * Collects request fields into the static params object and turns them into a JSON body. Because
 * params, jsonString and requestBody are static, every instance shares them. The order must be:
 * construct, put all fields, then build, all before another RequestParams is created, since a new
 * constructor empties params.
 */
package app.wine.core.util;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The payload of a WineService call and the X-Content-IV header value that goes with it. The
 * payload is one shared JSON object: a new RequestParams starts it afresh, put adds to it, and
 * build turns it into the JSON body (kept in jsonString and requestBody too). The body goes out as
 * plain JSON; the header carries the fixed IV value.
 */
public class RequestParams {
    public static final MediaType JSON = MediaType.parse("application/json");
    /** X-Content-IV: 16 characters, as an AES-CBC initialisation vector is 16 bytes. */
    public static String header = "0000000000000000";
    public static JSONObject params = new JSONObject();
    public static String jsonString;
    public static RequestBody requestBody;

    public RequestParams() {
        params = new JSONObject();
    }

    public RequestParams put(String key, Object value) {
        try {
            // JSONObject.put throws for a null key or a non-finite number; the error is only
            // printed and that field is left out of the body.
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public RequestBody build() {
        jsonString = params.toString();
        requestBody = RequestBody.create(JSON, jsonString);
        return requestBody;
    }
}
