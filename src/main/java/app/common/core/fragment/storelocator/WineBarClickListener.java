/*
 * Opens the URL captured at construction through the store map fragment's openWebPage. The URL is
 * fixed, so each store's link needs its own instance.
 */
package app.common.core.fragment.storelocator;

import android.view.View;

import com.zenronix.wine.Fragment.StoreLocator.StoreLocatorMapFragment;

/** The wine bar feature of the selected store: opens its page. */
public class WineBarClickListener implements View.OnClickListener {
    private final StoreLocatorMapFragment fragment;
    private final String url;

    public WineBarClickListener(StoreLocatorMapFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        fragment.openWebPage(url);
    }
}
