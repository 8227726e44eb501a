/*
 * Shows a full-screen dialog with an optional title, description, logo and a button layout chosen
 * by buttonMode, with only one such dialog shown at a time. Callers set the public fields before
 * show. show checks and sets the static isShowing flag, adds the fragment, and posts a
 * ShowDialogEvent carrying the description. onCreateDialog applies the theme and onCreateView
 * sizes the window and fills the views. The dismiss paths and onDismiss clear the flag so that the
 * next show can go through.
 */
package com.zenronix.wine.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.GeneralButton;
import com.bumptech.glide.Glide;

import app.core.base.dialog.BottomButtonClickListener;
import app.core.base.dialog.LeftButtonClickListener;
import app.core.base.dialog.RightButtonClickListener;
import app.core.base.dialog.TopButtonClickListener;
import core.wine.app.data.event.ShowDialogEvent;

public class FullScreenDialogFragment extends DialogFragment {

    @BindView(R.id.ivLogo)
    public ImageView ivLogo;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.gbButtonTop)
    public GeneralButton gbButtonTop;
    @BindView(R.id.gbButtonBottom)
    public GeneralButton gbButtonBottom;
    @BindView(R.id.gbButtonLeft)
    public GeneralButton gbButtonLeft;
    @BindView(R.id.gbButtonRight)
    public GeneralButton gbButtonRight;
    @BindView(R.id.llLeftRightButton)
    public LinearLayout llLeftRightButton;
    @BindView(R.id.vLine)
    public View vLine;

    /**
     * These fields are read only in onCreateView, so changes made after the view is built do not
     * appear. An empty or null value leaves the matching view in its layout state.
     */
    public String title;
    public String description;
    public String logoUrl;
    public String topButtonText;
    public View.OnClickListener clickListener;
    /**
     * Chooses which buttons show, from 0 to 3, in the switch in onCreateView. Any other value
     * leaves each button's visibility as it was set above.
     */
    public int buttonMode;

    /**
     * Static, so it is shared by every instance: while any one instance is showing, show on
     * another returns without adding it.
     */
    public static boolean isShowing = false;
    private final String TAG = this.getClass().getName();

    @Override
    public void dismissAllowingStateLoss() {
        // dismiss forwards here, so both dismiss calls clear the flag.
        isShowing = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Routed through dismissAllowingStateLoss, so dismissing does not throw when the host's
        // state is already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A call made while the flag is set is ignored, whichever instance makes it.
        if (isShowing) {
            return;
        }
        isShowing = true;

        // The dialog is added without a tag
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, null);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        transaction.commitAllowingStateLoss();

        // Posted right after the commit is queued, which is before the dialog is actually on
        // screen.
        EventBus.getDefault().post(new ShowDialogEvent(description));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog, so the dialog is built with the
        // BottomDialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must come before content is added. It works here because onCreateView
        // runs before the fragment sets the returned view as the dialog's content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // MATCH_PARENT in both directions makes the window fill the screen. With the transparent
        // background below, only the inflated layout is drawn.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A tap outside cancels the dialog, which reaches onDismiss and clears isShowing.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated without a container, and the returned view becomes the dialog's content.
        View view = layoutInflater.inflate(R.layout.full_sceen_dialog_fragment_layout, null);
        ButterKnife.bind(this, view);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDesc.setText(description);
            tvDesc.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(logoUrl)) {
            // Glide loads the logo asynchronously into ivLogo, tied to this fragment's context.
            Glide.with(getContext()).load(logoUrl).into(ivLogo);
        }


        if (!TextUtils.isEmpty(null)) {
            gbButtonLeft.setText(null);
            gbButtonLeft.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(null)) {
            gbButtonRight.setText(null);
            gbButtonRight.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(topButtonText)) {
            gbButtonTop.setText(topButtonText);
            gbButtonTop.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(null)) {
            gbButtonBottom.setText(null);
            gbButtonBottom.setVisibility(View.VISIBLE);
        }

        // Each listener receives this fragment, and all four are attached whether or not their
        // buttons end up visible.
        gbButtonTop.setOnClickListener(new TopButtonClickListener(this));
        gbButtonBottom.setOnClickListener(new BottomButtonClickListener(this));
        gbButtonLeft.setOnClickListener(new LeftButtonClickListener(this));
        gbButtonRight.setOnClickListener(new RightButtonClickListener(this));

        // The mode's visibility overrides the text checks above. Mode 1 shows the top button even
        // when topButtonText is empty, and mode 0 hides it even when it is set. Mode 2 shows the
        // left/right row and mode 3 shows the top and bottom buttons.
        switch (buttonMode) {
            case 0:
                gbButtonTop.setVisibility(View.GONE);
                gbButtonBottom.setVisibility(View.GONE);
                llLeftRightButton.setVisibility(View.GONE);
                break;
            case 1:
                gbButtonTop.setVisibility(View.VISIBLE);
                gbButtonBottom.setVisibility(View.GONE);
                llLeftRightButton.setVisibility(View.GONE);
                break;
            case 2:
                gbButtonTop.setVisibility(View.GONE);
                gbButtonBottom.setVisibility(View.GONE);
                llLeftRightButton.setVisibility(View.VISIBLE);
                gbButtonLeft.setVisibility(View.VISIBLE);
                gbButtonRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                gbButtonTop.setVisibility(View.VISIBLE);
                gbButtonBottom.setVisibility(View.VISIBLE);
                llLeftRightButton.setVisibility(View.GONE);
                break;
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also reached when the dialog is canceled, so the flag is cleared however the dialog
        // closes.
        isShowing = false;
        super.onDismiss(dialog);
    }
}
