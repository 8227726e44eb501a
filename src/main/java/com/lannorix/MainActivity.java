package com.lannorix;

import android.os.Bundle;

import com.akamai.botman.CYFMonitor;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Null means no saved state reaches the superclass, so the activity always starts fresh.
    super.onCreate(null);
    // Called after super.onCreate on every activity creation, and given the application rather
    // than the activity.
    CYFMonitor.initialize(this.getApplication());
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "LannoRix";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. There the RootView is created and
   * the renderer is chosen.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new MainActivity.MainActivityDelegate(this, getMainComponentName());
  }

  public static class MainActivityDelegate extends ReactActivityDelegate {
    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
  protected ReactRootView createRootView() {
    ReactRootView reactRootView = new ReactRootView(getContext());
    // Keeps the legacy renderer rather than Fabric.
    reactRootView.setIsFabric(false);
    return reactRootView;
  }

  @Override
    protected boolean isConcurrentRootEnabled() {
      // Concurrent root stays off, matching the non-Fabric root view.
      return false;
    }
  }
}
