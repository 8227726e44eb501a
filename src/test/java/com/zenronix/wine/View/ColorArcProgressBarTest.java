/*
 * Checks that setCurrentValuesWithoutAnimation keeps the value within 0 to 100: 45 stays 45, 250
 * becomes 100, and NaN becomes 0.
 */
package com.zenronix.wine.View;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorArcProgressBarTest {

    @Test
    public void valueStaysWithinTheArc() {
        ColorArcProgressBar bar = new ColorArcProgressBar(RuntimeEnvironment.getApplication());
        bar.setCurrentValuesWithoutAnimation(45);
        assertEquals(45f, bar.getCurrentValue(), 0);
        // points over the upgrade amount, and a zero amount (points / 0), fill the arc at most
        bar.setCurrentValuesWithoutAnimation(250);
        assertEquals(100f, bar.getCurrentValue(), 0);
        // 0f / 0f is NaN, and the bar reports 0 for it.
        bar.setCurrentValuesWithoutAnimation(0f / 0f);
        assertEquals(0f, bar.getCurrentValue(), 0);
    }
}
