/*
 * Shows phone prefixes grouped under letter headings, and each group row fills its container with
 * one CustomProfixView per country and prefix. Tapping a country passes its prefix to
 * prefixListener, which must be a PrefixPicker. The highlighted flag hides every heading. A group
 * whose letter equals "HightLight", in any case, hides only its own heading.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Model.PrifixModel;
import com.zenronix.wine.R;
import com.zenronix.wine.View.CustomProfixView;

import shared.app.core.feature.listeners.phone.PrefixListener;
import shared.app.core.feature.screens.PrefixPicker;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;

public class PrifixMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PrefixListener prefixListener;
    public LayoutInflater inflater;
    public ArrayList<PrifixModel> prefixes;
    public Context context;
    public boolean highlighted;

    public PrifixMainAdapter(Context context, ArrayList<PrifixModel> prefixes) {
        this.context = context;
        this.prefixes = prefixes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // prefixes must be non-null here, because the constructor stores whatever list it is
        // given.
        return prefixes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ProfixViewHolder profixHolder = ((ProfixViewHolder) holder);

        if (!highlighted) {
            // A null letter leaves the title's visibility and text as the recycled holder last had
            // them.
            if (prefixes != null && prefixes.get(position).getLetter() != null) {
                if (prefixes.get(position).getLetter().equalsIgnoreCase("HightLight")) {
                    profixHolder.tvTitle.setVisibility(View.GONE);
                } else {
                    profixHolder.tvTitle.setVisibility(View.VISIBLE);
                    profixHolder.tvTitle.setText(prefixes.get(position).getLetter());
                }
            }
        } else {
            profixHolder.tvTitle.setVisibility(View.GONE);
        }


        // Holders are reused, so the previous group's country views are removed before this
        // group's views are added.
        profixHolder.llArea.removeAllViews();

        if (prefixes.get(position).getPhoneAreaList() != null && prefixes.get(position).getPhoneAreaList().size() > 0) {
            for (int i = 0; i < prefixes.get(position).getPhoneAreaList().size(); i++) {
                CustomProfixView customProfixView = new CustomProfixView(context);
                customProfixView.setData(prefixes.get(position).getPhoneAreaList().get(i).getCountryName(),
                        prefixes.get(position).getPhoneAreaList().get(i).getPhonePrefix());

                // Copied into an effectively final local so the listener captures the index of its
                // own country.
                int x = i;
                // The cast needs prefixListener to be set and to implement PrefixPicker before any
                // country is tapped; otherwise the click throws.
                customProfixView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                        try {
                            ((PrefixPicker) prefixListener).onPrefixSelected(prefixes.get(position).getPhoneAreaList().get(x).getPhonePrefix());
                        } finally {
                            // Runs in finally so the tracker exit is recorded even when the
                            // selection handler throws.
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                });
                profixHolder.llArea.addView(customProfixView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfixViewHolder(inflater.inflate(R.layout.profix_layout, parent, false));

    }

    public class ProfixViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.llArea)
        public LinearLayout llArea;

        public ProfixViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
