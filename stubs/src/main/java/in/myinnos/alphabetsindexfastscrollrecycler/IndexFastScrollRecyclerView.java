/*
 * Stand-in for IndexFastScrollRecyclerView (in.myinnos:alphabetsindexfastscrollrecycler, not served
 * here), with the members the app calls: a RecyclerView that draws an index bar of its adapter's
 * sections (the adapter is a SectionIndexer) along the right edge; touching a letter scrolls to
 * that section's first position.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private boolean indexBarVisible = true;
    private boolean strokeVisible = true;
    private int textColor = Color.WHITE;
    private float transparentValue = 0.6f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchingBar;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean shown) {
        strokeVisible = shown;
        invalidate();
    }

    /** {@code color} is a colour resource id. */
    public void setIndexBarTextColor(int color) {
        textColor = getContext().getColor(color);
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        transparentValue = value;
        invalidate();
    }

    private Object[] sections() {
        return getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
    }

    private float barWidth() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections == null || sections.length == 0) return;
        // Unlike the library, this bar spans the full height at the right edge, with no margin, no
        // rounded corners and no preview of the touched letter.
        float left = getWidth() - barWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setAlpha((int) (255 * transparentValue));
        canvas.drawRect(left, 0, getWidth(), getHeight(), paint);
        if (strokeVisible) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setAlpha(255);
            canvas.drawRect(left, 0, getWidth(), getHeight(), paint);
        }
        float cell = (float) getHeight() / sections.length;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cell * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (inIndexBar(e)) return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) touchingBar = inIndexBar(e);
        if (touchingBar) {
            Object[] sections = sections();
            int section = (int) (e.getY() / ((float) getHeight() / sections.length));
            section = Math.max(0, Math.min(sections.length - 1, section));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) touchingBar = false;
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean inIndexBar(MotionEvent e) {
        Object[] sections = sections();
        return indexBarVisible && sections != null && sections.length > 0 && e.getX() >= getWidth() - barWidth();
    }
}
