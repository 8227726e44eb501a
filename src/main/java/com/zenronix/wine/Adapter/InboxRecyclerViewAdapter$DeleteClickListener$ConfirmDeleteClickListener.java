/*
 * Handles the confirm button of the delete dialog. It closes the dialog. Then, if the row position
 * captured at bind time is still inside the adapter's list, it asks ApiClient to delete that inbox
 * by id and sets the row's checked flag to true.
 */
package com.zenronix.wine.Adapter;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;

import app.wine.core.util.ApiClient;

public class InboxRecyclerViewAdapter$DeleteClickListener$ConfirmDeleteClickListener implements View.OnClickListener{
    public final InboxRecyclerViewAdapter$DeleteClickListener deleteListener;
    public final GlobalDialogFragment fragment;

    public InboxRecyclerViewAdapter$DeleteClickListener$ConfirmDeleteClickListener(InboxRecyclerViewAdapter$DeleteClickListener deleteListener, GlobalDialogFragment fragment){
        this.deleteListener = deleteListener;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int[] item = new int[1];
        fragment.dismiss();
        // The position was captured when the row was bound, so this bounds check keeps get and set
        // from throwing if the list has shrunk since then.
        if (deleteListener.position < deleteListener.adapter.inboxes.size()) {
            item[0] = deleteListener.adapter.inboxes.get(deleteListener.position).getId();
            ApiClient.getInstance(deleteListener.adapter.context).deleteInbox(item, true);
            deleteListener.adapter.checkedStates.set(deleteListener.position, true);
        }
    }
}
