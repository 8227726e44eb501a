/*
 * HomePagerAdapter creates each page through newInstance, which stores the tab number in the
 * arguments and the root page in a field. onCreateView gives the page a container with the tab's
 * fixed id. onViewCreated then hands the page's child FragmentManager to the hosting BaseActivity
 * and adds root once. Each view registers a back callback tied to its view lifecycle, so the
 * callback goes away with the view.
 */
package app.wine.shared.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenronix.wine.R;

import d.c.a.b.BaseActivity;

/**
 * A page of MainActivity's tabs: its view is the tab's container (lvFragmentContainer1 to 3) and
 * its own fragments are the tab's page stack (the host's homeStack, scanStack or accountStack), the
 * tab's root page first. Back closes the tab's top page while its tab shows and no full-screen
 * page is open.
 */
public class TabStackFragment extends Fragment {
    public static final int[] CONTAINERS = {R.id.lvFragmentContainer1, R.id.lvFragmentContainer2, R.id.lvFragmentContainer3};

    public static TabStackFragment newInstance(int tab, Fragment root) {
        TabStackFragment page = new TabStackFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("tab", tab);
        page.setArguments(arguments);
        // root is not in the bundle, so it is null after the page is recreated, and the restored
        // child stack is then used as it is.
        page.root = root;
        return page;
    }

    public Fragment root;

    /** The tab's root page hears when the tab is shown, once its view is there. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the root page's view exists; in that case only this page
        // records it.
        if (root != null && root.getView() != null) {
            root.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // Tab 1 gives index 0, which is lvFragmentContainer1; the tab must be 1 to 3 or the array
        // lookup fails.
        view.setId(CONTAINERS[requireArguments().getInt("tab") - 1]);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager stack = getChildFragmentManager();
        BaseActivity host = (BaseActivity) requireActivity();
        // Tab 2 sets scanStack, and any number other than 1 or 2 falls through to accountStack.
        switch (requireArguments().getInt("tab")) {
            case 1:
                host.homeStack = stack;
                break;
            case 2:
                host.scanStack = stack;
                break;
            default:
                host.accountStack = stack;
                break;
        }
        // Adding root only into an empty child manager keeps a restored stack from getting a
        // second root. commitNow puts root in place before the method returns.
        if (root != null && stack.getFragments().isEmpty()) {
            stack.beginTransaction().add(view.getId(), root).commitNow();
        }
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager stack = getChildFragmentManager();
                // isMenuVisible is true only for the pager's current page, and an empty activity
                // back stack means no full-screen page sits above the tabs.
                if (isMenuVisible() && stack.getBackStackEntryCount() > 0
                        && requireActivity().getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    stack.popBackStack();
                    return;
                }
                // Otherwise the callback steps aside and dispatches back again, so the next
                // enabled callback (another tab's, or the activity's default) handles it; the
                // callback is enabled again right after.
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
    }
}
