/*
 * Reacts only when scrolling stops. It prefers the first fully visible item and falls back to the
 * first partly visible one. position keeps its old value when neither exists or the index lies
 * outside the group.
 */
package app.wine.shared.fragment.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.Fragment.Home.HomeFragment;
import com.zenronix.wine.Rest.Model.Response.ContentListResponse;

/**
 * Follows the hero banner: when a swipe settles, position holds the banner in view (0 to the
 * group's last block).
 */
public class BannerScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment host;
    public final LinearLayoutManager layoutManager;
    public final ContentListResponse.ContentBlockGroups group;
    public int position;

    public BannerScrollListener(HomeFragment host, LinearLayoutManager layoutManager, ContentListResponse.ContentBlockGroups group) {
        this.host = host;
        this.layoutManager = layoutManager;
        this.group = group;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // When no item is completely visible, this call gives NO_POSITION.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            first = layoutManager.findFirstVisibleItemPosition();
        }
        // Example: with a group of 3 blocks, an index of 3 or more leaves position unchanged, and
        // so does a null group.
        if (first != RecyclerView.NO_POSITION && group != null && first < group.getContentBlocks().size()) {
            position = first;
        }
    }
}
