/*
 * Binds the post detail fragment's views by id and wires its four click targets, following the
 * ButterKnife binding pattern. The constructor fills the fragment's view fields from the inflated
 * layout and installs listeners, and unbind later nulls those fields and detaches the listeners.
 * The right cellar button calls addProductToWishList, the new-list row calls showWishList, and
 * both the dimmed background and the left cancel button call rlAddToMyCellarBackground.
 */
package com.zenronix.wine.Fragment.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.HomePLPTitleView;
import com.zenronix.wine.View.TopBar;

public class PostDetailFragment_ViewBinding implements Unbinder {
    public PostDetailFragment target;

    /**
     * Views that carry listeners are kept here so unbind can detach them. leftCancelView is held
     * only here because the fragment has no field for that button.
     */
    public View myCellarBtnRightView;
    public View newListView;
    public View addToCellarBackgroundView;
    public View leftCancelView;

    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view is not of the expected class, so a layout mismatch fails at bind time.
        target.rvPostList = Utils.castView(Utils.findRequiredView(source, R.id.rvPostList, "field 'rvPostList'"), R.id.rvPostList, "field 'rvPostList'", RecyclerView.class);
        target.rvProductList = Utils.castView(Utils.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'"), R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
        target.rvMyCellarList = Utils.castView(Utils.findRequiredView(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight' and method 'addProductToWishList'");
        target.tvMyCellarBtnRight = Utils.castView(view, R.id.tvMyCellarBtnRight, "field 'tvMyCellarBtnRight'", TextView.class);
        myCellarBtnRightView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addProductToWishList();
            }
        });
        view = Utils.findRequiredView(source, R.id.llMyCellarNewList, "field 'llMyCellarNewList' and method 'showWishList'");
        target.llMyCellarNewList = Utils.castView(view, R.id.llMyCellarNewList, "field 'llMyCellarNewList'", LinearLayout.class);
        newListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showWishList();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground' and method 'rlAddToMyCellarBackground'");
        target.rlAddToMyCellarBackground = Utils.castView(view, R.id.rlAddToMyCellarBackground, "field 'rlAddToMyCellarBackground'", RelativeLayout.class);
        addToCellarBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlAddToMyCellarBackground();
            }
        });
        target.llAddToMyCellarView = Utils.castView(Utils.findRequiredView(source, R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'"), R.id.llAddToMyCellarView, "field 'llAddToMyCellarView'", LinearLayout.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.hptvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.hptvProductTitle, "field 'hptvProductTitle'"), R.id.hptvProductTitle, "field 'hptvProductTitle'", HomePLPTitleView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.addMessage = Utils.castView(Utils.findRequiredView(source, R.id.addMessage, "field 'addMessage'"), R.id.addMessage, "field 'addMessage'", RelativeLayout.class);
        target.ivPostBanner = Utils.castView(Utils.findRequiredView(source, R.id.ivPostBanner, "field 'ivPostBanner'"), R.id.ivPostBanner, "field 'ivPostBanner'", ImageView.class);
        // The left cancel button gets only a listener, with the same handler as the background.
        view = Utils.findRequiredView(source, R.id.tvMyCellarBtnLeft, "method 'rlAddToMyCellarBackground'");
        leftCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rlAddToMyCellarBackground();
            }
        });
    }

    @Override
    public void unbind() {
        PostDetailFragment target = this.target;

        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first so this binding no longer holds the fragment.
        this.target = null;

        target.rvPostList = null;
        target.rvProductList = null;
        target.rvMyCellarList = null;
        target.tvMyCellarBtnRight = null;
        target.llMyCellarNewList = null;
        target.rlAddToMyCellarBackground = null;
        target.llAddToMyCellarView = null;
        target.topBar = null;
        target.hptvProductTitle = null;
        target.tvContent = null;
        target.tvTitle = null;
        target.addMessage = null;
        target.ivPostBanner = null;

        // Removing the listeners drops their references to the fragment before the view fields are
        // cleared.
        myCellarBtnRightView.setOnClickListener(null);
        myCellarBtnRightView = null;
        newListView.setOnClickListener(null);
        newListView = null;
        addToCellarBackgroundView.setOnClickListener(null);
        addToCellarBackgroundView = null;
        leftCancelView.setOnClickListener(null);
        leftCancelView = null;
    }
}
