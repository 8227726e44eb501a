/*
 * Binds the tutorial layout's pager, tabs, texts and three clickable views into a
 * TutorialFragment. The top and bottom buttons both go to the cbTopButton method, and the skip
 * text goes to tvSkipButton. unbind nulls those fields and removes the three listeners, and it may
 * run only once.
 */
package com.zenronix.wine.Fragment.Tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CommonButton;
import com.google.android.material.tabs.TabLayout;

public class TutorialFragment_ViewBinding implements Unbinder {
  public TutorialFragment target;

  /**
   * Kept only so that unbind can remove the listener; btnBottomView and tvSkipView do the same for
   * their views.
   */
  public View btnTopView;

  public View btnBottomView;

  public View tvSkipView;

  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.vpTutorial = Utils.castView(Utils.findRequiredView(source, R.id.vpTutorial, "field 'vpTutorial'"), R.id.vpTutorial, "field 'vpTutorial'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cbTopButton, "field 'cbTopButton' and method 'cbTopButton'");
    target.cbTopButton = Utils.castView(view, R.id.cbTopButton, "field 'cbTopButton'", CommonButton.class);
    btnTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to CommonButton and throws IllegalStateException if it
        // is another type. Passing the view lets cbTopButton tell the two buttons apart by id.
        target.cbTopButton(Utils.castParam(p0, "doClick", 0, "cbTopButton", 0, CommonButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cbBottomButton, "field 'cbBottomButton' and method 'cbTopButton'");
    target.cbBottomButton = Utils.castView(view, R.id.cbBottomButton, "field 'cbBottomButton'", CommonButton.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the top button, but p0 here is the bottom button, so its id drives the
        // other result branch.
        target.cbTopButton(Utils.castParam(p0, "doClick", 0, "cbTopButton", 0, CommonButton.class));
      }
    });
    target.tlTab = Utils.castView(Utils.findRequiredView(source, R.id.tlTab, "field 'tlTab'"), R.id.tlTab, "field 'tlTab'", TabLayout.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkipButton, "field 'tvSkipButton' and method 'tvSkipButton'");
    target.tvSkipButton = Utils.castView(view, R.id.tvSkipButton, "field 'tvSkipButton'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSkipButton();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any fragment method that reads these fields after unbind sees null.
    target.vpTutorial = null;
    target.cbTopButton = null;
    target.cbBottomButton = null;
    target.tlTab = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvSkipButton = null;

    // Removing each listener drops the view's reference to a listener that holds target.
    btnTopView.setOnClickListener(null);
    btnTopView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
