/*
 * Shows the scan-and-buy entry screen with a search row and a scan image, binding its views in
 * onCreateView. A tap on the search row or field replaces this fragment with a new
 * ScanAndBuySearchPageFragment, and a tap on the scan image opens CameraActivity. A
 * LanguageChangedEvent rewrites the title and labels from string resources. Each resume logs the
 * screen and hides the top bar's back button.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.CameraActivity;
import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

import core.app.common.event.model.LanguageChangedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ClickGuard;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanAndBuyMainFragment extends BaseFragment {
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.ivScan)
    public ImageView ivScan;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.tvScanTips)
    public TextView tvScanTips;
    @BindView(R.id.edtSearch)
    public TextView edtSearch;
    @BindView(R.id.txtOr)
    public TextView txtOr;

    /**
     * Set from getContext() in onCreateView and read by the language handler, so that handler only
     * works once the view has been created.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.fragment_scan_and_buy, container, false);
        // Binding right after inflation fills the annotated view fields before any handler or
        // onResume touches them.
        ButterKnife.bind(this, view);

        context = getContext();
        return view;
    }

    /**
     * POSTING runs this on the thread that posted the event, and it changes views, so the event
     * must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LanguageChangedEvent event) {
        // Localisation
        topBar.setTitle(context.getString(R.string.scanAndBuy_title_scanAndBuy));
        tvScanTips.setText(context.getString(R.string.scanAndBuy_label_scanLabel));
        edtSearch.setText(context.getString(R.string.scanAndBuy_placeholder_searchWineName));
        txtOr.setText(context.getString(R.string.myAccount_label_or));
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(this.getActivity(), "search", "search");

        topBar.setLeftVisible(false); // hide the back button
    }

    @OnClick
    public void keywordSearch() {
        // Taps too soon do nothing; this method shows no message.
        if (!ClickGuard.isFastDoubleClick()) {
            // A new search page is built for every tap that passes the guard.
            ScanAndBuySearchPageFragment fragment = new ScanAndBuySearchPageFragment();
            replaceFragment(fragment, getContainerId());
        }
    }

    @OnClick
    public void camera() {
        if (!ClickGuard.isFastDoubleClick()) {
            Intent i = new Intent(this.getActivity(), CameraActivity.class);
            i.putExtra("CAMERA_TYPE", 1001);
            startActivity(i);
        }
    }
}
