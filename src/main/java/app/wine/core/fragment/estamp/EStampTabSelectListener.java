/*
 * Keeps the list's campaign tabs and its pager in step when a tab is tapped.
 */
package app.wine.core.fragment.estamp;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenronix.wine.Fragment.EStamp.EStampCampaginListMainFragment;

/** A tap on a campaign tab of the e-stamp list shows that campaign's page. */
public class EStampTabSelectListener implements OnTabSelectListener {
    private final EStampCampaginListMainFragment fragment;

    public EStampTabSelectListener(EStampCampaginListMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        // The index is kept on the fragment before the pager moves.
        fragment.currentTabIndex = position;
        // setCurrentItem animates the pager to the tapped campaign's page.
        fragment.vpEStampCampaign.setCurrentItem(position);
    }
}
