/*
 * A one-method callback: the implementer redraws when the page covering it closes.
 */
package app.wine.core.model.event;

/** Called by a page opened over another (the prefix picker) when it closes, so the page below redraws. */
public interface RefreshListener {
    void onRefresh();
}
