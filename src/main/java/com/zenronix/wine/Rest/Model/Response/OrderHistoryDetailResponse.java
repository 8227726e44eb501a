/*
 * Holds the details of one order as a tree of plain mutable objects. The top-level object carries
 * the order's money totals as Price objects, plus counters, flags, dates kept as text, and
 * addresses. It also holds lists of line entries, e-stamp records, received promotions and return
 * requests. Each entry points to a Product, which leads on to images, variant options and
 * promotion data, and each return request holds its own refund lines. Accessors do no arithmetic
 * and no validation: apart from one null-to-false check and some int boxing, each one returns or
 * overwrites a single field. Unset fields keep Java defaults (null, 0, false).
 */
package com.zenronix.wine.Rest.Model.Response;

import com.zenronix.wine.Rest.Model.BaseStatus;

import java.util.ArrayList;

/**
 * Because this class extends BaseStatus, an instance carries whatever that superclass declares
 * alongside the order fields below. Fields are public and declared in several blocks, some after
 * the accessors; the order of declaration has no effect in Java. Code can read or assign any field
 * directly and bypass the getters and setters completely.
 */
public class OrderHistoryDetailResponse extends BaseStatus {

    /**
     * Delivery method chosen for the order. Its own deliveryCost is a separate Price from the
     * order-level deliveryCost field below. Nothing here copies one into the other or checks that
     * they match, so the two can disagree if they are loaded from different values.
     */
    public DeliveryMode deliveryMode;
    /**
     * Line items of the order, or null if never set. getEntries hands back this same list object,
     * not a copy, so adding or removing elements through the returned reference changes this
     * response directly.
     */
    public ArrayList<Entries> entries;
    public PaymentMode paymentMode;
    /**
     * Payment and delivery addresses share the LoginResponse.Address type. If both setters receive
     * the same instance, the two fields alias one object, and editing one address then edits the
     * other as well.
     */
    public LoginResponse.Address paymentAddress;
    public LoginResponse.Address deliveryAddress;
    /**
     * Order status object. It has a getter, getStatus_obj, but no setter, so it can only be filled
     * by assigning this public field directly. It is separate from the statusDisplay string, and
     * nothing derives one from the other.
     */
    public status_hybris status;
    /**
     * Sub-total as a Price. It is not computed from the entries. For example, three entries with
     * totals of 10, 20 and 30 do not make this 60 unless 60 was stored here.
     */
    public Price subTotal;
    /**
     * Item count, defaulting to 0. It is not derived from entries.size(): a response with three
     * entries still reports 0 here if the field was never set.
     */
    public int totalItems;
    /**
     * Plain string with no parsing or checks. It is null until set through setIwaTlogGeneration or
     * by direct assignment.
     */
    public String IwaTlogGeneration;

