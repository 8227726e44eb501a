/*
 * Lists "more" menu entries given as label strings, each shown as a MoreMenuButtonView with its
 * label. An icon is added only when the label matches one of the known string resources. Tapping a
 * row posts a MoreItemClickEvent carrying that label on the default EventBus, leaving the reaction
 * to its subscribers. menuItems starts null and is set from outside; until then the list has no
 * rows.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenronix.wine.R;
import org.greenrobot.eventbus.EventBus;
import com.zenronix.wine.View.MoreMenuButtonView;

import stubs.monitoring.ClickTracker;

import app.wine.shared.event.bus.MoreItemClickEvent;

import java.util.ArrayList;

public class MoreItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    /**
     * Labels in display order; also the values sent in click events and matched for icons.
     */
    public ArrayList<String> menuItems;


    public MoreItemRecyclerViewAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        if (menuItems != null) return menuItems.size(); else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mmbvMoreItem.setText(menuItems.get(position));
        // Labels with no matching resource get no icon call at all, so the view keeps whatever
        // icon it already had.
        if (getIconDrawable(menuItems.get(position)) != null) {
            viewHolder.mmbvMoreItem.setIconDrawable(getIconDrawable(menuItems.get(position)));
        }
        viewHolder.mmbvMoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.enter(
                        ClickTracker.ClickType.Clicked, view);try {
                // position is fixed when the row is bound, so the label sent is the one at that
                // index in menuItems when the click happens.
                EventBus.getDefault().post(new MoreItemClickEvent(menuItems.get(position)));
            } finally {
                ClickTracker.exit(
                        ClickTracker.ClickType.Clicked);
            }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_more_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // add different icon drawable here

    public Drawable getIconDrawable(String menuItem) {
        // Compares the label with each resource string as resolved for the current locale, in this
        // order, and returns the first match's drawable or null. A null menuItem throws at the
        // first equals.
        if (menuItem.equals(context.getString(R.string.location_button_location))) {
            return context.getDrawable(R.drawable.more_location);
        } else if (menuItem.equals(context.getString(R.string.wineEvent_store_feture))) {
            return context.getDrawable(R.drawable.store_feature);
        } else if (menuItem.equals(context.getString(R.string.membership_button_membership))) {
            return context.getDrawable(R.drawable.more_membership);
        } else if (menuItem.equals(context.getString(R.string.preregister_button_preregister))) {
            return context.getDrawable(R.drawable.prereg);
        } else if (menuItem.equals(context.getString(R.string.preference_button_preference))) {
            return context.getDrawable(R.drawable.more_preference);
        } else if (menuItem.equals(context.getString(R.string.setting_button_wineEvent))) {
            return context.getDrawable(R.drawable.wineevents);
        } else if (menuItem.equals(context.getString(R.string.setting_button_setting))) {
            return context.getDrawable(R.drawable.more_setting);
        } else if (menuItem.equals(context.getString(R.string.contactus_button_contactus))) {
            return context.getDrawable(R.drawable.more_contact_us);
        } else {
            return null;
        }
    }

    /**
     * View holder for each of the menu item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.mmbvMoreItem)
        public MoreMenuButtonView mmbvMoreItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // The field is filled by findViewById here, since ButterKnife.bind is not called for
            // this holder.
            mmbvMoreItem = (MoreMenuButtonView) itemView.findViewById(R.id.mmbvMoreItem);
        }
    }
}
