/*
 * target stays null unless the poster sets it; it picks the destination.
 */
package app.wine.shared.event.bus;

/** EventBus event: the SMS code was resent too often; MainActivity opens Contact Us ("contactus") or login. */
public class SmsResendLimitEvent {
    public String target;
}
