/*
 * Its view is a bare FrameLayout with no children, built from the inflater's context, so the page
 * draws nothing and needs no layout resource. HomePagerAdapter also returns it for the positions
 * past the three tabs.
 */
package app.wine.shared.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.wine.core.fragment.BaseFragment;

/**
 * An empty page: MainActivity shows it in the full-screen container and closes it at once, so
 * that the container ends its slide as the splash ends.
 */
public class BlankFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
