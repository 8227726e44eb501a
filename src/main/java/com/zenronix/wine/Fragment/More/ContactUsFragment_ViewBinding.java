/*
 * Binds ContactUsFragment's TextViews to the views in its layout and routes taps on the two phone
 * rows, the second-number row and the email row to the fragment's click methods. The constructor
 * looks up every view by id in source, casts it to TextView and stores it in the fragment. It
 * keeps the four clickable views so that unbind can detach their listeners. unbind clears both,
 * leaving the fragment's view fields null.
 */
package com.zenronix.wine.Fragment.More;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  public ContactUsFragment target;

  public View phone1View;
  public View phone2View;
  public View phone2_1View;
  public View emailView;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field given here if the layout lacks the id;
    // castView fails likewise if the view is not a TextView.
    target.tvAddress1 = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress1, "field 'tvAddress1'"), R.id.tvAddress1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress2, "field 'tvAddress2'"), R.id.tvAddress2, "field 'tvAddress2'", TextView.class);
    target.tvAddress3 = Utils.castView(Utils.findRequiredView(source, R.id.tvAddress3, "field 'tvAddress3'"), R.id.tvAddress3, "field 'tvAddress3'", TextView.class);
    // A single lookup serves both the field and the click handler, as the description string
    // states.
    view = Utils.findRequiredView(source, R.id.tvPhone1, "field 'tvPhone1' and method 'phoneCall'");
    target.tvPhone1 = Utils.castView(view, R.id.tvPhone1, "field 'tvPhone1'", TextView.class);
    phone1View = view;
    // ButterKnife's debouncing listener filters repeat clicks before the fragment's own ClickGuard
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone2, "field 'tvPhone2' and method 'phoneCall2'");
    target.tvPhone2 = Utils.castView(view, R.id.tvPhone2, "field 'tvPhone2'", TextView.class);
    phone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneCall2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhone2_1, "field 'tvPhone2_1' and method 'phoneCall2_1'");
    target.tvPhone2_1 = Utils.castView(view, R.id.tvPhone2_1, "field 'tvPhone2_1'", TextView.class);
    phone2_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.phoneCall2_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'emailCall'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emailCall();
      }
    });
    target.tvContactUs = Utils.castView(Utils.findRequiredView(source, R.id.tvContactUs, "field 'tvContactUs'"), R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    target.tvFax = Utils.castView(Utils.findRequiredView(source, R.id.tvFax, "field 'tvFax'"), R.id.tvFax, "field 'tvFax'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvAddress3 = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.tvPhone2_1 = null;
    target.tvEmail = null;
    target.tvContactUs = null;
    target.tvFax = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    phone1View.setOnClickListener(null);
    phone1View = null;
    phone2View.setOnClickListener(null);
    phone2View = null;
    phone2_1View.setOnClickListener(null);
    phone2_1View = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
