/*
 * Stand-in for FlexibleDividerDecoration (com.yqritc:recyclerview-flexibledivider, not served
 * here), with the members the app calls: a divider decoration whose line is drawn with the Paint
 * that its PaintProvider gives for each position.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    protected final PaintProvider paintProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        // Only the PaintProvider is kept here; the library also falls back to the theme's list
        // divider when no provider is set.
        paintProvider = builder.paintProvider;
    }

    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private PaintProvider paintProvider;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T paintProvider(PaintProvider provider) {
            paintProvider = provider;
            return (T) this;
        }
    }
}
