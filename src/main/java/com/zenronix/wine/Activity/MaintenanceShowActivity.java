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

/**
 * Maintenance screen. Its only action restarts MainActivity in a fresh task.
 */
public class MaintenanceShowActivity extends BaseActivity {

    @BindView(R.id.tryAgainBtn)
    public GeneralButton tryAgainBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override calls its d.h.a.c.a hook before the superclass method. Keep
        // that order when adding code.
        d.h.a.c.a.f(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_show);
        // Binding searches the decor view, so setContentView must run first or the required lookup
        // throws.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @OnClick
    public void tryAgainBtnClick() {
        String.valueOf(UserSession.cardNumber);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task, so MainActivity starts as
        // its only activity and this screen is removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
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
