/*
 * Stand-in for one thumb of RangeSeekBar (com.github.Jay-Goo:RangeSeekBar v3, not served here):
 * its value and the format of the value shown above it.
 */
package com.jaygoo.widget;

import java.text.DecimalFormat;

public class SeekBar {
    float value;
    DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0");

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
    }

    String getIndicatorText() {
        return indicatorTextDecimalFormat.format(value);
    }
}
