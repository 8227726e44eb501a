/*
 * Joins one product's detail response with its item code, voucher code, hybrisProductCode and a
 * price string; every field is public and mutable, with matching accessors.
 */
package com.zenronix.wine.Model;

import com.zenronix.wine.Rest.Model.Response.ProductDetailResponse;

public class ProductListItemModel {

    public ProductDetailResponse response;
    public String itemCode;
    public String voucherCode;
    public String hybrisProductCode;
    /**
     * The price is plain text, not a Price object, so no formatting is applied to it here.
     */
    public String price;

    public ProductDetailResponse getResponse() {
        return response;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getHybrisProductCode() {
        return hybrisProductCode;
    }

    public String getPrice() {
        return price;
    }

    public void setResponse(ProductDetailResponse response) {
        this.response = response;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public void setHybrisProductCode(String hybrisProductCode) {
        this.hybrisProductCode = hybrisProductCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
