/*
 * A plain data holder for the event bus. The receiver reads the receipt number and the order
 * entries from public fields, and both are null until the sender sets them.
 */
package wine.app.core.event.ui;

import com.zenronix.wine.Rest.Model.Response.StoreHistoryListResponse;
import java.util.ArrayList;

/** EventBus event: Opens a store purchase: its receipt number and entries. */
public class OrderSelectedEvent2 {
    public String orderNum;
    public ArrayList<StoreHistoryListResponse.OrdersBean.OrderEntriesBean> orderEntries;
}
