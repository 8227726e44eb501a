/*
 * Shows a tabbed cellar screen. onCreateView inflates fragment_mgm_my_cellar and binds its views,
 * then puts an MgmCellarPagerAdapter on the ViewPager and links the SlidingTabLayout to that pager
 * so tabs and pages move together. It also tints the top bar grey. No state is kept beyond the
 * bound views.
 */
package com.zenronix.wine.Fragment.mgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

import app.wine.core.adapter.MgmCellarPagerAdapter;
import app.wine.core.fragment.BaseFragment;

public class MgmMyCellarFragment extends BaseFragment {

    @BindView(R.id.tl_layoutNew)
    public SlidingTabLayout tlLayoutNew;
    @BindView(R.id.vp_page)
    public ViewPager vpPage;
    @BindView(R.id.top_bar)
    public TopBar topBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mgm_my_cellar, container, false);
        // The binding must run before topBar is used below, because topBar is only filled in by
        // it.
        ButterKnife.bind(this, view);
        // These lookups return the same views that were just bound into tlLayoutNew and vpPage.
        SlidingTabLayout tabLayout = view.findViewById(R.id.tl_layoutNew);
        ViewPager vpage = view.findViewById(R.id.vp_page);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        MgmCellarPagerAdapter adapter = new MgmCellarPagerAdapter(getChildFragmentManager(), getActivity());
        vpage.setAdapter(adapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(vpage);
        topBar.setBackground(R.color.top_bar_grey);
        return view;
    }
}
