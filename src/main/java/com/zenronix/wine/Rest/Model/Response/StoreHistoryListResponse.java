/*
 * List of past store orders. Each OrdersBean holds an order's header (amounts, numbers, store,
 * earn and redeem values, e-stamp icons and values) and its own OrderEntriesBean lines.
 * getOrders() never returns null: it creates and keeps an empty list on first access, so callers
 * can iterate or add without a null check.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class StoreHistoryListResponse extends BaseStatus {


    private ArrayList<OrdersBean> orders;

    /**
     * Creates the list lazily and stores it, so later calls return the same instance and items
     * added by the caller persist. After setOrders(null), the next call replaces null with a fresh
     * empty list.
     */
    public ArrayList<OrdersBean>  getOrders() {


        if(orders == null){
            orders = new ArrayList<>();
        }

        return orders;
    }

    public void setOrders(ArrayList<OrdersBean>  orders) {
        this.orders = orders;
    }

    /**
     * A single order header. Its fields are declared after the accessors, and most are strings,
     * e.g. amounts such as "350.00" that need parsing before any arithmetic.
     */
    public static class OrdersBean {
        private String amount;
        private String custOrderNum;
        private String date;

        public String getAmount() {
            return amount;
        }

        public String getCustOrderNum() {
            return custOrderNum;
        }

        public String getDate() {
            return date;
        }

        public String getEarnValue() {
            return earnValue;
        }

        public String getEstampIcon1() {
            return estampIcon1;
        }

        public String getEstampIcon2() {
            return estampIcon2;
        }

        public String getEstampWhiteIcon1() {
            return estampWhiteIcon1;
        }

        public String getEstampWhiteIcon2() {
            return estampWhiteIcon2;
        }

        /**
         * Unlike getOrders() on the outer class, this returns null when no entries were set.
         */
        public ArrayList<OrderEntriesBean>getOrderEntries() {
            return orderEntries;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getRdmValue() {
            return rdmValue;
        }

        public String getStore() {
            return store;
        }

        public String getStoreName() {
            return storeName;
        }

        /**
         * The lowercase "e" after "get" comes from the field name eStampEarnValue1, so these
         * accessors keep that exact spelling.
         */
        public String geteStampEarnValue1() {
            return eStampEarnValue1;
        }

        public String geteStampEarnValue2() {
            return eStampEarnValue2;
        }

        public String geteStampRdmValue1() {
            return eStampRdmValue1;
        }

        public String geteStampRdmValue2() {
            return eStampRdmValue2;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCustOrderNum(String custOrderNum) {
            this.custOrderNum = custOrderNum;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEarnValue(String earnValue) {
            this.earnValue = earnValue;
        }

        public void setEstampIcon1(String estampIcon1) {
            this.estampIcon1 = estampIcon1;
        }

        public void setEstampIcon2(String estampIcon2) {
            this.estampIcon2 = estampIcon2;
        }

        public void setOrderEntries(ArrayList<OrderEntriesBean> orderEntries) {
            this.orderEntries = orderEntries;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setRdmValue(String rdmValue) {
            this.rdmValue = rdmValue;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void seteStampEarnValue1(String eStampEarnValue1) {
            this.eStampEarnValue1 = eStampEarnValue1;
        }

        public void seteStampEarnValue2(String eStampEarnValue2) {
            this.eStampEarnValue2 = eStampEarnValue2;
        }

        public void seteStampRdmValue1(String eStampRdmValue1) {
            this.eStampRdmValue1 = eStampRdmValue1;
        }

        public void seteStampRdmValue2(String eStampRdmValue2) {
            this.eStampRdmValue2 = eStampRdmValue2;
        }

        /**
         * Order header fields. All of them, like amount, custOrderNum and date above, are plain
         * strings with no parsing here.
         */
        private String earnValue;
        private String orderNum;
        private String rdmValue;
        private String store;
        private String storeName;

        /**
         * Numbered pairs (1 and 2) of icon, white icon, earn value and redeem value; each pair is
         * stored and read independently.
         */
        private String  estampIcon1;

        private String estampIcon2 ;
        private String estampWhiteIcon1;
        private String estampWhiteIcon2;
        private String eStampEarnValue1;
        private String eStampEarnValue2;
        private String eStampRdmValue1;
        private String eStampRdmValue2;
        /**
         * Uses the nested OrderEntriesBean below, a different type from
         * StoreHistoryDetailResponse.OrderEntriesBean with different fields.
         */
        private ArrayList<OrderEntriesBean> orderEntries;

        /**
         * One product line of a listed order. Quantity and order number are strings, while
         * sequence is a primitive int.
         */
        public static class OrderEntriesBean {

            private String backFlag;
            private String productName;
            private String productNumber;
            private String productOrderNum;
            private String productQuantity;
            /**
             * Reads 0 when never set, so an unset sequence looks the same as a real 0.
             */
            private int sequence;

            public String getBackFlag() {
                return backFlag;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductNumber() {
                return productNumber;
            }

            public String getProductOrderNum() {
                return productOrderNum;
            }

            public String getProductQuantity() {
                return productQuantity;
            }

            public int getSequence() {
                return sequence;
            }

            public void setBackFlag(String backFlag) {
                this.backFlag = backFlag;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductNumber(String productNumber) {
                this.productNumber = productNumber;
            }

            public void setProductOrderNum(String productOrderNum) {
                this.productOrderNum = productOrderNum;
            }

            public void setProductQuantity(String productQuantity) {
                this.productQuantity = productQuantity;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }
        }
    }
}
