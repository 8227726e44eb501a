/*
 * RecyclerView decoration that draws a drawable as divider lines. VERTICAL puts a line under each
 * item, HORIZONTAL puts one on the right edge of items, and ALL draws both. getItemOffsets
 * reserves room for the divider, and onDraw picks the drawing routines from the orientation. The
 * drawable comes from a theme attribute and can be replaced or tinted later; with no drawable, no
 * offsets are added and nothing is drawn.
 */
package com.zenronix.wine.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MiddleDividerItemDecoration extends RecyclerView.ItemDecoration {
  public static final int ALL = 2;

  public static final int HORIZONTAL = 0;

  private static final String TAG = "MiddleDividerItemDecoration";

  public static final int VERTICAL = 1;

  private Rect mBounds;

  private Drawable mDivider = null;

  private int mOrientation = 0;

  public MiddleDividerItemDecoration(Context context, int orientation) {
    this.mBounds = new Rect();
    TypedArray typedArray = context.obtainStyledAttributes(new int[] { 16843284 });
    this.mDivider = typedArray.getDrawable(0);
    typedArray.recycle();
    setOrientation(orientation);
  }

  private void drawHorizontal(Canvas canvas, RecyclerView parent) {
    int top;
    int bottom;
    canvas.save();
    // With clipToPadding, drawing is clipped to the padded area and lines span only that area;
    // otherwise lines run the full height of the list.
    if (parent.getClipToPadding()) {
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
    } else {
      bottom = parent.getHeight();
      top = 0;
    }
    int childCount = parent.getChildCount();
    // in a grid only the dividers between the columns of one row are drawn
    if (parent.getLayoutManager() instanceof GridLayoutManager)
      childCount = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
    // The loop stops one short, so the last column gets no divider; for example, a span count of 3
    // draws lines after children 0 and 1 only.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      if (child == null)
        return;
      parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.mBounds);
      // The line sits inside the right edge of the decorated bounds and follows any horizontal
      // translation; for example, right 300 with a drawable 2 px wide fills 298 to 300.
      int right = this.mBounds.right + Math.round(child.getTranslationX());
      int left = right - this.mDivider.getIntrinsicWidth();
      this.mDivider.setBounds(left, top, right, bottom);
      this.mDivider.draw(canvas);
    }
    canvas.restore();
  }

  private void drawVertical(Canvas canvas, RecyclerView parent) {
    int left;
    int right;
    canvas.save();
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
    } else {
      right = parent.getWidth();
      left = 0;
    }
    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      if (child == null)
        return;
      parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.mBounds);
      // Same placement at the bottom edge, moved with the child's vertical translation; for
      // example, bottom 480 with a drawable 1 px high fills 479 to 480.
      int bottom = this.mBounds.bottom + Math.round(child.getTranslationY());
      int top = bottom - this.mDivider.getIntrinsicHeight();
      // the first two children also get a divider along their top edge
      if (i < 2) {
        this.mDivider.setBounds(left, this.mBounds.top, right, this.mDivider.getIntrinsicHeight() + this.mBounds.top);
        this.mDivider.draw(canvas);
      }
      this.mDivider.setBounds(left, top, right, bottom);
      this.mDivider.draw(canvas);
    }
    canvas.restore();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    Drawable drawable = this.mDivider;
    if (drawable == null) {
      outRect.set(0, 0, 0, 0);
      return;
    }
    // Only VERTICAL (1) reserves space below the item; HORIZONTAL and ALL both reserve the
    // drawable's width on the right.
    if (this.mOrientation == 1) {
      outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
    }
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    if (parent.getLayoutManager() == null || this.mDivider == null)
      return;
    // A value of 1 runs drawVertical only, 2 runs drawVertical and then drawHorizontal, and any
    // other value runs drawHorizontal only.
    int i = this.mOrientation;
    if (i != 1) {
      if (i != 2) {
        drawHorizontal(canvas, parent);
      } else {
        drawVertical(canvas, parent);
        drawHorizontal(canvas, parent);
      }
    } else {
      drawVertical(canvas, parent);
    }
  }

  public void setDividerColor(int color) {
    Drawable drawable = this.mDivider;
    if (drawable != null) {
      // SRC_ATOP keeps the drawable's own alpha and replaces its colors with the given color, so
      // the shape stays and only the tint changes.
      PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      drawable.setColorFilter(porterDuffColorFilter);
    }
  }

  public void setDrawable(Drawable drawable) {
    if (drawable != null) {
      this.mDivider = drawable;
      return;
    }
    throw new IllegalArgumentException("Drawable cannot be null.");
  }

  /**
   * Accepts 0, 1 and 2, which are the HORIZONTAL, VERTICAL and ALL constants; any other value
   * throws and leaves the orientation unchanged.
   */
  public void setOrientation(int orientation) {
    if (orientation != 0 && orientation != 1 && orientation != 2)
      throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
    this.mOrientation = orientation;
  }
}
