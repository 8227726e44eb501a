/*
 * Wires the gbtnTryAgain view in an OfflineModeActivity layout to the activity's gbtnTryAgain
 * method through a debouncing click listener, and unbind undoes that wiring exactly once.
 */
package com.zenronix.wine.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class OfflineModeActivity_ViewBinding implements Unbinder {
    public OfflineModeActivity activity;
    public View tryAgainView;

    /**
     * Utils.findRequiredView throws when the id is absent from source, so the bound layout must
     * contain gbtnTryAgain.
     */
    public OfflineModeActivity_ViewBinding(final OfflineModeActivity activity, final View source) {
        this.activity=activity;
        View view = Utils.findRequiredView(source, R.id.gbtnTryAgain, "method 'gbtnTryAgain'");
        this.tryAgainView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.gbtnTryAgain();
            }
        });
    }

    @Override
    public void unbind() {
        // activity doubles as the bound flag: null means unbind already ran, so a second call
        // throws instead of clearing again.
        if(this.activity==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.activity=null;
            this.tryAgainView.setOnClickListener(null);
            this.tryAgainView=null;
        }
    }
}
