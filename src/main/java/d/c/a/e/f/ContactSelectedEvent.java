/*
 * Both fields are null until the poster sets them; there is no constructor.
 */
package d.c.a.e.f;

/** EventBus event: a contact picked in the phone book, as mobile prefix ("+852") and number. */
public class ContactSelectedEvent {
    public String prefix;
    public String number;
}
