package com.zenronix.wine.Activity;

import android.os.Bundle;

import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;

import d.c.a.b.BaseActivity;
import app.wine.core.util.AppState;

/**
 * Shows the member-upgrade terms text from AppState.staticContent in a WebFragment.
 */
public class WebActivity extends BaseActivity {

    /**
     * Closes the activity at once, even with fragments stacked.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        d.h.a.c.a.f(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // If static content isn't loaded, nothing is added and the screen stays empty.
        if (AppState.staticContent != null && AppState.staticContent.getData() != null) {
            for (int index = 0; index < AppState.staticContent.getData().getStaticContents().size(); ++index) {
                // Category and key are matched ignoring case. Every matching entry adds its own
                // fragment, so duplicate entries stack.
                if (AppState.staticContent.getData().getStaticContents().get(index).getCategory().equalsIgnoreCase("TANDC")) {
                    if (AppState.staticContent.getData().getStaticContents().get(index).getKey().equalsIgnoreCase("MEMBER_UPGRADE")) {
                        WebFragment webFragment = new WebFragment();
                        webFragment.title = getString(R.string.register_terms_key);
                        webFragment.content = AppState.staticContent.getData().getStaticContents().get(index).getValue();
                        addFragment(webFragment, R.id.fl_main);
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        d.h.a.c.a.h(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        d.h.a.c.a.i(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        d.h.a.c.a.j(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        d.h.a.c.a.k(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        d.h.a.c.a.m(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        d.h.a.c.a.n(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        d.h.a.c.a.o(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        d.h.a.c.a.p(this);
        super.onStop();
    }
}
