/*
 * Wraps an EventCallback so that the envelope's status decides success, not the HTTP status;
 * anything else is forwarded to the wrapped handler unchanged.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Model.BaseStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The callback of a WineService call: a reply in the {rc, data} envelope succeeds when rc.code is
 * 1000; otherwise the code becomes the event's error code and rc's texts its messages. Replies of
 * other shapes (e.g. the receipt service) and failed transfers are left to the handler's own rules.
 */
public class ResponseCallback<T> implements Callback<T> {
    public static final int SUCCESS = 1000;

    public final EventCallback<T, ?> handler;

    public ResponseCallback(EventCallback<T, ?> handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // All three checks must pass: a 2xx reply, a body extending BaseStatus and a non-null rc;
        // otherwise the handler's own onResponse judges the reply. Example: rc.code 1000 succeeds
        // with no error code, and rc.code 2001 gives error code "2001".
        if (response.isSuccessful() && body instanceof BaseStatus && ((BaseStatus) body).rc != null) {
            BaseStatus.Status rc = ((BaseStatus) body).rc;
            boolean success = rc.code == SUCCESS;
            // The whole body is delivered even on failure, so subscribers can still read the data
            // next to the error.
            handler.deliver(success, success ? null : String.valueOf(rc.code), rc.message, rc.sysMessage, body);
        } else {
            handler.onResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handler.onFailure(call, t);
    }
}
