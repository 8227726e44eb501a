package app.wine.core.fragment;

import androidx.fragment.app.Fragment;

import com.zenronix.wine.Model.RecallAPIModel;

import org.greenrobot.eventbus.EventBus;

/**
 * The base of the app's screens.
 */
public class BaseFragment extends Fragment {

    /** Sends a request again that failed while offline or timed out. */
    public void retryRequest(RecallAPIModel request) {
        request.getCall().clone().enqueue(request.getCallback());
    }
}
