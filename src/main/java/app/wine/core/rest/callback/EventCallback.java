/*
 * Converts every outcome of a Retrofit call into one pre-built bus event. onResponse and onFailure
 * both end in deliver, which fills the event's status fields, attaches the reply through
 * reflection and posts it, plain or sticky. Subclasses fix the event type in a constructor, or
 * override deliver or onResponse to add fields first; ResponseCallback calls deliver directly. The
 * same event object is reused, so one instance serves one request.
 */
package app.wine.core.rest.callback;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenronix.wine.Activity.OfflineModeActivity;
import com.zenronix.wine.Utils.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;
import java.util.Collection;

import app.wine.core.event.message.SessionExpiredEvent;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import d.c.a.e.BaseEvent;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a reply into its Rest/Event event and posts it on the bus (EventBus.getDefault(), the
 * instance MyApplication holds). A HybrisService reply succeeds on HTTP 2xx; a failure brings
 * {errorCode, message}, which also becomes the event's response (an empty one when nothing came
 * back), so that handlers reading the response before isSuccess() find one. E100003 means that the
 * session has expired: the session is cleared and SessionExpiredEvent goes out before the event.
 * WineService replies go through ResponseCallback, which reads rc.code instead. The reply is set
 * through the event's setResponse(reply type).
 */
public class EventCallback<T, E extends BaseEvent> implements Callback<T> {
    public static final String SESSION_EXPIRED = "E100003";

    /**
     * Must be set before a reply arrives, because deliver writes to it unconditionally; the
     * no-argument constructor leaves it null for a subclass to fill.
     */
    public E event;
    /** Copied into the event, so that the screen that asked can tell its reply from others. */
    public String uniqueID;
    /** Posted as a sticky event: subscribers that register later still receive the last one. */
    public boolean sticky;

    public EventCallback() {
    }

    public EventCallback(E event) {
        this.event = event;
    }

    /**
     * Returns this so it can be chained onto the constructor, as in new X().sticky().
     */
    public EventCallback<T, E> sticky() {
        sticky = true;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers HTTP 200 to 299. The body can still be null, and setResponse then
        // leaves the event's response unchanged.
        if (response.isSuccessful()) {
            deliver(true, null, null, null, response.body());
            return;
        }
        // These defaults stand when the error body is missing or isn't JSON: no code, the HTTP
        // status text and an empty JSON object.
        String errorCode = null;
        String message = response.message();
        String error = "{}";
        try {
            // If errorBody() is null or doesn't hold a JSON object, the catch resets error to "{}"
            // and keeps the status text, so a failure still posts an event.
            error = response.errorBody().string();
            JsonObject json = JsonParser.parseString(error).getAsJsonObject();
            // Example: {"errorCode":"E100003","message":"Session expired"} sets errorCode to
            // E100003, which makes deliver clear the session.
            errorCode = json.has("errorCode") ? json.get("errorCode").getAsString() : null;
            message = json.has("message") ? json.get("message").getAsString() : message;
        } catch (Exception e) {
            // not a JSON error reply: the HTTP status text stays the message
            error = "{}";
        }
        // The raw JSON text goes out as the reply, so setResponse parses it with Gson into the
        // event's response type.
        deliver(false, errorCode, message, null, error);
    }

    /** A request that fails while the phone has no network also opens the offline screen, once. */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Context app = MyApplication.getInstance();
        // The offline screen opens only when offline mode is not already set, the call wasn't
        // cancelled and the device has no network. Setting offlineMode first stops later failures
        // from opening it again.
        if (!AppState.offlineMode && !call.isCanceled() && !ViewUtils.isOnline(app)) {
            AppState.offlineMode = true;
            // The application context is used here, and starting an activity from a non-activity
            // context requires FLAG_ACTIVITY_NEW_TASK.
            app.startActivity(new Intent(app, OfflineModeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Transport failures carry no error code, so the session check never fires here; the
        // message is the throwable's text, which may be null.
        deliver(false, null, t.getMessage(), null, "{}");
    }

    /** reply: the reply object, or the JSON text of a failed reply. */
    public void deliver(boolean success, String errorCode, String message, String sysMessage, Object reply) {
        // Every status field is overwritten on each call, so a reused event never keeps an error
        // code or message from an earlier reply.
        event.setSuccess(success);
        event.setErrorCode(errorCode);
        event.setMessage(message);
        event.setSysMessage(sysMessage);
        event.setUniqueID(getUniqueID());
        // The response is attached before posting so that subscribers see it; a null reply leaves
        // the previous response in place.
        setResponse(reply);
        // Checked before the event goes out, so the session is already cleared and
        // SessionExpiredEvent is posted ahead of the original event.
        if (SESSION_EXPIRED.equals(errorCode)) {
            UserSession.clear();
            EventBus.getDefault().post(new SessionExpiredEvent());
        }
        if (sticky) {
            // postSticky also keeps this as the latest event of its class, for subscribers that
            // register later.
            EventBus.getDefault().postSticky(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }

    public String getUniqueID() {
        return uniqueID;
    }

    private void setResponse(Object reply) {
        if (reply == null) {
            return;
        }
        // E is only known as BaseEvent, so a public one-argument setResponse is looked up by
        // reflection. getMethods() includes inherited methods and returns them in no set order, so
        // with several overloads any of them may be tried first.
        for (Method method : event.getClass().getMethods()) {
            if (!method.getName().equals("setResponse") || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> type = method.getParameterTypes()[0];
            try {
                // A reply already of the parameter type, which is the normal success case, is
                // passed in as it is.
                if (type.isInstance(reply)) {
                    method.invoke(event, reply);
                    return;
                }
                // A JSON string is parsed into the parameter type. Collection types are skipped
                // because an object text can't be read as a list. Example:
                // {"errorCode":"E1","message":"x"} becomes a response object with those fields, if
                // the type declares them.
                if (reply instanceof String && !Collection.class.isAssignableFrom(type)) {
                    method.invoke(event, new Gson().fromJson((String) reply, type));
                    return;
                }
            } catch (Exception e) {
                // a failed reply that doesn't fit the reply type leaves the event's response as it was
                return;
            }
        }
    }
}
