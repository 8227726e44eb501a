/*
 * Holds one tab label in three language variants. The constructor sets all three together, and
 * each can be read or replaced on its own afterwards.
 */
package com.zenronix.wine.Rest.Model.Response;

public class InsiderStaticInfoTab {

    /**
     * The fields are public as well as having accessors, so code may skip the setters. Neither
     * path checks for null.
     */
    public String nameEn;
    public String nameTc;
    public String nameSc;

    public InsiderStaticInfoTab(String nameEn, String nameTc, String nameSc) {
        this.nameEn = nameEn;
        this.nameTc = nameTc;
        this.nameSc = nameSc;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameTc() {
        return nameTc;
    }

    public void setNameTc(String nameTc) {
        this.nameTc = nameTc;
    }

    public String getNameSc() {
        return nameSc;
    }

    public void setNameSc(String nameSc) {
        this.nameSc = nameSc;
    }
}
