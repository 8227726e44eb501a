/*
 * Forwards a top-bar back button's click to the screen's own back handling, so both ways behave
 * the same.
 */
package app.wine.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Model.CustomOnBackPressedListener;

/**
 * A top bar's back button: does what the screen's back press does (the address form and the post
 * detail page).
 */
public class BackClickListener implements View.OnClickListener {
    private final CustomOnBackPressedListener fragment;

    public BackClickListener(CustomOnBackPressedListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any CustomOnBackPressedListener can be passed in.
        fragment.onBackPressed();
    }
}
