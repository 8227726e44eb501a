/*
 * Plain holder filled field by field by the poster; unset, count is 0 and the strings are null.
 */
package app.common.core.rest.event;

/** EventBus event: A wish list (cellar) picked from the list: its name, entry count and id. */
public class CellarListSelectedEvent {
    public String listName;
    public int count;
    public String listId;
    /** The filter the list was last shown with (none when the row is tapped in My Cellar). */
    public String lastFilter;
}
