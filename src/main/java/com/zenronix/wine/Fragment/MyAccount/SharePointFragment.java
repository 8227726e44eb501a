/*
 * Drives the first step of sharing points: the user enters a receiver, either a mobile number with
 * a picked prefix or a card number, and the entry is checked locally and then sent to the server
 * for validation. nextFunction runs the local checks, creates a fresh AppState.sharePointRequest,
 * queues the matching validate call and records the receiver in that request. The reply comes back
 * as a ValidateSharePointEvent, which either moves on to SelectPointFragment or shows an error
 * dialog. scanCode, onRequestPermissionsResult and onActivityResult form a second route: they ask
 * for camera permission, open ScanActivity and act on its QR_ACTION extra. onDestroy sets the
 * shared request back to null, so later screens reading it must handle null.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.ScanActivity;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Fragment.SharePoint.PointsTransferPhoneBookFragment;
import com.zenronix.wine.Model.SharePointRequest;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ValidateSharePointEvent;
import com.zenronix.wine.View.CustomPicker;
import com.zenronix.wine.View.TopBar;

import d.c.a.e.f.ContactSelectedEvent;
import d.c.a.e.f.HideTopImageEvent;
import d.c.a.e.f.ShowTopImageEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.rest.callback.SharePointCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharePointFragment extends BaseFragment {

    @BindView(R.id.topBar)
    public TopBar topBar;

    /**
     * Its visibility picks the mode in nextFunction: VISIBLE means mobile number with prefix, GONE
     * means card number; onResume sets it VISIBLE.
     */
    @BindView(R.id.ll_cs_phone_box)
    public LinearLayout ll_cs_phone_box;

    @BindView(R.id.ivTopImage)
    public ImageView ivTopImage;

    @OnClick(R.id.iv_cs_phone_close)
    public void iv_cs_phone_close() {
    }

    /**
     * Holds the receiver's digits without the prefix in mobile mode, or the whole card number in
     * card mode.
     */
    @BindView(R.id.tv_receiver)
    public EditText tv_receiver;

    /**
     * onResume fills it from phone_prefix_array with keys equal to values, so getSelectedKey
     * returns the prefix text that is prepended to the number.
     */
    @BindView(R.id.cpkPrefix)
    public CustomPicker cpkPrefix;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.fragment_share_point, container, false);

        // Binding must come before onResume, which uses topBar, ll_cs_phone_box and cpkPrefix
        // without null checks.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tvFindPhoneBook)
    public void findPhoneBook() {

        // Opens the contact list on top of this screen; the chosen contact is written into the
        // form by onMessageEvent(ContactSelectedEvent).
        addFragment(new PointsTransferPhoneBookFragment());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard so it does not stay open over the next screen.
        hideKeyboard();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code scanCode and onRequestPermissionsResult use when they start
        // ScanActivity, so only scanner results are handled here.
        if (requestCode == 1001) {
            if (data != null) {
                // A missing QR_ACTION extra reads as "", which matches neither branch below, so
                // nothing happens.
                String qrAction = data.getExtras().getString("QR_ACTION", "");

                // Both values are compared case-insensitively; a successful scan skips the
                // receiver form and goes straight to point selection.
                if (qrAction.equalsIgnoreCase("QR_ACTION_SUCCESSFUL")) {
                    SelectPointFragment selectPointFragment = new SelectPointFragment();
                    addFragment(selectPointFragment, getContainerId());
                }
                else if(qrAction.equalsIgnoreCase("QR_ACTION_BACK_PROFILE")){
                    goBack();
                }
            }
        }
    }

    /*
     *
     * Send a request to scanner to open camera to scan QR Code
     *
     * */
    @OnClick(R.id.iv_barcode)
    public void scanCode() {

        // The intent is built up front but used only on the branch where permission is already
        // held.
        Intent intent = new Intent(getActivity(), ScanActivity.class);

        // Only the camera permission is checked, so the list below holds at most one entry.
        int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        List<String> permission = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permission.add(Manifest.permission.CAMERA);
        }
        if (!permission.isEmpty()) {
            String[] permissionArray = permission.toArray(new String[permission.size()]);
            // 1002 must match the check in onRequestPermissionsResult, which opens the scanner
            // once the grant arrives.
            requestPermissions(permissionArray, 1002);
        } else {
            startActivityForResult(intent, 1001);
        }


    }

    @OnClick(R.id.gbtnNext)
    public void nextFunction() {

        // The keyboard is hidden before any dialog so that it does not cover the alert.
        hideKeyboard();

        // One dialog object serves whichever check fails first; each failing branch shows it and
        // returns, so at most one alert appears per tap.
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.buttonMode = 1;

        // First check: an empty field is reported before the format checks are run.
        if (TextUtils.isEmpty(tv_receiver.getText().toString())) {

            dialog.desc = getString(R.string.sharePoint_alertMessage_mobileEmpty);
            dialog.topButtonText = getString(R.string.button_dismiss);

            dialog.show(getFragmentManager(), "");

            return;
        }

        /*
         *
         *  If the entered number is not valid
         *
         * */
        if (!(ViewUtils.isNumeric(tv_receiver.getText().toString()) && ViewUtils.isValidPhoneNumber(cpkPrefix.getText(), tv_receiver.getText().toString()))) {

            // Second check: the text must be numeric and, with the selected prefix, pass
            // ViewUtils.isValidPhoneNumber; this check also runs in card mode.
            dialog.desc = getString(R.string.sharePoint_alertMessage_mobileInvalid);
            dialog.topButtonText = getString(R.string.button_dismiss);

            dialog.show(getFragmentManager(), "");

            return;
        }

        // Third check, for card mode only (box GONE): the entered number must start with "0101",
        // so "01019999" passes and "12345678" shows the invalid-receiver alert.
        if (ll_cs_phone_box.getVisibility() == View.GONE &&
                !TextUtils.isEmpty(tv_receiver.getText().toString()) &&
                !tv_receiver.getText().toString().startsWith("0101")) {
            dialog.desc = getString(R.string.sharePoint_alertMessage_invalidReceiverNo);
            dialog.topButtonText = getString(R.string.button_dismiss);

            dialog.show(getFragmentManager(), "");

            return;
        }

        // A new request replaces any earlier one, so fields from an earlier attempt are cleared
        // before this one is filled.
        AppState.sharePointRequest = new SharePointRequest();

        // This branch is chosen by the box's visibility, not by what the text looks like.
        if (ll_cs_phone_box.getVisibility() == View.VISIBLE) // by mobile
        {
            showLoading("29");
            ApiClient apiClient = ApiClient.getInstance(getContext());
            // The full number is the prefix key followed by the typed digits; for example, key
            // "+65" and text "81234567" give "+6581234567".
            String mobileNo = cpkPrefix.getSelectedKey() + tv_receiver.getText().toString();
            apiClient.enqueue(apiClient.service.validateSharePointByMobile(mobileNo), new SharePointCallback());
            // The request fields are set right after the call is queued; SharePointResultFragment
            // later reads them to show the receiver.
            AppState.sharePointRequest.setMobileWithPrefix(cpkPrefix.getSelectedKey() + tv_receiver.getText().toString());
            AppState.sharePointRequest.setMobileprefix(cpkPrefix.getSelectedKey());
        } else {
            showLoading("30");
            ApiClient apiClient = ApiClient.getInstance(getContext());
            apiClient.enqueue(apiClient.service.validateSharePointByCard(tv_receiver.getText().toString()),
                    new SharePointCallback());
            // Only the card number is stored here, so getCardNumber is non-empty and
            // SharePointResultFragment shows the receiver as a member number.
            AppState.sharePointRequest.setCardNumber(tv_receiver.getText().toString());

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume records a screen view under the point-transfer path.
        Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer");

        topBar.hideShadow();

        // Each resume resets the form to mobile mode, which is why nextFunction then takes the
        // mobile branch.
        ll_cs_phone_box.setVisibility(View.VISIBLE);

        String[] phoneArray = getResources().getStringArray(R.array.phone_prefix_array);

        // Keys and values share one array, so a selected key equals the prefix shown on screen.
        cpkPrefix.setValueArray(phoneArray);
        cpkPrefix.setKeyArray(phoneArray);
        // The picker starts on the first prefix each time; if a prefix is already stored, the
        // block below selects it instead.
        cpkPrefix.setTextByPos(0);
        cpkPrefix.setTextSize(getResources().getDimension(R.dimen.text_size_xlarge));

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // A new watcher is added on every resume, because this runs each time the fragment comes
        // back.
        tv_receiver.addTextChangedListener(textWatcher);

        // A stored prefix means a mobile request already exists, for example when the user returns
        // from a later step, so that prefix is selected again.
        if (AppState.sharePointRequest != null && !TextUtils.isEmpty(AppState.sharePointRequest.getMobileprefix())) {
            ll_cs_phone_box.setVisibility(View.VISIBLE);
            for (int i = 0; i < cpkPrefix.getKeyArray().length; i++) {
                cpkPrefix.setTextByKey(AppState.sharePointRequest.getMobileprefix());
            }
        }

    }

    @Override
    public void onDestroy() {
        // The shared request belongs to this flow and is cleared when this fragment is destroyed;
        // SharePointResultFragment checks for null before using it.
        AppState.sharePointRequest = null;
        super.onDestroy();
    }

    /**
     * POSTING delivery runs this on the thread that posts the event, and hideLoading closes the
     * spinner that nextFunction opened.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final ValidateSharePointEvent event) {

        hideLoading("35");

        // A successful call moves on only when the return string is "success", compared
        // case-insensitively; any other return string leaves the user on this screen with no
        // message.
        if (event.isSuccess()) {
            if (event.getResponse().getReturnString().equalsIgnoreCase("success")) {
                SelectPointFragment selectPointFragment = new SelectPointFragment();
                addFragment(selectPointFragment, getContainerId());
            }
        } else {
            // Failures are matched by error code; these first two codes give a two-button dialog
            // where the top button only closes it and the bottom one also leaves this screen via
            // goBack.
            if (event.getErrorCode().equalsIgnoreCase("E500031")) {

                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetRegistered);
                dialog.buttonMode = 3;
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                };
                dialog.topButtonText = getString(R.string.sharePoint_button_shareToOthers);

                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SharePointFragment.this.goBack();
                    }
                };

                dialog.bottomButtonText = getString(R.string.sharePoint_button_backToProfile);
                dialog.show(getFragmentManager(), "");

            } else if (event.getErrorCode().equalsIgnoreCase("E500034")) {

                final GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetMember);
                dialog.buttonMode = 3;
                dialog.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                };
                dialog.topButtonText = getString(R.string.sharePoint_button_shareToOthers);

                dialog.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        SharePointFragment.this.goBack();
                    }
                };
                dialog.bottomButtonText = getString(R.string.sharePoint_button_backToProfile);

                dialog.show(getFragmentManager(), "");

            } else if (event.getErrorCode().equalsIgnoreCase("E500033")) {

                // This code gets a single-button dialog that only closes itself.
                GlobalDialogFragment dialog = new GlobalDialogFragment();
                dialog.desc = getString(R.string.sharePoint_alertMessage_notYetVerified);
                dialog.topButtonText = getString(R.string.button_dismiss);
                dialog.show(getFragmentManager(), "");
            }

            // This runs for every failure, including the three codes handled above, so the
            // helper's own handling follows any dialog shown there.
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(),
                    event.getResponse(), null);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ContactSelectedEvent event) {

        String prefix = event.prefix;
        String number = event.number;

        // The picker is set by key, so the event's prefix must match an entry of
        // phone_prefix_array; the number is checked later by nextFunction like typed input.
        cpkPrefix.setTextByKey(prefix);
        tv_receiver.setText(number);

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ShowTopImageEvent event) {
        // These two handlers only toggle the top image; they change no form state.
        ivTopImage.setVisibility(View.VISIBLE);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(HideTopImageEvent event) {
        ivTopImage.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1002 is the code scanCode uses when it asks for the camera permission.
        if (requestCode == 1002) {
            HashMap<String, Integer> permissionResults = new HashMap<>();
            // Camera starts as granted in the map, so if the result arrays leave out the camera
            // entry the scanner still opens.
            permissionResults.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            // Empty results, as when the request is interrupted, open nothing.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    permissionResults.put(permissions[i], grantResults[i]);
                }
                // For example, permissions {CAMERA} with grantResults {PERMISSION_DENIED}
                // overwrite the default, this check fails and the scanner stays closed.
                if (permissionResults.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    /*
                     *
                     * The camera permission of phone is GRANTED. Immediately
                     * able to open camera to scan QR Code
                     *
                     * */
                    startActivityForResult(new Intent(getActivity(), ScanActivity.class), 1001);
                }
            }
        }
    }

}
