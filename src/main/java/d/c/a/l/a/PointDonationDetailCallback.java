/*
 * Pairs the donation detail response with its event by handing the base EventCallback a new
 * PointDonationDetailEvent for each callback instance.
 */
package d.c.a.l.a;

import com.zenronix.wine.Rest.Event.PointDonationDetailEvent;
import com.zenronix.wine.Rest.Model.Response.PointDonationDetailResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts PointDonationDetailEvent with the point donation page's content (WineService). */
public class PointDonationDetailCallback extends EventCallback<PointDonationDetailResponse, PointDonationDetailEvent> {
    public PointDonationDetailCallback() {
        super(new PointDonationDetailEvent());
    }
}
