package app.wine.shared.fragment.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/** The layout manager of the home page's wine blog row. */
public class WineBlogLayoutManager extends LinearLayoutManager {
    public final HomeFragment host;

    public WineBlogLayoutManager(HomeFragment host, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.host = host;
    }
}
