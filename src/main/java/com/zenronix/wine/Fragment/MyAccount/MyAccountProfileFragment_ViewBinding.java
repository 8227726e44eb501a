/*
 * Binds each view field of MyAccountProfileFragment to its view in an inflated layout, and
 * releases those fields again, following ButterKnife's Unbinder contract. The constructor looks up
 * every id under the given source view, checks the view's type and stores it on the fragment.
 * unbind later sets the same fields to null. The two methods must cover the same set of fields,
 * and unbind can run only once per binding.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;
import com.zenronix.wine.View.TopBar;

public class MyAccountProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public MyAccountProfileFragment target;

  /**
   * source must be the root of the fragment's inflated layout. ButterKnife's findRequiredView
   * throws IllegalStateException if an id is missing under source, and castView throws if the view
   * is not of the expected class. The layout must therefore hold every id below with a matching
   * view type. The string arguments only name the field in those error messages.
   */
  public MyAccountProfileFragment_ViewBinding(MyAccountProfileFragment target, View source) {
    this.target = target;

    // topBar must be a TopBar and each gtvProfile field a GeneralTitleView, so these ids must hold
    // those custom views in the layout.
    target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
    target.gtvProfileTitle = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfileTitle, "field 'gtvProfileTitle'"), R.id.gtvProfileTitle, "field 'gtvProfileTitle'", GeneralTitleView.class);
    target.gtvProfileFirstName = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfileFirstName, "field 'gtvProfileFirstName'"), R.id.gtvProfileFirstName, "field 'gtvProfileFirstName'", GeneralTitleView.class);
    target.gtvProfileLastName = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfileLastName, "field 'gtvProfileLastName'"), R.id.gtvProfileLastName, "field 'gtvProfileLastName'", GeneralTitleView.class);
    target.gtvProfileEmail = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfileEmail, "field 'gtvProfileEmail'"), R.id.gtvProfileEmail, "field 'gtvProfileEmail'", GeneralTitleView.class);
    target.gtvProfileBirthday = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfileBirthday, "field 'gtvProfileBirthday'"), R.id.gtvProfileBirthday, "field 'gtvProfileBirthday'", GeneralTitleView.class);
    target.gtvProfilePhoneNumber = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfilePhoneNumber, "field 'gtvProfilePhoneNumber'"), R.id.gtvProfilePhoneNumber, "field 'gtvProfilePhoneNumber'", GeneralTitleView.class);
    target.gtvProfilePassword = Utils.castView(Utils.findRequiredView(source, R.id.gtvProfilePassword, "field 'gtvProfilePassword'"), R.id.gtvProfilePassword, "field 'gtvProfilePassword'", GeneralTitleView.class);
    // Each address row binds as a LinearLayout container plus a title TextView and a content
    // TextView.
    target.llAddressLine1 = Utils.castView(Utils.findRequiredView(source, R.id.llAddressLine1, "field 'llAddressLine1'"), R.id.llAddressLine1, "field 'llAddressLine1'", LinearLayout.class);
    target.tvAddressLine1Title = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine1Title, "field 'tvAddressLine1Title'"), R.id.tvAddressLine1Title, "field 'tvAddressLine1Title'", TextView.class);
    target.tvAddressLine1Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine1Content, "field 'tvAddressLine1Content'"), R.id.tvAddressLine1Content, "field 'tvAddressLine1Content'", TextView.class);
    target.llAddressLine2 = Utils.castView(Utils.findRequiredView(source, R.id.llAddressLine2, "field 'llAddressLine2'"), R.id.llAddressLine2, "field 'llAddressLine2'", LinearLayout.class);
    target.tvAddressLine2Title = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine2Title, "field 'tvAddressLine2Title'"), R.id.tvAddressLine2Title, "field 'tvAddressLine2Title'", TextView.class);
    target.tvAddressLine2Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine2Content, "field 'tvAddressLine2Content'"), R.id.tvAddressLine2Content, "field 'tvAddressLine2Content'", TextView.class);
    target.llAddressLine3 = Utils.castView(Utils.findRequiredView(source, R.id.llAddressLine3, "field 'llAddressLine3'"), R.id.llAddressLine3, "field 'llAddressLine3'", LinearLayout.class);
    target.tvAddressLine3Title = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressLine3Title, "field 'tvAddressLine3Title'"), R.id.tvAddressLine3Title, "field 'tvAddressLine3Title'", TextView.class);
    // This field is looked up by the id tvAddressHomePhome, so the layout must hold a TextView
    // with that id. No id named tvAddressLine3Content is looked up.
    target.tvAddressLine3Content = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressHomePhome, "field 'tvAddressLine3Content'"), R.id.tvAddressHomePhome, "field 'tvAddressLine3Content'", TextView.class);
    target.llAddressDistrict = Utils.castView(Utils.findRequiredView(source, R.id.llAddressDistrict, "field 'llAddressDistrict'"), R.id.llAddressDistrict, "field 'llAddressDistrict'", LinearLayout.class);
    target.tvAddressDistrictTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressDistrictTitle, "field 'tvAddressDistrictTitle'"), R.id.tvAddressDistrictTitle, "field 'tvAddressDistrictTitle'", TextView.class);
    target.tvAddressDistrictContent = Utils.castView(Utils.findRequiredView(source, R.id.tvAddressDistrictContent, "field 'tvAddressDistrictContent'"), R.id.tvAddressDistrictContent, "field 'tvAddressDistrictContent'", TextView.class);
    // The loading container and its image are bound last. Each lookup is independent of the
    // others, so their order has no effect.
    target.llAccountLoading = Utils.castView(Utils.findRequiredView(source, R.id.llAccountLoading, "field 'llAccountLoading'"), R.id.llAccountLoading, "field 'llAccountLoading'", LinearLayout.class);
    target.ivAccountLoading = Utils.castView(Utils.findRequiredView(source, R.id.ivAccountLoading, "field 'ivAccountLoading'"), R.id.ivAccountLoading, "field 'ivAccountLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // fragment.
    MyAccountProfileFragment target = this.target;
    // A second unbind on the same binding finds target already null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view hierarchy without holding on
    // to it. Any access to these fields after unbind gets null.
    target.topBar = null;
    target.gtvProfileTitle = null;
    target.gtvProfileFirstName = null;
    target.gtvProfileLastName = null;
    target.gtvProfileEmail = null;
    target.gtvProfileBirthday = null;
    target.gtvProfilePhoneNumber = null;
    target.gtvProfilePassword = null;
    target.llAddressLine1 = null;
    target.tvAddressLine1Title = null;
    target.tvAddressLine1Content = null;
    target.llAddressLine2 = null;
    target.tvAddressLine2Title = null;
    target.tvAddressLine2Content = null;
    target.llAddressLine3 = null;
    target.tvAddressLine3Title = null;
    target.tvAddressLine3Content = null;
    target.llAddressDistrict = null;
    target.tvAddressDistrictTitle = null;
    target.tvAddressDistrictContent = null;
    target.llAccountLoading = null;
    target.ivAccountLoading = null;
  }
}
