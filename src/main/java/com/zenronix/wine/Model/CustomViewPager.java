/*
 * ViewPager whose swipe paging stays off until setPagingEnabled(true) is called, while child views
 * keep receiving every touch.
 */
package com.zenronix.wine.Model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager
{

/**
 * Defaults to false, so a newly inflated pager ignores swipes.
 */
private boolean enabled = false;
private MotionEvent customOnTouchevent;
public CustomViewPager(Context context, AttributeSet androidAttrs)
{
    super(context, androidAttrs);
}

public void setCustomOnTouchevent(MotionEvent event) {
    this.customOnTouchevent = event;
}

@Override
public boolean onInterceptTouchEvent(MotionEvent event)
{
    // Never intercepts child touches; paging stays as setPagingEnabled left it.
    return false;
}

public void setPagingEnabled(boolean enabled)
{
    this.enabled = enabled;
}

/**
 * With paging off, returning false declines the touch so the pager does not move; with paging on,
 * ViewPager handles the drag as usual.
 */
@Override
public boolean onTouchEvent(MotionEvent event)
{
    if (this.enabled)
    {
        return super.onTouchEvent(event);
    }

    return false;
}
}
