/*
 * Coupon response model that, beyond plain accessors, derives a display status. getCustomStatus
 * checks in order: used (only for non-mmp coupons), then expired from expiryDate, then new from
 * enrolmentDate against a configured duration, and returns an empty string if none applies.
 * offerCount is kept as text and turned into a number on demand by getOfferCount and isUsed.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Rest.Model.BaseStatus;

import app.wine.core.util.ErrorDialogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponResponse extends BaseStatus {
    private String offerId;
    private String title;
    private String description;
    private String terms;
    private String activationCode;
    private String image;
    private String thumbnail;
    private String OfferValidUntil;
    private String expiryDate;
    private String enrolmentDate;
    private String offerCount;
    private boolean mmp;

    public String getActivationCode() {
        return activationCode;
    }

    /**
     * Any exception inside each try is caught and printed, so that check is skipped and the next
     * one runs.
     */
    public String getCustomStatus() {
        // mmp short-circuits the test, so isUsed, whose number parse sits outside any try, runs
        // only when mmp is false.
        if (!mmp && isUsed()) {
            return "USED";
        } else if(expiryDate != null) {

            try {
                // expiryDate must match yyyy/MM/dd; otherwise parse throws and the expiry check is
                // skipped.
                Date date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(expiryDate);
                List<Long> parts = ErrorDialogHelper.getTimeParts(date.getTime());
                // Element 1 of the list from getTimeParts for this time is compared with 24; a
                // value of 24 or more gives EXPIRED.
                long daysToExpiry = parts.get(1);


                if (daysToExpiry >= 24) {
                    return "EXPIRED";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        if(enrolmentDate != null) {

            try {
                Date date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse(enrolmentDate);

                // Reads the configured duration in days; a non-numeric value throws inside the
                // try, so NEW is not returned.
                int days = Integer.parseInt(ErrorDialogHelper.getConfigValue("COUPON", "NEW_LABEL_DISPLAY_DURATION"));
                List<Long> parts = ErrorDialogHelper.getTimeParts(date.getTime());
                long minutesSinceEnrol = parts.get(2);


                // Days become minutes for comparison with element 2 of getTimeParts: a duration of
                // 3 gives 3*24*60 = 4320, so a value below 4320 yields NEW.
                if (minutesSinceEnrol < days*24*60) {
                    return "NEW";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    public String getDescription() {
        return description;
    }

    public String getEnrolmentDate() {
        return enrolmentDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getImage() {
        return image;
    }

    /**
     * Empty or null offerCount gives 0; non-numeric text throws NumberFormatException from
     * Integer.valueOf.
     */
    public int getOfferCount() {
        return !TextUtils.isEmpty(offerCount) ? Integer.valueOf(offerCount) : 0;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferValidUntil() {
        return OfferValidUntil;
    }

    public String getTerms() {
        return terms;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMmp() {
        return mmp;
    }

    /**
     * Used means offerCount is present and parses to 0; empty or null counts as not used.
     */
    public boolean isUsed() {
        return !TextUtils.isEmpty(offerCount) && getOfferCount() == 0;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnrolmentDate(String enrolmentDate) {
        this.enrolmentDate = enrolmentDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMmp(boolean mmp) {
        this.mmp = mmp;
    }

    public void setOfferCount(String offerCount) {
        this.offerCount = offerCount;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOfferValidUntil(String offerValidUntil) {
        this.OfferValidUntil = offerValidUntil;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
