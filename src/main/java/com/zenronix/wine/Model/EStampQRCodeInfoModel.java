/*
 * Mutable holder of the values behind an e-stamp QR code: two member numbers, item code, product
 * name, money and stamp values and a vCode. All are strings with matching getters and setters.
 */
package com.zenronix.wine.Model;

public class EStampQRCodeInfoModel {

    public String dummyMemberNum;
    public String itemCode;
    public String memberNum;
    /**
     * Money and stamp values are strings, so a caller doing arithmetic on them must parse them and
     * deal with null or non-numeric text.
     */
    public String moneyValue;
    public String productName;
    public String stampValue;
    public String totalStampValue;
    public String vCode;

    public String getDummyMemberNum() {
        return dummyMemberNum;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public String getMoneyValue() {
        return moneyValue;
    }

    public String getProductName() {
        return productName;
    }

    public String getStampValue() {
        return stampValue;
    }

    public String getTotalStampValue() {
        return totalStampValue;
    }

    /**
     * The accessors are spelled getvCode and setvCode, with a lowercase v; tools that derive
     * property names from accessors see them under that spelling.
     */
    public String getvCode() {
        return vCode;
    }

    public void setDummyMemberNum(String dummyMemberNum) {
        this.dummyMemberNum = dummyMemberNum;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public void setMoneyValue(String moneyValue) {
        this.moneyValue = moneyValue;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStampValue(String stampValue) {
        this.stampValue = stampValue;
    }

    public void setTotalStampValue(String totalStampValue) {
        this.totalStampValue = totalStampValue;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }
}
