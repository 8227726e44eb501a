/*
 * Adapts a service that returns a bare list to an event that expects an EvoucherGiftResponse
 * wrapper. Failed replies fall through to the base handling, and successful ones are wrapped
 * before delivery.
 */
package app.wine.core.rest.callback;

import com.zenronix.wine.Rest.Event.EvoucherGiftListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.EvoucherGiftResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Posts EvoucherGiftListResponseEvent with the member's e-vouchers; the list the service returns
 * becomes the voucherData of the event's response.
 */
public class EvoucherListCallback extends EventCallback<ArrayList<EvoucherGiftResponse.VoucherDataBean>, EvoucherGiftListResponseEvent> {
    public EvoucherListCallback() {
        super(new EvoucherGiftListResponseEvent());
    }

    @Override
    public void onResponse(Call<ArrayList<EvoucherGiftResponse.VoucherDataBean>> call, Response<ArrayList<EvoucherGiftResponse.VoucherDataBean>> response) {
        if (!response.isSuccessful()) {
            // Errors take the generic path, which parses the error JSON into the event.
            super.onResponse(call, response);
            return;
        }
        EvoucherGiftResponse reply = new EvoucherGiftResponse();
        // A null body becomes an empty list, so subscribers never see null voucherData on a
        // successful reply.
        reply.setVoucherData(response.body() == null ? new ArrayList<EvoucherGiftResponse.VoucherDataBean>() : response.body());
        deliver(true, null, null, null, reply);
    }
}
