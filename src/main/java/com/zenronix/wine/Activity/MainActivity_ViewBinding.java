/*
 * Connects MainActivity's view fields and click handlers to the views of an inflated layout, and
 * later disconnects them. The constructor finds each view by resource id under the given source
 * view, casts it to the field's declared type and stores it on the target. For clickable views it
 * also attaches a debouncing listener that forwards to a method on the target. Each view that gets
 * a listener is kept in a view* field of this binding so that unbind can detach it. unbind may run
 * only once after the constructor: it clears the target's view fields and every listener, then
 * rejects any further call.
 */
package com.zenronix.wine.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.Model.CustomViewPager;
import com.zenronix.wine.R;
import com.zenronix.wine.View.BottomMenuButton;

/**
 * An instance holds just what it needs to undo its own wiring: the target, and each view that was
 * given a listener.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as cleared,
   * which is how unbind detects a second call.
   */
  public MainActivity target;

  /**
   * Kept so unbind can remove the listener; the same view object is also stored in target.bmb_1,
   * and that field is cleared separately.
   */
  public View viewBmb1;

  public View viewBmb2;

  public View viewBmb3;

  public View viewBmb4;

  public View viewBmb5;

  public View viewRlMoreBackground;

  public View viewTvOPFilterTypeClear;

  public View viewRlChoiceRef;

  public View viewRlChoice1;

  public View viewRlChoice2;

  public View viewRlChoice3;

  public View viewLlFilterMain;

  public View viewRlCameraBackground;

  public View viewLlScanLabel;

  public View viewLlScanCode;

  public View viewLlSearch;

  public View viewIvClose;

  public View viewIvMoreSMInstagram;

  public View viewIvMoreSMFacebook;

  public View viewIvMoreSMYoutube;

  public View viewIvMoreSMBlog;

  /**
   * Binding happens eagerly, in the order written. The first required id missing under source, or
   * a view whose class does not match, throws IllegalStateException. That leaves every later field
   * unset and every later listener unattached. target is final because each anonymous listener
   * captures it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each block must finish with
    // it before the next lookup overwrites it.
    View view;
    // The description string is used only in the exception message when the id is absent, naming
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.bmb_1, "field 'bmb_1' and method 'BottomMenuButtonClick'");
    // castView checks the found view against BottomMenuButton and throws with the field
    // description if the layout declares a different class.
    target.bmb_1 = Utils.castView(view, R.id.bmb_1, "field 'bmb_1'", BottomMenuButton.class);
    viewBmb1 = view;
    // DebouncingOnClickListener uses one enable flag shared by all its instances. After a click is
    // accepted, clicks on any debounced view are ignored until a runnable posted to the view turns
    // the flag back on. So two quick taps on different buttons deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five bottom buttons call the same handler, and castParam passes the clicked view as
        // a BottomMenuButton. The handler must therefore tell the buttons apart by that argument;
        // for example, a tap on bmb_3 arrives with target.bmb_3 as v.
        target.BottomMenuButtonClick(Utils.castParam(v, "doClick", 0, "BottomMenuButtonClick", 0, BottomMenuButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bmb_2, "field 'bmb_2' and method 'BottomMenuButtonClick'");
    target.bmb_2 = Utils.castView(view, R.id.bmb_2, "field 'bmb_2'", BottomMenuButton.class);
    viewBmb2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BottomMenuButtonClick(Utils.castParam(v, "doClick", 0, "BottomMenuButtonClick", 0, BottomMenuButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bmb_3, "field 'bmb_3' and method 'BottomMenuButtonClick'");
    target.bmb_3 = Utils.castView(view, R.id.bmb_3, "field 'bmb_3'", BottomMenuButton.class);
    viewBmb3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BottomMenuButtonClick(Utils.castParam(v, "doClick", 0, "BottomMenuButtonClick", 0, BottomMenuButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bmb_4, "field 'bmb_4' and method 'BottomMenuButtonClick'");
    target.bmb_4 = Utils.castView(view, R.id.bmb_4, "field 'bmb_4'", BottomMenuButton.class);
    viewBmb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BottomMenuButtonClick(Utils.castParam(v, "doClick", 0, "BottomMenuButtonClick", 0, BottomMenuButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bmb_5, "field 'bmb_5' and method 'BottomMenuButtonClick'");
    target.bmb_5 = Utils.castView(view, R.id.bmb_5, "field 'bmb_5'", BottomMenuButton.class);
    viewBmb5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.BottomMenuButtonClick(Utils.castParam(v, "doClick", 0, "BottomMenuButtonClick", 0, BottomMenuButton.class));
      }
    });
    // Views without a handler are looked up and cast in one expression and kept only on the
    // target; a layout element here that is not a CustomViewPager fails at this line.
    target.vpFragment = Utils.castView(Utils.findRequiredView(source, R.id.vpFragment, "field 'vpFragment'"), R.id.vpFragment, "field 'vpFragment'", CustomViewPager.class);
    target.llLoading = Utils.castView(Utils.findRequiredView(source, R.id.llLoading, "field 'llLoading'"), R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.flFragmentContainerFullScreen = Utils.castView(Utils.findRequiredView(source, R.id.flFragmentContainerFullScreen, "field 'flFragmentContainerFullScreen'"), R.id.flFragmentContainerFullScreen, "field 'flFragmentContainerFullScreen'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rlMoreBackground, "field 'rlMoreBackground' and method 'rlMoreBackground'");
    target.rlMoreBackground = Utils.castView(view, R.id.rlMoreBackground, "field 'rlMoreBackground'", RelativeLayout.class);
    viewRlMoreBackground = view;
    // This handler and the ones after it take no argument, so the clicked view is not passed on as
    // it is for the bottom buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlMoreBackground();
      }
    });
    target.llMore = Utils.castView(Utils.findRequiredView(source, R.id.llMore, "field 'llMore'"), R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.rootView = Utils.castView(Utils.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.rlBlockClick = Utils.castView(Utils.findRequiredView(source, R.id.rlBlockClick, "field 'rlBlockClick'"), R.id.rlBlockClick, "field 'rlBlockClick'", RelativeLayout.class);
    target.rlFullScreenBackgroundBlockClick = Utils.castView(Utils.findRequiredView(source, R.id.rlFullScreenBackgroundBlockClick, "field 'rlFullScreenBackgroundBlockClick'"), R.id.rlFullScreenBackgroundBlockClick, "field 'rlFullScreenBackgroundBlockClick'", RelativeLayout.class);
    target.bnvBottom = Utils.castView(Utils.findRequiredView(source, R.id.bnvBottom, "field 'bnvBottom'"), R.id.bnvBottom, "field 'bnvBottom'", RelativeLayout.class);
    target.rvMoreItem = Utils.castView(Utils.findRequiredView(source, R.id.rvMoreItem, "field 'rvMoreItem'"), R.id.rvMoreItem, "field 'rvMoreItem'", RecyclerView.class);
    target.tvSocialMediaTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvSocialMediaTitle, "field 'tvSocialMediaTitle'"), R.id.tvSocialMediaTitle, "field 'tvSocialMediaTitle'", TextView.class);
    target.ivLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.tvOPFilterType = Utils.castView(Utils.findRequiredView(source, R.id.tvOPFilterType, "field 'tvOPFilterType'"), R.id.tvOPFilterType, "field 'tvOPFilterType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOPFilterTypeClear, "field 'tvOPFilterTypeClear' and method 'tvOPFilterTypeClear'");
    target.tvOPFilterTypeClear = Utils.castView(view, R.id.tvOPFilterTypeClear, "field 'tvOPFilterTypeClear'", TextView.class);
    viewTvOPFilterTypeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvOPFilterTypeClear();
      }
    });
    // The resource id is rl_line_ref while the field is rlLineRef; the description strings name
    // the field, so an error message for a missing id reports rlLineRef.
    target.rlLineRef = Utils.castView(Utils.findRequiredView(source, R.id.rl_line_ref, "field 'rlLineRef'"), R.id.rl_line_ref, "field 'rlLineRef'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlChoiceRef, "field 'rlChoiceRef' and method 'rlChoiceRef'");
    target.rlChoiceRef = Utils.castView(view, R.id.rlChoiceRef, "field 'rlChoiceRef'", RelativeLayout.class);
    viewRlChoiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlChoiceRef();
      }
    });
    target.tvOPFilterChoiceRef = Utils.castView(Utils.findRequiredView(source, R.id.tvOPFilterChoiceRef, "field 'tvOPFilterChoiceRef'"), R.id.tvOPFilterChoiceRef, "field 'tvOPFilterChoiceRef'", TextView.class);
    target.ivOPFilterTickRef = Utils.castView(Utils.findRequiredView(source, R.id.ivOPFilterTickRef, "field 'ivOPFilterTickRef'"), R.id.ivOPFilterTickRef, "field 'ivOPFilterTickRef'", ImageView.class);
    // Each choice row follows the same pattern as the Ref row above: a clickable row with its own
    // handler, then its text view and tick image bound right after it.
    view = Utils.findRequiredView(source, R.id.rlChoice1, "field 'rlChoice1' and method 'rlChoice1'");
    target.rlChoice1 = Utils.castView(view, R.id.rlChoice1, "field 'rlChoice1'", RelativeLayout.class);
    viewRlChoice1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlChoice1();
      }
    });
    target.tvOPFilterChoice1 = Utils.castView(Utils.findRequiredView(source, R.id.tvOPFilterChoice1, "field 'tvOPFilterChoice1'"), R.id.tvOPFilterChoice1, "field 'tvOPFilterChoice1'", TextView.class);
    target.ivOPFilterTick1 = Utils.castView(Utils.findRequiredView(source, R.id.ivOPFilterTick1, "field 'ivOPFilterTick1'"), R.id.ivOPFilterTick1, "field 'ivOPFilterTick1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlChoice2, "field 'rlChoice2' and method 'rlChoice2'");
    target.rlChoice2 = Utils.castView(view, R.id.rlChoice2, "field 'rlChoice2'", RelativeLayout.class);
    viewRlChoice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlChoice2();
      }
    });
    target.tvOPFilterChoice2 = Utils.castView(Utils.findRequiredView(source, R.id.tvOPFilterChoice2, "field 'tvOPFilterChoice2'"), R.id.tvOPFilterChoice2, "field 'tvOPFilterChoice2'", TextView.class);
    target.ivOPFilterTick2 = Utils.castView(Utils.findRequiredView(source, R.id.ivOPFilterTick2, "field 'ivOPFilterTick2'"), R.id.ivOPFilterTick2, "field 'ivOPFilterTick2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlChoice3, "field 'rlChoice3' and method 'rlChoice3'");
    target.rlChoice3 = Utils.castView(view, R.id.rlChoice3, "field 'rlChoice3'", RelativeLayout.class);
    viewRlChoice3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlChoice3();
      }
    });
    target.tvOPFilterChoice3 = Utils.castView(Utils.findRequiredView(source, R.id.tvOPFilterChoice3, "field 'tvOPFilterChoice3'"), R.id.tvOPFilterChoice3, "field 'tvOPFilterChoice3'", TextView.class);
    target.ivOPFilterTick3 = Utils.castView(Utils.findRequiredView(source, R.id.ivOPFilterTick3, "field 'ivOPFilterTick3'"), R.id.ivOPFilterTick3, "field 'ivOPFilterTick3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llFilterMain, "field 'llFilterMain' and method 'llFilterMain'");
    target.llFilterMain = Utils.castView(view, R.id.llFilterMain, "field 'llFilterMain'", LinearLayout.class);
    viewLlFilterMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llFilterMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCameraBackground, "field 'rlCameraBackground' and method 'emptyClick'");
    target.rlCameraBackground = Utils.castView(view, R.id.rlCameraBackground, "field 'rlCameraBackground'", RelativeLayout.class);
    viewRlCameraBackground = view;
    // Attaching a click listener makes the view clickable, so taps on this background are consumed
    // here and sent to emptyClick rather than reaching views behind it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emptyClick();
      }
    });
    target.llCamera = Utils.castView(Utils.findRequiredView(source, R.id.llCamera, "field 'llCamera'"), R.id.llCamera, "field 'llCamera'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llScanLabel, "field 'llScanLabel' and method 'llScanLabelClick'");
    target.llScanLabel = Utils.castView(view, R.id.llScanLabel, "field 'llScanLabel'", LinearLayout.class);
    viewLlScanLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llScanLabelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llScanCode, "field 'llScanCode' and method 'llScanCodeClick'");
    target.llScanCode = Utils.castView(view, R.id.llScanCode, "field 'llScanCode'", LinearLayout.class);
    viewLlScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llScanCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'searchClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    target.llOr = Utils.castView(Utils.findRequiredView(source, R.id.llOr, "field 'llOr'"), R.id.llOr, "field 'llOr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivCloseHideCameraPopup'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCloseHideCameraPopup();
      }
    });
    // edtSearch is bound as a plain TextView, so the target sees only TextView methods on it,
    // whatever subclass the layout uses.
    target.edtSearch = Utils.castView(Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'"), R.id.edtSearch, "field 'edtSearch'", TextView.class);
    target.txtOr = Utils.castView(Utils.findRequiredView(source, R.id.txtOr, "field 'txtOr'"), R.id.txtOr, "field 'txtOr'", TextView.class);
    target.tvScanLabelTips = Utils.castView(Utils.findRequiredView(source, R.id.tvScanLabelTips, "field 'tvScanLabelTips'"), R.id.tvScanLabelTips, "field 'tvScanLabelTips'", TextView.class);
    target.tvScanCodeTips = Utils.castView(Utils.findRequiredView(source, R.id.tvScanCodeTips, "field 'tvScanCodeTips'"), R.id.tvScanCodeTips, "field 'tvScanCodeTips'", TextView.class);
    target.rl_main_blocker = Utils.castView(Utils.findRequiredView(source, R.id.rl_main_blocker, "field 'rl_main_blocker'"), R.id.rl_main_blocker, "field 'rl_main_blocker'", RelativeLayout.class);
    target.rlEvoucherSort = Utils.castView(Utils.findRequiredView(source, R.id.rlEvoucherSort, "field 'rlEvoucherSort'"), R.id.rlEvoucherSort, "field 'rlEvoucherSort'", RelativeLayout.class);
    // The four social-media icons are bound for their click handlers only. No target field is set,
    // so the view is held only in the view* field here, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ivMoreSMInstagram, "method 'ivMoreSMInstagram'");
    viewIvMoreSMInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMoreSMInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreSMFacebook, "method 'ivMoreSMFacebook'");
    viewIvMoreSMFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMoreSMFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreSMYoutube, "method 'ivMoreSMYoutube'");
    viewIvMoreSMYoutube = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMoreSMYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMoreSMBlog, "method 'ivMoreSMBlog'");
    viewIvMoreSMBlog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMoreSMBlog();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work. A second call then hits
    // the null check and throws IllegalStateException instead of running the cleanup again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its views after unbinding; any
    // activity code that reads them afterwards will see null.
    target.bmb_1 = null;
    target.bmb_2 = null;
    target.bmb_3 = null;
    target.bmb_4 = null;
    target.bmb_5 = null;
    target.vpFragment = null;
    target.llLoading = null;
    target.flFragmentContainerFullScreen = null;
    target.rlMoreBackground = null;
    target.llMore = null;
    target.rootView = null;
    target.rlBlockClick = null;
    target.rlFullScreenBackgroundBlockClick = null;
    target.bnvBottom = null;
    target.rvMoreItem = null;
    target.tvSocialMediaTitle = null;
    target.ivLoading = null;
    target.tvOPFilterType = null;
    target.tvOPFilterTypeClear = null;
    target.rlLineRef = null;
    target.rlChoiceRef = null;
    target.tvOPFilterChoiceRef = null;
    target.ivOPFilterTickRef = null;
    target.rlChoice1 = null;
    target.tvOPFilterChoice1 = null;
    target.ivOPFilterTick1 = null;
    target.rlChoice2 = null;
    target.tvOPFilterChoice2 = null;
    target.ivOPFilterTick2 = null;
    target.rlChoice3 = null;
    target.tvOPFilterChoice3 = null;
    target.ivOPFilterTick3 = null;
    target.llFilterMain = null;
    target.rlCameraBackground = null;
    target.llCamera = null;
    target.llScanLabel = null;
    target.llScanCode = null;
    target.llSearch = null;
    target.llOr = null;
    target.ivClose = null;
    target.edtSearch = null;
    target.txtOr = null;
    target.tvScanLabelTips = null;
    target.tvScanCodeTips = null;
    target.rl_main_blocker = null;
    target.rlEvoucherSort = null;

    // Removing each listener breaks the reference from view to target, since every anonymous
    // listener captured target when it was created. The view* fields are then nulled so this
    // binding holds no views either.
    viewBmb1.setOnClickListener(null);
    viewBmb1 = null;
    viewBmb2.setOnClickListener(null);
    viewBmb2 = null;
    viewBmb3.setOnClickListener(null);
    viewBmb3 = null;
    viewBmb4.setOnClickListener(null);
    viewBmb4 = null;
    viewBmb5.setOnClickListener(null);
    viewBmb5 = null;
    viewRlMoreBackground.setOnClickListener(null);
    viewRlMoreBackground = null;
    viewTvOPFilterTypeClear.setOnClickListener(null);
    viewTvOPFilterTypeClear = null;
    viewRlChoiceRef.setOnClickListener(null);
    viewRlChoiceRef = null;
    viewRlChoice1.setOnClickListener(null);
    viewRlChoice1 = null;
    viewRlChoice2.setOnClickListener(null);
    viewRlChoice2 = null;
    viewRlChoice3.setOnClickListener(null);
    viewRlChoice3 = null;
    viewLlFilterMain.setOnClickListener(null);
    viewLlFilterMain = null;
    viewRlCameraBackground.setOnClickListener(null);
    viewRlCameraBackground = null;
    viewLlScanLabel.setOnClickListener(null);
    viewLlScanLabel = null;
    viewLlScanCode.setOnClickListener(null);
    viewLlScanCode = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    // These four icons have no target field, so removing the listener and nulling the view* field
    // is all the cleanup they get.
    viewIvMoreSMInstagram.setOnClickListener(null);
    viewIvMoreSMInstagram = null;
    viewIvMoreSMFacebook.setOnClickListener(null);
    viewIvMoreSMFacebook = null;
    viewIvMoreSMYoutube.setOnClickListener(null);
    viewIvMoreSMYoutube = null;
    viewIvMoreSMBlog.setOnClickListener(null);
    viewIvMoreSMBlog = null;
  }
}
