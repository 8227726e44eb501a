/*
 * Displays a single tutorial slide: onCreateView inflates the slide layout and binds ivIcon and
 * tvTitle, and onStart fills them from tutorialSlide, loading the icon through Glide.
 */
package com.zenronix.wine.Fragment.StoreFeature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.bumptech.glide.Glide;

import app.wine.core.fragment.store.adapter.TutorialPagerAdapter;

/**
 * Shows one tutorial slide. tutorialSlide should be set before onStart, which reads its icon and
 * title and skips them when it is unset.
 */
public class StoreFeatureTutorialFragment extends Fragment {
    public View rootView;
    public Context context;

    public TutorialPagerAdapter.TutorialItem tutorialSlide;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the supplied one. attachToRoot is false because
        // the fragment manager adds the returned view itself.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_store_feature_tutorial, container, false);
        ButterKnife.bind(this, rootView);

        // Cached for the Glide call in onStart, which runs after onCreateView.
        context = getContext();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (tutorialSlide == null) {
            return;
        }
        // The views are filled on every onStart, so a slide that comes back into view shows
        // tutorialSlide's current icon and title.
        Glide.with(context).load(tutorialSlide.icon).into(ivIcon);
        tvTitle.setText(tutorialSlide.title);
    }
}
