/*
 * Adds one read-only barcode string to the BaseStatus fields.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

/**
 * The barcode of an e-voucher, looked up by its reference number.
 */
public class BarcodeResponse extends BaseStatus {
    private String barcode;

    public String getBarcode() {
        return barcode;
    }
}
