/*
 * One past store order, held as a list of line items. Each OrderEntriesBean keeps brand, code,
 * price, name, product number, quantity and total as strings, so callers must parse them before
 * doing any arithmetic.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class StoreHistoryDetailResponse extends BaseStatus {


    /**
     * Null until set, and the getter does not substitute an empty list.
     */
    private ArrayList<OrderEntriesBean> orderEntries;

    public ArrayList<OrderEntriesBean> getOrderEntries() {
        return orderEntries;
    }

    public void setOrderEntries(ArrayList<OrderEntriesBean> orderEntries) {
        this.orderEntries = orderEntries;
    }

    public static class OrderEntriesBean {

        private String brand;
        private String code;
        private String price;
        /**
         * The capital first letter is part of the field name, so Gson's default field-name
         * matching expects the JSON key "ProductName".
         */
        private String ProductName;
        private String productNumber;
        /**
         * Quantity and total are strings, e.g. "2" and "256.00", so converting them to numbers is
         * left to the caller.
         */
        private String quantity;
        private String total;

        public String getBrand() {
            return brand;
        }

        public String getCode() {
            return code;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getTotal() {
            return total;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
