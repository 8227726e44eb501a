/*
 * Binds the accumulative points response type to its event: the base EventCallback is given a new
 * AccumulativePointEvent to fill and post.
 */
package d.c.a.l.a;

import com.zenronix.wine.Rest.Event.AccumulativePointEvent;
import com.zenronix.wine.Rest.Model.Response.AccumulativePointResponse;

import app.wine.core.rest.callback.EventCallback;

/** Posts AccumulativePointEvent with the points donated so far to a charity. */
public class AccumulativePointCallback extends EventCallback<AccumulativePointResponse, AccumulativePointEvent> {
    public AccumulativePointCallback() {
        super(new AccumulativePointEvent());
    }
}
