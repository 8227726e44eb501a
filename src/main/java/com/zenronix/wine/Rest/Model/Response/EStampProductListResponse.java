/*
 * Models an e-stamp product list reply: a count string plus a list of programs, and each program
 * holds its own list of redeemable product items. The outer class owns the program list and each
 * EStampProgramDetail owns its item list, so data is read from the outer list, then a program,
 * then its items. Every field is public and also has a getter and setter, so both routes read and
 * write the same state. Both nested classes are non-static inner classes, so each instance holds a
 * reference to an enclosing EStampProductListResponse and can only be created through one.
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

public class EStampProductListResponse extends BaseStatus {
    /**
     * Held as text, not a number, and nothing here ties it to eStampProgramDetail.size(), so the
     * two can disagree and callers must parse it themselves.
     */
    public String countOfEStampProgram;

    /**
     * Starts as an empty list, so reads made before any setter see zero programs rather than null;
     * seteStampProgramDetail can still replace it with null.
     */
    public ArrayList<EStampProgramDetail> eStampProgramDetail = new ArrayList<>();


    public String getCountOfEStampProgram() {
        return countOfEStampProgram;
    }

    public ArrayList<EStampProgramDetail> geteStampProgramDetail() {
        return eStampProgramDetail;
    }

    public void setCountOfEStampProgram(String countOfEStampProgram) {
        this.countOfEStampProgram = countOfEStampProgram;
    }

    public void seteStampProgramDetail(ArrayList<EStampProgramDetail> eStampProgramDetail) {
        this.eStampProgramDetail = eStampProgramDetail;
    }

    public class EStampProgramDetail {
        public String eStampProgramName;
        /**
         * A text count kept apart from redeemProductItems; no code here keeps the two in step.
         */
        public String numberOfRedeemProductItem;
        public String estampIcon;
        public String tagCode;
        /**
         * Empty by default like the outer list; setRedeemProductItems stores the caller's list
         * itself, so later changes to that list show through here.
         */
        public ArrayList<RedeemProductItems> redeemProductItems = new ArrayList<>();

        public String getEstampIcon() {
            return estampIcon;
        }

        public String getNumberOfRedeemProductItem() {
            return numberOfRedeemProductItem;
        }

        public ArrayList<RedeemProductItems> getRedeemProductItems() {
            return redeemProductItems;
        }


        public String getTagCode() {
            return tagCode;
        }

        public String geteStampProgramName() {
            return eStampProgramName;
        }

        public void setEstampIcon(String estampIcon) {
            this.estampIcon = estampIcon;
        }

        public void setNumberOfRedeemProductItem(String numberOfRedeemProductItem) {
            this.numberOfRedeemProductItem = numberOfRedeemProductItem;
        }

        public void setRedeemProductItems(ArrayList<RedeemProductItems> redeemProductItems) {
            this.redeemProductItems = redeemProductItems;
        }

        public void seteStampProgramName(String eStampProgramName) {
            this.eStampProgramName = eStampProgramName;
        }
    }


    public class RedeemProductItems {
        /**
         * All eight values are plain strings, including the money and point costs, so any
         * arithmetic needs parsing by the caller.
         */
        public String estampIcon, productCode, productDescription, productImage, productName, redeemMoneyValue, redeemPointValue, vCode;
        /**
         * Defaults to false, so an item whose source gives no value is treated as not redeemable.
         */
        public boolean canRedeem = false;

        public String getEstampIcon() {
            return estampIcon;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getRedeemMoneyValue() {
            return redeemMoneyValue;
        }

        public String getRedeemPointValue() {
            return redeemPointValue;
        }

        public String getvCode() {
            return vCode;
        }

        public boolean isCanRedeem() {
            return canRedeem;
        }

        public void setCanRedeem(boolean canRedeem) {
            this.canRedeem = canRedeem;
        }

        public void setEstampIcon(String estampIcon) {
            this.estampIcon = estampIcon;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRedeemMoneyValue(String redeemMoneyValue) {
            this.redeemMoneyValue = redeemMoneyValue;
        }

        public void setRedeemPointValue(String redeemPointValue) {
            this.redeemPointValue = redeemPointValue;
        }

        public void setvCode(String vCode) {
            this.vCode = vCode;
        }
    }
}
