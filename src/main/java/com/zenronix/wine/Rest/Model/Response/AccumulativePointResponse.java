/*
 * Point-total response: the total arrives as a string and is also offered as an int.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class AccumulativePointResponse extends BaseStatus {

    private String totalAccumulativePoint;

    public String getTotalAccumulativePoint() {
        return totalAccumulativePoint;
    }

    /**
     * Falls back to 0 when the text is null or not an integer, e.g. "120" gives 120 but "1,200"
     * gives 0.
     */
    public int getTotalAccumulativePoint_int() {
        try {
            return Integer.parseInt(totalAccumulativePoint);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }
}
