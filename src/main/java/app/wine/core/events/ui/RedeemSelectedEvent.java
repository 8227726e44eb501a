/*
 * Plain data bus message. The sender fills the public fields and posts it, and subscribers only
 * read them.
 */
package app.wine.core.events.ui;

/**
 * EventBus event: a product of the points redemption catalogue was chosen for redemption; the
 * catalogue (PointRedemptionFragment) then asks for the quantity.
 */
public class RedeemSelectedEvent {
    /**
     * Identifies the catalogue item chosen. voucherCode travels alongside it unchanged.
     */
    public String itemCode;
    public String voucherCode;
    /** Points per item. */
    public int points;
    /** Money per item, on top of the points ("0" for none). */
    public String money;
    public String title;
    public String priceAndPoint;
}
