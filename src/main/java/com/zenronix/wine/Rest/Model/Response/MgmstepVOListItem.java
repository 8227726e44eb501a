/*
 * Describes one step as Gson-mapped fields: a title and remarks, content text and logo for the
 * step itself, for sharing a code, and for sharing a code with wine, plus a numeric id and a
 * charity name. It does not extend BaseStatus, so it has no status fields, and it exposes only
 * getters, so values arrive through deserialization.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.google.gson.annotations.SerializedName;

public class MgmstepVOListItem {

    @SerializedName("hybrisCharityName")
    private String hybrisCharityName;

    /**
     * An absent id leaves the int default 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    private int id;


    /**
     * Content and logo values come in pairs and are kept as received text; nothing here checks or
     * converts them.
     */
    @SerializedName("shareCodeLogo")
    private String shareCodeLogo;

    @SerializedName("shareCodeContent")
    private String shareCodeContent;


    @SerializedName("stepContent")
    private String stepContent;

    @SerializedName("stepContentLogo")
    private String stepContentLogo;


    @SerializedName("shareCodeWithWineContent")
    private String shareCodeWithWineContent;

    @SerializedName("shareCodeWithWineLogo")
    private String shareCodeWithWineLogo;


    @SerializedName("stepRemarks")
    private String stepRemarks;

    @SerializedName("stepTitle")
    private String stepTitle;

    public String getHybrisCharityName() {
        return hybrisCharityName;
    }

    public int getId() {
        return id;
    }

    public String getShareCodeContent() {
        return shareCodeContent;
    }

    public String getShareCodeLogo() {
        return shareCodeLogo;
    }

    public String getShareCodeWithWineContent() {
        return shareCodeWithWineContent;
    }

    public String getShareCodeWithWineLogo() {
        return shareCodeWithWineLogo;
    }

    public String getStepContent() {
        return stepContent;
    }

    public String getStepContentLogo() {
        return stepContentLogo;
    }

    public String getStepRemarks() {
        return stepRemarks;
    }

    public String getStepTitle() {
        return stepTitle;
    }
}
