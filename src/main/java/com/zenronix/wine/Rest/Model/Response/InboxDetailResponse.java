/*
 * Wraps the reply for one inbox message. Its single data field is typed
 * InboxListResponse.InboxsBean and is read through getInboxData, so a detail reply shares its
 * shape with list items. The nested DataBean is a separate mutable bean for a message:
 * cnc-prefixed store, order and total fields, content, type, landing code and target, a send time
 * and a read flag. Nothing in the outer class refers to it.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

public class InboxDetailResponse extends BaseStatus {

    /**
     * Read only by getInboxData, whose name differs from this field's name. Nothing in this class
     * assigns it, so it stays null unless filled reflectively, as JSON mappers do.
     */
    private InboxListResponse.InboxsBean data;


    public InboxListResponse.InboxsBean getInboxData() {
        return data;
    }

    public static class DataBean {
        private String cncDeliveryDate;
        private String cncOrderNo;
        private String cncStoreAddress;
        /**
         * Coordinates default to 0.0, which is a real position, so an unset latitude or longitude
         * cannot be told apart from one at zero.
         */
        private double cncStoreLat;
        private double cncStoreLong;
        private String cncStoreName;
        /**
         * Held as a double, so decimal amounts are stored only approximately in binary.
         */
        private double cncTotal;
        private String content;
        private int id;
        private String inboxType;
        /**
         * The field isRead is exposed as isIsRead and setIsRead, so bean tools see the property as
         * isRead while code calls those method names.
         */
        private boolean isRead;
        private String landingCode;
        private String landingTarget;
        /**
         * A raw long with no unit conversion here; any formatting as a time happens in the caller.
         */
        private long sendDt;
        private String title;

        public String getCncDeliveryDate() {
            return cncDeliveryDate;
        }

        public String getCncOrderNo() {
            return cncOrderNo;
        }

        public String getCncStoreAddress() {
            return cncStoreAddress;
        }

        public double getCncStoreLat() {
            return cncStoreLat;
        }

        public double getCncStoreLong() {
            return cncStoreLong;
        }

        public String getCncStoreName() {
            return cncStoreName;
        }

        public double getCncTotal() {
            return cncTotal;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getInboxType() {
            return inboxType;
        }

        public String getLandingCode() {
            return landingCode;
        }

        public String getLandingTarget() {
            return landingTarget;
        }

        public long getSendDt() {
            return sendDt;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIsRead() {
            return isRead;
        }

        public void setCncDeliveryDate(String cncDeliveryDate) {
            this.cncDeliveryDate = cncDeliveryDate;
        }

        public void setCncOrderNo(String cncOrderNo) {
            this.cncOrderNo = cncOrderNo;
        }

        public void setCncStoreAddress(String cncStoreAddress) {
            this.cncStoreAddress = cncStoreAddress;
        }

        public void setCncStoreLat(double cncStoreLat) {
            this.cncStoreLat = cncStoreLat;
        }

        public void setCncStoreLong(double cncStoreLong) {
            this.cncStoreLong = cncStoreLong;
        }

        public void setCncStoreName(String cncStoreName) {
            this.cncStoreName = cncStoreName;
        }

        public void setCncTotal(double cncTotal) {
            this.cncTotal = cncTotal;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInboxType(String inboxType) {
            this.inboxType = inboxType;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public void setLandingCode(String landingCode) {
            this.landingCode = landingCode;
        }

        public void setLandingTarget(String landingTarget) {
            this.landingTarget = landingTarget;
        }

        public void setSendDt(long sendDt) {
            this.sendDt = sendDt;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
