/*
 * Collects the four content lists from the host at run time and scrolls each one back to index 0.
 * Lists that are null or have no adapter yet are skipped.
 */
package app.wine.shared.fragment.home;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.wine.Fragment.Home.HomeFragment;

/**
 * Run 100 ms after the content block lists are filled: each list starts again at its first block.
 */
public class ContentBlocksRunnable implements Runnable {
    public final HomeFragment host;

    public ContentBlocksRunnable(HomeFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        RecyclerView[] lists = {host.rvList2, host.rvList3, host.rvList4, host.rvList5};
        for (RecyclerView list : lists) {
            if (list != null && list.getAdapter() != null) {
                list.scrollToPosition(0);
            }
        }
    }
}
