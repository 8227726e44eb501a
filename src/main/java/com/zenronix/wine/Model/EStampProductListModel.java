/*
 * Wraps a list of e-stamp product responses in one object; the list is stored and returned by
 * reference.
 */
package com.zenronix.wine.Model;

import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;

import java.util.ArrayList;

public class EStampProductListModel {

    public ArrayList<EStampProductListResponse> eStampProductList;

    public ArrayList<EStampProductListResponse> getEStampProductList() {
        return eStampProductList;
    }

    public void setEStampProductList(ArrayList<EStampProductListResponse> eStampProductList) {
        this.eStampProductList = eStampProductList;
    }
}
