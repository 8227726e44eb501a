/*
 * Stand-in for HorizontalDividerItemDecoration (com.yqritc:recyclerview-flexibledivider, not served
 * here), with the members the app calls: a line under each item but the last, drawn with the
 * PaintProvider's Paint (its stroke width is the line's height).
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // In this stub every item gets room for the line, the last one included; the library
        // leaves none under the last item unless showLastDivider is set.
        outRect.set(0, 0, 0, (int) paintProvider.dividerPaint(position, parent).getStrokeWidth());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            Paint paint = paintProvider.dividerPaint(parent.getChildAdapterPosition(child), parent);
            float y = child.getBottom() + paint.getStrokeWidth() / 2;
            canvas.drawLine(child.getLeft(), y, child.getRight(), y, paint);
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
