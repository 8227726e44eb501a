/*
 * Gives every screen the same page-opening helpers and event bus registration. Pages go into the
 * current tab's stack, picked by currentTabIndex through getActiveFragmentManager, or into the
 * activity's own manager for the full-screen container, which also posts ShowFullScreenEvent. The
 * tab stack fields are never set here, so unless a subclass fills them every lookup ends at
 * fragmentManager, which onCreate must have set first. The loading, tab and label hooks are empty
 * for subclasses to override. onLoggedOut and retryPendingRequests act on those stacks and on
 * AppState's shared queue.
 */
package d.c.a.b;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.Model.RecallAPIModel;
import com.zenronix.wine.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.wine.core.event.message.EmptyEvent;
import app.wine.core.util.AppState;
import app.wine.shared.event.bus.ShowFullScreenEvent;
import core.app.common.event.model.LanguageChangedEvent;

/**
 * The base of the app's activities: registered on the app's event bus (MyApplication's bus is the
 * default EventBus) while started, and the fragment helpers that screens use. MainActivity keeps
 * one fragment stack per bottom tab (homeStack, scanStack, accountStack) and overrides the
 * loading overlay and tab selection.
 */
public class BaseActivity extends AppCompatActivity {

    /** The container of the screen that the main tabs open pages in. */
    public static int mainContainer = R.id.flFragmentContainerFullScreen;

    /**
     * The activity's own manager, set in onCreate; it is the fallback for every stack lookup and
     * the only manager used for mainContainer.
     */
    public FragmentManager fragmentManager;
    /**
     * This field and the two after it are null in this class. A null stack makes
     * getActiveFragmentManager fall back to fragmentManager, and makes hasBackStack false.
     */
    public FragmentManager homeStack;
    public FragmentManager scanStack;
    public FragmentManager accountStack;
    /** The container of the current tab's pages. */
    public int containerId;
    /** The current bottom tab: 1 home, 2 scan and buy, 3 my account. */
    public int currentTabIndex;
    public boolean isSearchSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the activity's life, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pairs with the registration in onStart, so a stopped screen receives no bus events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(EmptyEvent event) {
    }

    /** Opens a page over the current one, in the current tab's container. */
    public void addFragment(Fragment fragment) {
        // containerId is 0 until something sets it, so this overload relies on a subclass having
        // chosen a container.
        addFragment(fragment, containerId);
    }

    /** Opens a page over the current one in the given container; back closes it. */
    public void addFragment(Fragment fragment, int containerId) {
        // commitAllowingStateLoss does not throw after the state has been saved, but the change
        // can be lost if the activity is recreated. The class's simple name is the back stack
        // entry's name.
        getActiveFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        // The full-screen container belongs to the activity's own manager and not to a tab stack,
        // so replacing in it is turned into an add there.
        if (containerId == mainContainer) {
            // the full-screen container is the activity's own (not a tab's): the page slides in there
            showFragment(fragment);
            return;
        }
        getActiveFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Opens a page in the full-screen container, which then slides in. */
    public void showFragment(Fragment fragment) {
        // The commit is only scheduled, so the page may not be attached yet when
        // ShowFullScreenEvent is delivered.
        fragmentManager.beginTransaction()
                .add(mainContainer, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        EventBus.getDefault().post(new ShowFullScreenEvent());
    }

    /** The fragment stack of a bottom tab (1 to 3); the activity's own for any other index. */
    public FragmentManager getFragmentManagerAt(int index) {
        // Example: currentTabIndex 0, never set, takes the default branch and returns
        // fragmentManager.
        switch (index) {
            case 1:
                return homeStack;
            case 2:
                return scanStack;
            case 3:
                return accountStack;
            default:
                return fragmentManager;
        }
    }

    /** The current tab's fragment stack, or the activity's own where there are no tabs. */
    public FragmentManager getActiveFragmentManager() {
        // Example: on tab 2 with scanStack still null, the activity's own manager is returned, so
        // callers never get null once onCreate has run.
        FragmentManager manager = getFragmentManagerAt(currentTabIndex);
        return manager != null ? manager : fragmentManager;
    }

    /** True when pages are open over the root page of the given stack. */
    public boolean hasBackStack(FragmentManager manager) {
        // Only transactions added with addToBackStack count; a root page put in place by
        // showFragment(fragment, containerId) is not an entry.
        return manager != null && manager.getBackStackEntryCount() > 0;
    }

    /** Selects a bottom tab (MainActivity); screens without tabs ignore it. */
    public void selectTabByIndex(int index) {
    }

    /** A language chosen in the settings: the tabs show it at once. */
    @Subscribe
    public void onMessageEvent(LanguageChangedEvent event) {
        // Dispatched to the override, so in this class a language change does nothing visible.
        refreshTabLabels();
    }

    /** Writes the bottom tabs' labels in the app's language (MainActivity); screens without tabs don't. */
    public void refreshTabLabels() {
    }

    /** Shows the loading overlay for one more request (tag: who asked); MainActivity draws it. */
    public void beginLoading(String tag) {
    }

    /** Ends one request's loading (tag: who asked). */
    public void hideLoading(String tag) {
    }

    /** Hides the loading overlay whatever is still loading. */
    public void endLoading() {
    }

    public void showAfterDelay() {
    }

    /** After a logout: the screens go back to their roots. */
    public void onLoggedOut() {
        // Indices 1 to 3 are the tab numbers of getFragmentManagerAt. Where the tab stacks are
        // null, each index falls back to the activity's own manager.
        for (int index = 1; index <= 3; index++) {
            FragmentManager manager = getFragmentManagerAt(index);
            if (hasBackStack(manager)) {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which leaves only
                // the page added without a back stack entry. The pop runs asynchronously.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /** Sends again the requests that could not be sent (offline) and empties the queue. */
    public void retryPendingRequests() {
        // AppState's list is swapped for a new one before the loop, so anything added to
        // AppState.pendingRequests from now on goes into the new list and not into the one being
        // looped over.
        ArrayList<RecallAPIModel> requests = AppState.pendingRequests;
        AppState.pendingRequests = new ArrayList<>();
        for (RecallAPIModel request : requests) {
            // The stored call itself is not run again: a clone is enqueued with the stored
            // callback.
            request.getCall().clone().enqueue(request.getCallback());
        }
    }

    // ---- store locator

    /** Shows a screen's first page in the container, in place of what it holds; back doesn't return to it. */
    public void showFragment(Fragment fragment, int containerId) {
        // No back stack entry is added, so back leaves this container as it is, and hasBackStack
        // does not count this page.
        getActiveFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
