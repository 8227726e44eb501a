/*
 * Carries the tapped inbox entry and a flag telling which kind of message it is.
 */
package shared.wine.app.bus.events;

import com.zenronix.wine.Rest.Model.Response.InboxListResponse;

/** EventBus event: A tapped inbox row: partner is true for a CNC message. */
public class InboxItemClickEvent {
    public boolean partner;
    public InboxListResponse.InboxsBean detail;
}
