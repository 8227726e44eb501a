/*
 * Shows a horizontal row of tab buttons, one per entry in tabTitles, and tracks which one is
 * highlighted. A tap restyles the previously selected button as an outline and the tapped one as
 * filled. It then posts a SearchTabEvent with the tapped title on the default EventBus, so other
 * screens can react without a direct reference to this adapter.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import org.greenrobot.eventbus.EventBus;

import d.c.a.e.f.SearchTabEvent;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class SearchHierarchyBrandsCatalogTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This is the button currently styled as selected, and it is null until the first tap. Only
     * one button at a time keeps the filled style.
     */
    public Button selectedButton;

    public SearchHierarchyBrandsCatalogTabAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<String> tabTitles;

    @Override
    public int getItemCount() {
        // Null titles count as no tabs. Callers must set tabTitles before refreshing the adapter.
        if (tabTitles != null) {
            return tabTitles.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        SearchHierarchyBrandsCatalogTabViewHolder holder = (SearchHierarchyBrandsCatalogTabViewHolder) rawHolder;
        holder.btn_tab.setText(tabTitles.get(position));
        holder.btn_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    // The previous selection is reset to the gold outline before the new one is
                    // filled, so two tabs never look selected at once.
                    if (selectedButton != null) {
                        selectedButton.setBackground(context.getDrawable(R.drawable.background_outline_gold_corner50));
                        selectedButton.setTextColor(context.getResources().getColor(R.color.gold));
                    }
                    holder.btn_tab.setBackground(context.getDrawable(R.drawable.background_gold_corner50));
                    holder.btn_tab.setTextColor(context.getResources().getColor(R.color.white));
                    // This holds a view reference. If the holder is rebound to another title, that
                    // view keeps the selected style.
                    selectedButton = holder.btn_tab;
                    // The title is read by the position captured at bind time and is sent as the
                    // event's payload.
                    EventBus.getDefault().post(new SearchTabEvent(tabTitles.get(position)));
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SearchHierarchyBrandsCatalogTabViewHolder holder = new SearchHierarchyBrandsCatalogTabViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brands_title_tab, viewGroup, false));
        return holder;
    }

    public class SearchHierarchyBrandsCatalogTabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_tab)
        public Button btn_tab;

        public SearchHierarchyBrandsCatalogTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
