/*
 * Plain holder; selectedPosition indexes into vouchers, and nothing here checks its range or that
 * vouchers is non-null.
 */
package app.common.core.model.voucher;

import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;

import java.util.ArrayList;

/** What the e-voucher detail pages through: the vouchers and the one shown first. */
public class VoucherPageData {
    public ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers;
    public int selectedPosition;
}
