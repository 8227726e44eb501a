/*
 * Describes one store campaign: its id, the store codes it targets, per-language message texts,
 * start and end date strings, a landing type and value, and a frequency string. The constructor
 * copies the given store code and message lists into its own final lists, so later changes to the
 * caller's lists do not reach it. The getters, however, hand out those internal lists directly.
 * Equality and hash code use only the campaign id, so list removal and contains checks match
 * campaigns by id alone. getFrequency turns the stored string into the Frequency enum.
 */
package com.zenronix.wine.Model.promotion.storecampaign;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CampaignMessage {

    /**
     * Delivery rule for a campaign; the geofence worker switches on it to decide whether a
     * campaign may be shown again.
     */
    public enum Frequency {
        ONE_TIME_ONLY,
        DAILY,
        EVERY_TIME;
    }

    /**
     * One language's text of a campaign; unlike the outer class, equality compares both the
     * language code and the text.
     */
    public static final class Message {

        private String langCode = "";
        private String message = "";

        public Message(String langCode, String message) {
            this.langCode = langCode;
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Message message1 = (Message) o;
            return Objects.equals(langCode, message1.langCode) &&
                Objects.equals(message, message1.message);
        }

        public String getLangCode() {
            return langCode;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public int hashCode() {
            return Objects.hash(langCode, message);
        }

        @Override
        public String toString() {
            return "Message{" +
                "langCode='" + langCode + '\'' +
                ", message='" + message + '\'' +
                '}';
        }
    }

    private String campaignId = "";
    private final List<String> storeCode = new ArrayList<>();
    private final List<Message> message = new ArrayList<>();
    private String startDate = "";
    private String endDate = "";
    private String landingType = "";
    private String landingValue = "";
    private String frequency = "";


    public CampaignMessage(String campaignId, List<String> storeCode, List<Message> message,
        String startDate, String endDate, String landingType, String landingValue,
        String frequency) {
        this.campaignId = campaignId;
        // addAll throws NullPointerException when given a null list, so both list arguments must
        // be non-null.
        this.storeCode.addAll(storeCode);
        this.message.addAll(message);
        this.startDate = startDate;
        this.endDate = endDate;
        this.landingType = landingType;
        this.landingValue = landingValue;
        this.frequency = frequency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CampaignMessage that = (CampaignMessage) o;
        return Objects.equals(campaignId, that.campaignId);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getEndDate() {
        return endDate;
    }

    public Frequency getFrequency() {
        // Matching ignores case, so "Daily" and "DAILY" both give DAILY; any other value,
        // including an empty string or null, falls back to EVERY_TIME.
        if ("one-time-only".equalsIgnoreCase(frequency)) return Frequency.ONE_TIME_ONLY;
        if ("daily".equalsIgnoreCase(frequency)) return Frequency.DAILY;
        return Frequency.EVERY_TIME;
    }

    public String getLandingType() {
        return landingType;
    }

    public String getLandingValue() {
        return landingValue;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this campaign.
     */
    public List<Message> getMessage() {
        return message;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<String> getStoreCode() {
        return storeCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(campaignId);
    }

    @Override
    public String toString() {
        return "CampaignMessage{" +
            "campaignId='" + campaignId + '\'' +
            ", storeCode=" + storeCode +
            ", message=" + message +
            ", startDate='" + startDate + '\'' +
            ", endDate='" + endDate + '\'' +
            ", landingType='" + landingType + '\'' +
            ", landingValue='" + landingValue + '\'' +
            ", frequency='" + frequency + '\'' +
            '}';
    }

}
