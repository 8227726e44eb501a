/*
 * Fills the six view fields of EStampCampaginListMainFragment from its inflated root view through
 * ButterKnife's lookup and cast helpers, and clears them on unbind. The constructor throws as soon
 * as an id is missing from the source view or names a view of an unexpected type, so the layout
 * must contain all six views. unbind works only once per binding: it drops the target reference
 * first, then nulls every field.
 */
package com.zenronix.wine.Fragment.EStamp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.flyco.tablayout.CommonTabLayout;

public class EStampCampaginListMainFragment_ViewBinding implements Unbinder {
    public EStampCampaginListMainFragment target;

    /**
     * Fields are assigned in declaration order; a failure on any lookup leaves the fields before
     * it already set.
     */
    public EStampCampaginListMainFragment_ViewBinding(EStampCampaginListMainFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.vpEStampCampaign = Utils.castView(Utils.findRequiredView(source, R.id.vpEStampCampaign, "field 'vpEStampCampaign'"), R.id.vpEStampCampaign, "field 'vpEStampCampaign'", ViewPager.class);
        target.tlEstampCampaignName = Utils.castView(Utils.findRequiredView(source, R.id.tlEstampCampaignName, "field 'tlEstampCampaignName'"), R.id.tlEstampCampaignName, "field 'tlEstampCampaignName'", CommonTabLayout.class);
        target.lleStampLogin = Utils.castView(Utils.findRequiredView(source, R.id.lleStampLogin, "field 'lleStampLogin'"), R.id.lleStampLogin, "field 'lleStampLogin'", LinearLayout.class);
        target.topBar = Utils.castView(Utils.findRequiredView(source, R.id.topBar, "field 'topBar'"), R.id.topBar, "field 'topBar'", TopBar.class);
        target.gbtnLogin = Utils.castView(Utils.findRequiredView(source, R.id.gbtnLogin, "field 'gbtnLogin'"), R.id.gbtnLogin, "field 'gbtnLogin'", GeneralButton.class);
    }

    @Override
    public void unbind() {
        EStampCampaginListMainFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.vpEStampCampaign = null;
        target.tlEstampCampaignName = null;
        target.lleStampLogin = null;
        target.topBar = null;
        target.gbtnLogin = null;
    }
}
