/*
 * Wires the in-store feature offer screen's views into an InStoreFeatureOfferFragment and routes
 * taps on them to it, in ButterKnife's binding style. The constructor looks up fourteen views by
 * id in the inflated source, checks each one's type and stores it in a target field. It also
 * attaches debounced click listeners to four of those views. unbind undoes both steps, nulling the
 * target's fields and detaching the listeners, so the two calls must pair: bind once after
 * inflation, then unbind once before the views are discarded.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.TopBar;
import com.google.android.material.tabs.TabLayout;

public class InStoreFeatureOfferFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    public InStoreFeatureOfferFragment target;

    /**
     * The four clickable views are kept here, apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    public View rlWineEventView;
    public View rlWineBarView;
    public View btnCloseView;
    public View ivCloseView;

    /**
     * Each findRequiredView call throws an IllegalStateException naming the quoted field or method
     * if the id is absent from source. castView throws if the view is not the given class, so a
     * layout mismatch fails here at bind time rather than later as a null field.
     */
    public InStoreFeatureOfferFragment_ViewBinding(final InStoreFeatureOfferFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
        target.topBar = Utils.castView(view, R.id.topBar, "field 'topBar'", TopBar.class);
        view = Utils.findRequiredView(source, R.id.tvWineEvent, "field 'tvWineEvent'");
        target.tvWineEvent = Utils.castView(view, R.id.tvWineEvent, "field 'tvWineEvent'", TextView.class);
        // The description names both the field and the click method because this one view serves
        // both; the text only surfaces in the exception message.
        view = Utils.findRequiredView(source, R.id.rlWineEvent, "field 'rlWineEvent' and method 'gotoWineEventPage'");
        target.rlWineEvent = Utils.castView(view, R.id.rlWineEvent, "field 'rlWineEvent'", RelativeLayout.class);
        rlWineEventView = view;
        // DebouncingOnClickListener drops further taps, on this or any other debounced view, until
        // the main thread runs the re-enable task it posts. A quick double tap therefore calls
        // gotoWineEventPage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoWineEventPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWineBar, "field 'tvWineBar'");
        target.tvWineBar = Utils.castView(view, R.id.tvWineBar, "field 'tvWineBar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlWineBar, "field 'rlWineBar' and method 'gotoWineBarPage'");
        target.rlWineBar = Utils.castView(view, R.id.rlWineBar, "field 'rlWineBar'", RelativeLayout.class);
        rlWineBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoWineBarPage();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlEmptyItem, "field 'rlEmptyItem'");
        target.rlEmptyItem = Utils.castView(view, R.id.rlEmptyItem, "field 'rlEmptyItem'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.vpTutorial, "field 'vpTutorial'");
        target.vpTutorial = Utils.castView(view, R.id.vpTutorial, "field 'vpTutorial'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tlTab, "field 'tlTab'");
        target.tlTab = Utils.castView(view, R.id.tlTab, "field 'tlTab'", TabLayout.class);
        // btnClose and ivClose both call closeTutotial, giving two views that reach the same
        // method. Each keeps its own listener and its own saved view so unbind can detach both.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'closeTutotial'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeTutotial();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'closeTutotial'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeTutotial();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlTutorial, "field 'rlTutorial'");
        target.rlTutorial = Utils.castView(view, R.id.rlTutorial, "field 'rlTutorial'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rvMain, "field 'rvMain'");
        target.rvMain = Utils.castView(view, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlProgressBar, "field 'rlProgressBar'");
        target.rlProgressBar = Utils.castView(view, R.id.rlProgressBar, "field 'rlProgressBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
        target.ivLoading = Utils.castView(view, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a second unbind throw
        // instead of clearing an already released fragment again.
        InStoreFeatureOfferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvWineEvent = null;
        target.rlWineEvent = null;
        target.tvWineBar = null;
        target.rlWineBar = null;
        target.rlEmptyItem = null;
        target.vpTutorial = null;
        target.tlTab = null;
        target.btnClose = null;
        target.ivClose = null;
        target.rlTutorial = null;
        target.rvMain = null;
        target.rlProgressBar = null;
        target.ivLoading = null;

        // Listeners are removed as well as references dropped, because each anonymous listener
        // captures target and would otherwise keep the fragment reachable from its view.
        rlWineEventView.setOnClickListener(null);
        rlWineEventView = null;
        rlWineBarView.setOnClickListener(null);
        rlWineBarView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
