/*
 * Connects a MyCellarFragment to its inflated layout. Each required view is found by id, cast to
 * the field's declared type and stored on the fragment, and both create-list views forward clicks
 * to createNewList. unbind reverses this by nulling the fields and removing the two click
 * listeners. It may be called only once.
 */
package com.zenronix.wine.Fragment.MyAccount;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;

public class MyCellarFragment_ViewBinding implements Unbinder {
    public MyCellarFragment target;

    /**
     * Kept so that unbind can detach the click listener from the header create-list view.
     */
    public View createNewListView;

    /**
     * Kept so that unbind can detach the click listener from the empty-state create-list view.
     */
    public View emptyCreateNewListView;

    public MyCellarFragment_ViewBinding(final MyCellarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is not in the layout.
        // castView does the same when the view has a different type.
        target.ll_my_cellar = castView(findRequiredView(source, R.id.ll_my_cellar, "field 'll_my_cellar'"), R.id.ll_my_cellar, "field 'll_my_cellar'", LinearLayout.class);
        target.llCallerEmpty = castView(findRequiredView(source, R.id.llCallerEmpty, "field 'llCallerEmpty'"), R.id.llCallerEmpty, "field 'llCallerEmpty'", LinearLayout.class);
        view = findRequiredView(source, R.id.rl_my_cellar_create_new_list, "field 'rl_my_cellar_create_new_list' and method 'createNewList'");
        target.rl_my_cellar_create_new_list = castView(view, R.id.rl_my_cellar_create_new_list, "field 'rl_my_cellar_create_new_list'", RelativeLayout.class);
        createNewListView = view;
        // The debouncing listener ignores further clicks until a re-enable posted to the main
        // thread has run, so a quick double tap opens the create-list screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createNewList();
            }
        });
        view = findRequiredView(source, R.id.ll_my_cellar_empty_create_new_list, "field 'll_my_cellar_empty_create_new_list' and method 'createNewList'");
        target.ll_my_cellar_empty_create_new_list = castView(view, R.id.ll_my_cellar_empty_create_new_list, "field 'll_my_cellar_empty_create_new_list'", LinearLayout.class);
        emptyCreateNewListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createNewList();
            }
        });
        target.rvMyCellarList = castView(findRequiredView(source, R.id.rvMyCellarList, "field 'rvMyCellarList'"), R.id.rvMyCellarList, "field 'rvMyCellarList'", RecyclerView.class);
        target.swipeRefreshLayout = castView(findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // Stored without a cast, because the field is declared as a plain View.
        target.recommendProductList = (findRequiredView(source, R.id.recommendProductList, "field 'recommendProductList'"));
        target.topBar = castView(findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    }

    @Override
    public void unbind() {
        MyCellarFragment target = this.target;
        // A second call throws instead of passing silently, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_my_cellar = null;
        target.llCallerEmpty = null;
        target.rl_my_cellar_create_new_list = null;
        target.ll_my_cellar_empty_create_new_list = null;
        target.rvMyCellarList = null;
        target.swipeRefreshLayout = null;
        target.recommendProductList = null;
        target.topBar = null;

        // The listeners are removed before the references are dropped, so the views no longer
        // reach the fragment through a callback.
        createNewListView.setOnClickListener(null);
        createNewListView = null;
        emptyCreateNewListView.setOnClickListener(null);
        emptyCreateNewListView = null;
    }
}
