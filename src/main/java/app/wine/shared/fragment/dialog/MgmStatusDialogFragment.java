/*
 * Shows one dialog with a close icon and an OK button. newInstance puts status into the arguments,
 * and onCreateView reads it back. Set callback before the dialog is shown if OK should do more
 * than close; the callback then decides whether to dismiss. callback is a plain field, not in the
 * bundle, so it is gone if the dialog is recreated.
 */
package app.wine.shared.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenronix.wine.R;

/**
 * The member-get-member programme's status. The app shows status 4 only: the campaign is not
 * running (error E300203 of the invite-code check). OK hands the dialog to callback, if any;
 * without one it just closes.
 */
public class MgmStatusDialogFragment extends DialogFragment {
    public static final int STATUS_NOT_RUNNING = 4;

    /** What OK does. */
    public interface Callback {
        void onConfirm(MgmStatusDialogFragment dialog);
    }

    public Callback callback;
    public int status;

    public static MgmStatusDialogFragment newInstance(int status) {
        MgmStatusDialogFragment dialog = new MgmStatusDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, status falls back to STATUS_NOT_RUNNING; the title and message below
        // are the same whatever status holds.
        status = getArguments() != null ? getArguments().getInt("status") : STATUS_NOT_RUNNING;
        View view = inflater.inflate(R.layout.dialog_mgm_status, container, false);
        ((TextView) view.findViewById(R.id.tvMgmDialogTitle)).setText(R.string.mgm_status_title);
        ((TextView) view.findViewById(R.id.tvMgmDialogMessage)).setText(R.string.mgm_status_message_not_running);
        // The close icon always dismisses and never calls callback.
        view.findViewById(R.id.ivMgmDialogClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvMgmDialogButton).setOnClickListener(v -> {
            if (callback != null) {
                // The callback receives the dialog itself, so it can dismiss the dialog once its
                // own work is done.
                callback.onConfirm(this);
            } else {
                dismiss();
            }
        });
        return view;
    }
}
