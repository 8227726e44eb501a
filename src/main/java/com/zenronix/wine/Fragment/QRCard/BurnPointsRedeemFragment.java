/*
 * Lets the user enter a cash amount to pay with points and checks it before moving on. The first
 * onResume reads the conversion rate and minimum points from configuration, derives the largest
 * amount the point balance covers and the minimum amount text, fills the summary labels and
 * installs a text watcher. The watcher mirrors the typed amount and its points value and limits
 * input to one decimal digit and a bounded length. Next rejects an empty, too-small or too-large
 * amount with a dialog, otherwise pushes BurnPointsConfirmFragment with the amount.
 */
package com.zenronix.wine.Fragment.QRCard;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.Analytics;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.View.EditTextWithDefaultTextSizeAndNumberDecimalHeader;
import com.zenronix.wine.View.TopBar;

import stubs.monitoring.ClickTracker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BurnPointsRedeemFragment extends BaseFragment {

    /**
     * Cached so a return to this screen reuses the same view, keeping the bound fields, typed text
     * and installed watcher.
     */
    public View rootView;

    @BindView(R.id.topBar)
    public TopBar topBar;

    @BindView(R.id.txtCurrentPoints)
    public TextView txtCurrentPoints;
    @BindView(R.id.txtInputAmount)
    public TextView txtInputAmount;
    @BindView(R.id.txtOutputPoints)
    public TextView txtOutputPoints;
    @BindView(R.id.txtMinimum)
    public TextView txtMinimum;

    @BindView(R.id.edtInputAmount)
    public EditTextWithDefaultTextSizeAndNumberDecimalHeader edtInputAmount;

    public String conversionRateText = "";
    /**
     * Points per unit of cash: multiplying an amount by it gives points and dividing a balance by
     * it gives an amount.
     */
    public double conversionRate = 0;

    public String minimumPointsText = "";
    /**
     * Besides the minimum itself, a value of 0 here tells onResume that configuration has not been
     * loaded yet.
     */
    public double minimumPoints = 0;

    /**
     * Minimum cash amount, rounded up to one decimal, substituted for [amount] in the minimum
     * label and dialog.
     */
    public String minimumAmountText = "";

    /**
     * Largest amount the current point balance covers, as rounded by formatNumber.
     */
    public double maxAmount = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating and binding only once keeps the watcher from being attached again to a new
        // edit text.
        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_burn_points_redeem, viewGroup, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick
    public void onNextClick() {
        // The input may carry display formatting, which is stripped before parsing below.
        String inputAmount = edtInputAmount.getText();
        if (TextUtils.isEmpty(inputAmount)) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.buttonMode = 1;
            fragment.title = getString(R.string.burnPoints_alertMessage_title_emptyPoint);
            fragment.desc = getString(R.string.burnPoints_alertMessage_message_emptyPoint);
            fragment.topButtonText = getString(R.string.offline_button_tryAgain);
            fragment.show(getFragmentManager(), "");
            return;
        }
        // Example: "12.5" at rate 100 gives 1250 points.
        double amount = Double.parseDouble(ViewUtils.stripFormatting(inputAmount));
        double points = amount * conversionRate;
        // The minimum is checked in points and the maximum in cash; with rate 100 and minimum 500,
        // an amount of 4 gives 400 points and shows the minimum dialog.
        if (points < minimumPoints) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.buttonMode = 1;
            fragment.title = getString(R.string.burnPoints_alertMessage_title_minPoint);
            fragment.desc = getContext().getString(R.string.burnPoints_alertMessage_message_minPoint).replace("[amount]", minimumAmountText);
            fragment.topButtonText = getString(R.string.offline_button_tryAgain);
            fragment.show(getFragmentManager(), "");
            return;

        } else if (amount > maxAmount) {
            GlobalDialogFragment fragment = new GlobalDialogFragment();
            fragment.buttonMode = 1;
            fragment.title = getString(R.string.burnPoints_alertMessage_title_maxPoint);
            // The formatted maximum amount is appended directly after the message text.
            fragment.desc = getString(R.string.burnPoints_alertMessage_message_maxPoint) + ViewUtils.formatAmount(maxAmount);
            fragment.topButtonText = getString(R.string.offline_button_tryAgain);
            fragment.show(getFragmentManager(), "");
            return;
        }

        BurnPointsConfirmFragment burnPointsConfirmFragment = new BurnPointsConfirmFragment();
        burnPointsConfirmFragment.amount = amount;
        addFragment(burnPointsConfirmFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click instrumentation wraps the back navigation
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    BurnPointsRedeemFragment.this.goBack();
                    ClickTracker.exit(clicked);
                } catch (Throwable throwable) {
                    ClickTracker.exit(clicked);
                    throw throwable;
                }
            }
        });
        Analytics.trackScreen(getActivity(), "my-account", "my-account/member-card/burn-points");

        // Loads configuration and installs the watcher only on the first resume that finds the
        // minimum still 0.
        if (minimumPoints == 0) {
            Context context = getContext();

            conversionRateText = ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "CONVERSION_RATE");
            conversionRate = Double.parseDouble(conversionRateText);

            minimumPointsText = ErrorDialogHelper.getConfigValue("BURN_AMOUNT", "MINIMUM_POINTS_REQUIRED");
            minimumPoints = Double.parseDouble(minimumPointsText);

            String pointUnit = " " + getString(R.string.qr_label_pointUnit);

            // Dividing the balance by the rate and round-tripping through formatNumber makes
            // maxAmount equal the displayed value, e.g. balance 1234 at rate 100 gives about
            // 12.34.
            maxAmount = Double.parseDouble(ViewUtils.stripFormatting(ViewUtils.formatNumber(UserSession.getPointBalance() / conversionRate)));
            // Cash amount needed to reach the minimum points, e.g. 500 / 30 = 16.666….
            double minimumTemp = minimumPoints / conversionRate;

            int scale = 1;
            // Only a negative configured minimum or rate makes this negative, and then the minimum
            // text is "0".
            if (minimumTemp < 0) {
                minimumAmountText = "0";
            } else {
                DecimalFormat df = ViewUtils.decimalFormat;
                // Building the BigDecimal from the decimal string and rounding up to one place
                // turns 16.666… into 16.7, so the shown minimum always meets the points
                // requirement.
                double n = new BigDecimal(String.valueOf(minimumTemp)).setScale(scale, RoundingMode.UP).doubleValue();
                minimumAmountText = df.format(n);
            }

            // The balance is passed as raw text and formatted together with the unit by
            // formatPointBalance.
            txtCurrentPoints.setText(ShareUtils.formatPointBalance(context, String.valueOf(UserSession.getPointBalance()), pointUnit));
            txtInputAmount.setText(ViewUtils.formatAmount(maxAmount));
            txtOutputPoints.setText(ViewUtils.formatNumber(maxAmount * conversionRate));

            txtMinimum.setText(context.getString(R.string.burnPoints_label_minimum).replace("[amount]", minimumAmountText));

            edtInputAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    charSequence.toString();
                    String input = charSequence.toString();
                    // Empty or non-numeric text, such as a lone ".", resets both mirrored labels
                    // to 0.
                    if (input.length() > 0 && ViewUtils.isNumeric(input)) {
                        double amount = Double.parseDouble(ViewUtils.stripFormatting(input));
                        double displayAmount = amount;
                        txtInputAmount.setText(ViewUtils.formatNumber(displayAmount));
                        txtOutputPoints.setText(ViewUtils.formatNumber(displayAmount * conversionRate));

                        // One extra character is allowed when a period is present, so the number
                        // of digits stays the same with or without a decimal point.
                        if (input.contains(".")) {
                            edtInputAmount.setMaxLength(9);
                        } else {
                            edtInputAmount.setMaxLength(8);
                        }
                    } else {
                        txtInputAmount.setText("0");
                        txtOutputPoints.setText("0");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after each edit to trim input that breaks the format; each delete
                    // re-enters this watcher with the shortened text.
                    String newValue = s.toString().trim();
                    int periodIndex = newValue.indexOf(".");

                    // Without a period only the length rule applies, so the decimal-digit checks
                    // below are skipped.
                    if (periodIndex < 0) {
                        // An eight-digit integer that normalizeNumber leaves unchanged loses its
                        // last digit, e.g. "12345678" becomes "1234567".
                        if (newValue.length() == 8) {
                            if (ViewUtils.normalizeNumber(newValue).equals(newValue)) {
                                s.delete(7, 8);
                            }
                        }
                        return;
                    }

                    // A lone "." is removed, so the field never starts with a bare decimal point.
                    if (newValue.length() == 1 && newValue.equals(".")) {
                        s.delete(0, 1);
                    }

                    // Example: "12.34" has periodIndex 2 and two decimal digits, so index 4 is
                    // deleted and "12.3" remains.
                    int decimalPartLength = newValue.length() - periodIndex - 1;
                    if (decimalPartLength > 1) {
                        s.delete(periodIndex + 2, periodIndex + 3);
                    } else if (newValue.length() > 1) {
                        // With one decimal digit or none, non-numeric text loses the character
                        // after the period, e.g. "1.." becomes "1.".
                        if (!ViewUtils.isNumeric(newValue)) {
                            s.delete(periodIndex + 1, periodIndex + 2);
                        }
                    }
                }
            });
        }
    }
}
