/*
 * Shows point history in a RecyclerView whose first row is a "last updated" header and whose other
 * rows each show one entry of pointHistoryList. The constructor copies the last-update date and
 * time from AppState. getItemCount adds one row for the header, getItemViewType and
 * onCreateViewHolder choose the header or entry layout by position, and onBindViewHolder fills
 * each row, mapping row n to list index n - 1. The header's info icon opens a GlobalDialogFragment
 * through the supplied FragmentManager. When the list is null or empty, only the header row
 * exists.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.PointHistoryListResponse;
import com.zenronix.wine.View.GeneralTitleView;

import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class PointHistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes to the list appear once the adapter is
     * notified.
     */
    public ArrayList<PointHistoryListResponse> pointHistoryList;
    public Context context;
    public LayoutInflater inflater;
    public FragmentManager fragmentManager;
    /**
     * Copies of AppState values made by loadLastUpdated, shown in the header as "date | time".
     */
    public String lastUpdatedTime, lastUpdatedDate;

    public PointHistoryRecyclerViewAdapter(Context context, ArrayList<PointHistoryListResponse> pointHistoryList, FragmentManager fragmentManager) {
        this.context = context;
        this.pointHistoryList = pointHistoryList;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);

        // Loaded once here; later AppState changes are not shown until loadLastUpdated runs again
        // and the header rebinds.
        loadLastUpdated();

    }

    // Position 0 is the "last updated" header, every other row is a history entry
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Example: null or empty gives 1 row (header only); 3 entries give 4 rows, with rows 1 to
        // 3 reading indexes 0 to 2.
        if (pointHistoryList == null || pointHistoryList.size() == 0) {
            return 1;
        } else {
            return pointHistoryList.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type must match the position rule in getItemViewType, because onBindViewHolder
        // casts the holder by position alone.
        if (viewType == 0) {
            return new LastUpdatedViewHolder(inflater.inflate(R.layout.view_last_updated, parent, false));
        } else if (viewType == 1) {
            return new PointHistoryViewHolder(inflater.inflate(R.layout.view_point_history_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderParent, final int position) {
        if (pointHistoryList != null && pointHistoryList.size() > 0) {
            if (position == 0) {
                LastUpdatedViewHolder holder = (LastUpdatedViewHolder) holderParent;
                // Built as label + " " + date + " | " + time; a null date or time is printed as
                // the text "null" by string concatenation.
                holder.tvLastUpdated.setText(context.getString(R.string.orderAndPointHistory_label_lastUpdateDateTime) + " " + lastUpdatedDate + " | " + lastUpdatedTime);
                holder.imInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType event = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(event, v);
                        // try/finally pairs ClickTracker.exit with enter even if building or
                        // showing the dialog throws.
                        try {
                            GlobalDialogFragment globalDialog = new GlobalDialogFragment();
                            globalDialog.desc = context.getString(R.string.orderAndPointHistory_label_lastUpdateMessage);
                            globalDialog.topButtonText = context.getString(R.string.button_dismiss);

                            // desc and topButtonText are set before show so the dialog has its
                            // text when it appears; the tag is empty.
                            globalDialog.show(fragmentManager, "");
                        } finally {
                            ClickTracker.exit(event);
                        }
                    }
                });
                // The icon is made visible only in this non-empty branch; the empty-list branch
                // leaves its visibility as the layout sets it.
                holder.imInfo.setVisibility(View.VISIBLE);
            } else {
                // Shift by one to skip the header row
                int positionNew;
                // Rows reaching this branch have position 1 or more, so positionNew is position -
                // 1; for example, row 3 reads index 2.
                if (position == 0) {
                    positionNew = 0;
                } else {
                    positionNew = position - 1;
                }

                PointHistoryViewHolder holder = (PointHistoryViewHolder) holderParent;
                // A null or empty date is passed as "", and a filled one is converted from the
                // "yyyy-MM-dd HH:mm:ss.SSS Z" pattern to "dd/MM/yyyy".
                holder.tvPointHistoryDate.setText(ErrorDialogHelper.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", "dd/MM/yyyy", TextUtils.isEmpty(pointHistoryList.get(positionNew).getPointDate()) ? "" : pointHistoryList.get(positionNew).getPointDate()));

                // Cleared first because holders are reused: types with no status line, or with an
                // empty sender, receiver or store, would otherwise keep the previous row's text.
                holder.tvPointStatus.setText("");

                // Types are matched with equalsIgnoreCase, so "pointdonation" selects the same
                // branch as "PointDonation".
                if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getMessageType())) {
                    if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("PointDonation")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_pointdonation));

                        // Sender takes precedence over receiver. If both are empty, tvPointStatus
                        // is not set here and stays empty.
                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getSender())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_senderStatus) + " " + pointHistoryList.get(positionNew).getSender());
                        } else if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getReceiver())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_receiverStatus) + " " + pointHistoryList.get(positionNew).getReceiver());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("PointTransfer")) {
                        // PointTransfer, Sender and Receiver all use the transfer title and the
                        // same sender-before-receiver status rule as PointDonation.
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_pointTransfer));

                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getSender())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_senderStatus) + " " + pointHistoryList.get(positionNew).getSender());
                        } else if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getReceiver())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_receiverStatus) + " " + pointHistoryList.get(positionNew).getReceiver());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("Sender")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_pointTransfer));

                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getSender())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_senderStatus) + " " + pointHistoryList.get(positionNew).getSender());
                        } else if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getReceiver())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_receiverStatus) + " " + pointHistoryList.get(positionNew).getReceiver());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("Points")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_points));
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("EarnPoints")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_earnPoint));

                        // EarnPoints and BurnPoints show the store rather than a sender or
                        // receiver, and only when the store is non-empty.
                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getStore())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_storeStatus) + " " + pointHistoryList.get(positionNew).getStore());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("Receiver")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_pointTransfer));

                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getSender())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_senderStatus) + " " + pointHistoryList.get(positionNew).getSender());
                        } else if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getReceiver())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_receiverStatus) + " " + pointHistoryList.get(positionNew).getReceiver());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("BurnPoints")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_burnPoint));

                        if (!TextUtils.isEmpty(pointHistoryList.get(positionNew).getStore())) {
                            holder.tvPointStatus.setText(context.getString(R.string.pointHistory_label_storeStatus) + " " + pointHistoryList.get(positionNew).getStore());
                        }
                    } else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("MemberReferral")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_MemberReferral));
                    }else if (pointHistoryList.get(positionNew).getMessageType().equalsIgnoreCase("SurveyReward")) {
                        holder.gtvPointTitle.setTitle(context.getString(R.string.pointHistory_label_SurveyReward));
                    } else {
                        // An unrecognised type gets an empty title; the status stays "" from the
                        // reset above.
                        holder.gtvPointTitle.setTitle("");
                    }
                } else {
                    // A null or empty type also gets an empty title.
                    holder.gtvPointTitle.setTitle("");
                }
                // Set for every entry whatever its type; for example, a transaction of 50 shows
                // "50 " followed by the point label.
                holder.gtvPointTitle.setSubTitle(pointHistoryList.get(positionNew).getPointTransaction() + " " + context.getString(R.string.pointHistory_label_point));
            }
        } else {
            // With no entries, getItemCount is 1, so the only row bound is the header at position
            // 0.
            LastUpdatedViewHolder holder = (LastUpdatedViewHolder) holderParent;
            holder.tvLastUpdated.setText(context.getString(R.string.orderAndPointHistory_label_lastUpdateDateTime) + " " + lastUpdatedDate + " | " + lastUpdatedTime);
            // Opens the same informational dialog as the header branch above.
            holder.imInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType event = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(event, v);
                    try {
                        GlobalDialogFragment globalDialog = new GlobalDialogFragment();
                        globalDialog.desc = context.getString(R.string.orderAndPointHistory_label_lastUpdateMessage);
                        globalDialog.topButtonText = context.getString(R.string.button_dismiss);

                        globalDialog.show(fragmentManager, "");
                    } finally {
                        ClickTracker.exit(event);
                    }
                }
            });
        }
    }

    public void loadLastUpdated() {
        // A plain copy of the static values, with no formatting or null check.
        lastUpdatedDate = AppState.lastUpdatedDate;
        lastUpdatedTime = AppState.lastUpdatedTime;
    }

    /**
     * Holder for an entry row; ButterKnife.bind fills the three annotated fields from the inflated
     * view.
     */
    public class PointHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPointHistoryDate)
        public TextView tvPointHistoryDate;
        @BindView(R.id.gtvPointTitle)
        public GeneralTitleView gtvPointTitle;
        @BindView(R.id.tvPointStatus)
        public TextView tvPointStatus;

        public PointHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the header row, carrying the update text and the info icon.
     */
    public class LastUpdatedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLastUpdated)
        public TextView tvLastUpdated;
        @BindView(R.id.imInfo)
        public ImageView imInfo;

        public LastUpdatedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
