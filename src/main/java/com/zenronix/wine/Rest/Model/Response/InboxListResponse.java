/*
 * Carries inbox message data. The outer class extends BaseStatus and declares nothing of its own.
 * The nested InboxsBean is a mutable bean for one message: its text and title, a send timestamp, a
 * read flag, landing and type fields, and two groups of optional details, cnc store and order
 * fields and o2o promotion fields. Each getter returns its field as stored and each setter
 * overwrites it, with no validation or conversion.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class InboxListResponse extends BaseStatus {

    /**
     * Static nested, so it can be created without an InboxListResponse instance. Primitive fields
     * left unset read as 0, 0.0 or false, so a missing number or flag cannot be told apart from a
     * real zero or false, while unset String fields read as null.
     */
    public static class InboxsBean {

        private String cncStoreName;
        private String o2oValidUntil;
        private int id;
        private String landingCode;

        public String getCncOrderNo() {
            return cncOrderNo;
        }

        public void setCncOrderNo(String cncOrderNo) {
            this.cncOrderNo = cncOrderNo;
        }

        /**
         * Shares the isRead field with isRead() and setRead() further down. Under JavaBeans naming
         * this pair exposes a property called isRead and the other pair one called read, so either
         * setter changes what both getters return.
         */
        public boolean isIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        private String cncOrderNo;
        private long sendDt;
        private String content;
        private String title;
        private boolean isRead;
        private boolean o2oExpired;
        private String landingTarget;
        private String inboxType;
        private boolean o2oExpireSoon;

        /**
         * The cnc fields describe an order and its store, and the o2o fields describe a promotion.
         * Nothing in the bean ties either group to inboxType or clears one group when the other is
         * set.
         */
        private double cncTotal;
        private String cncDeliveryDate;
        private String cncStoreAddress;
        private String o2oPickupDate;
        private String o2oPromoCode;
        /**
         * Coordinates are primitive doubles, so an unset store location reads as 0.0, 0.0 rather
         * than null, and absence cannot be detected from these two values alone.
         */
        private double cncStoreLat;
        private double cncStoreLong;

        public double getCncStoreLat() {
            return cncStoreLat;
        }

        public void setCncStoreLat(double cncStoreLat) {
            this.cncStoreLat = cncStoreLat;
        }

        public double getCncStoreLong() {
            return cncStoreLong;
        }

        public void setCncStoreLong(double cncStoreLong) {
            this.cncStoreLong = cncStoreLong;
        }

        public String getCncDeliveryDate() {
            return cncDeliveryDate;
        }

        public void setCncDeliveryDate(String cncDeliveryDate) {
            this.cncDeliveryDate = cncDeliveryDate;
        }

        public String getCncStoreAddress() {
            return cncStoreAddress;
        }

        public void setCncStoreAddress(String cncStoreAddress) {
            this.cncStoreAddress = cncStoreAddress;
        }

        public double getCncTotal() {
            return cncTotal;
        }

        public void setCncTotal(double cncTotal) {
            this.cncTotal = cncTotal;
        }

        public String getO2oPickupDate() {
            return o2oPickupDate;
        }

        public void setO2oPickupDate(String o2oPickupDate) {
            this.o2oPickupDate = o2oPickupDate;
        }

        public String getO2oValidUntil() {
            return o2oValidUntil;
        }

        public void setO2oValidUntil(String o2oValidUntil) {
            this.o2oValidUntil = o2oValidUntil;
        }

        public String getO2oPromoCode() {
            return o2oPromoCode;
        }

        public void setO2oPromoCode(String o2oPromoCode) {
            this.o2oPromoCode = o2oPromoCode;
        }

        /**
         * Returns the same field as isO2oExpireSoon below. Under JavaBeans rules the is form names
         * the boolean property, and this get form is a second plain accessor for it.
         */
        public boolean getO2oExpireSoon() {
            return o2oExpireSoon;
        }

        public boolean isO2oExpireSoon() {
            return o2oExpireSoon;
        }

        public void setO2oExpireSoon(boolean o2oExpireSoon) {
            this.o2oExpireSoon = o2oExpireSoon;
        }

        public String getCncStoreName() {
            return cncStoreName;
        }

        public void setCncStoreName(String cncStoreName) {
            this.cncStoreName = cncStoreName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLandingCode() {
            return landingCode;
        }

        public void setLandingCode(String landingCode) {
            this.landingCode = landingCode;
        }

        public long getSendDt() {
            return sendDt;
        }

        public void setSendDt(long sendDt) {
            this.sendDt = sendDt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Second accessor pair for the isRead field, next to isIsRead and setIsRead above.
         */
        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        /**
         * Independent of o2oExpireSoon: the bean allows both flags to be true at once.
         */
        public boolean isO2oExpired() {
            return o2oExpired;
        }

        public void setO2oExpired(boolean o2oExpired) {
            this.o2oExpired = o2oExpired;
        }

        public String getLandingTarget() {
            return landingTarget;
        }

        public void setLandingTarget(String landingTarget) {
            this.landingTarget = landingTarget;
        }

        public String getInboxType() {
            return inboxType;
        }

        public void setInboxType(String inboxType) {
            this.inboxType = inboxType;
        }
    }


}
