/*
 * Binds SelectPointFragment's views and click handlers for ButterKnife. The constructor looks up
 * each required view in the inflated layout, casts it to its field type and assigns it to the
 * fragment. For the four preset circles and the submit button it also installs listeners that
 * forward clicks to point1Click through point4Click and to submit. Clickable views are kept in
 * fields so unbind can detach their listeners; unbind then clears the fragment's view fields and
 * may run only once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.EditTextWithHeader;

public class SelectPointFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public SelectPointFragment target;

    /**
     * Views that received click listeners, held so unbind can still remove the listeners after the
     * fragment's fields are cleared.
     */
    public View viewCtvPoint1;
    public View viewCtvPoint2;
    public View viewCtvPoint3;
    public View viewCtvPoint4;
    public View viewGbtnSubmit;

    public SelectPointFragment_ViewBinding(final SelectPointFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // and castView fails the same way if the view is not a CircularTextView.
        view = Utils.findRequiredView(source, R.id.ctvPoint1, "field 'ctvPoint1' and method 'point1Click'");
        target.ctvPoint1 = Utils.castView(view, R.id.ctvPoint1, "field 'ctvPoint1'", CircularTextView.class);
        viewCtvPoint1 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap calls point1Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point1Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.ctvPoint2, "field 'ctvPoint2' and method 'point2Click'");
        target.ctvPoint2 = Utils.castView(view, R.id.ctvPoint2, "field 'ctvPoint2'", CircularTextView.class);
        viewCtvPoint2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.ctvPoint3, "field 'ctvPoint3' and method 'point3Click'");
        target.ctvPoint3 = Utils.castView(view, R.id.ctvPoint3, "field 'ctvPoint3'", CircularTextView.class);
        viewCtvPoint3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point3Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.ctvPoint4, "field 'ctvPoint4' and method 'point4Click'");
        target.ctvPoint4 = Utils.castView(view, R.id.ctvPoint4, "field 'ctvPoint4'", CircularTextView.class);
        viewCtvPoint4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.point4Click();
            }
        });
        // These views are only assigned to the fragment; none of them gets a listener.
        target.tvPointBalance = Utils.castView(Utils.findRequiredView(source, R.id.tvPointBalance, "field 'tvPointBalance'"), R.id.tvPointBalance, "field 'tvPointBalance'", TextView.class);
        target.tvSelectPointTandC = Utils.castView(Utils.findRequiredView(source, R.id.tvSelectPointTandC, "field 'tvSelectPointTandC'"), R.id.tvSelectPointTandC, "field 'tvSelectPointTandC'", TextView.class);
        target.tvPointDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvPointDesc, "field 'tvPointDesc'"), R.id.tvPointDesc, "field 'tvPointDesc'", TextView.class);
        target.tvSharePointRules = Utils.castView(Utils.findRequiredView(source, R.id.tvSharePointRules, "field 'tvSharePointRules'"), R.id.tvSharePointRules, "field 'tvSharePointRules'", TextView.class);
        target.edtwhInputPoint = Utils.castView(Utils.findRequiredView(source, R.id.edtwhInputPoint, "field 'edtwhInputPoint'"), R.id.edtwhInputPoint, "field 'edtwhInputPoint'", EditTextWithHeader.class);

        // The submit button has no field on the fragment and is held only in viewGbtnSubmit.
        view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
        viewGbtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    public void unbind() {
        SelectPointFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctvPoint1 = null;
        target.ctvPoint2 = null;
        target.ctvPoint3 = null;
        target.ctvPoint4 = null;
        target.tvPointBalance = null;
        target.tvSelectPointTandC = null;
        target.tvPointDesc = null;
        target.tvSharePointRules = null;
        target.edtwhInputPoint = null;

        // Removing the listeners stops the views from calling into a fragment whose view fields
        // are now null.
        viewCtvPoint1.setOnClickListener(null);
        viewCtvPoint1 = null;
        viewCtvPoint2.setOnClickListener(null);
        viewCtvPoint2 = null;
        viewCtvPoint3.setOnClickListener(null);
        viewCtvPoint3 = null;
        viewCtvPoint4.setOnClickListener(null);
        viewCtvPoint4 = null;
        viewGbtnSubmit.setOnClickListener(null);
        viewGbtnSubmit = null;
    }
}
