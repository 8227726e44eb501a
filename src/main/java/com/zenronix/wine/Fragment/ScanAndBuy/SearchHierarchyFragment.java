/*
 * Shows the search landing screen: tapping the search box opens ScanAndBuySearchPageFragment, a
 * camera icon starts CameraActivity, and a tab strip sits over a ViewPager of product tabs. Tabs
 * are built in setUserVisibleHint only once a view exists. That is why onViewCreated repeats the
 * call when the fragment, or its parent if it has one, is already visible. Each build sets the
 * language-specific placeholder, installs a new SearchTabsAdapter fed from
 * GlobalState.productTabs, and swaps in one tab listener that logs page views for the type and
 * country tabs.
 */
package com.zenronix.wine.Fragment.ScanAndBuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.CameraActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AppConfigResponseEvent;
import com.google.android.material.tabs.TabLayout;

import d.c.a.b.BaseActivity;
import app.wine.core.adapter.SearchTabsAdapter;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.global.GlobalState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHierarchyFragment extends BaseFragment {

    /**
     * SearchHierarchyFragment has 23 characters, so substring(0, 22) yields
     * SearchHierarchyFragmen; a class name shorter than 22 characters would make this throw.
     */
    public static String tag = SearchHierarchyFragment.class.getSimpleName().substring(0, 22);
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.im_camera)
    public ImageView im_camera;
    /**
     * Set in onCreateView; the tab listener reads string resources through it.
     */
    public Context context;
    /**
     * Kept so a repeated visible call can remove the old listener before adding the new one.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @OnClick(R.id.llSearch)
    public void llSearch_onclick() {
        // The host activity must be a BaseActivity, or the cast throws ClassCastException.
        ScanAndBuySearchPageFragment searchPageFragment = new ScanAndBuySearchPageFragment();
        ((BaseActivity) getActivity()).showFragment(searchPageFragment);
    }

    @OnClick(R.id.im_camera)
    public void im_camera_onclick() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        // Unlike the scan button on the search page, this launch carries a CAMERA_TYPE extra of
        // 1001.
        intent.putExtra("CAMERA_TYPE", 1001);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_search_hierarchy, container, false);
        ButterKnife.bind(this, view);
        return view;


    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AppConfigResponseEvent event) {
        tvSearch.setHint(getSearchHint());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests app config; when an AppConfigResponseEvent is posted, the handler above
        // reapplies the hint.
        ApiClient.getInstance(getContext()).getAppConfig();
        tvSearch.setHint(getSearchHint());
        // setUserVisibleHint can run before the view exists, and then it does nothing, so the
        // visible state is replayed here, taken from the parent when nested.
        if (getParentFragment() == null ? getUserVisibleHint() : getParentFragment().getUserVisibleHint())
            setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A view is required because the block touches tvSearch, viewPager and tabLayout.
        if (isVisibleToUser && getView() != null) {
            // EN and TC pick their own placeholders and any other language falls back to SC; this
            // overrides the getSearchHint value set in onViewCreated.
            String searchBoxPlaceHolder = AppState.language.equals("EN") ?
                    ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_EN") :
                    AppState.language.equals("TC") ? ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_TC") :
                            ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_SC");
            tvSearch.setHint(searchBoxPlaceHolder);

            SearchTabsAdapter adapter = new SearchTabsAdapter(getChildFragmentManager(), getActivity());

            // tabs is static, so when productTabs is null the adapter keeps whatever list was set
            // earlier.
            if (GlobalState.productTabs != null)
                SearchTabsAdapter.tabs = GlobalState.productTabs;

            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Keeps three pages on each side of the current one alive, so switching among nearby
            // tabs does not recreate them.
            viewPager.setOffscreenPageLimit(3);
            if (tabSelectedListener != null)
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    // Matching is by tab title against string resources, ignoring case; other tabs
                    // log nothing.
                    if (tab.getText() != null && tab.getText().toString().equalsIgnoreCase(context.getString(R.string.search_type)))
                        GlobalState.trackPageView("pv_wine_type");
                    if (tab.getText() != null && tab.getText().toString().equalsIgnoreCase(context.getString(R.string.search_country)))
                        GlobalState.trackPageView("pv_country");

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            // Register the tab listener only once
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            // TabLayout rebuilds its tabs from the adapter's page titles and then follows page
            // swipes.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

}
