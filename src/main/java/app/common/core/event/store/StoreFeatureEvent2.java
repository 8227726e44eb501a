/*
 * Plain holder whose fields the poster fills directly; fields it doesn't set stay null.
 */
package app.common.core.event.store;

/** EventBus event: A tapped store feature icon: its web page, or its feature name and the store. */
public class StoreFeatureEvent2 {
    public String url;
    public String featureName;
    public String storeNumber;
}
