/*
 * Rated-entries reply holding a list of RetrieveWishlistResponse.EntriesBean, an invite code, and
 * the PaginationData type declared in GetAllWishListEntriesResponse, so both replies page the same
 * way. Unlike that class it has setters, so code can build or adjust one after it is read.
 * setEntries stores the given list itself.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRatedEntriesResponse extends BaseStatus {

    @SerializedName("entries")
    private List<RetrieveWishlistResponse.EntriesBean> entries;
    @SerializedName("inviteCode")
    private String inviteCode;
    @SerializedName("paginationData")
    private GetAllWishListEntriesResponse.PaginationData paginationData;

    public List<RetrieveWishlistResponse.EntriesBean> getEntries() {
        return entries;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public GetAllWishListEntriesResponse.PaginationData getPaginationData() {
        return paginationData;
    }

    public void setEntries(List<RetrieveWishlistResponse.EntriesBean> entries) {
        this.entries = entries;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setPaginationData(GetAllWishListEntriesResponse.PaginationData paginationData) {
        this.paginationData = paginationData;
    }

}
