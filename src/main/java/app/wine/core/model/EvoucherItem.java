package app.wine.core.model;

/** A row of CouponActivity's e-voucher tab (the activity fills the tab with empty rows). */
public class EvoucherItem {
}
