/*
 * Wraps a list of orders, each holding four plain string fields, on top of the BaseStatus fields,
 * and getOrders never hands back null.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class OrderHistoryListResponse extends BaseStatus {

    public ArrayList<Orders> orders;

    /**
     * Creates and stores an empty list when orders is null, so on a reply without orders the first
     * call returns a list that later calls and any additions share.
     */
    public ArrayList<Orders> getOrders() {

        if (null == orders) {
            orders = new ArrayList<>();
        }

        return orders;
    }

    public void setOrders(ArrayList<Orders> orders) {
        this.orders = orders;
    }

    public class Orders {

        public String code;
        public String statusDisplay;
        public String cashOrCreditCardPaidPrice;
        public String placed;

        public String getCashOrCreditCardPaidPrice() {
            return cashOrCreditCardPaidPrice;
        }

        public String getCode() {
            return code;
        }

        public String getPlaced() {
            return placed;
        }

        public String getStatusDisplay() {
            return statusDisplay;
        }
    }
}
