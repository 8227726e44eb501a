package com.zenronix.wine.Adapter;

import android.view.View;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;

import stubs.monitoring.ClickTracker;

/**
 * wishing里面产品的取消事件
 */
public class RemoveClickListener implements View.OnClickListener {
    public final PLPRecyclerViewAdapter adapter;
    /**
     * Fixed when the row is bound; ConfirmRemoveListener reads the entry through it.
     */
    public final int position;

    public RemoveClickListener(PLPRecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Only asks for confirmation; nothing is removed here. The confirm button hands off to
     * ConfirmRemoveListener.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.ClickType type = ClickTracker.ClickType.Clicked;
        ClickTracker.enter(type, v);
        try {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.silent = true;
            fragment.title = adapter.context.getString(R.string.myCaller_label_confirmRemove);
            fragment.desc = adapter.context.getString(R.string.myCellar_alertMessage_sureToRemove);
            fragment.buttonMode = 3;
            fragment.bottomButtonText = adapter.context.getString(R.string.button_cancel);
            String confirm=adapter.context.getString(R.string.button_confirm_cap);
            // The top button confirms the removal and the bottom button cancels it.
            fragment.topButtonListener = new ConfirmRemoveListener(this, fragment);
            fragment.topButtonText = confirm;
            // Shown with the FragmentManager of the adapter's fragment, under an empty tag.
            fragment.show(adapter.fragment.getFragmentManager(), "");
            ClickTracker.exit(type);
        } catch (Throwable t) {
            ClickTracker.exit(type);
            throw t;
        }
    }
}
