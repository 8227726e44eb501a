/*
 * Binds MyAccountMainFragment's header, tabs, list, login and logout areas, loading overlay and
 * e-stamp views by id, and routes taps on seven views to fragment methods. Three of them (account
 * icon, edit icon and account name) all lead to goProfile. The constructor fills the fields and
 * installs the listeners in one pass. unbind nulls the fields, then uses the seven stored view
 * references to detach each listener. Missing ids or mismatched view types throw during
 * construction. unbind is valid once; a second call throws.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.ColorArcProgressBar;
import com.zenronix.wine.View.CommonButton;
import com.zenronix.wine.View.GeneralButton;
import com.google.android.material.tabs.TabLayout;

public class MyAccountMainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; cleared by unbind, which treats null as "already unbound".
     */
    public MyAccountMainFragment target;

    /**
     * Each of these seven fields keeps a clickable view so unbind can remove its listener
     * independently of the fragment's fields, which are nulled first.
     */
    public View ivMyAccountIconView;
    public View ivEditProfileView;
    public View tvMyAccountNameView;
    public View tvJoinNowView;
    public View tvLoginView;
    public View rleStampIconView;
    public View ivInboxView;

    /**
     * source is the inflated root; every lookup is required, so a layout lacking any listed id
     * makes construction throw before any later field is set.
     */
    public MyAccountMainFragment_ViewBinding(final MyAccountMainFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.colorArcProgressBar, "field 'colorArcProgressBar'");
        target.colorArcProgressBar = Utils.castView(view, R.id.colorArcProgressBar, "field 'colorArcProgressBar'", ColorArcProgressBar.class);
        view = Utils.findRequiredView(source, R.id.vpHeaderViewPager, "field 'vpHeaderViewPager'");
        target.vpHeaderViewPager = Utils.castView(view, R.id.vpHeaderViewPager, "field 'vpHeaderViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rlMyAccountHeader, "field 'rlMyAccountHeader'");
        target.rlMyAccountHeader = Utils.castView(view, R.id.rlMyAccountHeader, "field 'rlMyAccountHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = Utils.castView(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.rvMyAccountMainItem, "field 'rvMyAccountMainItem'");
        target.rvMyAccountMainItem = Utils.castView(view, R.id.rvMyAccountMainItem, "field 'rvMyAccountMainItem'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llTopAreaLogin, "field 'llTopAreaLogin'");
        target.llTopAreaLogin = Utils.castView(view, R.id.llTopAreaLogin, "field 'llTopAreaLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llTopAreaLogout, "field 'llTopAreaLogout'");
        target.llTopAreaLogout = Utils.castView(view, R.id.llTopAreaLogout, "field 'llTopAreaLogout'", LinearLayout.class);
        // The icon, the edit icon and the name all call the same goProfile, so a tap on any of the
        // three opens the same destination.
        view = Utils.findRequiredView(source, R.id.ivMyAccountIcon, "field 'ivMyAccountIcon' and method 'goProfile'");
        target.ivMyAccountIcon = Utils.castView(view, R.id.ivMyAccountIcon, "field 'ivMyAccountIcon'", ImageView.class);
        ivMyAccountIconView = view;
        // Each debouncing listener captures the final target parameter, keeping the fragment
        // referenced from the view until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goProfile();
            }
        });
        // The fragment field keeps its underscore name iv_edit_profile, while the holder field
        // here is ivEditProfileView.
        view = Utils.findRequiredView(source, R.id.iv_edit_profile, "field 'iv_edit_profile' and method 'goProfile'");
        target.iv_edit_profile = Utils.castView(view, R.id.iv_edit_profile, "field 'iv_edit_profile'", ImageView.class);
        ivEditProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyAccountName, "field 'tvMyAccountName' and method 'goProfile'");
        target.tvMyAccountName = Utils.castView(view, R.id.tvMyAccountName, "field 'tvMyAccountName'", TextView.class);
        tvMyAccountNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goProfile();
            }
        });
        // Plain field bindings with no listener need no entry in unbind beyond nulling the
        // fragment field.
        view = Utils.findRequiredView(source, R.id.ctvInboxNumber, "field 'ctvInboxNumber'");
        target.ctvInboxNumber = Utils.castView(view, R.id.ctvInboxNumber, "field 'ctvInboxNumber'", CircularTextView.class);
        view = Utils.findRequiredView(source, R.id.tvMyAccountLogoutTitle, "field 'tvMyAccountLogoutTitle'");
        target.tvMyAccountLogoutTitle = Utils.castView(view, R.id.tvMyAccountLogoutTitle, "field 'tvMyAccountLogoutTitle'", TextView.class);
        // The fragment has both a field and a method named tvJoinNow; Java keeps them apart, so
        // the field gets the view and the click calls the method.
        view = Utils.findRequiredView(source, R.id.tvJoinNow, "field 'tvJoinNow' and method 'tvJoinNow'");
        target.tvJoinNow = Utils.castView(view, R.id.tvJoinNow, "field 'tvJoinNow'", CommonButton.class);
        tvJoinNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the method tvJoinNow(), not the field of the same name.
                target.tvJoinNow();
            }
        });
        // Field type is GeneralButton here, while tvJoinNow is a CommonButton; castView checks
        // each against its own declared class.
        view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'tvLogin'");
        target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", GeneralButton.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.svMain, "field 'svMain'");
        target.svMain = Utils.castView(view, R.id.svMain, "field 'svMain'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.llAccountLoading, "field 'llAccountLoading'");
        target.llAccountLoading = Utils.castView(view, R.id.llAccountLoading, "field 'llAccountLoading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivAccountLoading, "field 'ivAccountLoading'");
        target.ivAccountLoading = Utils.castView(view, R.id.ivAccountLoading, "field 'ivAccountLoading'", ImageView.class);
        // The e-stamp container is both a field and a click target that calls goToEStampRedeem.
        view = Utils.findRequiredView(source, R.id.rleStampIcon, "field 'rleStampIcon' and method 'goToEStampRedeem'");
        target.rleStampIcon = Utils.castView(view, R.id.rleStampIcon, "field 'rleStampIcon'", RelativeLayout.class);
        rleStampIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToEStampRedeem();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEStamp, "field 'ivEStamp'");
        target.ivEStamp = Utils.castView(view, R.id.ivEStamp, "field 'ivEStamp'", ImageView.class);
        // The inbox icon is bound only for its click: the fragment gets no field for it, so
        // ivInboxView is the only reference to this view.
        view = Utils.findRequiredView(source, R.id.ivInbox, "method 'goInbox'");
        ivInboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goInbox();
            }
        });
    }

    @Override
    public void unbind() {
        // Captures the target locally so the fields can be nulled after this.target is cleared;
        // calling unbind again hits the null check and throws.
        final MyAccountMainFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all nineteen fragment fields set in the constructor; the inbox icon has no field,
        // so it appears only in the listener cleanup below.
        target.colorArcProgressBar = null;
        target.vpHeaderViewPager = null;
        target.rlMyAccountHeader = null;
        target.tabLayout = null;
        target.rvMyAccountMainItem = null;
        target.llTopAreaLogin = null;
        target.llTopAreaLogout = null;
        target.ivMyAccountIcon = null;
        target.iv_edit_profile = null;
        target.tvMyAccountName = null;
        target.ctvInboxNumber = null;
        target.tvMyAccountLogoutTitle = null;
        target.tvJoinNow = null;
        target.tvLogin = null;
        target.svMain = null;
        target.llAccountLoading = null;
        target.ivAccountLoading = null;
        target.rleStampIcon = null;
        target.ivEStamp = null;

        // Removes each of the seven click listeners through the stored views, breaking the
        // view-to-fragment reference left by the anonymous listeners, then drops the stored view
        // itself.
        ivMyAccountIconView.setOnClickListener(null);
        ivMyAccountIconView = null;
        ivEditProfileView.setOnClickListener(null);
        ivEditProfileView = null;
        tvMyAccountNameView.setOnClickListener(null);
        tvMyAccountNameView = null;
        tvJoinNowView.setOnClickListener(null);
        tvJoinNowView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        rleStampIconView.setOnClickListener(null);
        rleStampIconView = null;
        ivInboxView.setOnClickListener(null);
        ivInboxView = null;
    }
}
