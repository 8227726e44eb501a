/*
 * Connects StoreDetailsFragment's annotated view fields to the inflated layout and later releases
 * them. ButterKnife.bind, called in the fragment's onCreateView, finds this class by the
 * fragment's class name plus "_ViewBinding" and runs the constructor. The constructor looks up
 * each view by id and casts it to the field's type, and unbind clears the same set of fields.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralTitleView;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect a second
     * call.
     */
    public StoreDetailsFragment target;

    public StoreDetailsFragment_ViewBinding(StoreDetailsFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the given class; the quoted field name appears only in those error messages.
        target.gtvInvoiceNo = Utils.castView(Utils.findRequiredView(source, R.id.gtvInvoiceNo, "field 'gtvInvoiceNo'"),
                R.id.gtvInvoiceNo, "field 'gtvInvoiceNo'", GeneralTitleView.class);
        target.gtvTransactionDate = Utils.castView(Utils.findRequiredView(source, R.id.gtvTransactionDate, "field 'gtvTransactionDate'"),
                R.id.gtvTransactionDate, "field 'gtvTransactionDate'", GeneralTitleView.class);
        target.gtvOrderStore = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderStore, "field 'gtvOrderStore'"),
                R.id.gtvOrderStore, "field 'gtvOrderStore'", GeneralTitleView.class);
        // rvStoreDetail is cast to RecyclerView and llEStampEarned below is cast to LinearLayout;
        // every other field here is a GeneralTitleView.
        target.rvStoreDetail = Utils.castView(Utils.findRequiredView(source, R.id.rvStoreDetail, "field 'rvStoreDetail'"),
                R.id.rvStoreDetail, "field 'rvStoreDetail'", RecyclerView.class);
        target.gtvOrderTotal = Utils.castView(Utils.findRequiredView(source, R.id.gtvOrderTotal, "field 'gtvOrderTotal'"),
                R.id.gtvOrderTotal, "field 'gtvOrderTotal'", GeneralTitleView.class);
        target.gtvPointsEarned = Utils.castView(Utils.findRequiredView(source, R.id.gtvPointsEarned, "field 'gtvPointsEarned'"),
                R.id.gtvPointsEarned, "field 'gtvPointsEarned'", GeneralTitleView.class);
        target.gtvWRewardsRedeemed1 = Utils.castView(Utils.findRequiredView(source, R.id.gtvWRewardsRedeemed1, "field 'gtvWRewardsRedeemed1'"),
                R.id.gtvWRewardsRedeemed1, "field 'gtvWRewardsRedeemed1'", GeneralTitleView.class);
        target.gtvWRewardsRedeemed2 = Utils.castView(Utils.findRequiredView(source, R.id.gtvWRewardsRedeemed2, "field 'gtvWRewardsRedeemed2'"),
                R.id.gtvWRewardsRedeemed2, "field 'gtvWRewardsRedeemed2'", GeneralTitleView.class);
        target.gtvWRewardsEarned1 = Utils.castView(Utils.findRequiredView(source, R.id.gtvWRewardsEarned1, "field 'gtvWRewardsEarned1'"),
                R.id.gtvWRewardsEarned1, "field 'gtvWRewardsEarned1'", GeneralTitleView.class);
        target.gtvWRewardsEarned2 = Utils.castView(Utils.findRequiredView(source, R.id.gtvWRewardsEarned2, "field 'gtvWRewardsEarned2'"),
                R.id.gtvWRewardsEarned2, "field 'gtvWRewardsEarned2'", GeneralTitleView.class);
        target.llEStampEarned = Utils.castView(Utils.findRequiredView(source, R.id.llEStampEarned, "field 'llEStampEarned'"),
                R.id.llEStampEarned, "field 'llEStampEarned'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreDetailsFragment target = this.target;
        // Clearing target before the fields makes unbind single-use: a second call finds null and
        // throws instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to the destroyed view hierarchy,
        // so any later use of these fields in the fragment sees null.
        target.gtvInvoiceNo = null;
        target.gtvTransactionDate = null;
        target.gtvOrderStore = null;
        target.rvStoreDetail = null;
        target.gtvOrderTotal = null;
        target.gtvPointsEarned = null;
        target.gtvWRewardsRedeemed1 = null;
        target.gtvWRewardsRedeemed2 = null;
        target.gtvWRewardsEarned1 = null;
        target.gtvWRewardsEarned2 = null;
        target.llEStampEarned = null;
    }
}
