/*
 * Bottom sheet that lets the user pick how many of one reward to redeem and then posts that choice
 * on the application event bus. A reward is paid either with points (redeemEvent) or with stamps
 * (stampInfo). Callers must set redeemEvent or stampInfo, and optionally userInfo, before the
 * dialog is set up, because setupDialog reads them to work out maxQty and the title. The minus and
 * plus handlers change qty and then call updateRedeemState, which greys out the redeem button when
 * the cost exceeds what the user holds. The redeem button packs qty and canRedeem into a
 * PointsRedemptionEvent and dismisses the sheet.
 */
package com.zenronix.wine.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Model.EStampQRCodeInfoModel;
import com.zenronix.wine.Model.GenerateQrCodeEvent;
import com.zenronix.wine.R;
import com.zenronix.wine.Utils.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lannorix.client.core.event.points.PointsRedemptionEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.UserSession;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PointsRedemptionBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvNotEnoughPoints)
    public TextView tvNotEnoughPoints;
    @BindView(R.id.tvMinus)
    public TextView tvMinus;
    @BindView(R.id.tvPlus)
    public TextView tvPlus;
    @BindView(R.id.tvQty)
    public TextView tvQty;
    @BindView(R.id.btnRedeem)
    public TextView btnRedeem;

    public View contentView;
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Points-based offer; when non-null it wins over stampInfo, because both updateRedeemState and
     * setupDialog test it first.
     */
    public GenerateQrCodeEvent redeemEvent;
    public EStampQRCodeInfoModel stampInfo;
    public BaseFragment userInfo;
    /**
     * minQty is the floor for the minus button. maxQty is the affordable count set in setupDialog,
     * and it stays 0 if neither source is set.
     */
    public int minQty = 1;
    public int maxQty;
    /**
     * The current selection, which starts at 1. onRedeemBtnClick sends it together with canRedeem,
     * which follows whether the button is enabled.
     */
    public int qty = 1;
    public boolean canRedeem = true;

    /**
     * Compares the total cost of qty items with what the user holds: the UserSession point balance
     * for redeemEvent, or the total stamp value for stampInfo. Example: at 300 points each with a
     * balance of 800, qty 3 costs 900 > 800, so the warning shows, the button turns grey and
     * unclickable, and this.qty steps back to 2. The strings are parsed with Integer.valueOf, so
     * non-numeric text throws NumberFormatException. Nothing happens if both sources are null.
     */
    public void updateRedeemState(int qty) {
        if (redeemEvent != null) {
            if (Integer.valueOf(redeemEvent.getPointsToRedeem()) * qty > UserSession.getPointBalance()) {
                tvNotEnoughPoints.setVisibility(View.VISIBLE);
                tvNotEnoughPoints.setText(requireContext().getString(R.string.point_redemption_not_sufficientPoint));
                btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_grey_bg);
                btnRedeem.setClickable(false);
                canRedeem = false;
                // Steps the stored qty back by one after an overflow; tvQty is not rewritten here.
                this.qty = this.qty - 1;
                // Restore the redeem button after a short delay
                tvNotEnoughPoints.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // After 2000 ms the warning hides and the button is enabled again,
                        // whatever qty is.
                        tvNotEnoughPoints.setVisibility(View.INVISIBLE);
                        btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_gold_bg);
                        btnRedeem.setClickable(true);
                        canRedeem = true;
                    }
                }, 2000);

            } else {
                tvNotEnoughPoints.setVisibility(View.INVISIBLE);
                canRedeem = true;
                btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_gold_bg);
                btnRedeem.setClickable(true);
            }
        } else if (stampInfo != null) {
            // The same check against stamps: the stamp value per item times qty must not exceed
            // the total stamps held.
            if (Integer.valueOf(stampInfo.getStampValue()) * qty > Integer.valueOf(stampInfo.getTotalStampValue())) {
                tvNotEnoughPoints.setVisibility(View.VISIBLE);
                tvNotEnoughPoints.setText(requireContext().getString(R.string.estamp_not_sufficientWRewards));
                btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_grey_bg);
                btnRedeem.setClickable(false);
                canRedeem = false;
                this.qty = this.qty - 1;
                tvNotEnoughPoints.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        tvNotEnoughPoints.setVisibility(View.INVISIBLE);
                        btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_gold_bg);
                        btnRedeem.setClickable(true);
                        canRedeem = true;
                    }
                }, 2000);
            } else {
                tvNotEnoughPoints.setVisibility(View.INVISIBLE);
                canRedeem = true;
                btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_gold_bg);
                btnRedeem.setClickable(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.BottomSheetDialogTheme);
    }

    @OnClick(R.id.ivClose)
    public void onIvCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.btnRedeem)
    public void onRedeemBtnClick() {
        PointsRedemptionEvent event = new PointsRedemptionEvent();
        event.qrCodeEvent = redeemEvent;
        event.stampInfo = stampInfo;
        event.quantity = qty;
        event.canRedeem = canRedeem;
        event.sourceFragment = userInfo;

        MyApplication.getInstance().eventBus.post(event);
        dismiss();
    }

    @OnClick(R.id.tvMinus)
    public void onTvMinusClicked() {
        // qty never goes below minQty; the label and the button state are refreshed even when qty
        // did not change.
        if (qty > minQty) qty--;
        tvQty.setText(String.valueOf(qty));
        updateRedeemState(qty);
    }

    @OnClick(R.id.tvPlus)
    public void onTvPlusClicked() {
        // Increments from any qty at or above minQty, with no cap here. Example: with maxQty 2,
        // qty goes from 2 to 3, the label shows 2, and updateRedeemState finds 3 items too costly,
        // so it pulls qty back to 2.
        if (qty >= minQty) qty++;
        if (qty > maxQty) {
            tvQty.setText(String.valueOf(maxQty));
        } else {
            tvQty.setText(String.valueOf(qty));
        }
        updateRedeemState(qty);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        Activity activity = getActivity();
        // The layout is inflated with a null parent and bound here rather than in onCreateView, so
        // the bound views exist only after setupDialog has run.
        contentView = activity.getLayoutInflater().inflate(R.layout.fragment_points_redemption_bottom_sheet_dialog, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);


        // The sheet container is the parent of contentView, and that parent exists only after
        // setContentView.
        bottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Keep the sheet expanded when the user starts dragging it
        BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOrientation) {

            }

            @Override
            public void onStateChanged(View view, int i) {
                if (i == BottomSheetBehavior.STATE_DRAGGING)
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        };
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);

        if (redeemEvent != null) {
            // Integer division rounds down: a balance of 800 at 300 points each gives maxQty 2. A
            // price of 0 would throw ArithmeticException.
            maxQty = UserSession.getPointBalance() / Integer.valueOf(redeemEvent.getPointsToRedeem());
            tvDesc.setText(redeemEvent.getTitle());
        } else if (stampInfo != null) {
            maxQty = Integer.valueOf(stampInfo.getTotalStampValue()) / Integer.valueOf(stampInfo.getStampValue());
            tvDesc.setText(stampInfo.getProductName());
        }

        tvQty.setText(String.valueOf(qty));
        // When nothing is affordable (maxQty 0, below minQty 1), the button starts disabled. With
        // no source set maxQty is also 0, but this block is skipped.
        if ((redeemEvent != null || stampInfo != null) && maxQty < minQty) {
            btnRedeem.setBackgroundResource(R.drawable.btn_general_radius_grey_bg);
            btnRedeem.setClickable(false);
            canRedeem = false;
        }
        tvQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recolours the stepper whenever tvQty changes. Minus is gold only when both qty
                // and the new text differ from minQty, otherwise grey; plus is gold in both
                // branches.
                if ((qty != minQty) && (!(s.toString().equals(String.valueOf(minQty))))) {
                    tvMinus.setTextColor(requireContext().getColor(R.color.wine_gold));
                    tvPlus.setTextColor(requireContext().getColor(R.color.wine_gold));
                } else {
                    tvMinus.setTextColor(requireContext().getColor(R.color.grey_202));
                    tvPlus.setTextColor(requireContext().getColor(R.color.wine_gold));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
