/*
 * Holds a member's account profile on top of the inherited BaseStatus: names, card numbers,
 * contact opt-in flags, tier and upgrade figures, point and purchase amounts, wishlist codes, and
 * nested customer, address, currency, language and point-balance records. Most members are public
 * fields with pass-through getters and setters, so reading either way gives the same value. The
 * non-trivial methods turn raw strings into usable values: null or empty strings become "", "-" or
 * dash placeholders, and numeric strings are parsed into int or float on every call rather than
 * cached. The wishlist list is created lazily on the first add and edited in place by the add and
 * remove helpers. Every nested class except IwaPointBalance is an inner class, so its instances
 * are tied to an enclosing LoginResponse.
 */
package com.zenronix.wine.Rest.Model.Response;

import android.text.TextUtils;

import com.zenronix.wine.Model.DataLayer;
import com.zenronix.wine.Rest.Model.BaseStatus;

import app.wine.core.util.ErrorDialogHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LoginResponse extends BaseStatus {

    /**
     * No method here assigns this field; getDataLayer returns whatever it holds, which is null by
     * default.
     */
    private DataLayer dataLayer;
    public Currency currency;
    public Language language;
    public String firstName;
    public String lastName;
    public String cardNumber;
    /**
     * May stay null until addProductCodeToWishlistProductCodes or setWishlistProductCodes gives it
     * a list; the getter hands out this same list, so a caller's edits change this object.
     */
    public ArrayList<String> wishlistProductCodes;
    private String inviteCode;

    public MaritalStatus maritalStatus;

    /**
     * These contact flags are primitive booleans, so a value that was never set reads as false
     * rather than null.
     */
    public boolean mailFlag;
    public boolean emailFlag;
    public boolean smsFlag;
    public boolean othersFlag;
    public ArrayList<String> favouriteHobbies;
    public ArrayList<String> favBrands;
    public ArrayList<String> children;
    public boolean emailChanged;
    public String memberClass;
    /**
     * The day and month helpers below expect this string in day/month/four-digit-year form with
     * slashes.
     */
    public String memberStartDate;
    /**
     * purchaseAmount and pointBalance are kept as text and read through helpers that treat null or
     * empty as absent and parse on demand.
     */
    public String purchaseAmount;
    public String pointBalance;
    public String qualPeriodEndDate;
    public boolean saveOptInOutChangeFlag;
    public String upgradeStatus;
    public String expendForUpgrade;
    /**
     * The two upgrade amounts are ints that default to 0, while expendForUpgrade is text converted
     * to int by its getter.
     */
    public int goldUpgradeAmount;
    public int burgundyUpgradeAmount;
    public String siebelCardNumber;
    public boolean iMember;
    public String displayUid;
    public String pk;
    public String ordersDateExpired;
    public boolean loyaltyCustomer;
    public String preferLanguage;
    public ArrayList<IwaMobileTokens> iwaMobileTokens;
    public IwaCustomerData iwaCustomerData;
    public String customerType;
    public ArrayList<IwaPointBalance> iwaPointBalance;
    public String autoConnectMember;

    public boolean igcReceivePromotionFlag;
    public boolean igcReceivePartnerPromoFlag;

    private boolean isMgmActive;

    /**
     * Creates the list on first use so a member with no codes yet can still add one. It appends
     * without checking for duplicates, so adding the same code twice stores it twice, and the
     * remove helper will then drop both.
     */
    public void addProductCodeToWishlistProductCodes(String newProductCode) {
        if(this.wishlistProductCodes == null) {
            this.wishlistProductCodes = new ArrayList<>();
        }
        this.wishlistProductCodes.add(newProductCode);
    }

    /**
     * True for null or a zero-length string; a string of spaces counts as present, so a later
     * parse of it can still throw.
     */
    public boolean isEmptyPurchaseAmount() {
        if (this.purchaseAmount == null || TextUtils.isEmpty(this.purchaseAmount))
            return true;
        return false;
    }

    /**
     * Same test as isEmptyPurchaseAmount applied to pointBalance; getIntPointBalace and
     * getPointBalance both rely on it.
     */
    public boolean isEmptyPointBalance() {
        if (this.pointBalance == null || TextUtils.isEmpty(this.pointBalance))
            return true;
        return false;
    }

    /**
     * Returns the balance as an int, with 0 for null or empty. Text containing a '.' is parsed as
     * a double and truncated toward zero, so "120.9" gives 120 and "-3.7" gives -3; text without a
     * '.' such as "150" goes straight to Integer.valueOf.
     */
    public int getIntPointBalace() {
        if (this.isEmptyPointBalance())
            return 0;

        // If the double parse throws, the exception is swallowed and control falls through to
        // Integer.valueOf with the same text, for example "1.2.3".
        try {
            if (this.pointBalance.contains("."))
                return Double.valueOf(Double.parseDouble(this.pointBalance)).intValue();
        } catch (Exception e) {

        }
        // Reached for text without a '.' and for decimal text that failed to parse; anything that
        // is not a whole number in int range, such as "abc" or "3000000000", makes this throw
        // NumberFormatException to the caller.
        return Integer.valueOf(this.pointBalance).intValue();
    }

    /**
     * Returns "" instead of null so callers can display or concatenate it directly; the public
     * field itself can still be null.
     */
    public String getPurchaseAmount() {
        if (this.isEmptyPurchaseAmount())
            return "";
        return this.purchaseAmount;
    }

    /**
     * Parses on every call: "1250.50" gives 1250.5f and null or empty gives 0. There is no catch
     * here, so non-numeric or blank-after-trim text throws NumberFormatException.
     */
    public float getFloatPurchaseAmount() {
        if (this.isEmptyPurchaseAmount())
            return 0;
        return Float.valueOf(this.purchaseAmount).floatValue();
    }

    /**
     * Mirrors getPurchaseAmount for pointBalance: null or empty comes back as "".
     */
    public String getPointBalance() {
        if (this.isEmptyPointBalance())
            return "";
        return this.pointBalance;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
    }

    /**
     * Removes every entry equal to the given code after both sides pass through
     * ErrorDialogHelper.normalize, so entries whose raw text differs but normalizes to the same
     * value all go. An empty code, a null list or an empty list returns early and leaves the list
     * untouched.
     */
    public void removeProductCodeToWishlistProductCodes(String newProductCode) {
        if (TextUtils.isEmpty(newProductCode))
            return;

        if (this.wishlistProductCodes == null)
            return;

        if (this.wishlistProductCodes.isEmpty())
            return;

        // Walks from the last index down so that a removal only shifts positions already visited;
        // a forward loop with remove(i) would skip the element that slides into the freed slot,
        // leaving one of two adjacent matches behind.
        for (int i = this.wishlistProductCodes.size() - 1; i > -1; i--) {
            if (ErrorDialogHelper.normalize(wishlistProductCodes.get(i)).equals(ErrorDialogHelper.normalize(newProductCode))) {
                this.wishlistProductCodes.remove(i);
            }
        }

    }


    /**
     * Pairs each token with its expiry text as received; nothing in this class parses expireDate.
     */
    public class IwaMobileTokens {
        public String token;
        public String expireDate;
    }

    /**
     * Inner class, so each instance holds a reference to its enclosing LoginResponse; its address
     * getters substitute empty objects for null fields, while geteStamp does not.
     */
    public class IwaCustomerData {
        public String cardNumber;
        public String name;
        public String firstName;
        public String lastName;
        public String token;
        public String uid;
        public String titleCode;
        public Address defaultAddress;
        public Address contactAddress;
        public String birthDay;
        public String birthMonth;
        public String birthYear;
        public boolean marketingOptOutFlag;             // Marketing communication opt-out flag
        public boolean smsVerificationFlag;             // Mobile phone verification flag
        public boolean emailVerificationFlag;           // Email verification flag
        public ArrayList<EStamps> eStamp;               // Stamp programs and number of stamps

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getUid() {
            return uid;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getToken() {
            return token;
        }

        public String getTitleCode() {
            return titleCode;
        }

        public String getName() {
            return name;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getBirthMonth() {
            return birthMonth;
        }

        public String getBirthYear() {
            return birthYear;
        }


        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setBirthMonth(String birthMonth) {
            this.birthMonth = birthMonth;
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public void setMarketingOptOutFlag(boolean marketingOptOutFlag) {
            this.marketingOptOutFlag = marketingOptOutFlag;
        }

        public boolean isMarketingOptOutFlag() {
            return marketingOptOutFlag;
        }


        public boolean isSmsVerificationFlag() {
            return smsVerificationFlag;
        }


        public boolean isEmailVerificationFlag() {
            return emailVerificationFlag;
        }

        /**
         * Returns the live list, which may be null; no empty-list substitute is made here, unlike
         * the address getters below.
         */
        public ArrayList<EStamps> geteStamp() {
            return eStamp;
        }

        public void setEmailVerificationFlag(boolean emailVerificationFlag) {
            this.emailVerificationFlag = emailVerificationFlag;
        }

        /**
         * Falls back to a new, empty Address when the field is null so callers can chain getters
         * without a null check. The fallback is not stored, so each call returns a fresh object
         * and changes made to it are lost.
         */
        public Address getDefaultAddress() {
            if (defaultAddress != null)
                return defaultAddress;
            return new Address();
        }

        /**
         * Same unstored fallback as getDefaultAddress, applied to contactAddress.
         */
        public Address getContactAddress() {
            if (contactAddress != null)
                return contactAddress;
            return new Address();
        }
    }

    /**
     * Stamp count and validity date are text; setters exist only for those two, while programName
     * and tagCode change only through their public fields.
     */
    public class EStamps {
        public String programName;
        public String numberOfEStamp;
        public String validUntilDate;
        public String tagCode;


        public String getProgramName() {
            return programName;
        }

        public String getNumberOfEStamp() {
            return numberOfEStamp;
        }

        public String getValidUntilDate() {
            return validUntilDate;
        }

        public String getTagCode() {
            return tagCode;
        }

        public void setNumberOfEStamp(String numberOfEStamp) {
            this.numberOfEStamp = numberOfEStamp;
        }

        public void setValidUntilDate(String validUntilDate) {
            this.validUntilDate = validUntilDate;
        }
    }

    /**
     * Declared static, unlike its sibling classes, so instances can be created without an
     * enclosing LoginResponse; points, expirationDate and year stay text and are not parsed here.
     */
    public static class IwaPointBalance {
        public String points;
        public String expirationDate;
        public String year;

        public String getPoints() {
            return points;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getYear() {
            return year;
        }

        public void setPoints(String points) {
            this.points = points;
        }
        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }
        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Holds two flags for some ideas, such as isShippingAddress and shippingAddress or
     * isContactAddress and contactAddress. Each getter reads only one field of its pair, so
     * setting the other field does not change what the getter returns.
     */
    public class Address {
        public boolean isBillingAddress;
        public boolean isContactAddress;
        public String dayOfBirth;
        public String district;
        public String districtCode;
        public String districtText;
        public String email;
        public String extension2;
        public String firstName;
        public String floor;
        public String id;
        public boolean isShippingAddress;
        public boolean isSpecialAddress;
        public boolean isTempMemberAddress;
        public boolean isUnloadingAddress;
        public String lastName;
        public String line1;
        public String line2;
        public String line3;
        public String mobilePhone;
        public String mobilePrefix;
        public String monthOfBirth;
        public String officephone;
        public String officephone2;
        public String phone;
        public String phoneHome;
        public String phoneOffice;
        public String region;
        public String regionCode;
        public String regionText;
        public String room;
        public boolean shippingAddress;
        public String streetName;
        public String title;
        public String titleCode;
        public String yearOfBirth;
        public boolean contactAddress;
        public Country country;

        public String getExtension2() {
            return extension2;
        }

        public boolean getTempMemberAddress() {
            return isTempMemberAddress;
        }

        public boolean getUnloadingAddress() {
            return isUnloadingAddress;
        }

        public boolean getSpecialAddress() {
            return isSpecialAddress;
        }

        /**
         * Returns "" for null or empty so the three address lines can be joined without printing
         * "null"; getLine2 and getLine1 follow the same rule.
         */
        public String getLine3() {
            if (TextUtils.isEmpty(this.line3))
                return "";
            return line3;
        }

        public String getLine2() {
            if (TextUtils.isEmpty(this.line2))
                return "";
            return line2;
        }

        public String getLine1() {
            if (TextUtils.isEmpty(this.line1))
                return "";
            return line1;
        }

        public String getTitleCode() {
            return titleCode;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getMobilePhone() {
            return mobilePhone;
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

        public String getRegion() {
            return region;
        }

        /**
         * Only null is replaced with ""; an empty stored value is returned as is, which gives the
         * same result to callers.
         */
        public String getRegionCode() {
            if (regionCode == null)
                return "";
            return regionCode;
        }

        public String getRegionText() {
            return regionText;
        }

        public Country getCountry() {
            return country;
        }

        /**
         * Reads shippingAddress, not isShippingAddress.
         */
        public boolean getShippingAddress() {
            return shippingAddress;
        }

        /**
         * Reads isBillingAddress; there is no plain billingAddress field to pair with it.
         */
        public boolean getBillingAddress() {
            return isBillingAddress;
        }

        /**
         * Reads contactAddress, not isContactAddress.
         */
        public boolean getContactAddress() {
            return contactAddress;
        }

        public String getRoom() {
            return room;
        }

        public String getFloor() {
            return floor;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneOffice() {
            return phoneOffice;
        }

        public String getPhoneHome() {
            return phoneHome;
        }

        public String getOfficephone() {
            return officephone;
        }

        public void setPhoneHome(String phoneHome) {
            this.phoneHome = phoneHome;
        }

        public void setPhoneOffice(String phoneOffice) {
            this.phoneOffice = phoneOffice;

        }

        public String getOfficephone2() {
            return officephone2;
        }

        /**
         * Null or empty year gives a four-dash placeholder, the width of a four-digit year; month
         * and day below use two dashes the same way.
         */
        public String getYearOfBirth() {
            if(TextUtils.isEmpty(yearOfBirth))
                return "----";
            return yearOfBirth;
        }

        public String getMonthOfBirth() {
            if(TextUtils.isEmpty(monthOfBirth))
                return "--";
            return monthOfBirth;
        }

        public String getDayOfBirth() {
            if(TextUtils.isEmpty(dayOfBirth))
                return "--";
            return dayOfBirth;
        }

        public String getStreetName() {
            return streetName;
        }

        public String getMobilePrefix() {
            return mobilePrefix;
        }

    }

    public class Country {
        public String isocode;
        public String name;

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

    }

    public class Currency {
        public String isocode;
        public String name;
        public String symbol;
        public boolean active;

        public String getIsocode() {
            return isocode;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean getActive() {
            return active;
        }
    }

    public class Language {
        public String isocode;
        public String name;
        public boolean active;
        public String nativeName;

        public String getIsocode() {
            return isocode;
        }

        public boolean isActive() {
            return active;
        }

        public String getName() {
            return name;
        }

        public String getNativeName() {
            return nativeName;
        }
    }

    public class MaritalStatus {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public boolean isEmailFlag() {
        return emailFlag;
    }

    public boolean isMailFlag() {
        return mailFlag;
    }

    public boolean isOthersFlag() {
        return othersFlag;
    }

    public boolean isSmsFlag() {
        return smsFlag;
    }

    public boolean isSaveOptInOutChangeFlag() {
        return saveOptInOutChangeFlag;
    }

    public ArrayList<String> getFavouriteHobbies() {
        return favouriteHobbies;
    }

    public ArrayList<String> getFavBrands() {
        return favBrands;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Returns a new, empty IwaCustomerData when the field is null, so chains like
     * getIwaCustomerData().getDefaultAddress() do not throw for a missing record. The new object
     * is not stored, so setters called on it leave this response unchanged.
     */
    public IwaCustomerData getIwaCustomerData() {
        if (this.iwaCustomerData != null) {
            return iwaCustomerData;
        }
        return new IwaCustomerData();
    }

    /**
     * Returns the list itself, null until addProductCodeToWishlistProductCodes or
     * setWishlistProductCodes gives it a value.
     */
    public ArrayList<String> getWishlistProductCodes() {
        return wishlistProductCodes;
    }

    /**
     * Turns null into "" so string comparisons on the status never meet null; an empty stored
     * value comes back unchanged.
     */
    public String getUpgradeStatus() {
        if (this.upgradeStatus == null) {
            return "";
        }
        return this.upgradeStatus;
    }



    public void setMailFlag(boolean mailFlag) {
        this.mailFlag = mailFlag;
    }

    public int getGoldUpgradeAmount() {
        return goldUpgradeAmount;
    }

    public int getBurgundyUpgradeAmount() {
        return burgundyUpgradeAmount;
    }

    public String getSiebelCardNumber() {
        return siebelCardNumber;
    }


    public String getQualPeriodEndDate() {
        return qualPeriodEndDate;
    }

    public ArrayList<String> getChildren() {
        return children;
    }

    public MaritalStatus getMaritalStatus() {
        return maritalStatus;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<IwaMobileTokens> getIwaMobileTokens() {
        return iwaMobileTokens;
    }

    public String getMemberStartDate() {
        return memberStartDate;
    }

    public boolean isEmailChanged() {
        return emailChanged;
    }

    public String getCardNumber() {
        return cardNumber;
    }


    public String getMemberClass() {
        return memberClass;
    }

    public String getDisplayUid() {
        return displayUid;
    }

    /**
     * Parses the stored text on every call and truncates toward zero: "1234.99" gives 1234, null
     * or empty gives 0. Values beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE through
     * the cast, and non-numeric text throws NumberFormatException from Double.parseDouble.
     */
    public int getExpendForUpgrade() {

        double expendForUpgradeInt = 0;
        if (this.expendForUpgrade != null && !TextUtils.isEmpty(this.expendForUpgrade)) {
            expendForUpgradeInt = Double.parseDouble(this.expendForUpgrade);
        }
        return (int) expendForUpgradeInt;
    }

    public String getPreferLanguage() {
        return preferLanguage;
    }

    public Language getLanguage() {
        return language;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getAutoConnectMember() {
        return autoConnectMember;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getOrdersDateExpired() {
        return ordersDateExpired;
    }

    public boolean isLoyaltyCustomer() {
        return loyaltyCustomer;
    }

    public ArrayList<IwaPointBalance> getIwaPointBalance() {
        return iwaPointBalance;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setSmsFlag(boolean smsFlag) {
        this.smsFlag = smsFlag;
    }

    public void setOthersFlag(boolean othersFlag) {
        this.othersFlag = othersFlag;
    }

    public void setEmailFlag(boolean emailFlag) {
        this.emailFlag = emailFlag;
    }

    public void setQualPeriodEndDate(String qualPeriodEndDate) {
        this.qualPeriodEndDate = qualPeriodEndDate;
    }

    public void setEmailChanged(boolean emailChanged) {
        this.emailChanged = emailChanged;
    }

    public void setWishlistProductCodes(ArrayList<String> wishlistProductCodes) {
        this.wishlistProductCodes = wishlistProductCodes;
    }

    public void setSaveOptInOutChangeFlag(boolean saveOptInOutChangeFlag) {
        this.saveOptInOutChangeFlag = saveOptInOutChangeFlag;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setPreferLanguage(String preferLanguage) {
        this.preferLanguage = preferLanguage;
    }

    public void setUpgradeStatus(String upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }


    public void setExpendForUpgrade(String expendForUpgrade) {
        this.expendForUpgrade = expendForUpgrade;
    }

    public void setGoldUpgradeAmount(int goldUpgradeAmount) {
        this.goldUpgradeAmount = goldUpgradeAmount;
    }

    public void setBurgundyUpgradeAmount(int burgundyUpgradeAmount) {
        this.burgundyUpgradeAmount = burgundyUpgradeAmount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setMaritalStatus(MaritalStatus maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setChildren(ArrayList<String> children) {
        this.children = children;
    }


    public void setDisplayUid(String displayUid) {
        this.displayUid = displayUid;
    }

    public void setFavBrands(ArrayList<String> favBrands) {
        this.favBrands = favBrands;
    }


    public void setMemberClass(String memberClass) {
        this.memberClass = memberClass;
    }

    public void setLoyaltyCustomer(boolean loyaltyCustomer) {
        this.loyaltyCustomer = loyaltyCustomer;
    }

    public void setSiebelCardNumber(String siebelCardNumber) {
        this.siebelCardNumber = siebelCardNumber;
    }

    public void setMemberStartDate(String memberStartDate) {
        this.memberStartDate = memberStartDate;
    }


    public void setOrdersDateExpired(String ordersDateExpired) {
        this.ordersDateExpired = ordersDateExpired;
    }

    public void setFavouriteHobbies(ArrayList<String> favouriteHobbies) {
        this.favouriteHobbies = favouriteHobbies;
    }

    public boolean isiMember() {
        return iMember;
    }

    public void setiMember(boolean iMember) {
        this.iMember = iMember;
    }

    public void setIwaMobileTokens(ArrayList<IwaMobileTokens> iwaMobileTokens) {
        this.iwaMobileTokens = iwaMobileTokens;
    }

    /**
     * Parses memberStartDate as day/month/four-digit year in the default locale and time zone and
     * returns the day of month without a leading zero, so a day field of 05 yields "5". Null
     * returns "-" before any parsing.
     */
    public String getMemberStartDate_day() {
        try {
            if (this.memberStartDate == null)
                return "-";
            // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next
            // month instead of failing, and text after a valid leading date is ignored.
            return new SimpleDateFormat("dd/MM/yyyy").parse(this.memberStartDate).getDate() + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "-";
    }

    /**
     * Same parsing as getMemberStartDate_day; Date.getMonth is zero-based, hence the +1, so a
     * month field of 03 gives getMonth 2 and returns "3".
     */
    public String getMemberStartDate_month() {
        try {
            if (this.memberStartDate == null)
                return "-";
            return (new SimpleDateFormat("dd/MM/yyyy").parse(this.memberStartDate).getMonth() + 1) + "";
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "-";
    }



    public void setIwaPointBalance(ArrayList<IwaPointBalance> iwaPointBalance) {
        this.iwaPointBalance = iwaPointBalance;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isIgcReceivePromotionFlag() {
        return igcReceivePromotionFlag;
    }

    public void setIgcReceivePromotionFlag(boolean igcReceivePromotionFlag) {
        this.igcReceivePromotionFlag = igcReceivePromotionFlag;
    }

    public boolean isIgcReceivePartnerPromoFlag() {
        return igcReceivePartnerPromoFlag;
    }

    public void setIgcReceivePartnerPromoFlag(boolean igcReceivePartnerPromoFlag) {
        this.igcReceivePartnerPromoFlag = igcReceivePartnerPromoFlag;
    }

    /**
     * Backed by the private isMgmActive field; the setter takes the value under the name
     * mgmActive.
     */
    public boolean isMgmActive() {
        return isMgmActive;
    }

    public void setMgmActive(boolean mgmActive) {
        isMgmActive = mgmActive;
    }
}
