/*
 * Connects each view of a StoreDetailAdapter row holder to the field it declares, and clears those
 * fields on unbind. The constructor looks up every id in the inflated row view and casts it to the
 * field's type. ButterKnife's findRequiredView fails when an id is absent, so the row layout must
 * contain all seven ids. unbind may run only once.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class StoreDetailAdapter$StoreDetailViewHolder_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor; unbind sets it back to null, which marks these bindings as cleared.
     */
    public StoreDetailAdapter.StoreDetailViewHolder target;

    public StoreDetailAdapter$StoreDetailViewHolder_ViewBinding(StoreDetailAdapter.StoreDetailViewHolder target, View source)
    {
        this.target = target;

        target.txtCode = Utils.castView(Utils.findRequiredView(source, R.id.txtCode, "field 'txtCode'"), R.id.txtCode, "field 'txtCode'", TextView.class);
        target.txtBrand = Utils.castView(Utils.findRequiredView(source, R.id.txtBrand, "field 'txtBrand'"), R.id.txtBrand, "field 'txtBrand'", TextView.class);
        target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtSize = Utils.castView(Utils.findRequiredView(source, R.id.txtSize, "field 'txtSize'"), R.id.txtSize, "field 'txtSize'", TextView.class);
        target.txtQuantity = Utils.castView(Utils.findRequiredView(source, R.id.txtQuantity, "field 'txtQuantity'"), R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
        target.txtPrice = Utils.castView(Utils.findRequiredView(source, R.id.txtPrice, "field 'txtPrice'"), R.id.txtPrice, "field 'txtPrice'", TextView.class);
        // viewLine is typed as a plain View, so it needs only the lookup and no cast.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    public void unbind()
    {
        StoreDetailAdapter.StoreDetailViewHolder target = this.target;
        // A null target means unbind has already run, so a second call throws here before touching
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCode = null;
        target.txtBrand = null;
        target.txtTitle = null;
        target.txtSize = null;
        target.txtQuantity = null;
        target.txtPrice = null;
        target.viewLine = null;
    }
}
