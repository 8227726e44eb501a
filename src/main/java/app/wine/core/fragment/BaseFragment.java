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

    // ---- history, product pages and share points (issue 9)

    /** Shows a page inside this one, in its view containerId (the redemption QR code). */
    public void showChildFragment(Fragment fragment, int containerId) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
