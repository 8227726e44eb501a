/*
 * Binds the views of an inbox row layout to the fields of
 * InboxRecyclerViewAdapter.InboxViewHolder, and later releases them. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's class name plus the _ViewBinding suffix,
 * so the constructor runs once per holder. unbind reverses that work. The object keeps its target
 * until unbind, and clearing it there is what makes a second unbind call fail.
 */
package com.zenronix.wine.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenronix.wine.R;
import com.daimajia.swipe.SwipeLayout;

public class InboxRecyclerViewAdapter$InboxViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    public InboxRecyclerViewAdapter.InboxViewHolder target;

    public InboxRecyclerViewAdapter$InboxViewHolder_ViewBinding(InboxRecyclerViewAdapter.InboxViewHolder target, View source) {
        this.target = target;

        // Each line looks up an id inside source with findRequiredView, which throws
        // IllegalStateException naming the field if the layout lacks that id. castView then checks
        // that the view has the expected class and throws if it does not. So a layout missing any
        // of these fourteen typed views fails when the holder is created, not later at bind time.
        target.rlInboxItemRoot = Utils.castView(Utils.findRequiredView(source, R.id.rlInboxItemRoot, "field 'rlInboxItemRoot'"), R.id.rlInboxItemRoot, "field 'rlInboxItemRoot'", RelativeLayout.class);
        target.ivInboxUnread = Utils.castView(Utils.findRequiredView(source, R.id.ivInboxUnread, "field 'ivInboxUnread'"), R.id.ivInboxUnread, "field 'ivInboxUnread'", ImageView.class);
        target.tvInboxTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxTitle, "field 'tvInboxTitle'"), R.id.tvInboxTitle, "field 'tvInboxTitle'", TextView.class);
        target.tvInboxExp = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxExp, "field 'tvInboxExp'"), R.id.tvInboxExp, "field 'tvInboxExp'", TextView.class);
        target.tvInboxDescription = Utils.castView(Utils.findRequiredView(source, R.id.tvInboxDescription, "field 'tvInboxDescription'"), R.id.tvInboxDescription, "field 'tvInboxDescription'", TextView.class);
        target.ivInboxQRCode = Utils.castView(Utils.findRequiredView(source, R.id.ivInboxQRCode, "field 'ivInboxQRCode'"), R.id.ivInboxQRCode, "field 'ivInboxQRCode'", ImageView.class);
        target.cbCheckItem = Utils.castView(Utils.findRequiredView(source, R.id.cbCheckItem, "field 'cbCheckItem'"), R.id.cbCheckItem, "field 'cbCheckItem'", CheckBox.class);
        target.llInboxDelete = Utils.castView(Utils.findRequiredView(source, R.id.llInboxDelete, "field 'llInboxDelete'"), R.id.llInboxDelete, "field 'llInboxDelete'", LinearLayout.class);
        target.slRoot = Utils.castView(Utils.findRequiredView(source, R.id.slRoot, "field 'slRoot'"), R.id.slRoot, "field 'slRoot'", SwipeLayout.class);
        target.llLoadMore = Utils.castView(Utils.findRequiredView(source, R.id.llLoadMore, "field 'llLoadMore'"), R.id.llLoadMore, "field 'llLoadMore'", LinearLayout.class);
        target.llItemRoot = Utils.castView(Utils.findRequiredView(source, R.id.llItemRoot, "field 'llItemRoot'"), R.id.llItemRoot, "field 'llItemRoot'", LinearLayout.class);
        target.rlOtoO = Utils.castView(Utils.findRequiredView(source, R.id.rlOtoO, "field 'rlOtoO'"), R.id.rlOtoO, "field 'rlOtoO'", RelativeLayout.class);
        target.llExpireSoon = Utils.castView(Utils.findRequiredView(source, R.id.llExpireSoon, "field 'llExpireSoon'"), R.id.llExpireSoon, "field 'llExpireSoon'", LinearLayout.class);
        target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.ivGift, "field 'ivGift'"), R.id.ivGift, "field 'ivGift'", ImageView.class);
        // view1 is only given a background colour by the adapter, so it stays a plain View and
        // needs no cast.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    }

    @Override
    public void unbind() {
        // Copies the target to a local first so the field can be cleared before the holder's
        // references are nulled.
        InboxRecyclerViewAdapter.InboxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the holder's references to the row's views, so a holder
        // that outlives its views does not keep them reachable through these fields.
        target.rlInboxItemRoot = null;
        target.ivInboxUnread = null;
        target.tvInboxTitle = null;
        target.tvInboxExp = null;
        target.tvInboxDescription = null;
        target.ivInboxQRCode = null;
        target.cbCheckItem = null;
        target.llInboxDelete = null;
        target.slRoot = null;
        target.llLoadMore = null;
        target.llItemRoot = null;
        target.rlOtoO = null;
        target.llExpireSoon = null;
        target.ivGift = null;
        target.view1 = null;
    }
}
