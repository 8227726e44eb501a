/*
 * Feeds a RecyclerView with inbox messages and keeps a parallel list of per-row checked flags,
 * indexed like the message list, for multi-select. Binding a row fills its title, content and age,
 * and styles it by type: O2O rows (expired or not) versus all others. It also wires three
 * handlers: the checkbox toggles its flag, a row tap in normal mode marks the message read and
 * broadcasts it over EventBus, and the delete button opens a confirmation dialog. selectionMode
 * and swipeEnabled are read only while binding, so changes take effect on the next bind.
 * setInboxes swaps the list and grows the flags to match.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InboxListResponse;
import org.greenrobot.eventbus.EventBus;
import com.daimajia.swipe.SwipeLayout;

import app.common.core.event.UnreadCountEvent;
import shared.wine.app.bus.events.InboxItemClickEvent;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InboxRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The delete handlers read this list by position, and a row tap assigns this same list to
     * AppState.inboxes. It may be null, which getItemCount treats as empty.
     */
    public ArrayList<InboxListResponse.InboxsBean> inboxes;
    public Context context;
    public int lastPosition;
    public FragmentManager fragmentManager;
    public LayoutInflater inflater;
    /**
     * When true, rows show checkboxes and highlight checked ones, and row taps do nothing.
     */
    public boolean selectionMode = false;
    /**
     * Holds one flag per inbox index. The constructor and setInboxes grow it with false entries,
     * but nothing here shrinks or clears it, so each flag stays tied to an index, not to a
     * message.
     */
    public ArrayList<Boolean> checkedStates = new ArrayList<>();
    /**
     * Copied to every row's SwipeLayout on bind.
     */
    public boolean swipeEnabled = true;

    public InboxRecyclerViewAdapter(ArrayList<InboxListResponse.InboxsBean> inboxes, Context context, FragmentManager fragmentManager) {
        this.inboxes = inboxes;
        this.context = context;
        this.lastPosition = lastPosition;
        this.fragmentManager = fragmentManager;
        inflater = LayoutInflater.from(context);
        // The size check adds a false flag only for indexes not yet covered. With the fresh empty
        // list this adds exactly one per inbox, so 3 inboxes give [false, false, false].
        if (inboxes != null) {
            for (int i = 0; i < inboxes.size(); i++) {
                if (checkedStates.size() <= i) {
                    checkedStates.add(i, false);
                }
            }
        }
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rlInboxItemRoot)
        public RelativeLayout rlInboxItemRoot;
        @BindView(R.id.ivInboxUnread)
        public ImageView ivInboxUnread;
        @BindView(R.id.tvInboxTitle)
        public TextView tvInboxTitle;
        @BindView(R.id.tvInboxExp)
        public TextView tvInboxExp;
        @BindView(R.id.tvInboxDescription)
        public TextView tvInboxDescription;
        @BindView(R.id.ivInboxQRCode)
        public ImageView ivInboxQRCode;
        @BindView(R.id.cbCheckItem)
        public CheckBox cbCheckItem;
        @BindView(R.id.llInboxDelete)
        public LinearLayout llInboxDelete;
        @BindView(R.id.slRoot)
        public SwipeLayout slRoot;
        @BindView(R.id.llLoadMore)
        public LinearLayout llLoadMore;
        @BindView(R.id.llItemRoot)
        public LinearLayout llItemRoot;
        @BindView(R.id.rlOtoO)
        public RelativeLayout rlOtoO;
        @BindView(R.id.llExpireSoon)
        public LinearLayout llExpireSoon;
        @BindView(R.id.ivGift)
        public ImageView ivGift;

        @BindView(R.id.view1)
        public View view1;

        public InboxViewHolder(View inflate) {
            super(inflate);
            // Fills the @BindView fields through the matching _ViewBinding class. Every listed
            // view must exist in the inflated layout or this throws.
            ButterKnife.bind(this, inflate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout whatever the view type argument. attachToRoot is false
        // because RecyclerView adds the view itself.
        return new InboxRecyclerViewAdapter.InboxViewHolder(inflater.inflate(R.layout.view_inbox_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Either early return leaves the recycled holder showing its previous content.
        if (inboxes.size() <= 0) return;
        if (position >= inboxes.size()) return;
        InboxRecyclerViewAdapter.InboxViewHolder myHolder = (InboxRecyclerViewAdapter.InboxViewHolder) holder;

        myHolder.tvInboxTitle.setText(TextUtils.isEmpty(inboxes.get(position).getTitle()) ? "" : inboxes.get(position).getTitle());
        // Content is rendered as HTML, and null or empty content becomes an empty string.
        myHolder.tvInboxDescription.setText(Html.fromHtml(TextUtils.isEmpty(inboxes.get(position).getContent()) ? "" : inboxes.get(position).getContent()));

        // A zero send time stays 0. Any other value is converted to long and used as the
        // millisecond time for Date below.
        long sendDt = inboxes.get(position).getSendDt() == 0 ? 0 : (long) inboxes.get(position).getSendDt();
        // The code reads element 0 as whole days (compared against 7), element 1 as hours and
        // element 2 as minutes, matching the unit labels appended below. A null result leaves the
        // age text as it was from the holder's last use.
        ArrayList<Long> timeDifList = ErrorDialogHelper.getTimeParts(sendDt);

        if (timeDifList != null) {

            // Example: parts [3, ..] show the weekday name of the send date; [0, 5, ..] show 5
            // plus the hour label; [0, 0, 42] show 42 plus the minutes label. A count of 7 or more
            // days, or a negative count, falls through to the dd/MM/yyyy date.
            if (timeDifList.get(0) < 7 && timeDifList.get(0) >= 0) {   //week

                if (timeDifList.get(0) >= 1) {

                    // The weekday name uses the locale returned by ShareUtils.appLocale().
                    String dateStr = new SimpleDateFormat("EEEE", ShareUtils.appLocale()).format(new Date((long) inboxes.get(position).getSendDt()));
                    myHolder.tvInboxExp.setText(dateStr.toString());

                } else if (timeDifList.get(1) >= 1) {

                    myHolder.tvInboxExp.setText(timeDifList.get(1).toString() + " " + context.getString(R.string.general_hour));

                } else if (timeDifList.get(1) < 1) {

                    myHolder.tvInboxExp.setText(timeDifList.get(2).toString() + " " + context.getString(R.string.general_minutes));

                }
            } else {

                String dateStr = DateFormat.format("dd/MM/yyyy", new Date((long) inboxes.get(position).getSendDt())).toString();
                myHolder.tvInboxExp.setText(dateStr);

            }
        }

        myHolder.slRoot.setSwipeEnabled(swipeEnabled);

        //is O2O
        if (inboxes.get(position).getInboxType().equalsIgnoreCase("O2O") ) {
            // O2O rows never show the unread dot, whatever their read flag.
            myHolder.ivInboxUnread.setVisibility(View.INVISIBLE);
            myHolder.rlOtoO.setVisibility(View.VISIBLE);

            //is Expired
            if (inboxes.get(position).isO2oExpired()) {
                // Expired O2O rows draw text and the divider in one muted colour, show the expiry
                // strip and use the soft gift icon.
                myHolder.tvInboxTitle.setTextColor(context.getColor(R.color.share_point_or_text_color));
                myHolder.tvInboxDescription.setTextColor(context.getColor(R.color.share_point_or_text_color));
                myHolder.tvInboxExp.setTextColor(context.getColor(R.color.share_point_or_text_color));
                myHolder.view1.setBackgroundColor(context.getColor(R.color.share_point_or_text_color));
                myHolder.llExpireSoon.setVisibility(View.VISIBLE);
                myHolder.ivGift.setImageResource(R.drawable.gift_soft_gold);

            }

            // not Expired
            else {
                myHolder.ivGift.setImageResource(R.drawable.gift_gold);
                // Each style set in the expired branch is set again here, because holders are
                // recycled between rows.
                myHolder.llItemRoot.setBackgroundColor(context.getColor(R.color.white));
                myHolder.llExpireSoon.setVisibility(View.GONE);
                myHolder.tvInboxTitle.setTextColor(context.getColor(R.color.grey_txt));
                myHolder.tvInboxDescription.setTextColor(context.getColor(R.color.grey_txt));
                myHolder.tvInboxExp.setTextColor(context.getColor(R.color.grey_txt));
                myHolder.view1.setBackgroundColor(context.getColor(R.color.black_05));
            }
        } else {
            // Non-O2O rows set the same styling too, so a holder last used for an expired O2O row
            // does not carry its colours over.
            myHolder.llExpireSoon.setVisibility(View.GONE);
            myHolder.llItemRoot.setBackgroundColor(context.getColor(R.color.white));
            myHolder.rlOtoO.setVisibility(View.GONE);
            myHolder.tvInboxTitle.setTextColor(context.getColor(R.color.grey_txt));
            myHolder.tvInboxDescription.setTextColor(context.getColor(R.color.grey_txt));
            myHolder.tvInboxExp.setTextColor(context.getColor(R.color.grey_txt));
            myHolder.view1.setBackgroundColor(context.getColor(R.color.black_05));

            if (inboxes.get(position).isIsRead()) {
                myHolder.ivInboxUnread.setVisibility(View.INVISIBLE);
            } else {
                myHolder.ivInboxUnread.setVisibility(View.VISIBLE);
            }
        }

        // The QR image is hidden on every bind.
        myHolder.ivInboxQRCode.setVisibility(View.GONE);

        if (!selectionMode) {
            myHolder.cbCheckItem.setVisibility(View.GONE);
        } else {
            myHolder.cbCheckItem.setVisibility(View.VISIBLE);
            // In selection mode the unread dot is removed from layout for non-O2O rows, overriding
            // the read-state choice made above.
            if(!inboxes.get(position).getInboxType().equalsIgnoreCase("O2O")){
                myHolder.ivInboxUnread.setVisibility(View.GONE);
            }
            // checkedStates must have an entry at this position or get throws. A checked row gets
            // a light yellow background, which overrides the white set above.
            if (checkedStates.get(position)) {
                myHolder.cbCheckItem.setChecked(true);
                myHolder.llItemRoot.setBackgroundColor(context.getColor(R.color.light_yellow));
            } else {
                myHolder.cbCheckItem.setChecked(false);
                myHolder.llItemRoot.setBackgroundColor(context.getColor(R.color.white));
            }
        }
        // The listener is set even while the checkbox is hidden. It flips the flag at the position
        // captured now and rebinds every row so the highlight follows; for example, false becomes
        // true and the row turns light yellow.
        myHolder.cbCheckItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedStates.set(position, !checkedStates.get(position));
                notifyDataSetChanged();
            }
        });

        if (!selectionMode) {
            myHolder.rlInboxItemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while handling the tap is caught and printed, so a failure
                    // part-way skips the remaining steps without crashing the app.
                    try {
                        // Rows whose isO2oExpired is true ignore taps.
                        if (!inboxes.get(position).isO2oExpired()) {

                            InboxItemClickEvent o2oClickEvent = new InboxItemClickEvent();
                            // partner is true only for the CNC inbox type, compared ignoring case.
                            o2oClickEvent.partner = inboxes.get(position).getInboxType().equalsIgnoreCase("CNC") ? true : false;
                            o2oClickEvent.detail = inboxes.get(position);

                            // The read flag is set before the event is posted and before the count
                            // below, so subscribers and the count both see this message as read.
                            inboxes.get(position).setIsRead(true);  // read
                            // AppState.inboxes now refers to this same list object, so later
                            // changes made through either reference are visible through the other.
                            AppState.inboxes = inboxes; // Update status of the list

                            EventBus.getDefault().post(o2oClickEvent);

                            int[] inboxIds = new int[1];
                            inboxIds[0] = inboxes.get(position).getId();
                            // The server is told which message was read with a one-element id
                            // array, the same form the delete handler sends.
                            ApiClient.getInstance(context).markInboxRead(inboxIds, true);

                            myHolder.ivInboxUnread.setVisibility(View.INVISIBLE);

                            // Count the unread items and post the new unread count.
                            int unreadRewards = 0;
                            // Example: 5 messages with 2 still unread give UnreadCountEvent(2).
                            // postSticky keeps the latest event for subscribers that register
                            // later.
                            for (InboxListResponse.InboxsBean myInbox : inboxes) {
                                if (!myInbox.isIsRead()) {
                                    unreadRewards += 1;
                                }
                            }
                            EventBus.getDefault().postSticky(new UnreadCountEvent(unreadRewards));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled holder from keeping a tap handler from normal
            // mode.
            myHolder.rlInboxItemRoot.setOnClickListener(null);
        }

        // A new delete handler is attached on every bind, carrying this position for the confirm
        // step.
        myHolder.llInboxDelete.setOnClickListener(new InboxRecyclerViewAdapter$DeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report 0 items, so onBindViewHolder is not called for them.
        return inboxes==null || inboxes.size() == 0 ? 0 : inboxes.size();
    }

    public void selectAll() {
        // Needs checkedStates to be at least as long as inboxes, or set throws. It does not
        // refresh the view, so the caller has to notify the adapter.
        for (int i = 0; i < inboxes.size(); i++) {
            checkedStates.set(i, true);
        }
    }

    public void setInboxes(ArrayList<InboxListResponse.InboxsBean> inboxes) {
        // Existing flags are kept by index and only new indexes get false. Growing from 3 to 5
        // messages appends two false flags, while shrinking leaves the extra flags in place.
        this.inboxes = inboxes;
        if(inboxes != null) {
            for(int i = 0; i < inboxes.size(); i++) {
                if(checkedStates.size() <= i) {
                    checkedStates.add(i, false);
                }
            }
        }
        // Rebinds every row so the new list and flags are shown.
        notifyDataSetChanged();
    }
}
