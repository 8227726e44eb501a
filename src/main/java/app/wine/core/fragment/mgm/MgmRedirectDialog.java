/*
 * A dialog fragment that shows a fixed title and message. Its close icon always dismisses the
 * dialog. Its button passes the dialog to listener, if one is set, and otherwise dismisses it. The
 * type is passed through arguments by newInstance and read back in onCreateView.
 */
package app.wine.core.fragment.mgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenronix.wine.R;

/**
 * The notice over the referral page when the app brings the user there (type 1: after the invite
 * code check, RefAndShareFragment's "reg_redict"). Its button hands the dialog to listener, if
 * any; without one it just closes.
 */
public class MgmRedirectDialog extends DialogFragment {

    /** What the button does. */
    public interface Listener {
        void onConfirm(MgmRedirectDialog dialog);
    }

    /**
     * Public and set by the caller after newInstance. It is not put in the arguments.
     */
    public Listener listener;
    public int type;

    /**
     * Puts type in the arguments bundle, which the fragment framework saves and restores along
     * with the dialog.
     */
    public static MgmRedirectDialog newInstance(int type) {
        MgmRedirectDialog dialog = new MgmRedirectDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 1 is used when the dialog was created without arguments.
        type = getArguments() != null ? getArguments().getInt("type") : 1;
        View view = inflater.inflate(R.layout.dialog_mgm_status, container, false);
        ((TextView) view.findViewById(R.id.tvMgmDialogTitle)).setText(R.string.mgm_redirect_title);
        ((TextView) view.findViewById(R.id.tvMgmDialogMessage)).setText(R.string.mgm_redirect_message);
        // The close icon never calls the listener.
        view.findViewById(R.id.ivMgmDialogClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvMgmDialogButton).setOnClickListener(v -> {
            // When a listener is set, the dialog is not dismissed here, so the listener has to
            // close it.
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dismiss();
            }
        });
        return view;
    }
}
