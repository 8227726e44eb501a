package app.wine.shared.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.Activity.MainActivity;

/** The main screen's own page stack: once its last full-screen page is gone, the container hides. */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity host;

    public BackStackListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onBackStackChanged() {
        if (host.fragmentManager.getBackStackEntryCount() == 0 && host.flFragmentContainerFullScreen != null) {
            host.flFragmentContainerFullScreen.setVisibility(View.GONE);
        }
    }
}
