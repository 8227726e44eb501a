/*
 * Pairs a letter with a list of PhoneArea entries. It also nests two plain holders: Address, for
 * names, phones, two address lines, two flags and a type string, and PhoneArea, for an id, country
 * name and phone prefix. All fields are public and also reachable through getters and setters.
 */
package com.zenronix.wine.Model;

import java.util.ArrayList;

public class PrifixModel {

    /**
     * Keeps three named phones, two numbered phones, two address lines, two flags and
     * delivelyType, all mutable.
     */
    public static class Address{
        public String homePhone;
        public String officePhone;
        public String mainPhone;
        public String mainName;
        public String address1;
        public String address2;
        public String phone1;
        public String phone2;
        /**
         * isSetLocal and isShowType default to false. Their setters are named setSetLocal and
         * setShowType, from the field names without the "is" prefix.
         */
        public boolean isSetLocal;
        public boolean isShowType;
        public String delivelyType;

        public String getHomePhone() {
            return homePhone;
        }

        public void setHomePhone(String homePhone) {
            this.homePhone = homePhone;
        }

        public String getOfficePhone() {
            return officePhone;
        }

        public void setOfficePhone(String officePhone) {
            this.officePhone = officePhone;
        }

        public String getMainPhone() {
            return mainPhone;
        }

        public void setMainPhone(String mainPhone) {
            this.mainPhone = mainPhone;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getPhone1() {
            return phone1;
        }

        public void setPhone1(String phone1) {
            this.phone1 = phone1;
        }

        public String getPhone2() {
            return phone2;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public boolean isSetLocal() {
            return isSetLocal;
        }

        public void setSetLocal(boolean setLocal) {
            isSetLocal = setLocal;
        }

        public boolean isShowType() {
            return isShowType;
        }

        public void setShowType(boolean showType) {
            isShowType = showType;
        }

        public String getDelivelyType() {
            return delivelyType;
        }

        public void setDelivelyType(String delivelyType) {
            this.delivelyType = delivelyType;
        }

        /**
         * getAddress and setAddress are aliases for address1: setAddress overwrites address1 and
         * leaves address2 unchanged.
         */
        public String getAddress() {
            return address1;
        }
        public void setAddress(String address) {
            this.address1 = address;
        }
    }

    /**
     * One country entry holding an id, the country name and its phone prefix, all as strings.
     */
    public static class PhoneArea {
        public String id;
        public String countryName;
        public String phonePrefix;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getPhonePrefix() {
            return phonePrefix;
        }

        public void setPhonePrefix(String phonePrefix) {
            this.phonePrefix = phonePrefix;
        }
    }
    /**
     * Key for this group; the list beside it is stored by reference and stays null until set.
     */
    public String letter;
    public ArrayList<PhoneArea> phoneAreaList;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this model.
     */
    public ArrayList<PhoneArea> getPhoneAreaList() {
        return phoneAreaList;
    }

    public void setPhoneAreaList(ArrayList<PhoneArea> phoneAreaList) {
        this.phoneAreaList = phoneAreaList;
    }
}
