/*
 * Binds the in-store offer detail fragment's views to its fields by finding each required id in
 * the given root view and casting it to the field's widget type. It also routes taps on the back
 * arrow and on the close row to the same close handler, using debounced listeners. The constructor
 * must run against an inflated layout before the fragment reads any of these fields. unbind then
 * nulls every field and detaches both listeners, and calling it a second time throws.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class InStoreFeatureOfferDetailFragment_ViewBinding implements Unbinder {
  public InStoreFeatureOfferDetailFragment target;

  /**
   * Saved here so unbind can still reach the back arrow to remove its listener after the
   * fragment's own ivBackArrow field has been nulled.
   */
  public View viewIvBackArrow;

  /**
   * Kept for the same reason as viewIvBackArrow, for the close row.
   */
  public View viewLlClose;

  /**
   * Each Utils.findRequiredView and castView call raises an error if the id is absent or the view
   * has another type. The quoted description strings serve only as the text of that error, so a
   * layout change fails here rather than later at first use.
   */
  public InStoreFeatureOfferDetailFragment_ViewBinding(
      final InStoreFeatureOfferDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValidDate = Utils.castView(Utils.findRequiredView(source, R.id.tvValidDate, "field 'tvValidDate'"), R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    target.tvDayLeft = Utils.castView(Utils.findRequiredView(source, R.id.tvDayLeft, "field 'tvDayLeft'"), R.id.tvDayLeft, "field 'tvDayLeft'", TextView.class);
    target.ivDirect = Utils.castView(Utils.findRequiredView(source, R.id.ivDirect, "field 'ivDirect'"), R.id.ivDirect, "field 'ivDirect'", ImageView.class);
    target.tvLocator = Utils.castView(Utils.findRequiredView(source, R.id.tvLocator, "field 'tvLocator'"), R.id.tvLocator, "field 'tvLocator'", TextView.class);
    target.tvDesc = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDesc1 = Utils.castView(Utils.findRequiredView(source, R.id.tvDesc1, "field 'tvDesc1'"), R.id.tvDesc1, "field 'tvDesc1'", TextView.class);
    target.rlInStore = Utils.castView(Utils.findRequiredView(source, R.id.rlInStore, "field 'rlInStore'"), R.id.rlInStore, "field 'rlInStore'", RelativeLayout.class);
    target.rlAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.rlAvailableInStore, "field 'rlAvailableInStore'"), R.id.rlAvailableInStore, "field 'rlAvailableInStore'", RelativeLayout.class);
    target.llMainAvailableInStore = Utils.castView(Utils.findRequiredView(source, R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'"), R.id.llMainAvailableInStore, "field 'llMainAvailableInStore'", LinearLayout.class);
    target.tvAvailableContent = Utils.castView(Utils.findRequiredView(source, R.id.tvAvailableContent, "field 'tvAvailableContent'"), R.id.tvAvailableContent, "field 'tvAvailableContent'", TextView.class);
    // The back arrow is looked up once and used both as the bound field and as the click target,
    // which is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ivBackArrow, "field 'ivBackArrow' and method 'closeAvailiablePage'");
    target.ivBackArrow = Utils.castView(view, R.id.ivBackArrow, "field 'ivBackArrow'", ImageView.class);
    viewIvBackArrow = view;
    // DebouncingOnClickListener turns a burst of rapid taps into one call, so closeAvailiablePage
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAvailiablePage();
      }
    });
    target.wvTandC = Utils.castView(Utils.findRequiredView(source, R.id.wvTandC, "field 'wvTandC'"), R.id.wvTandC, "field 'wvTandC'", WebView.class);
    // The close row calls the same closeAvailiablePage as the back arrow, so both controls dismiss
    // the page in the same way.
    view = Utils.findRequiredView(source, R.id.llClose, "field 'llClose' and method 'closeAvailiablePage'");
    target.llClose = Utils.castView(view, R.id.llClose, "field 'llClose'", LinearLayout.class);
    viewLlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAvailiablePage();
      }
    });
    target.ivShop = Utils.castView(Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop'"), R.id.ivShop, "field 'ivShop'", ImageView.class);
    target.tvHk = Utils.castView(Utils.findRequiredView(source, R.id.tvHk, "field 'tvHk'"), R.id.tvHk, "field 'tvHk'", TextView.class);
    target.tvKowLoon = Utils.castView(Utils.findRequiredView(source, R.id.tvKowLoon, "field 'tvKowLoon'"), R.id.tvKowLoon, "field 'tvKowLoon'", TextView.class);
    // The field tvOther is bound to the layout id tvNt, not to an id matching its own name, so
    // renaming either side means updating this pairing.
    target.tvOther = Utils.castView(Utils.findRequiredView(source, R.id.tvNt, "field 'tvOther'"), R.id.tvNt, "field 'tvOther'", TextView.class);
    target.rvAvailableMain = Utils.castView(Utils.findRequiredView(source, R.id.rvAvailableMain, "field 'rvAvailableMain'"), R.id.rvAvailableMain, "field 'rvAvailableMain'", RecyclerView.class);
    target.nv = Utils.castView(Utils.findRequiredView(source, R.id.nv, "field 'nv'"), R.id.nv, "field 'nv'", NestedScrollView.class);
    target.rlCloseBackGround = Utils.castView(Utils.findRequiredView(source, R.id.rlCloseBackGround, "field 'rlCloseBackGround'"), R.id.rlCloseBackGround, "field 'rlCloseBackGround'", RelativeLayout.class);
    // llViewLine is declared as a plain View, so it is assigned without a cast.
    target.llViewLine = Utils.findRequiredView(source, R.id.llViewLine, "field 'llViewLine'");
    target.tvTerm = Utils.castView(Utils.findRequiredView(source, R.id.tvTerm, "field 'tvTerm'"), R.id.tvTerm, "field 'tvTerm'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else means a repeated unbind
    // finds null and throws, instead of clearing views that belong to a newer binding.
    InStoreFeatureOfferDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvValidDate = null;
    target.tvDayLeft = null;
    target.ivDirect = null;
    target.tvLocator = null;
    target.tvDesc = null;
    target.tvDesc1 = null;
    target.rlInStore = null;
    target.rlAvailableInStore = null;
    target.llMainAvailableInStore = null;
    target.tvAvailableContent = null;
    target.ivBackArrow = null;
    target.wvTandC = null;
    target.llClose = null;
    target.ivShop = null;
    target.tvHk = null;
    target.tvKowLoon = null;
    target.tvOther = null;
    target.rvAvailableMain = null;
    target.nv = null;
    target.rlCloseBackGround = null;
    target.llViewLine = null;
    target.tvTerm = null;

    // Listeners are removed through the saved views because the fragment fields that pointed to
    // them were nulled just above.
    viewIvBackArrow.setOnClickListener(null);
    viewIvBackArrow = null;
    viewLlClose.setOnClickListener(null);
    viewLlClose = null;
  }
}
