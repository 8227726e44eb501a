/*
 * Connects the verification-code screen's views to a RegistrationVerificationFragment. The
 * constructor looks up fifteen views by resource id in the given source layout, stores each in the
 * matching fragment field, and wires three of them to click handlers: two call notnow and one
 * calls submit. The three clickable views are also kept in this object so that unbind can later
 * detach their listeners. unbind reverses the constructor by nulling every fragment field and
 * listener, and it may succeed only once per binding.
 */
package com.zenronix.wine.Fragment.Login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

public class RegistrationVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs; unbind relies on null here to detect a
   * second call.
   */
  public RegistrationVerificationFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own reference to the
   * same view is nulled separately.
   */
  public View viewTvNotnow;

  public View viewTvNotnowBack;

  public View viewGbtnSubmit;

  /**
   * The source must contain every id looked up below: findRequiredView throws as soon as one is
   * absent, and castView throws when a view has the wrong class, so the lookups stop at the first
   * failure.
   */
  public RegistrationVerificationFragment_ViewBinding(final RegistrationVerificationFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception message when the lookup or cast fails.
    target.tvSentNo = Utils.castView(Utils.findRequiredView(source, R.id.tvSentNo, "field 'tvSentNo'"), R.id.tvSentNo, "field 'tvSentNo'", TextView.class);
    target.edtwhVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.edtwhVerificationCode, "field 'edtwhVerificationCode'"), R.id.edtwhVerificationCode, "field 'edtwhVerificationCode'", EditTextWithHeader.class);
    target.tvSendAgain = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgain, "field 'tvSendAgain'"), R.id.tvSendAgain, "field 'tvSendAgain'", TextView.class);
    target.tvSendAgainTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgainTitle, "field 'tvSendAgainTitle'"), R.id.tvSendAgainTitle, "field 'tvSendAgainTitle'", TextView.class);
    target.tvType = Utils.castView(Utils.findRequiredView(source, R.id.tvType, "field 'tvType'"), R.id.tvType, "field 'tvType'", TextView.class);
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCountDown = Utils.castView(Utils.findRequiredView(source, R.id.tvCountDown, "field 'tvCountDown'"), R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.llSendAgain = Utils.castView(Utils.findRequiredView(source, R.id.llSendAgain, "field 'llSendAgain'"), R.id.llSendAgain, "field 'llSendAgain'", LinearLayout.class);
    target.llSendAgainBack = Utils.castView(Utils.findRequiredView(source, R.id.llSendAgainBack, "field 'llSendAgainBack'"), R.id.llSendAgainBack, "field 'llSendAgainBack'", LinearLayout.class);
    target.tvSendAgainBack = Utils.castView(Utils.findRequiredView(source, R.id.tvSendAgainBack, "field 'tvSendAgainBack'"), R.id.tvSendAgainBack, "field 'tvSendAgainBack'", TextView.class);
    target.tvCountDownBack = Utils.castView(Utils.findRequiredView(source, R.id.tvCountDownBack, "field 'tvCountDownBack'"), R.id.tvCountDownBack, "field 'tvCountDownBack'", TextView.class);
    // A single lookup serves both the field and the listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tvNotnow, "field 'tvNotnow' and method 'notnow'");
    target.tvNotnow = Utils.castView(view, R.id.tvNotnow, "field 'tvNotnow'", TextView.class);
    viewTvNotnow = view;
    // The debouncing listener ignores further clicks until a runnable posted after the first click
    // has run, so a quick double tap calls notnow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notnow();
      }
    });
    // The second view wired to the same handler, so tapping either tvNotnow or tvNotnowBack ends
    // in notnow.
    view = Utils.findRequiredView(source, R.id.tvNotnowBack, "field 'tvNotnowBack' and method 'notnow'");
    target.tvNotnowBack = Utils.castView(view, R.id.tvNotnowBack, "field 'tvNotnowBack'", TextView.class);
    viewTvNotnowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notnow();
      }
    });
    view = Utils.findRequiredView(source, R.id.gbtnSubmit, "field 'gbtnSubmit' and method 'submit'");
    target.gbtnSubmit = Utils.castView(view, R.id.gbtnSubmit, "field 'gbtnSubmit'", GeneralButton.class);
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
    RegistrationVerificationFragment target = this.target;
    // A second call fails here rather than silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call is caught by the check above even if the
    // rest of this method throws.
    this.target = null;

    // Nulling these fields drops the fragment's references to the views, so it no longer holds on
    // to the old layout.
    target.tvSentNo = null;
    target.edtwhVerificationCode = null;
    target.tvSendAgain = null;
    target.tvSendAgainTitle = null;
    target.tvType = null;
    target.topBar = null;
    target.tvTitle = null;
    target.tvCountDown = null;
    target.llSendAgain = null;
    target.llSendAgainBack = null;
    target.tvSendAgainBack = null;
    target.tvCountDownBack = null;
    target.tvNotnow = null;
    target.tvNotnowBack = null;
    target.gbtnSubmit = null;

    // The listeners call methods on the target, so they are removed to break the link from the
    // views back to the fragment.
    viewTvNotnow.setOnClickListener(null);
    viewTvNotnow = null;
    viewTvNotnowBack.setOnClickListener(null);
    viewTvNotnowBack = null;
    viewGbtnSubmit.setOnClickListener(null);
    viewGbtnSubmit = null;
  }
}
