/*
 * Shows the offline layout until the user taps try again, which finishes the activity. Each
 * lifecycle override reports to LifecycleTracker before calling the superclass. On destruction the
 * activity resets the shared AppState.offlineMode flag to false.
 */
package com.zenronix.wine.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;

import app.wine.core.util.AppState;
import stubs.monitoring.LifecycleTracker;

public class OfflineModeActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState){
    LifecycleTracker.onCreate(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_offline);
    ButterKnife.bind(this, getWindow().getDecorView());
    boolean offlineMode = AppState.offlineMode;
  }

  @OnClick
  public void gbtnTryAgain() {
    // Finishing leads to onDestroy, which resets AppState.offlineMode, and shows whatever activity
    // lies beneath this one in the task.
    finish();
  }

  @Override
  public void onDestroy() {
    LifecycleTracker.onDestroy(this);
    // closed: the next request that fails offline opens it again
    AppState.offlineMode = false;
    // The flag is reset on every destroy, including one caused by a configuration change, not only
    // after the try-again tap.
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
