/*
 * Passes orientation and reverseLayout straight to LinearLayoutManager and adds no layout
 * behaviour of its own beyond holding host.
 */
package app.wine.shared.fragment.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/** The layout manager of the home page's gift ideas row. */
public class GiftIdeaLayoutManager extends LinearLayoutManager {
    public final HomeFragment host;

    public GiftIdeaLayoutManager(HomeFragment host, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.host = host;
    }
}
