/*
 * Binds the select fragment's tier circles, text views and plus/minus images by id. It routes
 * seven click targets to fragment methods: the four tiers, minus to onclick_ed, plus to
 * onclick_add, and gbtnSubmit to submit. Each clickable view is kept in a field so unbind can
 * detach its listener. Every id is looked up with findRequiredView, which throws if the layout
 * lacks it.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CircularTextView;

public class DonationSelectPointFragment_ViewBinding implements Unbinder {
  public DonationSelectPointFragment target;

  public View viewPoint1;

  public View viewPoint2;

  public View viewPoint3;

  public View viewPoint4;

  public View viewDecrease;

  public View viewAdd;

  public View viewSubmit;

  public DonationSelectPointFragment_ViewBinding(final DonationSelectPointFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and is used in the error when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ctvPoint1, "field 'ctvPoint1' and method 'point1Click'");
    // castView throws if the view found under this id is not a CircularTextView.
    target.ctvPoint1 = Utils.castView(view, R.id.ctvPoint1, "field 'ctvPoint1'", CircularTextView.class);
    viewPoint1 = view;
    // Every click listener here is debouncing, so a click that follows another before the reset is
    // dropped before it reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctvPoint2, "field 'ctvPoint2' and method 'point2Click'");
    target.ctvPoint2 = Utils.castView(view, R.id.ctvPoint2, "field 'ctvPoint2'", CircularTextView.class);
    viewPoint2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctvPoint3, "field 'ctvPoint3' and method 'point3Click'");
    target.ctvPoint3 = Utils.castView(view, R.id.ctvPoint3, "field 'ctvPoint3'", CircularTextView.class);
    viewPoint3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ctvPoint4, "field 'ctvPoint4' and method 'point4Click'");
    target.ctvPoint4 = Utils.castView(view, R.id.ctvPoint4, "field 'ctvPoint4'", CircularTextView.class);
    viewPoint4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.point4Click();
      }
    });
    // These four text views are bound as fields only; they have no click handlers.
    target.tvPointBalance = Utils.castView(Utils.findRequiredView(source, R.id.tvPointBalance, "field 'tvPointBalance'"), R.id.tvPointBalance, "field 'tvPointBalance'", TextView.class);
    target.tvPointDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvPointDesc, "field 'tvPointDesc'"), R.id.tvPointDesc, "field 'tvPointDesc'", TextView.class);
    target.tvSharePointRules = Utils.castView(Utils.findRequiredView(source, R.id.tvSharePointRules, "field 'tvSharePointRules'"), R.id.tvSharePointRules, "field 'tvSharePointRules'", TextView.class);
    target.edtwhInputPoint = Utils.castView(Utils.findRequiredView(source, R.id.edtwhInputPoint, "field 'edtwhInputPoint'"), R.id.edtwhInputPoint, "field 'edtwhInputPoint'", TextView.class);
    // im_de is both a field and the trigger for onclick_ed, which lowers the amount.
    view = Utils.findRequiredView(source, R.id.im_de, "field 'im_de' and method 'onclick_ed'");
    target.im_de = Utils.castView(view, R.id.im_de, "field 'im_de'", ImageView.class);
    viewDecrease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_ed();
      }
    });
    // im_add is both a field and the trigger for onclick_add, which raises the amount.
    view = Utils.findRequiredView(source, R.id.im_add, "field 'im_add' and method 'onclick_add'");
    target.im_add = Utils.castView(view, R.id.im_add, "field 'im_add'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_add();
      }
    });
    // gbtnSubmit is not stored on the fragment; viewSubmit exists only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.gbtnSubmit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    DonationSelectPointFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the fragment.
    target.ctvPoint1 = null;
    target.ctvPoint2 = null;
    target.ctvPoint3 = null;
    target.ctvPoint4 = null;
    target.tvPointBalance = null;
    target.tvPointDesc = null;
    target.tvSharePointRules = null;
    target.edtwhInputPoint = null;
    target.im_de = null;
    target.im_add = null;

    // Each stored view loses its listener and then its reference, so no later tap reaches the
    // fragment.
    viewPoint1.setOnClickListener(null);
    viewPoint1 = null;
    viewPoint2.setOnClickListener(null);
    viewPoint2 = null;
    viewPoint3.setOnClickListener(null);
    viewPoint3 = null;
    viewPoint4.setOnClickListener(null);
    viewPoint4 = null;
    viewDecrease.setOnClickListener(null);
    viewDecrease = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
