/*
 * Binds the fifteen view fields of a RelatedProductViewHolder to the widgets with matching ids
 * inside one row's root view, and clears them again on unbind. The constructor looks up each id
 * under source and casts it to the field's declared type. unbind then nulls the same fifteen
 * fields and drops the stored holder, so each binding can be released only once.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenronix.wine.R;

public class PostDetailRelatedProductRecyclerViewAdapter$RelatedProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding filled; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    public PostDetailRelatedProductRecyclerViewAdapter.RelatedProductViewHolder target;

    /**
     * Every lookup is required: if an id is absent from source, or its view is not of the field's
     * class, ButterKnife's Utils throws and names the field from the description string. The row
     * layout must therefore contain all fifteen ids with matching widget types.
     */
    public PostDetailRelatedProductRecyclerViewAdapter$RelatedProductViewHolder_ViewBinding(PostDetailRelatedProductRecyclerViewAdapter.RelatedProductViewHolder target, View source) {
        this.target = target;

        target.ivProductLike = Utils.castView(Utils.findRequiredView(source, R.id.ivProductLike, "field 'ivProductLike'"), R.id.ivProductLike, "field 'ivProductLike'", ImageView.class);
        target.imProductImage = Utils.castView(Utils.findRequiredView(source, R.id.imProductImage, "field 'imProductImage'"), R.id.imProductImage, "field 'imProductImage'", ImageView.class);
        target.tvProductTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvProductTitle, "field 'tvProductTitle'"), R.id.tvProductTitle, "field 'tvProductTitle'", TextView.class);
        target.tvProductDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvProductDescription, "field 'tvProductDescription'"), R.id.tvProductDescription, "field 'tvProductDescription'", TextView.class);
        target.llRP = Utils.castView(Utils.findRequiredView(source, R.id.llRP, "field 'llRP'"), R.id.llRP, "field 'llRP'", LinearLayout.class);
        target.llWS = Utils.castView(Utils.findRequiredView(source, R.id.llWS, "field 'llWS'"), R.id.llWS, "field 'llWS'", LinearLayout.class);
        target.llPrice = Utils.castView(Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice'"), R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        target.llRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.llRegularPrice, "field 'llRegularPrice'"), R.id.llRegularPrice, "field 'llRegularPrice'", LinearLayout.class);
        target.llOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.llOfferPrice, "field 'llOfferPrice'"), R.id.llOfferPrice, "field 'llOfferPrice'", LinearLayout.class);
        target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot'"), R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.tvCap = Utils.castView(Utils.findRequiredView(source, R.id.tvCap, "field 'tvCap'"), R.id.tvCap, "field 'tvCap'", TextView.class);
        target.tvRpDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvRpDescription, "field 'tvRpDescription'"), R.id.tvRpDescription, "field 'tvRpDescription'", TextView.class);
        target.tvWsDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvWsDescription, "field 'tvWsDescription'"), R.id.tvWsDescription, "field 'tvWsDescription'", TextView.class);
        target.tvRegularPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvRegularPrice, "field 'tvRegularPrice'"), R.id.tvRegularPrice, "field 'tvRegularPrice'", TextView.class);
        target.tvOfferPrice = Utils.castView(Utils.findRequiredView(source, R.id.tvOfferPrice, "field 'tvOfferPrice'"), R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local first so its fields can still be cleared after the
        // shared reference is released.
        PostDetailRelatedProductRecyclerViewAdapter.RelatedProductViewHolder target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view references means the holder no longer keeps the row's widgets reachable
        // through these fields.
        target.ivProductLike = null;
        target.imProductImage = null;
        target.tvProductTitle = null;
        target.tvProductDescription = null;
        target.llRP = null;
        target.llWS = null;
        target.llPrice = null;
        target.llRegularPrice = null;
        target.llOfferPrice = null;
        target.llRoot = null;
        target.tvCap = null;
        target.tvRpDescription = null;
        target.tvWsDescription = null;
        target.tvRegularPrice = null;
        target.tvOfferPrice = null;
    }
}
