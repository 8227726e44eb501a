/*
 * Wish-list add response: the BaseStatus envelope plus a pk and a returnString, both plain strings
 * that can be replaced after parsing.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class AddWishListResponse extends BaseStatus {

    private String pk;
    private String returnString;

    public String getPk() {
        return pk;
    }

    public String getReturnString() {
        return returnString;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setReturnString(String returnString) {
        this.returnString = returnString;
    }
}
