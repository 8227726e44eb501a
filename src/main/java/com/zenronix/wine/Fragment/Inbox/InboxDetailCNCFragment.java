/*
 * Shows one click-and-collect inbox message. onCreateView inflates the layout and keeps each view
 * in a field, and onResume fills those views from the message given to the constructor. Because
 * filling happens in onResume, it runs again each time the page comes back to the front. When the
 * page is made again without its message, only the top bar is set, and the other views keep
 * whatever the layout gives them.
 */
package com.zenronix.wine.Fragment.Inbox;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import com.zenronix.wine.View.TopBar;

import java.text.DecimalFormat;
import java.util.Date;

import app.wine.core.fragment.BaseFragment;

/**
 * A click-and-collect ("CNC") inbox message: the order number, the store to collect it from, the
 * collection date and the order total.
 */
public class InboxDetailCNCFragment extends BaseFragment {
    /**
     * Null when the no-argument constructor made the page; onResume then stops after setting the
     * top bar.
     */
    public final InboxListResponse.InboxsBean detail;

    /**
     * Each view field is set in onCreateView and read in onResume, which runs after it, so they
     * are not null there.
     */
    public TopBar topBar;
    public TextView tvInboxDetailDate;
    public TextView tvInboxDetailTitle;
    public TextView tvInboxDetailContent;
    public TextView tvCncOrderNo;
    public TextView tvCncStoreName;
    public TextView tvCncStoreAddress;
    public TextView tvCncDeliveryDate;
    public TextView tvCncTotal;

    public InboxDetailCNCFragment(InboxListResponse.InboxsBean detail) {
        this.detail = detail;
    }

    /** For the system, which makes the page again (rotation, process restore) without its message. */
    public InboxDetailCNCFragment() {
        this(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inbox_detail_cnc, container, false);
        topBar = rootView.findViewById(R.id.topBar);
        tvInboxDetailDate = rootView.findViewById(R.id.tvInboxDetailDate);
        tvInboxDetailTitle = rootView.findViewById(R.id.tvInboxDetailTitle);
        tvInboxDetailContent = rootView.findViewById(R.id.tvInboxDetailContent);
        tvCncOrderNo = rootView.findViewById(R.id.tvCncOrderNo);
        tvCncStoreName = rootView.findViewById(R.id.tvCncStoreName);
        tvCncStoreAddress = rootView.findViewById(R.id.tvCncStoreAddress);
        tvCncDeliveryDate = rootView.findViewById(R.id.tvCncDeliveryDate);
        tvCncTotal = rootView.findViewById(R.id.tvCncTotal);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and back handler are set before the null check, so the page can always be
        // left, even with no message.
        topBar.setTitle(getString(R.string.inbox_label_title));
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        if (detail == null) {
            return;
        }
        // A null or empty value shows as an empty string, and the same rule holds for the
        // click-and-collect fields below.
        tvInboxDetailTitle.setText(TextUtils.isEmpty(detail.getTitle()) ? "" : detail.getTitle());
        // The content is parsed as HTML, so markup such as bold tags is rendered rather than shown
        // as text.
        tvInboxDetailContent.setText(Html.fromHtml(TextUtils.isEmpty(detail.getContent()) ? "" : detail.getContent()));
        // A send time of 0 means no date and shows empty; any other value is read as epoch
        // milliseconds and formatted in the device's time zone.
        tvInboxDetailDate.setText(detail.getSendDt() == 0 ? "" : DateFormat.format("dd/MM/yyyy HH:mm", new Date(detail.getSendDt())).toString());
        tvCncOrderNo.setText(TextUtils.isEmpty(detail.getCncOrderNo()) ? "" : detail.getCncOrderNo());
        tvCncStoreName.setText(TextUtils.isEmpty(detail.getCncStoreName()) ? "" : detail.getCncStoreName());
        tvCncStoreAddress.setText(TextUtils.isEmpty(detail.getCncStoreAddress()) ? "" : detail.getCncStoreAddress());
        tvCncDeliveryDate.setText(TextUtils.isEmpty(detail.getCncDeliveryDate()) ? "" : detail.getCncDeliveryDate());
        // The pattern groups thousands and always shows two decimals, so a total of 1234.5 shows
        // as HK$1,234.50 and 0 as HK$0.00.
        tvCncTotal.setText("HK$" + new DecimalFormat("#,##0.00").format(detail.getCncTotal()));
    }
}
