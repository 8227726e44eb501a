/*
 * Wishlist reply fetched by token: it uses the same entry and paging types as
 * GetAllWishListEntriesResponse, plus an invite code and a first and last name. All five fields
 * are read-only here and are filled only through Gson's @SerializedName binding. Any absent key
 * leaves its field null.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWishListEntriesByTokenDetailsResponse extends BaseStatus {

    @SerializedName("entries")
    private List<RetrieveWishlistResponse.EntriesBean> entries;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("inviteCode")
    private String inviteCode;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("paginationData")
    private GetAllWishListEntriesResponse.PaginationData paginationData;

    public List<RetrieveWishlistResponse.EntriesBean> getEntries() {
        return entries;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLastName() {
        return lastName;
    }

    public GetAllWishListEntriesResponse.PaginationData getPaginationData() {
        return paginationData;
    }
}
