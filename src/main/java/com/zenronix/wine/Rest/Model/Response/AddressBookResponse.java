/*
 * Address-book response: the BaseStatus envelope plus a list of AddressesBean entries, each
 * holding one address with name, phone, region and district parts, a nested CountryBean and a set
 * of boolean role flags. Each bean and CountryBean can also be built straight from a JSON string
 * through objectFromData, which hands parsing to JsonHelper. All accessors read or write fields
 * directly with no checks, so nulls and empty strings pass through unchanged.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import app.util.json.helper.JsonHelper;

import java.util.ArrayList;

public class AddressBookResponse extends BaseStatus {

    /**
     * Null until set or populated; no empty-list default is supplied.
     */
    private ArrayList<AddressesBean> addresses;

    /**
     * Returns the stored list itself, so edits by the caller change this response.
     */
    public ArrayList<AddressesBean> getAddresses() {
        return addresses;
    }

    /**
     * Stores the given reference as is; a later change to the caller's list shows here too.
     */
    public void setAddresses(ArrayList<AddressesBean> addresses) {
        this.addresses = addresses;
    }

    /**
     * One address entry; static nested, so it can be created without a response instance.
     */
    public static class AddressesBean {

        /**
         * Nested country record, left null unless set.
         */
        private CountryBean country;
        private String lastName;
        private String district;
        private String streetName;
        private String phone;
        /**
         * districtCode, district and districtText are three separate strings, as are regionCode,
         * region and regionText; nothing keeps them consistent with each other.
         */
        private String districtCode;
        private String title;
        /**
         * Boolean flags start as false, so an unset flag reads as false.
         */
        private boolean isIncompleteAddress;
        private String email;
        private String officephone;
        /**
         * line1, line2 and line3 are three independent free-text strings; nothing here joins them
         * or checks that earlier lines are filled.
         */
        private String line1;
        private String line2;
        private String line3;
        private String regionText;
        private String titleCode;
        private String districtText;
        private String id;
        private String mobilePhone;
        private String room;
        private String region;
        private String regionCode;
        private boolean isShippingAddress;
        private String firstName;
        /**
         * contactAddress and isContactAddress are two independent fields; isContactAddress() reads
         * this one, while isIsContactAddress() reads the other, so setting one never changes the
         * other.
         */
        private boolean contactAddress;
        private boolean isContactAddress;
        private boolean isBillingAddress;
        private boolean isDefaultAddress;
        /**
         * shippingAddress is separate from isShippingAddress: isShippingAddress() returns this
         * field and isIsShippingAddress() returns the other.
         */
        private boolean shippingAddress;
        private boolean isSpecialAddress;
        private boolean isTempMemberAddress;
        private boolean isUnloadingAddress;
        private String floor;
        /**
         * Read by isShowType() and written by setShowType(), which drop the is prefix, unlike the
         * accessors of the other is-prefixed flags.
         */
        private boolean isShowType;

        /**
         * Passes str to JsonHelper.fromJson with AddressesBean.class as target and casts the
         * result; the cast fails with ClassCastException if anything other than an AddressesBean
         * comes back.
         */
        public static AddressesBean objectFromData(String str) {

            return (AddressesBean) JsonHelper.fromJson(str, AddressesBean.class);
        }

        public CountryBean getCountry() {
            return country;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrictCode() {
            return districtCode;
        }
        public String getDistrictText() {
            return districtText;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }
        public String getFloor() {
            return floor;
        }
        public String getId() {
            return id;
        }
        public String getLastName() {
            return lastName;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }
        public String getLine3() {
            return line3;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }
        public String getOfficephone() {
            return officephone;
        }
        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }
        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionText() {
            return regionText;
        }
        public String getRoom() {
            return room;
        }

        public String getStreetName() {
            return streetName;
        }
        public String getTitle() {
            return title;
        }

        public String getTitleCode() {
            return titleCode;
        }
        /**
         * Reads contactAddress, not isContactAddress; use isIsContactAddress() for the other flag.
         */
        public boolean isContactAddress() {
            return contactAddress;
        }
        /**
         * The isIs prefix comes from field names that already start with is; each such getter
         * returns its is-prefixed field.
         */
        public boolean isIsBillingAddress() {
            return isBillingAddress;
        }

        public boolean isIsContactAddress() {
            return isContactAddress;
        }

        public boolean isIsDefaultAddress() {
            return isDefaultAddress;
        }

        public boolean isIsIncompleteAddress() {
            return isIncompleteAddress;
        }
        public boolean isIsShippingAddress() {
            return isShippingAddress;
        }
        public boolean isIsSpecialAddress() {
            return isSpecialAddress;
        }
        public boolean isIsTempMemberAddress() {
            return isTempMemberAddress;
        }

        public boolean isIsUnloadingAddress() {
            return isUnloadingAddress;
        }
        /**
         * Returns shippingAddress; isIsShippingAddress() reads the separately stored
         * isShippingAddress.
         */
        public boolean isShippingAddress() {
            return shippingAddress;
        }

        public boolean isShowType() {
            return isShowType;
        }
        /**
         * Writes only contactAddress; setIsContactAddress updates the other flag.
         */
        public void setContactAddress(boolean contactAddress) {
            this.contactAddress = contactAddress;
        }
        public void setCountry(CountryBean country) {
            this.country = country;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }
        public void setDistrictText(String districtText) {
            this.districtText = districtText;
        }
        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }
        public void setFloor(String floor) {
            this.floor = floor;
        }

        public void setId(String id) {
            this.id = id;
        }
        /**
         * Setters with the setIs prefix write the is-prefixed fields; a caller must set both
         * members of a pair if both should agree.
         */
        public void setIsBillingAddress(boolean isBillingAddress) {
            this.isBillingAddress = isBillingAddress;
        }
        public void setIsContactAddress(boolean isContactAddress) {
            this.isContactAddress = isContactAddress;
        }
        public void setIsDefaultAddress(boolean isDefaultAddress) {
            this.isDefaultAddress = isDefaultAddress;
        }
        public void setIsIncompleteAddress(boolean isIncompleteAddress) {
            this.isIncompleteAddress = isIncompleteAddress;
        }
        public void setIsShippingAddress(boolean isShippingAddress) {
            this.isShippingAddress = isShippingAddress;
        }
        public void setIsSpecialAddress(boolean isSpecialAddress) {
            this.isSpecialAddress = isSpecialAddress;
        }
        public void setIsTempMemberAddress(boolean isTempMemberAddress) {
            this.isTempMemberAddress = isTempMemberAddress;
        }
        public void setIsUnloadingAddress(boolean isUnloadingAddress) {
            this.isUnloadingAddress = isUnloadingAddress;
        }
        public void setLastName(String lastName) {
            this.lastName = lastName;
        }
        public void setLine1(String line1) {
            this.line1 = line1;
        }
        public void setLine2(String line2) {
            this.line2 = line2;
        }
        public void setLine3(String line3) {
            this.line3 = line3;
        }
        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }
        public void setOfficephone(String officephone) {
            this.officephone = officephone;
        }
        public void setPhone(String phone) {
            this.phone = phone;
        }
        public void setRegion(String region) {
            this.region = region;
        }
        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
        public void setRegionText(String regionText) {
            this.regionText = regionText;
        }
        public void setRoom(String room) {
            this.room = room;
        }
        /**
         * Writes only shippingAddress; isShippingAddress is set through setIsShippingAddress.
         */
        public void setShippingAddress(boolean shippingAddress) {
            this.shippingAddress = shippingAddress;
        }
        public void setShowType(boolean showType) {
            isShowType = showType;
        }
        public void setStreetName(String streetName) {
            this.streetName = streetName;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleCode(String titleCode) {
            this.titleCode = titleCode;
        }

        /**
         * Country part of an address, holding isocode and name strings; static so it can be parsed
         * on its own.
         */
        public static class CountryBean {

            private String isocode;
            private String name;

            /**
             * Same delegation as AddressesBean.objectFromData, targeting CountryBean.class.
             */
            public static CountryBean objectFromData(String str) {

                return (CountryBean) JsonHelper.fromJson(str, CountryBean.class);
            }

            public String getIsocode() {
                return isocode;
            }
            public String getName() {
                return name;
            }
            public void setIsocode(String isocode) {
                this.isocode = isocode;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
