/*
 * loginType is boxed, so it stays null unless the poster sets it.
 */
package app.wine.shared.event.bus;

/** EventBus event: the tutorial's last page asks MainActivity to open login (1) or join now (2). */
public class LoginTypeEvent {
    public Integer loginType;
}
