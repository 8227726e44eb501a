/*
 * Carries a point balance string and a list of LoginResponse balance entries on top of the
 * BaseStatus fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class PointBalanceResponse extends BaseStatus {

    private ArrayList<LoginResponse.IwaPointBalance> iwaPointBalance;

    private String pointBalance;

    public ArrayList<LoginResponse.IwaPointBalance> getIwaPointBalance() {
        return iwaPointBalance;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a missing balance comes back as "" and
     * callers can skip a null check; the stored field itself stays null.
     */
    public String getPointBalance() {
        return TextUtils.isEmpty(pointBalance) ? "" : pointBalance;
    }

    public void setIwaPointBalance(ArrayList<LoginResponse.IwaPointBalance> iwaPointBalance) {
        this.iwaPointBalance = iwaPointBalance;
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
    }
}
