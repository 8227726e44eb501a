/*
 * Describes one point transaction as plain strings on top of the BaseStatus fields, with a getter
 * and setter for each. Sender and receiver pass through ErrorDialogHelper.convert each time they
 * are read, while every other getter returns the field exactly as stored, null included.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import app.wine.core.util.ErrorDialogHelper;

public class PointHistoryListResponse extends BaseStatus {

    public String messageType;

    public String orderNumber;

    public String subMessageType;

    public String pointDate;

    public String sender;

    public String receiver;

    public String store;

    public String pointTransaction;

    public String getMessageType() {
        return messageType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPointDate() {
        return pointDate;
    }

    public String getPointTransaction() {
        return pointTransaction;
    }

    /**
     * Returns "" for null or empty without calling convert; otherwise the value goes through
     * ErrorDialogHelper.convert, so the result can differ from what setReceiver stored and from
     * the public field.
     */
    public String getReceiver() {
        return !TextUtils.isEmpty(receiver) ? ErrorDialogHelper.convert(receiver) : "";
    }

    /**
     * Same rule as getReceiver: null or empty gives "", anything else is converted on each call.
     */
    public String getSender() {
        return !TextUtils.isEmpty(sender) ? ErrorDialogHelper.convert(sender) : "";
    }

    public String getStore() {
        return store;
    }

    public String getSubMessageType() {
        return subMessageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPointDate(String pointDate) {
        this.pointDate = pointDate;
    }

    public void setPointTransaction(String pointTransaction) {
        this.pointTransaction = pointTransaction;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setSubMessageType(String subMessageType) {
        this.subMessageType = subMessageType;
    }
}
