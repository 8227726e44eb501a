/*
 * Shows account menu entries as grid cells, each with a title and an icon. A selected entry is
 * drawn white and an unselected one grey. Tapping a cell posts a MyAccountMenuClickEvent with its
 * AccountMenuItem on the default EventBus. Once a cell is laid out, its 1dp divider lines are
 * sized to the cell and shown or hidden by position, assuming three cells per row, so no line is
 * drawn above the top row or left of the first column. items starts null and is set from outside.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import org.greenrobot.eventbus.EventBus;

import stubs.monitoring.ClickTracker;

import com.zenronix.wine.bus.events.MyAccountMenuClickEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ViewUtils;

import java.util.ArrayList;

public class MyAccountMainItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * One menu entry: tag and title as strings, an icon, and whether it is drawn as selected.
     */
    public static class AccountMenuItem{
        public String tag;
        public String title;
        public Drawable icon;
        public boolean selected;

        public AccountMenuItem(String tag, String title, Drawable icon, boolean selected) {
            this.icon = icon;
            this.tag = tag;
            this.title = title;
            this.selected = selected;
        }
    }

    public Context context;
    public LayoutInflater inflater;
    /**
     * Null until assigned; getItemCount then reports zero rows.
     */
    public ArrayList<AccountMenuItem> items;

    public MyAccountMainItemRecyclerViewAdapter(Context cntxt, BaseFragment baseFragment){
        context = cntxt;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MyAccountMainItemViewHolder viewHolder;

        //Inflate the layout
        View layoutView = inflater.inflate
                (
                        R.layout.view_my_account_main_item,parent,false
                );

        viewHolder = new MyAccountMainItemViewHolder(layoutView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, final int position) {
        MyAccountMainItemViewHolder holder = (MyAccountMainItemViewHolder)h;
        holder.tvMyAccountItemTitle.setText(items.get(position).title);
        holder.imMyAccountItemIcon.setImageDrawable(items.get(position).icon);
        boolean settingIt = items.get(position).selected;
        // The unselected branch clears the filter and resets the text colour, because reused
        // holders would otherwise keep the white tint of a previously selected entry.
        if (items.get(position).selected) {
            holder.imMyAccountItemIcon.setColorFilter(Color.WHITE);
            holder.tvMyAccountItemTitle.setTextColor(context.getColor(R.color.white));
        } else {
            holder.imMyAccountItemIcon.setColorFilter(null);
            holder.tvMyAccountItemTitle.setTextColor(context.getColor(R.color.grey_txt));
        }
        holder.rlMyAccountMainItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.enter(
                        ClickTracker.ClickType.Clicked, v);
                // The finally ensures the closing ClickTracker call runs even if the event call throws.
                try {
                    // Sends the AccountMenuItem object itself, taken at the position captured when
                    // the cell was bound.
                    EventBus.getDefault().post(new MyAccountMenuClickEvent(items.get(position)));
                } finally {
                    ClickTracker.exit(
                            ClickTracker.ClickType.Clicked);
                }
            }
        });
        // The cell's width and height are not known until layout, so sizing the divider lines
        // waits for the next global layout pass.
        holder.rlMyAccountMainItemRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it run once per bind; left in place, it would
                // run again on every later layout pass of the tree.
                holder.rlMyAccountMainItemRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The top line spans the cell's full width, and the left line its full height.
                // Each is ViewUtils.dpToPx(1, context) thick.
                holder.rlLineTop.setLayoutParams(new RelativeLayout.LayoutParams(
                        holder.rlMyAccountMainItemRoot.getWidth(),ViewUtils.dpToPx(1, context)
                ));
                holder.rlLineLeft.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewUtils.dpToPx(1, context),
                        holder.rlMyAccountMainItemRoot.getHeight()
                ));
                // Positions 0, 1 and 2 form the first row and get no top line; position 4 shows
                // one.
                if(position < 3){
                    holder.rlLineTop.setVisibility(View.GONE);
                } else {
                    holder.rlLineTop.setVisibility(View.VISIBLE);
                }
                // position%3 == 0 already includes 0. Positions 0, 3 and 6 start a row and hide
                // the left line, while position 4 shows it.
                if(position == 0 || position%3 == 0){
                    holder.rlLineLeft.setVisibility(View.GONE);
                } else {
                    holder.rlLineLeft.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    public class MyAccountMainItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvMyAccountItemTitle)
        public TextView tvMyAccountItemTitle;
        @BindView(R.id.imMyAccountItemIcon)
        public ImageView imMyAccountItemIcon;
        @BindView(R.id.rlMyAccountMainItemRoot)
        public RelativeLayout rlMyAccountMainItemRoot;
        @BindView(R.id.rlLineTop)
        public RelativeLayout rlLineTop;
        @BindView(R.id.rlLineLeft)
        public RelativeLayout rlLineLeft;

        public MyAccountMainItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
