/*
 * Wraps a total-points string, with an int reading that falls back to 0.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class MemberPointsResponse extends BaseStatus {

    private String totalPoint;

    public String getTotalPoint() {
        return totalPoint;
    }


    /**
     * "250" gives 250, while null, "" or "250.5" make parseInt throw and return 0.
     */
    public int getTotalPoint_int() {
        try {
            return Integer.parseInt(totalPoint);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
