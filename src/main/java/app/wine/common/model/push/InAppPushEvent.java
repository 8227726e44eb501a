/*
 * Holds a push as plain data; intent may be null, in which case a tap only removes the push and
 * shows the next.
 */
package app.wine.common.model.push;

import android.content.Intent;

/** A push shown inside the app: its title and text, and the screen a tap on it opens. */
public class InAppPushEvent {
    public String title;
    public String content;
    public Intent intent;
}
