/*
 * Base class for the app's pages. It registers each page on the default EventBus from onStart to
 * onStop, and its empty EmptyEvent handler lets even a page without handlers register. Page
 * navigation goes through getPageManager and getContainerId. Both follow isPagerPage, so a page
 * hosted inside another page's ViewPager opens new pages in its host's container and back stack,
 * not its own. Loading, tab and keyboard helpers act only when the host activity is a
 * BaseActivity, and they quietly do nothing otherwise. isClickBlocked keeps per-page state in
 * lastClickTime.
 */
package app.wine.core.fragment;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.zenronix.wine.Model.RecallAPIModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.wine.core.event.message.EmptyEvent;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.shared.bus.event.ContentBlockClickEvent;
import d.c.a.b.BaseActivity;
import shared.wine.app.bus.events.RefreshPageEvent;

/**
 * The base of the app's screens: registered on the app's event bus while started, the loading
 * overlay of the host activity (counted, the tag says who asked), and the page helpers. A page
 * opens over this one in the same container and back closes it.
 */
public class BaseFragment extends Fragment {

    /** Taps closer together than this (ms) are ignored by isClickBlocked. */
    public int clickDelay = 500;
    /**
     * The start value is half of Long.MIN_VALUE, not Long.MIN_VALUE itself. With Long.MIN_VALUE,
     * now minus it would overflow into a negative number that is below clickDelay and would block
     * the first tap. With half, the difference stays a huge positive number, so the first tap
     * always passes.
     */
    public long lastClickTime = Long.MIN_VALUE / 2;

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is checked first. This
        // covers onStart running again while the page is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered on every stop, so a page in the back stack or in the background gets no
        // events until it starts again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(EmptyEvent event) {
    }

    /**
     * The tag is passed to the host's loading counter. A detached page (null activity) or a host
     * of another type shows nothing.
     */
    public void showLoading(String tag) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).beginLoading(tag);
        }
    }

    /**
     * Should use the same tag as the matching showLoading call.
     */
    public void hideLoading(String tag) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading(tag);
        }
    }

    /**
     * Calls the host's endLoading, which takes no tag, so it is not tied to any one showLoading
     * caller.
     */
    public void hideAllProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).endLoading();
        }
    }

    /** The id of the container this page is shown in; a pager page gives its host page's (isPagerPage). */
    public int getContainerId() {
        // For an ordinary page, getId is the container view id it was added with. A pager page's
        // id would be the pager, so it asks its host page instead, and the host may itself climb
        // further.
        return isPagerPage() ? ((BaseFragment) getParentFragment()).getContainerId() : getId();
    }

    /** The host's current bottom tab (1 home, 2 scan and buy, 3 my account). */
    public int getCurrentTabIndex() {
        // Returns 0 when detached or hosted by another activity type, which matches none of the
        // tab values.
        return getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).currentTabIndex : 0;
    }

    /** Opens a page over this one, in the same container; back closes it. */
    public void addFragment(Fragment fragment) {
        addFragment(fragment, getContainerId());
    }

    /**
     * add, not replace, so the page underneath keeps its view and state. Each entry is named by
     * the new page's class name. commitAllowingStateLoss lets this run after the activity has
     * saved its state, but then the transaction can be lost if the activity is later restored.
     */
    public void addFragment(Fragment fragment, int containerId) {
        getPageManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Shows a page in place of this one; back brings this one back. */
    public void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, getContainerId());
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        // replace takes every page currently in the container out of view. Popping this entry puts
        // them back.
        getPageManager().beginTransaction()
                .replace(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /** Closes the page on top. */
    public void goBack() {
        // Without the isAdded check, getParentFragmentManager would throw on a detached page.
        // popBackStack is queued, so the page is still present when this returns.
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }

    /** Closes the given number of pages. */
    public void popFragments(int count) {
        // The pops are queued, and isAdded stays true during the loop, so all count pops are
        // requested. Any pops beyond the depth of the stack do nothing.
        for (int i = 0; i < count; i++) {
            goBack();
        }
    }

    /** Closes every page over the root page of this stack. */
    public void clearBackStack() {
        if (isAdded()) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry in the stack, leaving
            // only what was there before the first addToBackStack.
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Selects a bottom tab of the host (MainActivity). */
    public void switchTab(int index) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).selectTabByIndex(index);
        }
    }

    /** Closes the open pages and shows the home tab. */
    public void goToHome() {
        // The pages over the current tab are cleared first, then the home tab is selected.
        clearBackStack();
        switchTab(1);
        // after a login: the inbox badge's count loads for the member, and the members-only home
        // block that asked for the login opens (once)
        ApiClient.getInstance(getActivity()).loadRewards();
        // The pending block is read and cleared before it is posted. A handler that leads back
        // here then finds null, so the block opens once.
        ContentBlockClickEvent block = AppState.pendingContentBlock;
        AppState.pendingContentBlock = null;
        if (block != null) {
            EventBus.getDefault().post(block);
        }
    }

    /** Asks the screens on show to load their content again. */
    public void refreshPage() {
        // Only pages currently registered, which means started, receive it. Pages in the back
        // stack miss it.
        EventBus.getDefault().post(new RefreshPageEvent());
    }

    /**
     * The double-tap guard of a screen: true (ignore the tap) when the last tap it let through
     * was less than clickDelay ms ago.
     */
    public boolean isClickBlocked() {
        // elapsedRealtime is monotonic and not affected by changes to the wall clock. For example,
        // with a 500 ms delay, taps at 10000 and 10300 make the second one blocked. A blocked tap
        // does not move lastClickTime, so a tap at 10600 (600 ms later) passes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < clickDelay) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        // When nothing has focus, the page's own view gives the window token. If neither exists,
        // nothing is done.
        View focus = getActivity().getCurrentFocus();
        if (focus == null) {
            focus = getView();
        }
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The search box placeholder from the config, in the app's language. */
    public String getSearchHint() {
        // EN and TC each have their own key, and any other language reads the SC key.
        if (AppState.language.equals("EN")) {
            return ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_EN");
        }
        if (AppState.language.equals("TC")) {
            return ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_TC");
        }
        return ErrorDialogHelper.getConfigValue("SEARCH", "SEARCH_BOX_PLACEHOLDER_SC");
    }

    /** Sends a request again that failed while offline or timed out. */
    public void retryRequest(RecallAPIModel request) {
        // A clone of the stored call is sent with the stored callback, so the call object that
        // already failed is not run again.
        request.getCall().clone().enqueue(request.getCallback());
    }

    // ---- history, product pages and share points

    /** Shows a page inside this one, in its view containerId (the redemption QR code). */
    public void showChildFragment(Fragment fragment, int containerId) {
        // Goes into this page's child manager, so the entry is popped from this page and not from
        // the page stack that goBack uses.
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * True for a page of a pager inside another page (the history tabs): the pages it opens go
     * over the host page, in the host's container and stack, not into the pager.
     */
    public boolean isPagerPage() {
        // Needs a view attached to a ViewPager. Before onCreateView, or after the view is gone,
        // this is false, and the page uses its own manager and id.
        return getParentFragment() instanceof BaseFragment && getView() != null && getView().getParent() instanceof ViewPager;
    }

    /** The stack the pages opened from this one go in: its own, or its host page's for a pager page. */
    public FragmentManager getPageManager() {
        // Recursive, so for pagers nested inside pager pages it climbs to the first page that is
        // not in a pager.
        return isPagerPage() ? ((BaseFragment) getParentFragment()).getPageManager() : getParentFragmentManager();
    }

    // ---- member-get-member

    /** Observes data for as long as this page's view lives. */
    public <T> void observeData(LiveData<T> data, Observer<? super T> observer) {
        // getViewLifecycleOwner throws when there is no view, so this must be called between
        // onCreateView and onDestroyView. The observer is removed automatically when the view is
        // destroyed.
        data.observe(getViewLifecycleOwner(), observer);
    }
}
