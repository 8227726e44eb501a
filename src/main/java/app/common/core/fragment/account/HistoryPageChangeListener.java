/*
 * Keeps two AppState fields in step with the pager. Both take the selected position, so the point
 * filter index always equals the current tab after a page change.
 */
package app.common.core.fragment.account;

import androidx.viewpager.widget.ViewPager;

import com.zenronix.wine.Fragment.MyAccount.OrderAndPointHistoryFragment;

import app.wine.core.util.AppState;

/**
 * The history pager's page change: the selected tab (0 orders, 1 store purchases, 2 points) becomes
 * the current tab and the one the period filter works on; the filter button shows on tabs 1 and 2.
 */
public class HistoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final OrderAndPointHistoryFragment fragment;

    public HistoryPageChangeListener(OrderAndPointHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        AppState.currentHistoryTab = position;
        AppState.pointFilterIndex = position;
        // Tab 0 hides the right button; any other position shows it.
        fragment.topBar.setRightButtonVisible(position != 0);
    }
}
