/*
 * Lists the brands of a search-hierarchy response. An index letter is shown above each row whose
 * first letter differs from the row before it, and fast scrolling is supported through
 * SectionIndexer. The response field is assigned from outside; until it is set, getItemCount
 * reports no rows. getSections rebuilds sectionPositions, so it has to run before
 * getPositionForSection. Tapping a row opens a search-result fragment preset with that brand's
 * query string and name.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import d.c.a.b.BaseActivity;
import app.wine.core.fragment.BaseFragment;
import stubs.monitoring.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class SearchHierarchyAllBrandsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * The most recent index letter written by onBindViewHolder, stored in upper case.
     */
    public String lastSection = "";

    public Context context;
    public SearchHierarchyResponse response;
    public ArrayList<Integer> sectionPositions;

    /**
     * Leaves response and sectionPositions null; rows only appear once response is assigned.
     */
    public SearchHierarchyAllBrandsAdapter(Context context, BaseFragment baseFragment) {
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Once response is set, getData() and its BRAND list are used without a null check.
        if (response == null || response.getData().BRAND.size() == 0) {
            return 0;
        } else {
            return response.getData().BRAND.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BrandsHolder holder1 = ((BrandsHolder) holder);
        SearchHierarchyResponse.SearchHierarchyDetailResponse brand = response.getData().BRAND.get(position);

        String currentSection = brand.getNameEN();
        List<SearchHierarchyResponse.SearchHierarchyDetailResponse> brandList = response.getData().BRAND;

        // Show the index letter only where it differs from the previous item's
        if ((position - 1) == -1) {
            // For the first row, "merlot" gives header "M", and an empty English name gives no
            // header. Unlike later rows, a leading digit is shown as itself here, not as "#".
            if (!currentSection.isEmpty())
                currentSection = currentSection.substring(0, 1).toUpperCase();
            else
                currentSection = "";
        } else {
            String current = brandList.get(position).getNameEN();
            String previous = brandList.get(position - 1).getNameEN();
            // If either this row's or the previous row's English name is empty, no header is
            // shown.
            if ((current.isEmpty() || previous.isEmpty())) {
                currentSection = "";
            } else {
                currentSection = current.substring(0, 1).toUpperCase();
                previous = previous.substring(0, 1).toUpperCase();
                // All digits map to "#", so "1865" following "7 Deadly" gets no header. The
                // comparison is on upper-cased letters, so "apple" after "Avocado" also gets none.
                if (TextUtils.isDigitsOnly(currentSection)) {
                    currentSection = "#";
                }
                if (TextUtils.isDigitsOnly(previous)) {
                    previous = "#";
                }
                if (currentSection.equals(previous)) {
                    currentSection = "";
                }
            }
        }

        // Visibility is set in both branches so a recycled row never keeps a stale header.
        if (!currentSection.isEmpty()) {
            lastSection = currentSection.toUpperCase();
            holder1.tv_indicator.setText(lastSection);
            holder1.ll_indicator.setVisibility(View.VISIBLE);
        } else {
            holder1.ll_indicator.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(brand.getName())) {
            holder1.tv_type_name.setText(brand.getName());
        } else {
            holder1.tv_type_name.setText("");
        }

        holder1.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType eventType = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(eventType, v);
                try {
                    SearchResultHolderFragment searchResultHolderFragment = new SearchResultHolderFragment();
                    // Reads the brand at the position captured when the row was bound.
                    searchResultHolderFragment.currentQuery = response.getData().BRAND.get(position).getQueryString();
                    searchResultHolderFragment.searchKeyword = response.getData().BRAND.get(position).getName();
                    ((BaseActivity) context).addFragment(searchResultHolderFragment);
                } finally {
                    ClickTracker.exit(eventType);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_brands_list, parent, false);
        return new BrandsHolder(v);
    }

    @Override
    public Object[] getSections() {
        List<String> sectionList = new ArrayList<>();
        // Rebuilt on every call as a list parallel to sectionList, holding the adapter position of
        // each section's first brand.
        sectionPositions = new ArrayList<>();

        ArrayList<SearchHierarchyResponse.SearchHierarchyDetailResponse> brands = response.getData().BRAND;
        if (brands != null) {
            for (int i = 0, size = brands.size(); i < size; i++) {
                // Uses the display name, not the English name used for row headers. A brand with an
                // empty name is skipped, since its first character is read.
                if (TextUtils.isEmpty(brands.get(i).getName())) {
                    continue;
                }
                String currentSection = String.valueOf(brands.get(i).getName().charAt(0)).toUpperCase();
                if (TextUtils.isDigitsOnly(currentSection)) {
                    currentSection = "#";
                } else if (!currentSection.matches("([A-Z]|[a-z])")) {
                    continue;
                }
                // Only the first brand with each letter is recorded. For example, "Apple",
                // "Banana", "avocado" gives sections A at 0 and B at 1.
                if (!sectionList.contains(currentSection)) {
                    sectionList.add(currentSection);
                    sectionPositions.add(i);
                }
            }
        }
        return sectionList.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // sectionIndex must be within the list built by the last getSections call, or get throws.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int i) {
        // Every position reports section 0.
        return 0;
    }


    /**
     * Being static, a holder keeps no reference to its adapter; its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public static class BrandsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        public LinearLayout ll_root;
        @BindView(R.id.ll_indicator)
        public LinearLayout ll_indicator;
        @BindView(R.id.tv_type_name)
        public TextView tv_type_name;
        @BindView(R.id.tv_indicator)
        public TextView tv_indicator;

        public BrandsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
