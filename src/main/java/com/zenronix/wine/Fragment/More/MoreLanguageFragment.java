/*
 * Lets the user pick one of three app languages, EN, TC or SC, from rows that each drive a
 * checkbox. onResume marks the current AppState.language and attaches one shared listener to all
 * three boxes. A row tap checks its box and clears the others. The listener then saves the checked
 * language through ShareUtils, sends it to the server for a logged-in user, resets the title and
 * posts a LanguageChangedEvent. Going back, from the top bar or the system, returns and posts a
 * DialogDismissEvent.
 */
package com.zenronix.wine.Fragment.More;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.LanguageResponseEvent;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.TopBar;

import core.wine.app.data.event.DialogDismissEvent;
import core.app.common.event.model.LanguageChangedEvent;
import app.wine.core.fragment.BaseFragment;
import core.app.common.network.callback.LanguageUpdateCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ApiClient;
import stubs.monitoring.ClickTracker;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreLanguageFragment extends BaseFragment implements CustomOnBackPressedListener {

    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.cbEN)
    public CheckBox cbEN;
    @BindView(R.id.cbSC)
    public CheckBox cbSC;
    @BindView(R.id.cbTC)
    public CheckBox cbTC;
    /**
     * Cached in onCreateView for the shared listener and the row handlers.
     */
    public Context context;
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_language,
                container, false);
        ButterKnife.bind(this, view);
        context = this.getContext();
        activity = getActivity();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(final LanguageResponseEvent event) {
        event.isSuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.trackScreen(getActivity(), "settings", "more/setting/language");

        // The boxes take no taps themselves; only the row handlers change them.
        cbEN.setClickable(false);
        cbTC.setClickable(false);
        cbSC.setClickable(false);
        // The current language is checked before the listener is attached, so on the first resume
        // this does not run the save path. Any other value leaves all three boxes unchecked.
        switch (AppState.language) {
            case "EN":
                cbEN.setChecked(true);
                break;
            case "TC":
                cbTC.setChecked(true);
                break;
            case "SC":
                cbSC.setChecked(true);
                break;
        }

        CheckBox.OnCheckedChangeListener checkedListener = new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Calls for a box being unchecked are ignored; only the box that turns on runs the
                // save path.
                if (b) {
                    // The first checked box wins. This works because each row handler clears the
                    // boxes above its own before checking it: for rlTC, cbEN is cleared, then
                    // checking cbTC fires this with cbEN off and cbTC on, giving "TC".
                    if (cbEN.isChecked()) {
                        ShareUtils.setLanguage(context, "EN");

                    } else if (cbTC.isChecked()) {
                        ShareUtils.setLanguage(context, "TC");

                    } else if (cbSC.isChecked()) {
                        ShareUtils.setLanguage(context, "SC");
                    }

                    boolean flag = AppState.flag;
                    // Only logged-in users have their language stored on the server
                    if (UserSession.isLoggedIn) {
                        ApiClient client = ApiClient.getInstance(context);
                        // Throws NullPointerException when no client is returned, before the
                        // request is built.
                        Objects.requireNonNull(client);
                        HashMap<String, String> map = new HashMap<>();

                        // The server code comes from AppState.language, not from the boxes: EN
                        // sends "en", TC sends "zt", and any other value, SC included, sends "zh".
                        switch (AppState.language) {
                            case "EN":
                                map.put("language", "en");
                                break;
                            case "TC":
                                map.put("language", "zt");
                                break;
                            default:
                                map.put("language", "zh");
                                break;
                        }
                        client.enqueue(client.service.setAppLanguage(map), new LanguageUpdateCallback());
                    }

                    // The title is set again from the string resource after the change.
                    topBar.setTitle(getString(R.string.setting_language_button_language));
                    MyApplication.getInstance().eventBus.post(new LanguageChangedEvent());
                }
            }
        };
        cbEN.setOnCheckedChangeListener(checkedListener);
        cbTC.setOnCheckedChangeListener(checkedListener);
        cbSC.setOnCheckedChangeListener(checkedListener);

        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.ClickType action = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(action, view);
                // exit runs on both paths, and any exception is rethrown unchanged.
                try {
                    onBackPressed();
                    ClickTracker.exit(action);
                } catch (Throwable e) {
                    ClickTracker.exit(action);
                    throw e;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.goBack();
        // Listeners on the application event bus receive the fragment name "SettingChildFragment"
        // in this event.
        DialogDismissEvent event = new DialogDismissEvent();
        event.fragmentName = "SettingChildFragment";
        MyApplication.getInstance().eventBus.post(event);
    }


    @OnClick(R.id.rlEN)
    public void rlEN() {
        // Every row logs the same change_language event with an empty label before its checkboxes
        // update.
        Analytics.logEvent(activity, "change_language", Analytics
                .createBundle("Interaction", "change_language", ""));
        cbEN.setChecked(true);
        cbTC.setChecked(false);
        cbSC.setChecked(false);
    }

    @OnClick(R.id.rlTC)
    public void rlTC() {
        Analytics.logEvent(activity, "change_language", Analytics
                .createBundle("Interaction", "change_language", ""));
        cbEN.setChecked(false);
        cbTC.setChecked(true);
        cbSC.setChecked(false);
    }

    @OnClick(R.id.rlSC)
    public void rlSC() {
        Analytics.logEvent(activity, "change_language", Analytics
                .createBundle("Interaction", "change_language", ""));
        cbEN.setChecked(false);
        cbTC.setChecked(false);
        cbSC.setChecked(true);
    }
}
