package com.zenronix.wine.Activity;

import android.view.View;

import app.wine.core.util.AppState;

/**
 * Hides MainActivity's loading view only when the load count is zero or below and
 * AppState.loadingLocked is false. A negative count is then reset to 0.
 */
public class HideLoadingTask implements Runnable {

  public final MainActivity hostActivity;

  public final String tag;

  public HideLoadingTask(MainActivity activity, String argTag) {
    hostActivity = activity;
    tag = argTag;
  }

  @Override
  public void run() {
    if (hostActivity.loadingCount <= 0) {
      hostActivity.loadingActive = false;
      if (!AppState.loadingLocked) {
          hostActivity.llLoading.setVisibility(View.GONE);
          hostActivity.loadingCount = 0;
      }
    }
  }
}
