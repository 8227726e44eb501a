/*
 * Response to an MGM wish-list creation: the BaseStatus envelope plus a return string, token,
 * invite code and four share-message variants, each bound to a JSON key through @SerializedName.
 * Accessors read and write the fields directly.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;
import com.google.gson.annotations.SerializedName;

public class CreateMGMWishlistResponse extends BaseStatus {

    @SerializedName("returnString")
    private String returnString;

    @SerializedName("token")
    private String token;

    @SerializedName("inviteCode")
    private String inviteCode;

    @SerializedName("defaultShareMessage")
    private String defaultShareMessage;

    @SerializedName("defaultShareMessageWithSharedList")
    private String defaultShareMessageWithSharedList;

    @SerializedName("defaultShareMessageWithSharedItem")
    private String defaultShareMessageWithSharedItem;

    /**
     * The JSON key ends in InviteCode while the field and its accessors end in InviteCod; the
     * annotation links the two, so keep it in place if the field is renamed.
     */
    @SerializedName("defaultShareMessageWithoutInviteCode")
    private String defaultShareMessageWithoutInviteCod;

    public String getReturnString() {
        return returnString;
    }

    public String getToken() {
        return token;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getDefaultShareMessage() {
        return defaultShareMessage;
    }

    public String getDefaultShareMessageWithSharedList() { return defaultShareMessageWithSharedList; }

    public String getDefaultShareMessageWithSharedItem() {
        return defaultShareMessageWithSharedItem;
    }

    /**
     * Returns the value read from the defaultShareMessageWithoutInviteCode key.
     */
    public String getDefaultShareMessageWithoutInviteCod() {
        return defaultShareMessageWithoutInviteCod;
    }

    public void setReturnString(String returnString) {
        this.returnString = returnString;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setDefaultShareMessage(String defaultShareMessage) {
        this.defaultShareMessage = defaultShareMessage;
    }

    public void setDefaultShareMessageWithSharedList(String defaultShareMessageWithSharedList) {
        this.defaultShareMessageWithSharedList = defaultShareMessageWithSharedList;
    }

    public void setDefaultShareMessageWithSharedItem(String defaultShareMessageWithSharedItem) {
        this.defaultShareMessageWithSharedItem = defaultShareMessageWithSharedItem;
    }

    public void setDefaultShareMessageWithoutInviteCod(String defaultShareMessageWithoutInviteCod) {
        this.defaultShareMessageWithoutInviteCod = defaultShareMessageWithoutInviteCod;
    }
}
