/*
 * Holds a list of gift vouchers, each with an amount, item code, reference, status, validity
 * strings and an image. It also lets a caller ask whether a voucher's effective date has passed.
 * The list is null until setVoucherData is called. VoucherDataBean implements Serializable, so a
 * single voucher can be written out with Java serialization.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EvoucherGiftResponse extends BaseStatus{

    private ArrayList<VoucherDataBean> voucherData;

    public ArrayList<VoucherDataBean> getVoucherData() {
        return voucherData;
    }

    public void setVoucherData(ArrayList<VoucherDataBean> voucherData) {
        this.voucherData = voucherData;
    }

    public static class VoucherDataBean implements Serializable {
        private int amount;
        private String effectiveDate;
        private String itemCode;
        private String name;
        private String referenceNo;
        private String status;
        private String validUntilDate;
        private String voucherImage;

        public int getAmount() {
            return amount;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getName() {
            return name;
        }

        public String getReferenceNo() {
            return referenceNo;
        }

        public String getStatus() {
            return status;
        }

        public String getValidUntilDate() {
            return validUntilDate;
        }

        public String getVoucherImage() {
            return voucherImage;
        }

        /**
         * Returns true only when effectiveDate is non-null, parses as day/month/year in the
         * default locale, and the parsed instant is strictly earlier than now. The parsed value is
         * midnight at the start of that day in the default time zone, so a voucher counts as
         * started from just after that midnight. A null date or any parse failure gives false.
         */
        public boolean isStartedAlready() {
            boolean isStarted = false;
            if (effectiveDate != null) {
                try {
                    Date now = new Date();
                    // A new formatter on each call means no SimpleDateFormat instance is shared
                    // between threads. The format is lenient by default, so an out-of-range day
                    // rolls into the next month instead of failing.
                    Date effectDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(effectiveDate);
                    if (effectDate.getTime() < now.getTime()) {
                        isStarted = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isStarted = false;
                }
            }

            return isStarted;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReferenceNo(String referenceNo) {
            this.referenceNo = referenceNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setValidUntilDate(String validUntilDate) {
            this.validUntilDate = validUntilDate;
        }

        public void setVoucherImage(String voucherImage) {
            this.voucherImage = voucherImage;
        }
    }
}