    /**
     * Returns the stored address reference, or null when no delivery address was set.
     */
    public LoginResponse.Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(LoginResponse.Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public LoginResponse.Address getPaymentAddress() {
        return paymentAddress;
    }

    public void setPaymentAddress(LoginResponse.Address paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(DeliveryMode deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Returns the live list, not a copy, or null when no entries were set, so callers must
     * null-check before iterating.
     */
    public ArrayList<Entries> getEntries() {
        return entries;
    }

    /**
     * Stores the given list reference as is. Later changes the caller makes to that list show
     * through getEntries.
     */
    public void setEntries(ArrayList<Entries> entries) {
        this.entries = entries;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * Only read path for the status field. It returns null when status was never assigned, so
     * callers must check before calling getCode or getCodeLowerCase on it.
     */
    public status_hybris getStatus_obj() {
        return status;
    }

    public Price getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Price subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Returns the stored count, or 0 when unset. It does not count entries.
     */
    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public String getIwaTlogGeneration() {
        return IwaTlogGeneration;
    }

    public void setIwaTlogGeneration(String IwaTlogGeneration) {
        this.IwaTlogGeneration = IwaTlogGeneration;
    }

    /**
     * Second block of order money fields, each an independent Price. No method here relates them.
     * For example, totalPrice is not recalculated as baseTotalPrice minus totalDiscounts plus
     * deliveryCost; whatever values were stored are returned unchanged, and a field that was never
     * filled reads as null.
     */
    public Price totalPrice;
    public Price productDiscounts;
    public Price totalDiscounts;
    public Price orderDiscounts;
    public Price rounding;
    public Price totalTax;
    public Price cashOrCreditPaidPrice;
    /**
     * E-gift voucher amount, accessed through geteGiftVoucherAmount and seteGiftVoucherAmount,
     * which keep the field's lowercase e after get and set.
     */
    public Price eGiftVoucherAmount;
    public Price voucherAmount;
    public Price deliveryCost;
    public Price baseTotalPrice;
    /**
     * Voucher overflow value. Like the other Price fields, it stays null until
     * setVoucherOverflowValue or a direct assignment fills it.
     */
    public Price voucherOverflowValue;

    /**
     * Order flags default to false, so an unset flag cannot be told apart from one explicitly set
     * to false.
     */
    public boolean net;
    /**
     * Order-level e-gift flag. It is readable through isEgiftCardOrder but has no setter, so only
     * direct field assignment changes it. Each Entries object has its own flag of the same name,
     * and nothing keeps the two in step.
     */
    public boolean isEgiftCardOrder;
    public boolean freeShippingFlag;
    /**
     * Three separate points counters, each defaulting to 0. None of them is computed from the
     * others or from the entries, so, for example, totalRedeemedPoints and
     * totalPointsUsedForRedemption can hold different numbers.
     */
    public int totalEarnedPoints;
    public int totalRedeemedPoints;
    public int totalPointsUsedForRedemption;
    /**
     * Selected item and unit counts are stored values. Nothing here sums the entries' selected
     * flags or quantities. For example, two selected entries with quantities 3 and 1 only produce
     * counts 2 and 4 if those numbers were set here.
     */
    public int selectedItemCount;
    public int selectedItemUnitCount;

    public String code;
    public String frontendDeliveryMode;
    public String gtmDeliveryModeName;
    /**
     * Both delivery date fields are strings, and neither is parsed from or formatted into the
     * other. Changing deliveryDate leaves deliveryDateStr as it was. The same holds for
     * returnDate/returnDateStr and scheduledDate/scheduledDateStr in the nested classes.
     */
    public String deliveryDate;
    public String deliveryDateStr;
    /**
     * Creation time kept as raw text. Any date arithmetic needs the caller to parse it first.
     */
    public String created;
    public String igcEmail;
    /**
     * Display text for the status, independent of the status object above.
     */
    public String statusDisplay;

    /**
     * Lists of e-stamp records, received promotions and return requests. Each is null until set,
     * and each getter returns the stored list itself, not a copy.
     */
    public ArrayList<EStampDetail> estampOrderData;
    public ArrayList<ReceivedPromotions> receivedPromotions;
    public ArrayList<ReturnRequestDatas> returnRequestDatas;
    /**
     * Gift-card tender details, with both a getter and a setter, unlike eGiftData below, which has
     * only the geteGiftData getter.
     */
    public IgcTenderData igcTenderData;
    public EGiftData eGiftData;

  /**
   * E-stamp record for the order. It is the only nested type with private fields, so code outside
   * this file can reach its values only through these accessors. Earned and redeemed values are
   * strings, so a caller must parse them before adding or comparing them numerically.
   */
  public static class EStampDetail{
      private String accountId;
      private String earnedValue;
      private String promoTagCode;
      private String redeemedValue;
      private String estampIcon;
      private String estampIconWhite;

      public String getAccountId() {
          return accountId;
      }

      public String getEarnedValue() {
          return earnedValue;
      }

      public String getEstampIcon() {
          return estampIcon;
      }

      public String getEstampIconWhite() {
          return estampIconWhite;
      }

      public String getPromoTagCode() {
          return promoTagCode;
      }

      public String getRedeemedValue() {
          return redeemedValue;
      }

      public void setAccountId(String accountId) {
          this.accountId = accountId;
      }

      public void setEarnedValue(String earnedValue) {
          this.earnedValue = earnedValue;
      }

      public void setEstampIcon(String estampIcon) {
          this.estampIcon = estampIcon;
      }

      public void setEstampIconWhite(String estampIconWhite) {
          this.estampIconWhite = estampIconWhite;
      }

      public void setPromoTagCode(String promoTagCode) {
          this.promoTagCode = promoTagCode;
      }

      public void setRedeemedValue(String redeemedValue) {
          this.redeemedValue = redeemedValue;
      }
  }
    /**
     * One promotion applied to the order. It carries a monetary reward as a Price and a separate
     * points reward as an int; either may be null or 0 when unused.
     */
    public static class ReceivedPromotions{
        public String message;
        public Price   rewardAmount;
        /**
         * Promotion number, defaulting to 0 when unset, so 0 cannot be told apart from a missing
         * number.
         */
        public int     promoNumber;
        public int   rewardPoints;

        public String getMessage() {
            return message;
        }

        public int getPromoNumber() {
            return promoNumber;
        }

        public Price getRewardAmount() {
            return rewardAmount;
        }

        public int getRewardPoints() {
            return rewardPoints;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPromoNumber(int promoNumber) {
            this.promoNumber = promoNumber;
        }

        public void setRewardAmount(Price rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRewardPoints(int rewardPoints) {
            this.rewardPoints = rewardPoints;
        }
    }

    /**
     * One return request on the order. Its date exists both as returnDate and as returnDateStr,
     * with no conversion between them, and its refunded lines are in wwRefundEntryDatas.
     */
    public static class ReturnRequestDatas{
        public String description;
        public String refundBy;
        public String returnReason;
        public String returnRequestNumber;
        public String returnStatus;
        public String returnDate;
        public String returnDateStr;
        /**
         * Refund lines for this return, or null if none were set. The getter returns this same
         * list.
         */
        public ArrayList<WwRefundEntryDatas> wwRefundEntryDatas;

        public String getDescription() {
            return description;
        }

        public String getRefundBy() {
            return refundBy;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getReturnDateStr() {
            return returnDateStr;
        }

        public String getReturnReason() {
            return returnReason;
        }

        public String getReturnRequestNumber() {
            return returnRequestNumber;
        }

        public String getReturnStatus() {
            return returnStatus;
        }

        public ArrayList<WwRefundEntryDatas> getWwRefundEntryDatas() {
            return wwRefundEntryDatas;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setRefundBy(String refundBy) {
            this.refundBy = refundBy;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public void setReturnDateStr(String returnDateStr) {
            this.returnDateStr = returnDateStr;
        }

        public void setReturnReason(String returnReason) {
            this.returnReason = returnReason;
        }

        public void setReturnRequestNumber(String returnRequestNumber) {
            this.returnRequestNumber = returnRequestNumber;
        }

        public void setReturnStatus(String returnStatus) {
            this.returnStatus = returnStatus;
        }

        public void setWwRefundEntryDatas(ArrayList<WwRefundEntryDatas> wwRefundEntryDatas) {
            this.wwRefundEntryDatas = wwRefundEntryDatas;
        }
    }

    /**
     * One refunded line. Its amounts are bare floats, not Price objects, so no currency code or
     * formatted text travels with them.
     */
    public static class WwRefundEntryDatas{
        /**
         * Float amounts hold whole numbers exactly only up to 16,777,216 (2^24). Beyond that, and
         * for most decimal fractions such as 0.1, the stored value is the nearest float, not the
         * exact amount.
         */
        public float  purchaseAmount;
        public float refundAmount;
        public String brand;
        public String name;
        /**
         * Expected quantity for this refund line, defaulting to 0.
         */
        public int    expectedQty;
        public String productCode;

        public String getBrand() {
            return brand;
        }

        public int getExpectedQty() {
            return expectedQty;
        }

        public String getName() {
            return name;
        }

        public String getProductCode() {
            return productCode;
        }

        public float getPurchaseAmount() {
            return purchaseAmount;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setExpectedQty(int expectedQty) {
            this.expectedQty = expectedQty;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        /**
         * The int parameter is widened to float on assignment. For example, 12 is stored as 12.0f,
         * so a fractional amount such as 12.5 can only be stored by assigning the public field
         * directly.
         */
        public void setPurchaseAmount(int purchaseAmount) {
            this.purchaseAmount = purchaseAmount;
        }

        /**
         * Same int-to-float widening as setPurchaseAmount: 7 becomes 7.0f, and fractional refunds
         * need direct field assignment.
         */
        public void setRefundAmount(int refundAmount) {
            this.refundAmount = refundAmount;
        }
    }

    /**
     * Gift-card tender details for the order, three plain strings with no checks.
     */
    public static class IgcTenderData{
        public String clpeId;
        public String description;
        public String uid;

        public String getClpeId() {
            return clpeId;
        }

        public String getDescription() {
            return description;
        }

        public String getUid() {
            return uid;
        }

        public void setClpeId(String clpeId) {
            this.clpeId = clpeId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * E-gift card details. Scheduling exists both as scheduledDate and as scheduledDateStr, with
     * no conversion between the two.
     */
    public static class EGiftData{
        public String cardFace;
        public String personalMessage;
        public String receiverEmail;
        public String receiverMobile;
        public String recipientName;
        public String senderName;
        public String shareUrl;
        public String sharingMethod;
        /**
         * Readable through geteGiftStatus, but no setter exists, so only direct field assignment
         * fills it.
         */
        public String eGiftStatus;
        public String scheduledDate;
        public String scheduledDateStr;

        public String getCardFace() {
            return cardFace;
        }

        public String getPersonalMessage() {
            return personalMessage;
        }

        public String getReceiverEmail() {
            return receiverEmail;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public String getScheduledDate() {
            return scheduledDate;
        }

        public String getScheduledDateStr() {
            return scheduledDateStr;
        }

        public String getSenderName() {
            return senderName;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getSharingMethod() {
            return sharingMethod;
        }

        /**
         * Returns the stored status string, or null when unset.
         */
        public String geteGiftStatus() { return eGiftStatus; }

        public void setCardFace(String cardFace) {
            this.cardFace = cardFace;
        }

        public void setPersonalMessage(String personalMessage) {
            this.personalMessage = personalMessage;
        }

        public void setReceiverEmail(String receiverEmail) {
            this.receiverEmail = receiverEmail;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setSharingMethod(String sharingMethod) {
            this.sharingMethod = sharingMethod;
        }
    }

    /**
     * Money amount shared by most types in this file. Its numeric value, formattedValue text,
     * currencyIso and priceType are independent fields. Changing one does not update the others,
     * so, for example, setValue(20f) leaves formattedValue holding whatever text it had before.
     */
    public static class Price {
        public String currencyIso;
        public String formattedValue;
        public String priceType;
        /**
         * Numeric amount as a float, defaulting to 0.0f. A missing price object reads as null on
         * its owner, but a present one with no value set reads as 0.0f.
         */
        public float value;

        public String getCurrencyIso() {
            return currencyIso;
        }

        public void setCurrencyIso(String currencyIso) {
            this.currencyIso = currencyIso;
        }

        public String getFormattedValue() {
            return formattedValue;
        }

        public void setFormattedValue(String formattedValue) {
            this.formattedValue = formattedValue;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public float getValue() {
            return value;
        }

        /**
         * Overwrites only the number. formattedValue, currencyIso and priceType keep their earlier
         * values.
         */
        public void setValue(float value) {
            this.value = value;
        }
    }
    /**
     * Delivery method. It has its own deliveryCost Price, which is separate from the order-level
     * deliveryCost.
     */
    public static class DeliveryMode {
        public String code;
        public Price deliveryCost;
        public String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Price getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(Price deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * One order line. Its prices, flags and redemption counts are all stored values: no method
     * multiplies, discounts or totals anything.
     */
    public static class Entries {
        /**
         * basePrice, discountedPrice, totalPrice and finalEntryPrice are independent Price
         * objects. totalPrice is not computed as basePrice times quantity: base 10 with quantity 3
         * gives a total of 30 only if 30 was stored.
         */
        public Price basePrice;
        public Price discountedPrice;
        /**
         * Entry number, defaulting to 0, so an unset number reads the same as a real entry number
         * 0.
         */
        public int entryNumber;
        public Product product;
        /**
         * Product name kept on the entry, separate from product.name. Updating one leaves the
         * other as it was.
         */
        public String productNameSnapshot;
        public int quantity;
        public Price totalPrice;
        /**
         * updateable, selected and reserved default to false when not set.
         */
        public boolean updateable;
        public boolean selected;
        public boolean reserved;
        public String estampIcon;
        public Price finalEntryPrice;
        /**
         * Primitive int that defaults to 0, even though its accessors use Integer.
         */
        public int estampsToRedeem;
        /**
         * Boxed Float, so it is null when absent, unlike the primitive fields around it, which
         * read 0.
         */
        public Float estampRedeemedPrice;

        public Price getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(Price basePrice) {
            this.basePrice = basePrice;
        }

        public Price getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(Price discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public int getEntryNumber() {
            return entryNumber;
        }

        public void setEntryNumber(int entryNumber) {
            this.entryNumber = entryNumber;
        }

        public Product getProduct() {
            return product;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

        public String getProductNameSnapshot() {
            return productNameSnapshot;
        }

        public void setProductNameSnapshot(String productNameSnapshot) {
            this.productNameSnapshot = productNameSnapshot;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public Price getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Price totalPrice) {
            this.totalPrice = totalPrice;
        }

        public boolean isUpdateable() {
            return updateable;
        }

        public void setUpdateable(boolean updateable) {
            this.updateable = updateable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isReserved() {
            return reserved;
        }

        public void setReserved(boolean reserved) {
            this.reserved = reserved;
        }

        public String getEstampIcon() {
            return estampIcon;
        }

        public void setEstampIcon(String estampIcon) {
            this.estampIcon = estampIcon;
        }

        public Price getFinalEntryPrice() {
            return finalEntryPrice;
        }

        public void setFinalEntryPrice(Price finalEntryPrice) {
            this.finalEntryPrice = finalEntryPrice;
        }

        /**
         * Autoboxes the primitive field, so this getter never returns null. It returns 0 when the
         * field was never set.
         */
        public Integer getEstampsToRedeem() {
            return estampsToRedeem;
        }

        /**
         * Unboxes the argument into the int field. Passing null throws NullPointerException
         * instead of clearing the value.
         */
        public void setEstampsToRedeem(Integer estampsToRedeem) {
            this.estampsToRedeem = estampsToRedeem;
        }

        /**
         * May return null. A caller that assigns the result to a primitive float triggers unboxing
         * and gets a NullPointerException when no price was set.
         */
        public Float getEstampRedeemedPrice() {
            return estampRedeemedPrice;
        }

        public void setEstampRedeemedPrice(Float estampRedeemedPrice) {
            this.estampRedeemedPrice = estampRedeemedPrice;
        }

        /**
         * IGC points to redeem for this entry, defaulting to 0. It is declared after the methods,
         * which Java allows.
         */
        public int igcPointsToRedeem;

        public int getIgcPointsToRedeem() {
            return igcPointsToRedeem;
        }

        public void setIgcPointsToRedeem(int igcPointsToRedeem) {
            this.igcPointsToRedeem = igcPointsToRedeem;
        }
        /**
         * Entry-level e-gift flag. It has a getter but no setter and is independent of the
         * order-level flag of the same name.
         */
        public boolean isEgiftCardOrder;

        public boolean isEgiftCardOrder() {
            return isEgiftCardOrder;
        }
    }
    /**
     * Product shown on an order entry: codes, names in English and Chinese, brand and promotion
     * flags, stock, images, price and variant options. All of them are stored values that nothing
     * here computes or checks.
     */
    public static class Product {
        public String code;
        public String categoryPath;
        /**
         * Variant option groups, or null. The getter returns this same list.
         */
        public ArrayList<BaseOptions> baseOptions;

        public String colorDesc;
        public String gtmProductName;
        public int igcLoyaltyPoints;
        public String igcShortDescription;
        /**
         * Integer limit defaulting to 0 when unset. Nothing here applies it to the entry's
         * quantity.
         */
        public int maxOrderQuality;
        public String name;
        /**
         * The stock count and the stockLevelStatus object are independent, so a count of 0 does
         * not change the status object, and the reverse holds too.
         */
        public int stockLevel;
        public StockLevelStatus stockLevelStatus;
        public String url;
        public String vintageLabel;
        public String baseProductCode;
        public boolean hasCorporateOffer;
        public int variantsNumber;
        public ArrayList<IwaPromotionsData> iwaPromotionsData;
        /**
         * Boxed Boolean with three states: null, true or false. isEStoreOnlyPrice reduces it to
         * two.
         */
        public Boolean isEStoreOnlyPrice;
        public boolean iwaIsTprPrice;
        public boolean tprPriceFlag;
        public boolean bestSeller;
        public boolean buyersPick;
        public boolean newProduct;
        public String gtmProdType;
        public String gtmBrandName;
        public String igcBrandName;
        public String igcVariantType;
        public String variantType;
        public String brandNameEn;
        public String brandNameZh;
        public int giftBagQty;
        public boolean igcGeneralPromotion;
        public boolean igcNewProduct;
        public String productDescEn;
        public String productDescZh;
        /**
         * Product images in stored order, or null. The getter returns the same list.
         */
        public ArrayList<Images> images;
        /**
         * Product's own Price. It is not linked to the entry's basePrice or totalPrice.
         */
        public Price price;
        public boolean purchasable;
        public boolean onlineOnly;
        /**
         * Readable through isEGiftItem, but it has no setter, so it is changed only by direct
         * field assignment.
         */
        public boolean isEGiftItem;
        public boolean prohibitDiscount;

        public boolean iwaStorePickupAllowed;
        public boolean watsonsExclusive;
        public boolean zoomDisabled;
        public int numberOfReviews;

        public String getCategoryPath() {
            return categoryPath;
        }

        public void setCategoryPath(String categoryPath) {
            this.categoryPath = categoryPath;
        }

        public ArrayList<BaseOptions> getBaseOptions() {
            return baseOptions;
        }

        public void setBaseOptions(ArrayList<BaseOptions> baseOptions) {
            this.baseOptions = baseOptions;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getColorDesc() {
            return colorDesc;
        }

        public void setColorDesc(String colorDesc) {
            this.colorDesc = colorDesc;
        }

        public String getGtmProductName() {
            return gtmProductName;
        }

        public void setGtmProductName(String gtmProductName) {
            this.gtmProductName = gtmProductName;
        }

        public int getIgcLoyaltyPoints() {
            return igcLoyaltyPoints;
        }

        public void setIgcLoyaltyPoints(int igcLoyaltyPoints) {
            this.igcLoyaltyPoints = igcLoyaltyPoints;
        }

        public int getMaxOrderQuality() {
            return maxOrderQuality;
        }

        public void setMaxOrderQuality(int maxOrderQuality) {
            this.maxOrderQuality = maxOrderQuality;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStockLevel() {
            return stockLevel;
        }

        public void setStockLevel(int stockLevel) {
            this.stockLevel = stockLevel;
        }

        public StockLevelStatus getStockLevelStatus() {
            return stockLevelStatus;
        }

        public void setStockLevelStatus(StockLevelStatus stockLevelStatus) {
            this.stockLevelStatus = stockLevelStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVintageLabel() {
            return vintageLabel;
        }

        public void setVintageLabel(String vintageLabel) {
            this.vintageLabel = vintageLabel;
        }

        public String getBaseProductCode() {
            return baseProductCode;
        }

        public void setBaseProductCode(String baseProductCode) {
            this.baseProductCode = baseProductCode;
        }

        public boolean isHasCorporateOffer() {
            return hasCorporateOffer;
        }

        public void setHasCorporateOffer(boolean hasCorporateOffer) {
            this.hasCorporateOffer = hasCorporateOffer;
        }

        public int getVariantsNumber() {
            return variantsNumber;
        }

        public void setVariantsNumber(int variantsNumber) {
            this.variantsNumber = variantsNumber;
        }

        public ArrayList<IwaPromotionsData> getIwaPromotionsData() {
            return iwaPromotionsData;
        }

        public void setIwaPromotionsData(ArrayList<IwaPromotionsData> iwaPromotionsData) {
            this.iwaPromotionsData = iwaPromotionsData;
        }

        /**
         * Takes a primitive that is autoboxed into the Boolean field, so this setter can set true
         * or false but can never restore null.
         */
        public void setIsEStoreOnlyPrice(boolean isEStoreOnlyPrice) {
            this.isEStoreOnlyPrice = isEStoreOnlyPrice;
        }

        public boolean isIwaIsTprPrice() {
            return iwaIsTprPrice;
        }

        public void setIwaIsTprPrice(boolean iwaIsTprPrice) {
            this.iwaIsTprPrice = iwaIsTprPrice;
        }

        public boolean isTprPriceFlag() {
            return tprPriceFlag;
        }

        public void setTprPriceFlag(boolean tprPriceFlag) {
            this.tprPriceFlag = tprPriceFlag;
        }

        public boolean isBestSeller() {
            return bestSeller;
        }

        public void setBestSeller(boolean bestSeller) {
            this.bestSeller = bestSeller;
        }

        public boolean isBuyersPick() {
            return buyersPick;
        }

        public void setBuyersPick(boolean buyersPick) {
            this.buyersPick = buyersPick;
        }

        public boolean isNewProduct() {
            return newProduct;
        }

        public void setNewProduct(boolean newProduct) {
            this.newProduct = newProduct;
        }

        public String getGtmProdType() {
            return gtmProdType;
        }

        public void setGtmProdType(String gtmProdType) {
            this.gtmProdType = gtmProdType;
        }

        public String getGtmBrandName() {
            return gtmBrandName;
        }

        public void setGtmBrandName(String gtmBrandName) {
            this.gtmBrandName = gtmBrandName;
        }

        public String getIgcBrandName() {
            return igcBrandName;
        }

        public void setIgcBrandName(String igcBrandName) {
            this.igcBrandName = igcBrandName;
        }

        public String getIgcVariantType() {
            return igcVariantType;
        }

        public void setIgcVariantType(String igcVariantType) {
            this.igcVariantType = igcVariantType;
        }

        public String getVariantType() {
            return variantType;
        }

        public void setVariantType(String variantType) {
            this.variantType = variantType;
        }

        public String getBrandNameEn() {
            return brandNameEn;
        }

        public void setBrandNameEn(String brandNameEn) {
            this.brandNameEn = brandNameEn;
        }

        public String getBrandNameZh() {
            return brandNameZh;
        }

        public void setBrandNameZh(String brandNameZh) {
            this.brandNameZh = brandNameZh;
        }

        public int getGiftBagQty() {
            return giftBagQty;
        }

        public void setGiftBagQty(int giftBagQty) {
            this.giftBagQty = giftBagQty;
        }

        public boolean isIgcGeneralPromotion() {
            return igcGeneralPromotion;
        }

        public void setIgcGeneralPromotion(boolean igcGeneralPromotion) {
            this.igcGeneralPromotion = igcGeneralPromotion;
        }

        public boolean isIgcNewProduct() {
            return igcNewProduct;
        }

        public void setIgcNewProduct(boolean igcNewProduct) {
            this.igcNewProduct = igcNewProduct;
        }

        public String getProductDescEn() {
            return productDescEn;
        }

        public void setProductDescEn(String productDescEn) {
            this.productDescEn = productDescEn;
        }

        public String getProductDescZh() {
            return productDescZh;
        }

        public void setProductDescZh(String productDescZh) {
            this.productDescZh = productDescZh;
        }

        public ArrayList<Images> getImages() {
            return images;
        }

        public void setImages(ArrayList<Images> images) {
            this.images = images;
        }

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

        public boolean isPurchasable() {
            return purchasable;
        }

        public void setPurchasable(boolean purchasable) {
            this.purchasable = purchasable;
        }

        public boolean isOnlineOnly() {
            return onlineOnly;
        }

        public void setOnlineOnly(boolean onlineOnly) {
            this.onlineOnly = onlineOnly;
        }

        /**
         * Returns the stored flag, false by default.
         */
        public boolean isEGiftItem() {
            return isEGiftItem;
        }

        public boolean isProhibitDiscount() {
            return prohibitDiscount;
        }

        public void setProhibitDiscount(boolean prohibitDiscount) {
            this.prohibitDiscount = prohibitDiscount;
        }

        public String getIgcShortDescription() {
            return igcShortDescription;
        }

        public void setIgcShortDescription(String igcShortDescription) {
            this.igcShortDescription = igcShortDescription;
        }

        /**
         * Null-safe read of the boxed field. null and Boolean.FALSE both give false, and only
         * Boolean.TRUE gives true, so callers never unbox null here.
         */
        public boolean isEStoreOnlyPrice() {
            return isEStoreOnlyPrice != null ? isEStoreOnlyPrice.booleanValue() : false;
        }

        public boolean isIwaStorePickupAllowed() {
            return iwaStorePickupAllowed;
        }

        public void setIwaStorePickupAllowed(boolean iwaStorePickupAllowed) {
            this.iwaStorePickupAllowed = iwaStorePickupAllowed;
        }

        public boolean isWatsonsExclusive() {
            return watsonsExclusive;
        }

        public void setWatsonsExclusive(boolean watsonsExclusive) {
            this.watsonsExclusive = watsonsExclusive;
        }

        public boolean isZoomDisabled() {
            return zoomDisabled;
        }

        public void setZoomDisabled(boolean zoomDisabled) {
            this.zoomDisabled = zoomDisabled;
        }

        public int getNumberOfReviews() {
            return numberOfReviews;
        }

        public void setNumberOfReviews(int numberOfReviews) {
            this.numberOfReviews = numberOfReviews;
        }
    }
    /**
     * One promotion on a product. promoCode is an int that defaults to 0, and missedOffer defaults
     * to false.
     */
    public static class IwaPromotionsData{
        public String description;
        public boolean missedOffer;
        public String link;
        public String longDescription;
        public int promoCode;

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public int getPromoCode() {
            return promoCode;
        }

        public boolean isMissedOffer() {
            return missedOffer;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public void setMissedOffer(boolean missedOffer) {
            this.missedOffer = missedOffer;
        }

        public void setPromoCode(int promoCode) {
            this.promoCode = promoCode;
        }
    }
    /**
     * Stock status pair. code and codeLowerCase are set separately, so setCode with a new value
     * leaves codeLowerCase holding its old text, and nothing here lowercases one into the other.
     */
    public static class StockLevelStatus {
        public String code;
        public String codeLowerCase;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeLowerCase() {
            return codeLowerCase;
        }

        public void setCodeLowerCase(String codeLowerCase) {
            this.codeLowerCase = codeLowerCase;
        }
    }
    /**
     * Image reference made of alt text, format, type and URL strings, all null until set.
     */
    public static class Images {
        public String altText;
        public String format;
        public String imageType;
        public String url;

        public String getAltText() {
            return altText;
        }

        public void setAltText(String altText) {
            this.altText = altText;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * Variant group. selected is held separately from the options list, and nothing checks that it
     * is one of the list's elements or even non-null.
     */
    public static class BaseOptions {
        public ArrayList<Options> options;
        public Options selected;
        public String variantType;

        public ArrayList<Options> getOptions() {
            return options;
        }

        public void setOptions(ArrayList<Options> options) {
            this.options = options;
        }

        public String getVariantType() {
            return variantType;
        }

        public void setVariantType(String variantType) {
            this.variantType = variantType;
        }

        public Options getSelected() {
            return selected;
        }

        public void setSelected(Options selected) {
            this.selected = selected;
        }
    }
    /**
     * One variant choice with its own Price, stock count and stock status. Like Product, its count
     * and status are not tied together.
     */
    public static class Options {
        public String code;
        public String igcContentSizeUnit;
        public Price priceData;
        public int stockLevel;
        public StockLevelStatus stockLevelStatus;
        public String url;
        public String colorDescription;
        /**
         * Qualifier/value pairs for this option, or null. The getter returns this same list.
         */
        public ArrayList<VariantOptionQualifiers> variantOptionQualifiers;
        public String variantType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIgcContentSizeUnit() {
            return igcContentSizeUnit;
        }

        public void setIgcContentSizeUnit(String igcContentSizeUnit) {
            this.igcContentSizeUnit = igcContentSizeUnit;
        }

        public Price getPriceData() {
            return priceData;
        }

        public void setPriceData(Price priceData) {
            this.priceData = priceData;
        }

        public int getStockLevel() {
            return stockLevel;
        }

        public void setStockLevel(int stockLevel) {
            this.stockLevel = stockLevel;
        }

        public StockLevelStatus getStockLevelStatus() {
            return stockLevelStatus;
        }

        public void setStockLevelStatus(StockLevelStatus stockLevelStatus) {
            this.stockLevelStatus = stockLevelStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getColorDescription() {
            return colorDescription;
        }

        public void setColorDescription(String colorDescription) {
            this.colorDescription = colorDescription;
        }

        public ArrayList<VariantOptionQualifiers> getVariantOptionQualifiers() {
            return variantOptionQualifiers;
        }

        public void setVariantOptionQualifiers(ArrayList<VariantOptionQualifiers> variantOptionQualifiers) {
            this.variantOptionQualifiers = variantOptionQualifiers;
        }

        public String getVariantType() {
            return variantType;
        }

        public void setVariantType(String variantType) {
            this.variantType = variantType;
        }
    }
    /**
     * Simple qualifier and value string pair with no parsing.
     */
    public static class VariantOptionQualifiers {
        public String qualifier;
        public String value;

        public String getQualifier() {
            return qualifier;
        }

        public void setQualifier(String qualifier) {
            this.qualifier = qualifier;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    /**
     * Payment method as three plain strings.
     */
    public static class PaymentMode {
        public String code;
        public String description;
        public String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * Order status type with the same two fields as StockLevelStatus, but with getters only. Its
     * fields are filled by direct assignment, and codeLowerCase is not derived from code.
     */
    public static class status_hybris {
        public String code;
        public String codeLowerCase;
        public String getCode() {
            return code;
        }
        public String getCodeLowerCase() {
            return codeLowerCase;
        }
    }

    /**
     * Returns the order total as stored, or null when unset. It is not summed from the entries.
     */
    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Price getProductDiscounts() {
        return productDiscounts;
    }

    public void setProductDiscounts(Price productDiscounts) {
        this.productDiscounts = productDiscounts;
    }

    public Price getTotalDiscounts() {
        return totalDiscounts;
    }

    public void setTotalDiscounts(Price totalDiscounts) {
        this.totalDiscounts = totalDiscounts;
    }

    public Price getOrderDiscounts() {
        return orderDiscounts;
    }

    public void setOrderDiscounts(Price orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    public Price getRounding() {
        return rounding;
    }

    public void setRounding(Price rounding) {
        this.rounding = rounding;
    }

    public Price getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Price totalTax) {
        this.totalTax = totalTax;
    }

    public Price getCashOrCreditPaidPrice() {
        return cashOrCreditPaidPrice;
    }

    public void setCashOrCreditPaidPrice(Price cashOrCreditPaidPrice) {
        this.cashOrCreditPaidPrice = cashOrCreditPaidPrice;
    }

    /**
     * Returns the order-level delivery cost, which is separate from
     * deliveryMode.getDeliveryCost().
     */
    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(Price deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Price getBaseTotalPrice() {
        return baseTotalPrice;
    }

    public void setBaseTotalPrice(Price baseTotalPrice) {
        this.baseTotalPrice = baseTotalPrice;
    }

    public boolean isNet() {
        return net;
    }

    public void setNet(boolean net) {
        this.net = net;
    }

    /**
     * Reads the order-level e-gift flag, false by default. It has no matching setter.
     */
    public boolean isEgiftCardOrder() {
        return isEgiftCardOrder;
    }

    public boolean isFreeShippingFlag() {
        return freeShippingFlag;
    }

    public void setFreeShippingFlag(boolean freeShippingFlag) {
        this.freeShippingFlag = freeShippingFlag;
    }

    public int getTotalEarnedPoints() {
        return totalEarnedPoints;
    }

    public void setTotalEarnedPoints(int totalEarnedPoints) {
        this.totalEarnedPoints = totalEarnedPoints;
    }

    public int getTotalRedeemedPoints() {
        return totalRedeemedPoints;
    }

    public void setTotalRedeemedPoints(int totalRedeemedPoints) {
        this.totalRedeemedPoints = totalRedeemedPoints;
    }

    public int getTotalPointsUsedForRedemption() {
        return totalPointsUsedForRedemption;
    }

    public void setTotalPointsUsedForRedemption(int totalPointsUsedForRedemption) {
        this.totalPointsUsedForRedemption = totalPointsUsedForRedemption;
    }

    public int getSelectedItemCount() {
        return selectedItemCount;
    }

    public void setSelectedItemCount(int selectedItemCount) {
        this.selectedItemCount = selectedItemCount;
    }

    public int getSelectedItemUnitCount() {
        return selectedItemUnitCount;
    }

    public void setSelectedItemUnitCount(int selectedItemUnitCount) {
        this.selectedItemUnitCount = selectedItemUnitCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFrontendDeliveryMode() {
        return frontendDeliveryMode;
    }

    public void setFrontendDeliveryMode(String frontendDeliveryMode) {
        this.frontendDeliveryMode = frontendDeliveryMode;
    }

    public String getGtmDeliveryModeName() {
        return gtmDeliveryModeName;
    }

    public void setGtmDeliveryModeName(String gtmDeliveryModeName) {
        this.gtmDeliveryModeName = gtmDeliveryModeName;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryDateStr() {
        return deliveryDateStr;
    }

    public void setDeliveryDateStr(String deliveryDateStr) {
        this.deliveryDateStr = deliveryDateStr;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getIgcEmail() {
        return igcEmail;
    }

    public void setIgcEmail(String igcEmail) {
        this.igcEmail = igcEmail;
    }

    public ArrayList<EStampDetail> getEstampOrderData() {
        return estampOrderData;
    }

    public void setEstampOrderData(ArrayList<EStampDetail> estampOrderData) {
        this.estampOrderData = estampOrderData;
    }

    public ArrayList<ReceivedPromotions> getReceivedPromotions() {
        return receivedPromotions;
    }

    public void setReceivedPromotions(ArrayList<ReceivedPromotions> receivedPromotions) {
        this.receivedPromotions = receivedPromotions;
    }

    public ArrayList<ReturnRequestDatas> getReturnRequestDatas() {
        return returnRequestDatas;
    }

    public void setReturnRequestDatas(ArrayList<ReturnRequestDatas> returnRequestDatas) {
        this.returnRequestDatas = returnRequestDatas;
    }

    public String getStatusDisplay() {
        return statusDisplay;
    }

    public void setStatusDisplay(String statusDisplay) {
        this.statusDisplay = statusDisplay;
    }

    /**
     * Stores the tender details. The matching getter, getIgcTenderData, appears further down.
     */
    public void setIgcTenderData(IgcTenderData igcTenderData) {
        this.igcTenderData = igcTenderData;
    }

    public Price getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Price voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Price geteGiftVoucherAmount() {
        return eGiftVoucherAmount;
    }

    public void seteGiftVoucherAmount(Price eGiftVoucherAmount) {
        this.eGiftVoucherAmount = eGiftVoucherAmount;
    }

    public IgcTenderData getIgcTenderData() {
        return igcTenderData;
    }

    /**
     * Only accessor for eGiftData. It returns null unless the public field was assigned.
     */
    public EGiftData geteGiftData() {
        return eGiftData;
    }

    /**
     * Returns the stored overflow amount, or null when unset.
     */
    public Price getVoucherOverflowValue() {
        return voucherOverflowValue;
    }

    public void setVoucherOverflowValue(Price voucherOverflowValue) {
        this.voucherOverflowValue = voucherOverflowValue;
    }
}
