package com.zenronix.wine.Fragment.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.MyAccountResponseEvent;
import com.zenronix.wine.View.GeneralButton;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ApiClient;
import app.wine.core.util.Analytics;
import app.wine.core.util.UserSession;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Final screen of the card-linking flow. Its button requests account data, and the response
 * handler closes the flow whether that request succeeds or fails.
 */
public class ConnectMembershipCompletedFragment extends BaseFragment {

    @BindView(R.id.gbtnViewMyAccount)
    public GeneralButton gbtnViewMyAccount;

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to. The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_connect_membership_completed, container, false);

        //#REVIEW qualition - Find Views Using ButterKnife
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Loading is hidden before branching, so the spinner shown by viewMyAccount is cleared on both
     * success and failure.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MyAccountResponseEvent event)
    {
        hideLoading("ConnectMembershipCompletedFragment hide");
        if(event.isSuccess())
        {
            // The account response is saved to the session before any fragment is popped, so
            // screens revealed by the pops see the new session.
            UserSession.save(event.getResponse(), false, getContext());

            Analytics.logEvent(getActivity(), "register", Analytics.createBundle("Interaction", "register", "with-card"));

            // On success three fragments are popped and then one more, four in total; on failure
            // only one is popped.
            popFragments(3);

            goBack();
        }
        else
        {
            goBack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getActivity(), "login-register", "join-now/register/with-card/register-success");

        gbtnViewMyAccount.setText(getString(R.string.connectCard_button_viewMyAccount));
    }

    @OnClick(R.id.gbtnViewMyAccount)
    public void viewMyAccount()
    {
        // This spinner stays up until a MyAccountResponseEvent arrives and onMessageEvent hides
        // it.
        showLoading("ConnectMembershipCompletedFragment");
        ApiClient.getInstance(getContext()).getMyAccount();
    }
}
