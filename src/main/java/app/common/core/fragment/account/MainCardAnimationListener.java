/*
 * Clears the finished animation from llMainCard when it ends; the start and repeat callbacks do
 * nothing.
 */
package app.common.core.fragment.account;

import android.view.animation.Animation;

import com.zenronix.wine.Fragment.MyAccount.EvoucherDetailFragment;

/** The e-voucher card's slide-in: once it ends the card stays where its layout puts it. */
public class MainCardAnimationListener implements Animation.AnimationListener {
    private final EvoucherDetailFragment fragment;

    public MainCardAnimationListener(EvoucherDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaching the finished animation leaves the card drawn by its layout position alone.
        fragment.llMainCard.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
