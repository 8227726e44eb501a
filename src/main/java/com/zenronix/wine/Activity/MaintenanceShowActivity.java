package com.zenronix.wine.Activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

import d.c.a.b.BaseActivity;
import app.wine.core.util.UserSession;
import stubs.monitoring.LifecycleTracker;

/**
 * Maintenance screen. Its only action restarts MainActivity in a fresh task.
 */
public class MaintenanceShowActivity extends BaseActivity {

    @BindView(R.id.tryAgainBtn)
    public GeneralButton tryAgainBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override calls its LifecycleTracker hook before the superclass method. Keep
        // that order when adding code.
        LifecycleTracker.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_show);
        // Binding searches the decor view, so setContentView must run first or the required lookup
        // throws.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick
    public void tryAgainBtnClick() {
        String.valueOf(UserSession.getMemberId());
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task, so MainActivity starts as
        // its only activity and this screen is removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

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
