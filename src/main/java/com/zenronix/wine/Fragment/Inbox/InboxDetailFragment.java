/*
 * Shows one inbox message and, for O2O rewards, its promo code and dates. onCreateView inflates
 * the layout and binds it with ButterKnife. onResume sets the top bar and calls showInbox, which
 * reads the inbox field, so the caller must set inbox (and, if needed, showLanding) before the
 * fragment resumes. showInbox runs on every resume.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;

import java.util.Date;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ErrorDialogHelper;

/**
 * One inbox message, opened from InboxFragment with inbox set. An O2O (offline-to-online) reward
 * also shows its promo code as a barcode, its valid and pick-up dates, and its HTML content in the
 * web view; other messages
 * show the landing button when showLanding is set and the message has a landing code.
 */
public class InboxDetailFragment extends BaseFragment {
    /**
     * Bound in onCreateView; showInbox reads them, so the view must exist before it runs.
     */
    public TopBar topBar;
    public TextView tvInboxDetailDate;
    public TextView tvInboxDetailTitle;
    public TextView tvInboxDetailContent;
    public GeneralButton gbtnLanding;
    public View view1;
    public View view2;
    public ImageView ivGift;
    public TextView tvValidDate;
    public RelativeLayout rlMainCode;
    public LinearLayout llBarCode;
    public LinearLayout llBarCodeBelow;
    public TextView tvPromoCode;
    public TextView tvPickUpDate;
    public ImageView ivBarCode;
    public WebView wvTandC;

    /**
     * Read by showInbox on each resume and again when the landing button is clicked; while it is
     * null, showInbox changes nothing.
     */
    public InboxListResponse.InboxsBean inbox;
    /**
     * Defaults to true; setting it false before resume keeps the landing button hidden whatever
     * the landing code is.
     */
    public boolean showLanding = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inbox_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        topBar.setTitle(getString(R.string.inbox_label_title));
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        showInbox();
    }

    public void showInbox() {
        if (inbox == null) {
            return;
        }
        tvInboxDetailTitle.setText(TextUtils.isEmpty(inbox.getTitle()) ? "" : inbox.getTitle());
        tvInboxDetailContent.setText(Html.fromHtml(TextUtils.isEmpty(inbox.getContent()) ? "" : inbox.getContent()));
        // A value of 0 means no send time and shows blank; any other value is taken as epoch
        // milliseconds.
        tvInboxDetailDate.setText(inbox.getSendDt() == 0 ? "" : DateFormat.format("dd/MM/yyyy HH:mm", new Date(inbox.getSendDt())).toString());

        // The type check ignores case, so "o2o" also counts as O2O.
        boolean o2o = "O2O".equalsIgnoreCase(inbox.getInboxType());
        int o2oVisibility = o2o ? View.VISIBLE : View.GONE;
        ivGift.setVisibility(o2oVisibility);
        // The code block needs both an O2O message and a non-empty promo code.
        rlMainCode.setVisibility(o2o && !TextUtils.isEmpty(inbox.getO2oPromoCode()) ? View.VISIBLE : View.GONE);
        view2.setVisibility(o2oVisibility);
        // The text view is made visible and the web view hidden before the O2O branch, so only an
        // O2O message with content ends up in the web view.
        tvInboxDetailContent.setVisibility(View.VISIBLE);
        wvTandC.setVisibility(View.GONE);
        if (o2o) {
            tvPromoCode.setText(inbox.getO2oPromoCode());
            // The "[date]" placeholder in the label string is replaced by the date text as
            // received; a missing date leaves the label blank.
            tvValidDate.setText(TextUtils.isEmpty(inbox.getO2oValidUntil()) ? "" : getString(R.string.inbox_label_validUntil).replace("[date]", inbox.getO2oValidUntil()));
            tvPickUpDate.setText(TextUtils.isEmpty(inbox.getO2oPickupDate()) ? "" : getString(R.string.inbox_label_pickUpDate).replace("[date]", inbox.getO2oPickupDate()));
            if (!TextUtils.isEmpty(inbox.getO2oPromoCode())) {
                try {
                    // Encodes the promo code as CODE_128 in a 600 by 160 pixel bitmap. Any
                    // encoding failure hides the barcode row, while the promo code text stays
                    // shown.
                    Bitmap barcode = new BarcodeEncoder().encodeBitmap(inbox.getO2oPromoCode(), BarcodeFormat.CODE_128, 600, 160);
                    ivBarCode.setImageBitmap(barcode);
                } catch (Exception e) {
                    llBarCode.setVisibility(View.GONE);
                }
            }
            // The reward's content (its description and terms) is HTML, shown in the web view.
            if (!TextUtils.isEmpty(inbox.getContent())) {
                tvInboxDetailContent.setVisibility(View.GONE);
                wvTandC.setVisibility(View.VISIBLE);
                // Loads the HTML as UTF-8 text, with no base URL and no history URL.
                wvTandC.loadDataWithBaseURL(null, inbox.getContent(), "text/html", "utf-8", null);
            }
        }

        // Declared final so the click listener can capture it; the landing target, by contrast, is
        // read from inbox at click time.
        final String landingCode = inbox.getLandingCode();
        // The button shows only when landing is allowed and the code is present and is not
        // NO_REDIRECTION in any case.
        if (showLanding && !TextUtils.isEmpty(landingCode) && !"NO_REDIRECTION".equalsIgnoreCase(landingCode)) {
            gbtnLanding.setVisibility(View.VISIBLE);
            gbtnLanding.setText(getString(R.string.inbox_button_landing));
            gbtnLanding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the landing in this fragment's container.
                    ErrorDialogHelper.openDeepLink(landingCode, inbox.getLandingTarget(), getContainerId(), InboxDetailFragment.this);
                }
            });
        } else {
            gbtnLanding.setVisibility(View.GONE);
        }
    }
}
