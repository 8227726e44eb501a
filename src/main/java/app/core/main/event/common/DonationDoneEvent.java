package app.core.main.event.common;

/** EventBus event: the member finished a point donation and left its thank-you page. */
public class DonationDoneEvent {
}
