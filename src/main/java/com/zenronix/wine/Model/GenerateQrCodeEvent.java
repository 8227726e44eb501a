/*
 * Describes a QR-code request that is parsed from a JSON string. It holds the redemption type,
 * item and voucher codes, points and money to redeem, a title and a combined price-and-point text.
 * objectFromData builds it from JSON, and toString prints every field.
 */
package com.zenronix.wine.Model;

import com.google.gson.Gson;

public class GenerateQrCodeEvent {

    private String itemCode;

    private String moneyToRedeem;

    private String pointsToRedeem;

    private String title;

    private String priceAndPoint;

    private String type;

    private String voucherCode;

    /**
     * Gson fills fields by name, so JSON keys must match the field names exactly and missing keys
     * leave fields null. A null or empty string returns null instead of an object, and malformed
     * JSON throws.
     */
    public static GenerateQrCodeEvent objectFromData(String str) {

        return new Gson().fromJson(str, GenerateQrCodeEvent.class);
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getMoneyToRedeem() {
        return moneyToRedeem;
    }

    public String getPointsToRedeem() {
        return pointsToRedeem;
    }

    public String getPriceAndPoint() {
        return priceAndPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setMoneyToRedeem(String moneyToRedeem) {
        this.moneyToRedeem = moneyToRedeem;
    }

    public void setPointsToRedeem(String pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;
    }

    public void setPriceAndPoint(String priceAndPoint) {
        this.priceAndPoint = priceAndPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Prints type first and then the other fields in a fixed order; null fields appear as "null".
     */
    @Override
    public String toString() {
        return "GenerateQrCodeEvent{" +
                "type='" + type + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", voucherCode='" + voucherCode + '\'' +
                ", pointsToRedeem='" + pointsToRedeem + '\'' +
                ", moneyToRedeem='" + moneyToRedeem + '\'' +
                ", title='" + title + '\'' +
                ", priceAndPoint='" + priceAndPoint + '\'' +
                '}';
    }
}
