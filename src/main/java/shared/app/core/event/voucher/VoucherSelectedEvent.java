/*
 * Carries the voucher list and an index into it; position must lie within the bounds of that list.
 */
package shared.app.core.event.voucher;

import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;
import java.util.ArrayList;

/** EventBus event: A tapped e-voucher: the started vouchers and the tapped one's position among them. */
public class VoucherSelectedEvent {
    public ArrayList<EvoucherGiftResponse.VoucherDataBean> vouchers;
    public int position;
}
