package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

/**
 * Binds 14 views of MgmReferrerCellarFragment and routes clicks: the three sheet actions go to
 * onClick(View), iv_close goes to onCloseClick() and rl_main goes to onClick().
 */
public class MgmReferrerCellarFragment_ViewBinding implements Unbinder {
    public MgmReferrerCellarFragment target;

    /**
     * Views that have click listeners are kept so that unbind() can detach those listeners.
     */
    public View tvMyCellarBtnLeftView;
    public View tvMyCellarBtnRightView;
    public View llMyCellarNewListView;
    public View ivCloseView;
    public View rlMainView;

    public MgmReferrerCellarFragment_ViewBinding(MgmReferrerCellarFragment target, View source) {
        this.target = target;

        target.tvCount = c_2.b(c_2.c(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rcv = c_2.b(c_2.c(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.topBar = c_2.b(c_2.c(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", TopBar.class);
        View viewtvMyCellarBtnLeft = c_2.c(source, R.id.tvMyCellarBtnLeft, "field 'tvMyCellarBtnLeft' and method 'onClick'");
        target.tvMyCellarBtnLeft = c_2.b(viewtvMyCellarBtnLeft, R.id.tvMyCellarBtnLeft, "field 'tvMyCellarBtnLeft'", TextView.class);
        tvMyCellarBtnLeftView = viewtvMyCellarBtnLeft;
        // The three action views share onClick(View), which tells them apart by view id.
        viewtvMyCellarBtnLeft.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvMyCellarBtnMiddle = c_2.b(c_2.c(source, R.id.tvMyCellarBtnMiddle, "field 'tvMyCellarBtnMiddle'"), R.id.tvMyCellarBtnMiddle, "field 'tvMyCellarBtnMiddle'", TextView.class);
        View viewtvMyCellarBtnRight = c_2.c(source, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight' and method 'onClick'");
        target.tvMyCellarBtnRight = c_2.b(viewtvMyCellarBtnRight, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight'", TextView.class);
        tvMyCellarBtnRightView = viewtvMyCellarBtnRight;
        viewtvMyCellarBtnRight.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View viewllMyCellarNewList = c_2.c(source, R.id.llMyCellarNewList, "field 'llMyCellarNewList' and method 'onClick'");
        target.llMyCellarNewList = c_2.b(viewllMyCellarNewList, R.id.llMyCellarNewList, "field 'llMyCellarNewList'", LinearLayout.class);
        llMyCellarNewListView = viewllMyCellarNewList;
        viewllMyCellarNewList.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvMyCellarList = c_2.b(c_2.c(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
        target.llAddToMyCellarView = c_2.b(c_2.c(source, R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'"), R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'", LinearLayout.class);
        target.tvTitleNotLogin = c_2.b(c_2.c(source, R.id.tv_title_not_login, "field 'tvTitleNotLogin'"), R.id.tv_title_not_login, "field 'tvTitleNotLogin'", TextView.class);
        target.tvDesNotLogin = c_2.b(c_2.c(source, R.id.tv_des_not_login, "field 'tvDesNotLogin'"), R.id.tv_des_not_login, "field 'tvDesNotLogin'", TextView.class);
        View viewivClose = c_2.c(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
        target.ivClose = c_2.b(viewivClose, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = viewivClose;
        viewivClose.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
        target.clNotLogin = c_2.b(c_2.c(source, R.id.cl_not_login, "field 'clNotLogin'"), R.id.cl_not_login, "field 'clNotLogin'", ConstraintLayout.class);
        View viewrlMain = c_2.c(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
        target.rlMain = c_2.b(viewrlMain, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        rlMainView = viewrlMain;
        // Tapping the main area calls onClick(), which collapses the sheet and clears the
        // selections.
        viewrlMain.setOnClickListener(new b_2() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MgmReferrerCellarFragment target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.rcv = null;
        target.topBar = null;
        target.tvMyCellarBtnLeft = null;
        target.tvMyCellarBtnMiddle = null;
        target.tvMyCellarBtnRight = null;
        target.llMyCellarNewList = null;
        target.rvMyCellarList = null;
        target.llAddToMyCellarView = null;
        target.tvTitleNotLogin = null;
        target.tvDesNotLogin = null;
        target.ivClose = null;
        target.clNotLogin = null;
        target.rlMain = null;

        // Each listener refers to target, so detaching them stops clicks from reaching the
        // fragment after unbinding.
        tvMyCellarBtnLeftView.setOnClickListener(null);
        tvMyCellarBtnLeftView = null;
        tvMyCellarBtnRightView.setOnClickListener(null);
        tvMyCellarBtnRightView = null;
        llMyCellarNewListView.setOnClickListener(null);
        llMyCellarNewListView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlMainView.setOnClickListener(null);
        rlMainView = null;
    }
}
