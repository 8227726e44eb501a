/*
 * Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served
 * here; the first commit names it d.r.a.e_2, its builder data d.r.a.h.b.a and its dialog
 * d.r.a.h.c.a): a full-screen dialog with the image at the start position, loaded by the caller's
 * ImageLoader, and the caller's overlay view on top. Only the members the app calls.
 */
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

public class StfalconImageViewer<T> {
    private final Context context;
    private final Builder<T> data;
    private final Dialog dialog;

    protected StfalconImageViewer(Context context, Builder<T> data) {
        this.context = context;
        this.data = data;
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        if (!data.images.isEmpty()) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Only the start image is shown, and imageChangeListener is never called; the library
            // pages through all images and reports each change to that listener.
            data.imageLoader.loadImage(image, data.images.get(Math.min(data.startPosition, data.images.size() - 1)));
        }
        if (data.overlayView != null) {
            if (data.overlayView.getParent() != null) {
                ((ViewGroup) data.overlayView.getParent()).removeView(data.overlayView);
            }
            root.addView(data.overlayView);
        }
        dialog.setContentView(root);
        // swipeToDismiss only decides whether Back cancels; there is no swipe gesture, unlike the
        // library.
        dialog.setCancelable(data.swipeToDismiss);
    }

    /** Shows the viewer; an empty image list only logs, as the library does. */
    public void show() {
        if (data.images.isEmpty()) {
            Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.");
        } else {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private OnImageChangeListener imageChangeListener;
        private View overlayView;
        /**
         * hideStatusBar and transitionView are stored but never read. The theme always hides the
         * status bar, and no animation runs from the view as it does in the library.
         */
        private boolean hideStatusBar = true;
        private boolean swipeToDismiss = true;
        private ImageView transitionView;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            startPosition = position;
            return this;
        }

        public Builder<T> withImageChangeListener(OnImageChangeListener listener) {
            imageChangeListener = listener;
            return this;
        }

        public Builder<T> withOverlayView(View view) {
            overlayView = view;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hidden) {
            hideStatusBar = hidden;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            swipeToDismiss = allow;
            return this;
        }

        public Builder<T> withTransitionFrom(ImageView view) {
            transitionView = view;
            return this;
        }

        public StfalconImageViewer<T> build() {
            return new StfalconImageViewer<>(context, this);
        }

        /** Builds the viewer and shows it. */
        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = build();
            viewer.show();
            return viewer;
        }
    }
}
