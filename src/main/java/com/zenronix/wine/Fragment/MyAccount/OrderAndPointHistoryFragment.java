/*
 * Shows order, store and point history as three pages of a ViewPager, with a SlidingTabLayout
 * strip and a gold filter button in the top bar. Most setup happens in onResume. Each resume
 * resets shared filter state in AppState, picks the tab titles and builds a new
 * HistoryPagerAdapter. Filter clicks are broadcast as FilterToggleEvent on the application event
 * bus, and page changes go to a HistoryPageChangeListener bound to this fragment. openPointTab or
 * openStoreTab, set before the fragment resumes, chooses the first page shown.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.SlidingTabLayout;

import app.common.core.adapter.HistoryPagerAdapter;
import app.wine.shared.event.bus.FilterToggleEvent;
import app.wine.core.fragment.BaseFragment;
import app.common.core.fragment.account.HistoryPageChangeListener;
import app.wine.core.global.GlobalState;
import app.wine.core.util.AppState;

import java.util.ArrayList;

public class OrderAndPointHistoryFragment extends BaseFragment implements CustomOnBackPressedListener {

    @BindView(R.id.vpPage)
    public ViewPager vpPage;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.tlLayoutNew)
    public SlidingTabLayout tlLayoutNew;

    /**
     * Set by the caller before display; when both flags are true, the point tab wins.
     */
    public boolean openPointTab;
    public boolean openStoreTab;

    /**
     * Stored in onCreateView and used by onResume for drawable and string lookups.
     */
    public Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_order_and_point_history, container, false);

        ButterKnife.bind(this, view);



        context = getContext();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();



        // Reset on every resume, so a point filter choice does not survive leaving and coming
        // back.
        AppState.pointFilterIndex = 0;

        topBar.setGreyBackground();



        topBar.setRightImage(context.getDrawable(R.drawable.ic_filter_gold));

        // The button's visibility follows the tab stored in AppState.currentHistoryTab, which
        // onBackPressed resets to 0.
        if (AppState.currentHistoryTab == 0)
            topBar.setRightButtonVisible(false);
        else
            topBar.setRightButtonVisible(true);



        // The click only posts a FilterToggleEvent; no filter UI is opened here.
        topBar.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().eventBus.post(new FilterToggleEvent());
            }
        });

        // All three filters get the same default only while the order filter is still empty, so
        // values chosen later persist across resumes.
        if (AppState.orderStatusFilter.equals("")){
            AppState.storeHistoryFilter = "180";
            AppState.pointHistoryFilter = "180";
            AppState.orderStatusFilter = "180";
        }


        HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), this.getActivity());

        ArrayList<String> titles = new ArrayList<>();

        // Server tab names are used only when there are exactly three tabs and each name, in the
        // active language, equals one of the three local titles. English is compared ignoring
        // case; Traditional and Simplified Chinese must match exactly. Example: if one of three
        // English names differs from all three local titles, the local titles are used.
        if (GlobalState.orderTabs != null && GlobalState.orderTabs.size() == 3) {

            // Use the server tab names only if every one of them is a known history tab
            boolean isMatch;

            if (AppState.language.equals("EN")) {

                isMatch = true;
                for (InsiderStaticInfoTab x : GlobalState.orderTabs) {
                    if (!x.getNameEn().equalsIgnoreCase(context.getString(R.string.orderHistory_title_order)) && !x.getNameEn().equalsIgnoreCase(context.getString(R.string.storeHistory_title_store)) && !x.getNameEn().equalsIgnoreCase(context.getString(R.string.pointHistory_title_point)))
                        isMatch = false;
                }
            } else if (AppState.language.equals("TC")) {

                isMatch = true;
                for (InsiderStaticInfoTab x : GlobalState.orderTabs) {
                    if (!x.getNameTc().equals(context.getString(R.string.orderHistory_title_order)) && !x.getNameTc().equals(context.getString(R.string.storeHistory_title_store)) && !x.getNameTc().equals(context.getString(R.string.pointHistory_title_point)))
                        isMatch = false;
                }
            } else if (AppState.language.equals("SC")) {

                isMatch = true;
                for (InsiderStaticInfoTab x : GlobalState.orderTabs) {
                    if (!x.getNameSc().equals(context.getString(R.string.orderHistory_title_order)) && !x.getNameSc().equals(context.getString(R.string.storeHistory_title_store)) && !x.getNameSc().equals(context.getString(R.string.pointHistory_title_point)))
                        isMatch = false;
                }
            } else {
                isMatch = true;
            }

            if (isMatch) {
                String language = AppState.language;
                titles = new ArrayList<>();
                if (GlobalState.orderTabs != null && GlobalState.orderTabs.size() == 3) {
                    if (language.equals("EN")) {
                        for (InsiderStaticInfoTab x : GlobalState.orderTabs)
                            titles.add(x.getNameEn());
                    } else if (language.equals("TC")) {
                        for (InsiderStaticInfoTab x : GlobalState.orderTabs)
                            titles.add(x.getNameTc());
                    } else if (language.equals("SC")) {
                        for (InsiderStaticInfoTab x : GlobalState.orderTabs)
                            titles.add(x.getNameSc());
                    }
                }
            } else {
                titles.add(context.getString(R.string.orderHistory_title_order));
                titles.add(context.getString(R.string.storeHistory_title_store));
                titles.add(context.getString(R.string.pointHistory_title_point));
            }
        } else {
            titles.add(context.getString(R.string.orderHistory_title_order));
            titles.add(context.getString(R.string.storeHistory_title_store));
            titles.add(context.getString(R.string.pointHistory_title_point));
        }

        // The titles are set on the adapter before it is attached to the pager and the tab strip.
        pagerAdapter.titles = titles;

        vpPage.setAdapter(pagerAdapter);

        vpPage.setOnPageChangeListener(new HistoryPageChangeListener(this));

        // setCurrentTab is called only after the tab strip has been linked to the pager here.
        tlLayoutNew.setViewPager(vpPage);

        // The indices follow the default title order: 1 is store and 2 is point.
        if (openPointTab)
            tlLayoutNew.setCurrentTab(2);
        else if (openStoreTab)
            tlLayoutNew.setCurrentTab(1);

        GlobalState.trackPageView("pv_point_history");
    }

    /**
     * Clears the stored tab so the next visit starts with the filter button hidden, then navigates
     * back.
     */
    @Override
    public void onBackPressed() {
        AppState.currentHistoryTab = 0;
        goBack();
    }
}
