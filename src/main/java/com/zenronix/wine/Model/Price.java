/*
 * Holds a price's currency, quantity bounds, type and numeric value, and builds display text from
 * the number with a fixed HK$ pattern.
 */
package com.zenronix.wine.Model;

import java.text.DecimalFormat;

public class Price {
    public String currencyIso;
    public String formattedValue;
    public String maxQuantity;
    public String minQuantity;
    public String priceType;
    public double value;

    public String getCurrencyIso() {
        return currencyIso;
    }

    /**
     * Computed from value on every call; the formattedValue field set through setFormattedValue is
     * not read here.
     */
    public String getFormattedValue() {
        return priceHandling(value);
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public String getPriceType() {
        return priceType;
    }

    public double getValue() {
        return value;
    }

    public Price(double value) {
        this.value = value;
    }

    /**
     * Leaves value at 0.0 and every string null.
     */
    public Price(){
        super();
    }

    /**
     * The pattern groups thousands and forces two decimals with DecimalFormat's default half-even
     * rounding, so 1234.5 gives "HK$1,234.50". No integer digit is required, so 0.5 gives
     * "HK$.50". A new formatter is built on each call.
     */
    public String priceHandling(double value){
        DecimalFormat formatter = new DecimalFormat("HK$#,###.00");
        String output = formatter.format(value);
        return output;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
