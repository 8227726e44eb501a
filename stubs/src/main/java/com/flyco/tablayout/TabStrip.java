/*
 * Shared part of the FlycoTabLayout stand-ins (CommonTabLayout, SlidingTabLayout): a row of equal
 * tabs, each a title, with the selected one in bold and underlined by a line.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

abstract class TabStrip extends LinearLayout {
    int currentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Called when the user taps tab {@code position}. */
    abstract void onTabClick(int position);

    /**
     * Only titles are shown here; FlycoTabLayout's CommonTabLayout also draws each
     * CustomTabEntity's selected and unselected icon.
     */
    void buildTabs(List<? extends CharSequence> titles) {
        removeAllViews();
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8 * dp, 12 * dp, 8 * dp, 12 * dp);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (currentTab >= titles.size()) currentTab = 0;
        updateSelection(currentTab);
    }

    void updateSelection(int position) {
        currentTab = position;
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // Colors and the underline are fixed here, and the line is 2 × (int) density pixels
            // high. The library takes these from its tl_ attributes and can animate the indicator
            // between tabs.
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
            tab.setCompoundDrawablePadding(4 * dp);
            tab.setBackground(selected ? new UnderlineDrawable(2 * dp) : null);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return getChildCount();
    }

    /** A line along the bottom edge of the selected tab. */
    static class UnderlineDrawable extends android.graphics.drawable.ColorDrawable {
        private final int height;

        UnderlineDrawable(int height) {
            super(Color.BLACK);
            this.height = height;
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            canvas.save();
            canvas.clipRect(getBounds().left, getBounds().bottom - height, getBounds().right, getBounds().bottom);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
