/*
 * Shows one of four fixed messages, chosen by a type number that newInstance stores in the
 * fragment arguments, and reports that number back when the dialog goes away. The type survives
 * re-creation because it lives in the arguments. onDismissListener is a plain field set by the
 * caller, so it is not restored when the fragment is rebuilt.
 */
package com.zenronix.wine.Ui.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenronix.wine.R;

/**
 * The member-get-member invite code notice: 1 the invite link was opened by a member, 2 the code
 * is not found, 3 the code has reached its quota, 4 the campaign is not running. Dismissing tells
 * onDismissListener which notice closed.
 */
public class InviteCodeDialog extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss(int type);
    }

    public int type;
    public OnDismissListener onDismissListener;

    public static InviteCodeDialog newInstance(int type) {
        InviteCodeDialog dialog = new InviteCodeDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here rather than kept from newInstance, so a rebuilt fragment gets it back; a
        // missing bundle or key gives 1.
        type = getArguments() != null ? getArguments().getInt("type", 1) : 1;
        View view = inflater.inflate(R.layout.dialog_invite_code, container, false);
        // The type must be 1 to 4, because the message is picked as messages[type - 1]; for
        // example, type 3 reads index 2, the quota message.
        int[] messages = {R.string.mgm_invite_member_already, R.string.mgm_invite_code_not_found,
                R.string.mgm_invite_code_quota_reached, R.string.mgm_invite_campaign_ended};
        ((TextView) view.findViewById(R.id.tvInviteMessage)).setText(messages[type - 1]);
        view.findViewById(R.id.tvInviteDismiss).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether by the button or another way of closing, so the
        // listener hears the type however the dialog closed.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(type);
        }
    }
}
