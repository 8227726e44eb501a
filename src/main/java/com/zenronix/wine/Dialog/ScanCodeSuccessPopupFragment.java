/*
 * Shows a bottom-sheet popup whose layout is inflated, bound through ButterKnife and placed into
 * the dialog in setupDialog. setupDialog also makes the sheet's container transparent, pins the
 * sheet open whenever a drag starts, scales the popup down on narrow screens and slides the middle
 * section up into place. onStart then expands the sheet and wires the check-it-now button,
 * installing a default listener that closes the popup only when no listener was assigned
 * beforehand. Showing and dismissing both use the state-loss-allowing calls, so they do not throw
 * after the host has saved its state, but the change may not survive a state restore.
 */
package com.zenronix.wine.Dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.wine.core.util.ViewUtils;
import com.zenronix.wine.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import stubs.monitoring.ClickTracker;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Extends the Material bottom-sheet dialog fragment, whose dialog hosts the content in a
 * CoordinatorLayout child carrying a BottomSheetBehavior; setupDialog relies on that structure.
 */
public class ScanCodeSuccessPopupFragment extends BottomSheetDialogFragment {

    /**
     * Bound fields are non-private because ScanCodeSuccessPopupFragment_ViewBinding writes them
     * directly; they stay null until ButterKnife.bind runs in setupDialog.
     */
    @BindView(R.id.clScanCodePopupBg)
    public ConstraintLayout clScanCodePopupBg;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.llmiddle)
    public LinearLayout llmiddle;
    @BindView(R.id.ivFont)
    public ImageView ivFont;
    @BindView(R.id.btnCheckItNow)
    public Button btnCheckItNow;

    /**
     * Handler for btnCheckItNow; a caller may assign it before onStart, otherwise onStart fills it
     * with a handler that dismisses the popup.
     */
    public View.OnClickListener checkItNowClickListener;
    /**
     * Set in setupDialog from the sheet container and read by the drag callback and onStart, so
     * onStart needs setupDialog to have run first or it throws NullPointerException.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    // adds this dialog to the manager in a transaction of its own
    @Override
    public void show(FragmentManager fragmentManager, String s) {
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once the
        // host's state is saved; the commit is asynchronous, so the dialog appears on a later
        // main-loop pass.
        fragmentManager.beginTransaction().add(this, null).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through the state-loss-allowing variant, so closing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent; its layout params come from the dialog's container once
        // setContentView attaches it.
        View view = View.inflate(getContext(), R.layout.fragment_scan_code_success_popup, null);

        // Binding must come before the scaling and animation below, which read clScanCodePopupBg
        // and llmiddle.
        ButterKnife.bind(this, view);

        dialog.setContentView(view);

        // getParent is non-null only after setContentView, so these container lookups must stay
        // below it.
        final CoordinatorLayout.Behavior layoutBehavior = ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // BottomSheetBehavior.from throws IllegalArgumentException if the container's
        // CoordinatorLayout params carry no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // keeps the sheet expanded as soon as the user starts dragging it
        BottomSheetBehavior.BottomSheetCallback bottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Other states pass through untouched; only the start of a drag is turned back
                // into expanded.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        };
        // setBottomSheetCallback replaces any callback set before rather than adding another.
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetBehaviorCallback);

        int windowWidth = ShareUtils.screenWidth(getContext());
        // Display.getHeight reports pixels; this value only sets the vertical pivot below.
        int windowHeight = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getHeight();
        // 320dp converted by dpToPx; it is both the threshold and the divisor of the scale ratio.
        int mdDialogWidth = ViewUtils.dpToPx(320, getContext());
        // shrinks the popup when 85% of the screen width does not exceed the 320dp dialog width
        if (windowWidth * 0.85 <= mdDialogWidth) {
            // Pivot is set in the view's own coordinates to x = windowWidth / 2 (integer division,
            // so 1081 gives 540) and y = windowHeight, so the shrink heads toward that point
            // instead of the default view centre.
            clScanCodePopupBg.setPivotY(windowHeight);
            clScanCodePopupBg.setPivotX(windowWidth / 2);
            // The ratio simplifies to 0.85 × windowWidth / mdDialogWidth: with windowWidth 720 and
            // dpToPx giving 640, it is (612 − 640) / 640 + 1 = 0.95625, about 96% size; the guard
            // keeps it at or below 1, so the popup is never enlarged.
            float scaleRatio = (float) ((windowWidth * 0.85 - mdDialogWidth) / mdDialogWidth + 1.0);
            clScanCodePopupBg.setScaleX(scaleRatio);
            clScanCodePopupBg.setScaleY(scaleRatio);
        }

        //llmiddle 上升動畫
        //translationY 往下 y向量會從 0 往下做廇加
        //translationY 往上 y向量會從 0 往上做廇減 (負數)
        PropertyValuesHolder myTranslationY = PropertyValuesHolder.ofFloat("translationY", ViewUtils.dpToPx(522, getContext()), 0);
        // Moves llmiddle from 522dp below its place up to its laid-out position over 1000 ms with
        // ObjectAnimator's default accelerate-decelerate easing, started here in setupDialog
        // before onStart runs.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(llmiddle, myTranslationY);
        animator.setDuration(1000);
        animator.start();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Forces the sheet fully open on every start, including returns from the background,
        // instead of the default collapsed peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Builds the default only when nothing was assigned, so a listener set on the field before
        // onStart wins and the default is reused on later starts.
        if (checkItNowClickListener == null) {
            checkItNowClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                    // The finally block makes the closing ClickTracker call run even if dismiss throws.
                    try {
                        dismiss();
                    } finally {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            };
        }
        // Applied on every start; the button responds only after the first onStart.
        btnCheckItNow.setOnClickListener(checkItNowClickListener);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
