/*
 * Lets the member choose how many points to share, either by tapping one of four preset circles or
 * by typing an amount, and checks the choice before moving on. onResume loads the range, step and
 * preset values from the cached app config, keeping the field defaults when no config is cached.
 * It then shows the balance, presets and rules text and attaches a clickable terms span. Preset
 * clicks go through resetPointSelection, clearSelectionState and the flag array, and selectedPoint
 * holds the current choice. submit reads that value, or the input field for the sentinel, checks
 * range, step and balance, and stores it in AppState.sharePointRequest before replacing this
 * screen.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.AppConfigResponse;
import com.zenronix.wine.View.CircularTextView;
import com.zenronix.wine.View.EditTextWithHeader;
import com.lannorix.hawk.Hawk;

import app.wine.core.fragment.BaseFragment;
import app.core.common.fragment.account.PointInputListener;
import app.core.common.fragment.account.TandCClickSpan;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import java.text.DecimalFormat;

public class SelectPointFragment extends BaseFragment {
    @BindView(R.id.ctvPoint1)
    public CircularTextView ctvPoint1;
    @BindView(R.id.ctvPoint2)
    public CircularTextView ctvPoint2;
    @BindView(R.id.ctvPoint3)
    public CircularTextView ctvPoint3;
    @BindView(R.id.ctvPoint4)
    public CircularTextView ctvPoint4;
    @BindView(R.id.tvPointBalance)
    public TextView tvPointBalance;
    @BindView(R.id.tvSelectPointTandC)
    public TextView tvSelectPointTandC;
    @BindView(R.id.tvPointDesc)
    public TextView tvPointDesc;
    @BindView(R.id.tvSharePointRules)
    public TextView tvSharePointRules;
    @BindView(R.id.edtwhInputPoint)
    public EditTextWithHeader edtwhInputPoint;

    /**
     * One flag per preset circle, in the same order as defaultPoints; after a preset click at most
     * one flag is true, and tapping the circle whose flag is set clears them all.
     */
    public Boolean[] selectedFlags;
    /**
     * Current amount to share; 0 is the "nothing chosen" state that submit reports as empty, and
     * submit overwrites the input-field sentinel with the parsed or forced value.
     */
    public int selectedPoint;

    public View rootView;

    /**
     * Preset amounts, index i shown on ctvPoint(i+1); onResume overwrites entries from the
     * DEFAULT_SHARE_POINT_1 to _4 config keys, and the changed values stay on this instance.
     */
    public int[] defaultPoints = {100, 200, 500, 1000};

    /**
     * Step, lower and upper bound, used by submit and shown in the rules text; config values read
     * in onResume replace these defaults. With the defaults 20 to 500 in steps of 10 is accepted,
     * so 250 passes and 255 fails the step check.
     */
    public int pointUnit = 10;
    public int minPoint = 20;
    public int maxPoint = 500;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_share_point_select_point, container, false);
        // Binding here sets every @BindView field before any click handler or onResume code
        // touches the views.
        ButterKnife.bind(this, rootView);
        // A fresh array comes with each new view, so no preset starts marked; selectedPoint is not
        // reset here.
        selectedFlags = new Boolean[]{false, false, false, false};

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getActivity(), "my-account", "my-account/share-point/point-transfer/select-points");

        // The label must contain the button text for these offsets to be valid. Example: button
        // text starting at index 20 and 5 characters long gives a span from 20 to 25, end
        // exclusive.
        String tCAndC = getString(R.string.sharePoint_label_acceptTAndC);
        int firstAccepted = tCAndC.indexOf(getString(R.string.sharePoint_button_TAndC));
        int secondAccepted = firstAccepted + getString(R.string.sharePoint_button_TAndC).length();

        // LinkMovementMethod routes touches on the text to its spans; without it the terms span
        // would not react to taps.
        tvSelectPointTandC.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type lets getText be cast to Spannable so the span can be attached
        // in place after setText.
        tvSelectPointTandC.setText(tCAndC, TextView.BufferType.SPANNABLE);
        Spannable s = (Spannable) tvSelectPointTandC.getText();
        // The end offset reduces to secondAccepted; EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at either edge.
        s.setSpan(new TandCClickSpan(this), firstAccepted, secondAccepted - 1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The pattern groups by three digits, so a balance of 1234567 shows as 1,234,567 with the
        // locale's separator.
        tvPointBalance.setText(String.valueOf(new DecimalFormat("##,###,###").format(UserSession.getCurrentProfile().getIntPointBalace())));

        edtwhInputPoint.setTextChangedListener(new PointInputListener(this));

        // Get Point Range
        if(Hawk.get("APP_CONFIG", null) != null) {
            // Config is read on every resume. Only entries whose category equals SHARE_POINT
            // ignoring case are used. Each recognised key overwrites one field, unknown keys are
            // skipped, and a repeated key keeps its last value.
            AppConfigResponse appConfigResponse = Hawk.get("APP_CONFIG");
            if(appConfigResponse.getData() != null && appConfigResponse.getData().getAppConfigs() != null) {
                for(int i = 0; i < appConfigResponse.getData().getAppConfigs().size(); i ++) {    // Search category
                    if (!TextUtils.isEmpty(appConfigResponse.getData().getAppConfigs().get(i).getCategory())
                            && appConfigResponse.getData().getAppConfigs().get(i).getCategory().equalsIgnoreCase("SHARE_POINT")) {
                        switch (appConfigResponse.getData().getAppConfigs().get(i).getKey()) {
                            case "SHARE_POINT_UNIT":
                                // Integer.valueOf requires the config value to be a decimal
                                // integer string.
                                pointUnit = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "MIN_SHARE_POINT":
                                minPoint = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "MAX_SHARE_POINT":
                                maxPoint = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "DEFAULT_SHARE_POINT_1":
                                defaultPoints[0] = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "DEFAULT_SHARE_POINT_2":
                                defaultPoints[1] = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "DEFAULT_SHARE_POINT_3":
                                defaultPoints[2] = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                            case "DEFAULT_SHARE_POINT_4":
                                defaultPoints[3] = Integer.valueOf(appConfigResponse.getData().getAppConfigs().get(i).getValue());
                                break;
                        }
                    }
                }
            }
        }

        // Presets are written after the config pass so the circles show any configured amounts,
        // grouped by three digits like the balance.
        ctvPoint1.setText(new DecimalFormat("###,###,###").format(defaultPoints[0]));
        ctvPoint2.setText(new DecimalFormat("###,###,###").format(defaultPoints[1]));
        ctvPoint3.setText(new DecimalFormat("###,###,###").format(defaultPoints[2]));
        ctvPoint4.setText(new DecimalFormat("###,###,###").format(defaultPoints[3]));

        // Fills [maxPoint] and [minPoint] in the rules string and [points] in the unit string,
        // then joins the two on a newline; with the defaults that shows 500, 20 and 10.
        tvSharePointRules.setText(getContext().getString(R.string.sharePoint_label_sharePointRules).replace("[maxPoint]", ViewUtils.formatNumber(maxPoint)).replace("[minPoint]", ViewUtils.formatNumber(minPoint))
                                   + "\n" + getContext().getString(R.string.sharePoint_label_sharePointUnit).replace("[points]", ViewUtils.formatNumber(pointUnit)));
    }

    @OnClick(R.id.ctvPoint1)
    public void point1Click() {
        // The reset clears every circle's style and the typed amount before the flag check.
        // Tapping an unselected preset marks only it, and tapping the selected one leaves all
        // circles unstyled and the choice cleared, acting as a toggle.
        resetPointSelection();

        if (!selectedFlags[0]) {
            ctvPoint1.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint1.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint1.setTextColor(getResources().getColor(R.color.white));

            // Clearing before setting the flag drops any other preset's flag and amount, so this
            // preset becomes the only choice.
            clearSelectionState();
            selectedFlags[0] = true;
            selectedPoint = defaultPoints[0];
        } else
            clearSelectionState();
    }

    @OnClick(R.id.ctvPoint2)
    public void point2Click() {
        // Same toggle as point1Click, for index 1.
        resetPointSelection();

        if (!selectedFlags[1]) {
            ctvPoint2.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint2.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint2.setTextColor(getResources().getColor(R.color.white));

            clearSelectionState();
            selectedFlags[1] = true;
            selectedPoint = defaultPoints[1];
        } else
            clearSelectionState();
    }

    @OnClick(R.id.ctvPoint3)
    public void point3Click() {
        // Same toggle as point1Click, for index 2.
        resetPointSelection();

        if (!selectedFlags[2]) {
            ctvPoint3.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint3.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint3.setTextColor(getResources().getColor(R.color.white));

            clearSelectionState();
            selectedFlags[2] = true;
            selectedPoint = defaultPoints[2];
        } else
            clearSelectionState();
    }

    @OnClick(R.id.ctvPoint4)
    public void point4Click() {
        // Same toggle as point1Click, for index 3.
        resetPointSelection();

        if (!selectedFlags[3]) {
            ctvPoint4.setBackground(getActivity().getDrawable(R.drawable.select_point_selected));
            ctvPoint4.setStrokeColor(getResources().getColor(R.color.white));
            ctvPoint4.setTextColor(getResources().getColor(R.color.white));

            clearSelectionState();
            selectedFlags[3] = true;
            selectedPoint = defaultPoints[3];
        } else
            clearSelectionState();
    }

    @OnClick(R.id.gbtnSubmit)
    public void submit() {
        // One dismiss-only dialog is prepared up front and shown by whichever check fails.
        GlobalDialogFragment dialog = new GlobalDialogFragment();
        dialog.buttonMode = 1;
        dialog.topButtonText = getString(R.string.button_dismiss);

        // -99: the point is taken from the input field
        if (selectedPoint == -99) {
            String max = maxPoint + "";

            // More digits than the maximum
            if (edtwhInputPoint.getText().length() > max.length()) {
                selectedPoint = maxPoint + 1;   // Force it out of the point range
            } else {
                // Equal or lower
                selectedPoint = Integer.parseInt(edtwhInputPoint.getText());
            }
        }

        // Checks run in this order, so for 0 the empty message wins over the range message,
        // although 0 is also below minPoint with the defaults; the balance check comes last.
        if (selectedPoint == 0) {    // Not selected
            dialog.desc = getString(R.string.sharePoint_alertMessage_emptyPoint);
            dialog.show(getFragmentManager(), "");
        } else if (selectedPoint > maxPoint || selectedPoint < minPoint) {  // Out of point range
            dialog.desc = getContext().getString(R.string.sharePoint_alertMessage_onlyTranf_maximum_minimum).replace("[maxPoint]", String.valueOf(maxPoint)).replace("[minPoint]", String.valueOf(minPoint));
            dialog.show(getFragmentManager(), "");
        } else if (selectedPoint % pointUnit != 0) {   // Invalid point
            dialog.desc = getString(R.string.sharePoint_alertMessage_invalidPoint);
            dialog.show(getFragmentManager(), "");
        } else if (selectedPoint > UserSession.getPointBalance()) {    // Not enough balance
            dialog.desc = getString(R.string.sharePoint_alertMessage_noEnoughPoint);
            dialog.show(getFragmentManager(), "");
        } else {
            // Only a value that passed every check reaches the shared request, which is filled
            // before SharePointResultFragment replaces this screen.
            AppState.sharePointRequest.setPoints(selectedPoint);

            replaceFragment(new SharePointResultFragment(), getContainerId());
        }
    }

    /**
     * Restores the unselected look on all four circles: no background, gold stroke, wine_gold
     * text.
     */
    public void resetPointStyles() {
        ctvPoint1.setBackground(null);
        ctvPoint2.setBackground(null);
        ctvPoint3.setBackground(null);
        ctvPoint4.setBackground(null);

        ctvPoint1.setStrokeColor(getResources().getColor(R.color.gold));
        ctvPoint2.setStrokeColor(getResources().getColor(R.color.gold));
        ctvPoint3.setStrokeColor(getResources().getColor(R.color.gold));
        ctvPoint4.setStrokeColor(getResources().getColor(R.color.gold));

        ctvPoint1.setTextColor(getResources().getColor(R.color.wine_gold));
        ctvPoint2.setTextColor(getResources().getColor(R.color.wine_gold));
        ctvPoint3.setTextColor(getResources().getColor(R.color.wine_gold));
        ctvPoint4.setTextColor(getResources().getColor(R.color.wine_gold));
    }

    /**
     * Runs at the start of each preset click, so a marked preset and a typed amount are never
     * shown together.
     */
    public void resetPointSelection() {
        resetPointStyles();
        edtwhInputPoint.setText("");
    }

    /**
     * Returns the choice to the 0 state that submit reports as not selected; styles and the input
     * field are left as they are.
     */
    public void clearSelectionState() {
        selectedFlags[0] = false;
        selectedFlags[1] = false;
        selectedFlags[2] = false;
        selectedFlags[3] = false;
        selectedPoint = 0;
    }
}
