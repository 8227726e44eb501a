/*
 * Shows one tutorial image: the view is inflated and bound in onCreateView, and on each onResume
 * Glide loads the value in position into ivImage.
 */
package com.zenronix.wine.Fragment.Tutorial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;

import com.bumptech.glide.Glide;

public class TutorialItemFragment extends Fragment {

   @BindView(R.id.ivImage)
   public ImageView ivImage;

   public int position;

   public View rootView;

   public Context context;


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_tutorial_item_layout, container, false);
      ButterKnife.bind(this, rootView);
      context = getContext();
      return rootView;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Glide's load with an int treats it as a drawable resource id, so position must hold a
      // resource id rather than a page index.
      Glide.with(context).load(position).into(ivImage);
   }
}
