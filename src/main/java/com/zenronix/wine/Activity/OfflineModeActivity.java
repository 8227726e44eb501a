package com.zenronix.wine.Activity;

import android.os.Bundle;

import b.b.k.d_2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;

import app.wine.core.util.AppState;

/**
 * Offline screen. Its button only closes it, returning to the activity beneath it in the back
 * stack.
 */
public class OfflineModeActivity extends d_2 {

  @Override
  public void onCreate(Bundle savedInstanceState){
    d.h.a.c.a.f(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline);
    // setContentView must come before binding, since binding searches the decor view.
    ButterKnife.bind(this, getWindow().getDecorView());
    boolean offlineMode = AppState.offlineMode;
  }

  @OnClick
  public void gbtnTryAgain() {
    finish();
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
