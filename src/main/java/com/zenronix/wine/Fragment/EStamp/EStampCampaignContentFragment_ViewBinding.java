/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again. The constructor looks up every id in the source view, casts each to its field's type, and
 * keeps the fragment as target; unbind nulls the target and every field. The pair is meant for one
 * use: bind once, then unbind once.
 */
package com.zenronix.wine.Fragment.EStamp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.CommonButton;

public class EStampCampaignContentFragment_ViewBinding implements Unbinder {
    public EStampCampaignContentFragment target;

    /**
     * findRequiredView throws if an id is absent from the layout, and castView throws if the view
     * is not of the field's type, so a layout change that drops or retypes a view fails here at
     * bind time. The two plain View fields need no cast.
     */
    public EStampCampaignContentFragment_ViewBinding(EStampCampaignContentFragment target, View source) {
        this.target = target;

        target.clLogginedInfo = Utils.castView(Utils.findRequiredView(source, R.id.clLogginedInfo, "field 'clLogginedInfo'"), R.id.clLogginedInfo, "field 'clLogginedInfo'", ConstraintLayout.class);
        target.cbLogin = Utils.castView(Utils.findRequiredView(source, R.id.cbLogin, "field 'cbLogin'"), R.id.cbLogin, "field 'cbLogin'", CommonButton.class);

        target.rlEstampProductList = Utils.castView(Utils.findRequiredView(source, R.id.rlEstampProductList, "field 'rlEstampProductList'"), R.id.rlEstampProductList, "field 'rlEstampProductList'", RecyclerView.class);

        target.tvPoints = Utils.castView(Utils.findRequiredView(source, R.id.tvPoints, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
        target.tvMemberValidDate = Utils.castView(Utils.findRequiredView(source, R.id.tvMemberValidDate, "field 'tvMemberValidDate'"), R.id.tvMemberValidDate, "field 'tvMemberValidDate'", TextView.class);

        target.tvTNC = Utils.castView(Utils.findRequiredView(source, R.id.tvTNC, "field 'tvTNC'"), R.id.tvTNC, "field 'tvTNC'", TextView.class);
        target.vShowView = Utils.findRequiredView(source, R.id.vShowView, "field 'vShowView'");
        target.vShowViewLine = Utils.findRequiredView(source, R.id.vShowViewLine, "field 'vShowViewLine'");
        target.tvShowMore = Utils.castView(Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore'"), R.id.tvShowMore, "field 'tvShowMore'", TextView.class);

        target.llTNCLayout = Utils.castView(Utils.findRequiredView(source, R.id.llTNCLayout, "field 'llTNCLayout'"), R.id.llTNCLayout, "field 'llTNCLayout'", LinearLayout.class);

        target.eStampIcon = Utils.castView(Utils.findRequiredView(source, R.id.eStampIcon, "field 'eStampIcon'"), R.id.eStampIcon, "field 'eStampIcon'", ImageView.class);
    }


    @Override
    public void unbind() {
        EStampCampaignContentFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so callers
        // must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binder as used; the fields are then released so the
        // fragment no longer holds views from the old layout.
        this.target = null;
        target.clLogginedInfo = null;
        target.cbLogin = null;
        target.rlEstampProductList = null;
        target.tvPoints = null;
        target.tvMemberValidDate = null;
        target.tvTNC = null;
        target.vShowView = null;
        target.vShowViewLine = null;
        target.tvShowMore = null;
        target.llTNCLayout = null;
        target.eStampIcon = null;
    }
}
