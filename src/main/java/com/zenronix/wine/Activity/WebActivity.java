/*
 * Shows the member-upgrade terms. On create it scans AppState.staticContent for entries whose
 * category is "TANDC" and whose key is "MEMBER_UPGRADE", ignoring case. For each match it adds a
 * WebFragment that renders that entry's HTML value into fl_main. Back closes the activity
 * directly.
 */
package com.zenronix.wine.Activity;

import android.os.Bundle;

import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;

import d.c.a.b.BaseActivity;
import app.wine.core.util.AppState;
import stubs.monitoring.LifecycleTracker;

public class WebActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // If staticContent or its data is null, nothing is added and the screen stays empty.
        if (AppState.staticContent != null && AppState.staticContent.getData() != null) {
            for (int index = 0; index < AppState.staticContent.getData().getStaticContents().size(); ++index) {
                if (AppState.staticContent.getData().getStaticContents().get(index).getCategory().equalsIgnoreCase("TANDC")) {
                    // Every matching entry adds its own fragment, so duplicate entries stack
                    // several fragments in the same container.
                    if (AppState.staticContent.getData().getStaticContents().get(index).getKey().equalsIgnoreCase("MEMBER_UPGRADE")) {
                        WebFragment webFragment = new WebFragment();
                        webFragment.blogName = getString(R.string.register_terms_key);
                        // Given inline HTML rather than a url, so the page comes from the stored
                        // value.
                        webFragment.htmlContent = AppState.staticContent.getData().getStaticContents().get(index).getValue();
                        addFragment(webFragment, R.id.fl_main);
                    }
                }
            }
        }

    }

    /**
     * Each lifecycle override reports to LifecycleTracker before calling super.
     */
    @Override
    public void onDestroy() {
        LifecycleTracker.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LifecycleTracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        LifecycleTracker.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        LifecycleTracker.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        LifecycleTracker.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        LifecycleTracker.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        LifecycleTracker.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        LifecycleTracker.onStop(this);
        super.onStop();
    }
}
