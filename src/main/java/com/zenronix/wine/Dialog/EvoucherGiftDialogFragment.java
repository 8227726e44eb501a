/*
 * Shows a fixed-layout gift dialog that can be closed only through its OK button or its close
 * icon. onCreateDialog inflates the layout, binds its views and wraps them in an AlertDialog with
 * no title and a transparent background. It then wires both controls to dismiss the dialog and
 * clears the icon, the texts and the button label.
 */
package com.zenronix.wine.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

import stubs.monitoring.ClickTracker;

public class EvoucherGiftDialogFragment extends DialogFragment {

    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvContent1)
    public TextView tvContent1;
    @BindView(R.id.tvContent2)
    public TextView tvContent2;
    @BindView(R.id.tvContent3)
    public TextView tvContent3;
    @BindView(R.id.gbtnOk)
    public GeneralButton gbtnOk;

    public static final int DEFAULT_CODE = 0;

    public EvoucherGiftDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog builder, not a container, hosts the
        // view.
        View view = inflater.inflate(R.layout.dialog_evoucher_gift, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        Dialog dialog = builder.create();
        // Called right after create(), before the dialog is shown and installs its content, which
        // Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog panel around it.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back presses and outside taps do not close the dialog, so the two listeners below are
        // the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);

        gbtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickTracker.exit runs in finally, so it stays paired with enter even if
                // dismissing throws.
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    // Dismisses only while showing, so a repeat tap after the dialog has closed
                    // does nothing.
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });

        ivIcon.setImageResource(0);
        tvContent1.setText(null);
        tvContent2.setText(null);

        if (!TextUtils.isEmpty(null)) {
            tvContent3.setText(Html.fromHtml(null));
            tvContent3.setVisibility(View.VISIBLE);
        }

        gbtnOk.setText(null);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
