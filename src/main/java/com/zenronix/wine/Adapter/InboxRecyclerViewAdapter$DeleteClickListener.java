/*
 * Handles the delete button of one inbox row, holding the adapter and the row's position. On click
 * it builds a silent GlobalDialogFragment with the remove-confirmation text, a cancel button and a
 * confirm button whose listener does the deletion, then shows it through the adapter's
 * FragmentManager.
 */
package com.zenronix.wine.Adapter;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;

public class InboxRecyclerViewAdapter$DeleteClickListener implements View.OnClickListener {
        public final int position;
        public final InboxRecyclerViewAdapter adapter;

        public InboxRecyclerViewAdapter$DeleteClickListener(InboxRecyclerViewAdapter adapter, int position) {
            this.position = position;
            this.adapter = adapter;
        }
        @Override
        public void onClick(View v) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.silent = true;
            fragment.desc = adapter.context.getString(R.string.inbox_alertMessage_confirmToRemove);
            fragment.buttonMode = 3;

            fragment.bottomButtonText = adapter.context.getString(R.string.button_cancel);
            String top = adapter.context.getString(R.string.button_confirm_cap);
            // Passing this listener and the dialog lets the confirm handler read the position and
            // adapter and dismiss the dialog.
            fragment.topClickListener = new InboxRecyclerViewAdapter$DeleteClickListener$ConfirmDeleteClickListener(this, fragment);
            fragment.topButtonText = top;
            fragment.show(adapter.fragmentManager, "");
        }
    }
