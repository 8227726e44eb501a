/*
 * orderId is null until the poster sets it; there is no constructor.
 */
package d.c.a.e.f;

/** EventBus event: Opens the online order with this code. */
public class OrderSelectedEvent {
    public String orderId;
}
