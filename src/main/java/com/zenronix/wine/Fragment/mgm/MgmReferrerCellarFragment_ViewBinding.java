/*
 * Connects MgmReferrerCellarFragment to its inflated layout. The constructor finds fourteen views
 * by id and stores them in the fragment's fields, then installs debouncing click listeners on five
 * of them that forward to the fragment's handlers. Those five clickable views are also kept in
 * this object's fields so unbind can detach them later. unbind sets the fragment fields to null,
 * removes the listeners and can succeed only once.
 */
package com.zenronix.wine.Fragment.mgm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class MgmReferrerCellarFragment_ViewBinding implements Unbinder {
    public MgmReferrerCellarFragment target;

    /**
     * These copies are needed because unbind sets the fragment's fields to null before it removes
     * the listeners.
     */
    public View tvMyCellarBtnLeftView;
    public View tvMyCellarBtnRightView;
    public View llMyCellarNewListView;
    public View ivCloseView;
    public View rlMainView;

    public MgmReferrerCellarFragment_ViewBinding(MgmReferrerCellarFragment target, View source) {
        this.target = target;

        target.tvCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'", TextView.class);
        target.rcv = Utils.castView(Utils.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'", TopBar.class);
        // The description names both the field and the method, so an error about a missing id also
        // says which handler lost its view.
        View viewtvMyCellarBtnLeft = Utils.findRequiredView(source, R.id.tvMyCellarBtnLeft, "field 'tvMyCellarBtnLeft' and method 'onClick'");
        target.tvMyCellarBtnLeft = Utils.castView(viewtvMyCellarBtnLeft, R.id.tvMyCellarBtnLeft, "field 'tvMyCellarBtnLeft'", TextView.class);
        tvMyCellarBtnLeftView = viewtvMyCellarBtnLeft;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap runs the handler once.
        viewtvMyCellarBtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The left, right and new-list views share this one handler, and onClick(View)
                // tells them apart by view id.
                target.onClick(clickedView);
            }
        });
        // The middle button is bound as a field only and gets no click listener.
        target.tvMyCellarBtnMiddle = Utils.castView(Utils.findRequiredView(source, R.id.tvMyCellarBtnMiddle, "field 'tvMyCellarBtnMiddle'"), R.id.tvMyCellarBtnMiddle, "field 'tvMyCellarBtnMiddle'", TextView.class);
        View viewtvMyCellarBtnRight = Utils.findRequiredView(source, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight' and method 'onClick'");
        target.tvMyCellarBtnRight = Utils.castView(viewtvMyCellarBtnRight, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight'", TextView.class);
        tvMyCellarBtnRightView = viewtvMyCellarBtnRight;
        viewtvMyCellarBtnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View viewllMyCellarNewList = Utils.findRequiredView(source, R.id.llMyCellarNewList, "field 'llMyCellarNewList' and method 'onClick'");
        target.llMyCellarNewList = Utils.castView(viewllMyCellarNewList, R.id.llMyCellarNewList, "field 'llMyCellarNewList'", LinearLayout.class);
        llMyCellarNewListView = viewllMyCellarNewList;
        viewllMyCellarNewList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvMyCellarList = Utils.castView(Utils.findRequiredView(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
        target.llAddToMyCellarView = Utils.castView(Utils.findRequiredView(source, R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'"), R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'", LinearLayout.class);
        target.tvTitleNotLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_not_login, "field 'tvTitleNotLogin'"), R.id.tv_title_not_login, "field 'tvTitleNotLogin'", TextView.class);
        target.tvDesNotLogin = Utils.castView(Utils.findRequiredView(source, R.id.tv_des_not_login, "field 'tvDesNotLogin'"), R.id.tv_des_not_login, "field 'tvDesNotLogin'", TextView.class);
        View viewivClose = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
        target.ivClose = Utils.castView(viewivClose, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = viewivClose;
        viewivClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The close icon goes to its own handler, which only hides the login prompt.
                target.onCloseClick();
            }
        });
        target.clNotLogin = Utils.castView(Utils.findRequiredView(source, R.id.cl_not_login, "field 'clNotLogin'"), R.id.cl_not_login, "field 'clNotLogin'", ConstraintLayout.class);
        View viewrlMain = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
        target.rlMain = Utils.castView(viewrlMain, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        rlMainView = viewrlMain;
        viewrlMain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // rl_main calls the no-argument onClick, which collapses the sheet. The View
                // overload has no case for this id.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MgmReferrerCellarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding on to the destroyed view tree.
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

        // The listeners are removed through the saved views, because the fragment's fields are
        // already null by now.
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
