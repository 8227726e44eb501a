/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib, not
 * served here), with the members the app calls: one tab per page of a ViewPager, titled by the
 * adapter's getPageTitle, kept in step with the pager both ways.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends TabStrip {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        viewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title);
        }
        currentTab = vp.getCurrentItem();
        buildTabs(titles);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
    }

    public void setCurrentTab(int currentTab) {
        updateSelection(currentTab);
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
    }

    /**
     * The library also reports taps to an OnTabSelectListener, telling a reselect from a select;
     * this stub only moves the pager.
     */
    @Override
    void onTabClick(int position) {
        setCurrentTab(position);
    }
}
