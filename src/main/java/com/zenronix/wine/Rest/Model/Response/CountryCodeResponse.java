/*
 * Country-list response: the BaseStatus envelope plus two lists, highlightedRegions and
 * otherCountries, whose entries share the same five string fields (three country names, an id and
 * a phonePrefix). The response and each entry type can be built from a JSON string through
 * objectFromData, which delegates to JsonHelper. The two entry classes are separate types, so a
 * value from one list cannot be put into the other without copying.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import app.util.json.helper.JsonHelper;

import java.util.ArrayList;

public class CountryCodeResponse extends BaseStatus {

    /**
     * Both lists are null until set or populated; the getters return the stored lists themselves.
     */
    private ArrayList<HighlightedRegionsBean> highlightedRegions;
    private ArrayList<OtherCountriesBean> otherCountries;

    /**
     * Passes str to JsonHelper.fromJson with this class as target and casts the result; a
     * non-matching result raises ClassCastException.
     */
    public static CountryCodeResponse objectFromData(String str) {

        return (CountryCodeResponse) JsonHelper.fromJson(str, CountryCodeResponse.class);
    }

    public ArrayList<HighlightedRegionsBean> getHighlightedRegions() {
        return highlightedRegions;
    }

    public ArrayList<OtherCountriesBean> getOtherCountries() {
        return otherCountries;
    }

    public void setHighlightedRegions(ArrayList<HighlightedRegionsBean> highlightedRegions) {
        this.highlightedRegions = highlightedRegions;
    }

    public void setOtherCountries(ArrayList<OtherCountriesBean> otherCountries) {
        this.otherCountries = otherCountries;
    }

    /**
     * Entry of the highlighted list; same fields and accessors as OtherCountriesBean, but kept as
     * its own type.
     */
    public static class HighlightedRegionsBean {

        /**
         * Names are held per suffix, En, Zt and Zh, with no fallback between them, so an unset one
         * stays null.
         */
        private String countryNameEn;
        private String countryNameZt;
        private String countryNameZh;
        private String id;
        /**
         * Kept as a string, so leading characters such as zeros are not lost.
         */
        private String phonePrefix;

        public static HighlightedRegionsBean objectFromData(String str) {

            return (HighlightedRegionsBean) JsonHelper.fromJson(str, HighlightedRegionsBean.class);
        }

        public String getCountryNameEn() {
            return countryNameEn;
        }

        public String getCountryNameZt() {
            return countryNameZt;
        }

        public String getCountryNameZh() {
            return countryNameZh;
        }

        public String getId() {
            return id;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setCountryNameEn(String countryNameEn) {
            this.countryNameEn = countryNameEn;
        }

        public void setCountryNameZt(String countryNameZt) {
            this.countryNameZt = countryNameZt;
        }

        public void setCountryNameZh(String countryNameZh) {
            this.countryNameZh = countryNameZh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }
    }

    /**
     * Entry of the other-countries list; mirrors HighlightedRegionsBean field for field, so a
     * field added to one list's JSON needs adding here separately.
     */
    public static class OtherCountriesBean {

        private String countryNameEn;
        private String countryNameZt;
        private String countryNameZh;
        private String id;
        private String phonePrefix;

        public static OtherCountriesBean objectFromData(String str) {

            return (OtherCountriesBean) JsonHelper.fromJson(str, OtherCountriesBean.class);
        }

        public String getCountryNameEn() {
            return countryNameEn;
        }

        public String getCountryNameZt() {
            return countryNameZt;
        }

        public String getCountryNameZh() {
            return countryNameZh;
        }

        public String getId() {
            return id;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setCountryNameEn(String countryNameEn) {
            this.countryNameEn = countryNameEn;
        }

        public void setCountryNameZt(String countryNameZt) {
            this.countryNameZt = countryNameZt;
        }

        public void setCountryNameZh(String countryNameZh) {
            this.countryNameZh = countryNameZh;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }
    }
}
