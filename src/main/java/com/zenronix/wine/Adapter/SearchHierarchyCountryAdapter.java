/*
 * Lists the countries of a search hierarchy response, each with a banner image, a name and a
 * collapsible list of sub-options. Images use a fixed 375:141 ratio from the row width, which is
 * cached in lastWidth after the first layout. Each bind rebuilds the sub-list with a "view all"
 * entry plus a divider and entry per sub-option, and each of these opens a
 * SearchResultHolderFragment. Tapping the image either expands or collapses that sub-list with an
 * animation, or, when a country has no sub-options, opens its search directly. A country's open
 * flag on the model keeps the expanded state across rebinds.
 */
package com.zenronix.wine.Adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchySubVOResponse;

import d.c.a.b.BaseActivity;
import d.c.a.c.CollapseAnimation;
import d.c.a.c.ExpandAnimation;
import app.wine.core.fragment.BaseFragment;
import app.common.core.util.GlideUrlHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import stubs.monitoring.ClickTracker;

public class SearchHierarchyCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This is 0 until the first row has been measured, then shared by every later bind.
     */
    public int lastWidth = 0;
    /**
     * This response is assigned from outside and never copied. Its COUNTRY list drives the row
     * count and every bind.
     */
    public SearchHierarchyResponse data;
    /**
     * The most recent parent passed to onCreateViewHolder.
     */
    public ViewGroup parent;

    public SearchHierarchyCountryAdapter(Context context, BaseFragment baseFragment) {
        new MutableLiveData<>(-1);
        this.context = context;
        LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Only data itself is null-checked. A null getData() result or a null COUNTRY list would
        // throw here.
        if (data != null && data.getData().COUNTRY.size() != 0) {
            return data.getData().COUNTRY.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        final CountryHolder holder = (CountryHolder) rawHolder;
        // Rows are not recycled, because each one holds a dynamically built sub-list and may be
        // mid-animation. Every row keeps its own holder.
        rawHolder.setIsRecyclable(false);
        final SearchHierarchyResponse.SearchHierarchyDetailResponse response = data.getData().COUNTRY.get(position);
        final String imageUrl = response.getImage();
        // Without a cached width, getWidth would return 0 before layout. Sizing and the Glide load
        // therefore wait for the first global layout.
        if (lastWidth == 0) {
            holder.rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so it runs only once for this bind.
                    holder.rl_root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int mWidth = holder.rl_root.getWidth();
                    // The height is width × 141 / 375 with integer division. A 375 px row gives
                    // exactly 141 px, and a 1080 px row gives 152280 / 375 = 406 px.
                    int mHeight = (mWidth * 141) / 375;
                    SearchHierarchyCountryAdapter.this.lastWidth = mWidth;
                    holder.iv_type_image.getLayoutParams().height = mHeight;
                    RequestManager requestManager = Glide.with(SearchHierarchyCountryAdapter.this.context);
                    GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(imageUrl);
                    RequestBuilder requestBuilder = requestManager.asDrawable();
                    // set the image URL as the request's model
                    requestBuilder = requestBuilder.load(glideUrl);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.override(mWidth, mHeight)).centerCrop()).dontAnimate())
                            .into(holder.iv_type_image);
                }
            });
        } else {
            // This uses the same 375:141 ratio from the cached width, assuming every row matches
            // the first one measured.
            int mHeight = (lastWidth * 141) / 375;
            holder.iv_type_image.getLayoutParams().height = mHeight;
            RequestManager requestManager = Glide.with(SearchHierarchyCountryAdapter.this.context);
            GlideUrl glideUrl = GlideUrlHelper.toGlideUrl(imageUrl);
            RequestBuilder requestBuilder = requestManager.asDrawable();
            // set the image URL as the request's model
            requestBuilder = requestBuilder.load(glideUrl);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.override(lastWidth, mHeight)).centerCrop()).dontAnimate())
                    .into(holder.iv_type_image);
        }
        if (!TextUtils.isEmpty(response.getName())) {
            holder.tv_type_name.setText(response.getName());
        } else {
            holder.tv_type_name.setText("");
        }
        // Visibility follows the model's open flag rather than the view, so the expanded state
        // survives notify calls.
        if (data.getData().COUNTRY.get(position).isOpen()) {
            holder.ll_subList.setVisibility(View.VISIBLE);
        } else {
            holder.ll_subList.setVisibility(View.GONE);
        }
        // Sub-rows are built only for countries with sub-options. A null sub-option list would
        // throw here.
        if (data.getData().COUNTRY.get(position).getSubVOList().size() > 0) {
            // Old children are cleared first so that rebinding the same row does not duplicate
            // entries.
            holder.ll_subList.removeAllViews();
            TextView tv_viewAll = new TextView(context);
            tv_viewAll.setText(context.getResources().getText(R.string.search_view_all));
            tv_viewAll.setTextColor(context.getColor(R.color.bottom_menu_text));
            tv_viewAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, not dp, so the spacing varies with screen density.
            layoutParams.setMargins(30, 50, 50, 50);
            tv_viewAll.setLayoutParams(layoutParams);
            // "View all" searches the whole country, using the country's own query string and
            // name.
            tv_viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                    ClickTracker.enter(clicked, v);
                    try {
                        SearchResultHolderFragment searchResultHolderFragment = new SearchResultHolderFragment();
                        searchResultHolderFragment.currentQuery = data.getData().COUNTRY.get(position).getQueryString();
                        searchResultHolderFragment.searchKeyword = data.getData().COUNTRY.get(position).getName();
                        ((BaseActivity) context).addFragment(searchResultHolderFragment);
                    } finally {
                        ClickTracker.exit(clicked);
                    }
                }
            });
            holder.ll_subList.addView(tv_viewAll);
            // Each sub-option adds a divider, then a tappable label. The list therefore ends up as
            // view all, then divider and option pairs.
            for (final SearchHierarchySubVOResponse subVO : data.getData().COUNTRY.get(position).getSubVOList()) {
                View view_divider = new View(context);
                // The divider is a full-width rule 3 px high.
                LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3);
                view_divider.setBackgroundColor(context.getColor(R.color.grey));
                view_divider.setLayoutParams(dividerLayoutParams);
                holder.ll_subList.addView(view_divider);

                TextView tv_option = new TextView(context);
                tv_option.setText(subVO.getName());
                tv_option.setTextColor(context.getColor(R.color.bottom_menu_text));
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(50, 50, 50, 50);
                tv_option.setLayoutParams(layoutParams2);
                // Each listener captures its own subVO, so every label opens the search for its
                // own sub-option.
                tv_option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                        ClickTracker.enter(clicked, v);
                        try {
                            SearchResultHolderFragment searchResultHolderFragment = new SearchResultHolderFragment();
                            searchResultHolderFragment.currentQuery = subVO.getQueryString();
                            searchResultHolderFragment.searchKeyword = subVO.getName();
                            ((BaseActivity) context).addFragment(searchResultHolderFragment);
                        } finally {
                            ClickTracker.exit(clicked);
                        }
                    }
                });
                holder.ll_subList.addView(tv_option);
            }
        }
        // The image is the expand/collapse control. Countries without sub-options open their
        // search here instead.
        holder.iv_type_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.ClickType clicked = ClickTracker.ClickType.Clicked;
                ClickTracker.enter(clicked, v);
                try {
                    // The branch follows current visibility, not the open flag, while the flag is
                    // updated so later binds match.
                    if (data.getData().COUNTRY.get(position).getSubVOList().size() > 0) {
                        if (holder.ll_subList.getVisibility() == View.VISIBLE) {
                            data.getData().COUNTRY.get(position).setOpen(false);
                            final View subList = holder.ll_subList;
                            // The current measured height is the starting point that
                            // CollapseAnimation shrinks from.
                            int initialHeight = subList.getMeasuredHeight();
                            CollapseAnimation animation = new CollapseAnimation(subList, initialHeight);
                            animation.setDuration(600);
                            subList.startAnimation(animation);
                        } else {
                            data.getData().COUNTRY.get(position).setOpen(true);
                            View subList = holder.ll_subList;
                            // The list is measured at the parent's exact width with unbounded
                            // height, which gives its full natural height before it is shown.
                            subList.measure(View.MeasureSpec.makeMeasureSpec(((View) subList.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            int targetHeight = subList.getMeasuredHeight();
                            // The height is forced to 1 px before the view becomes visible, so it
                            // appears collapsed and ExpandAnimation grows it to targetHeight.
                            subList.getLayoutParams().height = 1;
                            subList.setVisibility(View.VISIBLE);
                            ExpandAnimation animation = new ExpandAnimation(subList, targetHeight);
                            animation.setDuration(600);
                            subList.startAnimation(animation);
                        }
                    } else {
                        // With no sub-options there is nothing to expand, so a tap goes straight
                        // to that country's search results.
                        SearchResultHolderFragment searchResultHolderFragment = new SearchResultHolderFragment();
                        searchResultHolderFragment.currentQuery = data.getData().COUNTRY.get(position).getQueryString();
                        searchResultHolderFragment.searchKeyword = data.getData().COUNTRY.get(position).getName();
                        ((BaseActivity) context).addFragment(searchResultHolderFragment);
                    }
                } finally {
                    ClickTracker.exit(clicked);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is saved on every call, so it always refers to the latest container.
        parent = viewGroup;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_list, parent, false);
        return new CountryHolder(itemView);
    }

    public static class CountryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        public RelativeLayout rl_root;
        @BindView(R.id.tv_type_name)
        public TextView tv_type_name;
        @BindView(R.id.iv_type_image)
        public ImageView iv_type_image;
        @BindView(R.id.ll_subList)
        public LinearLayout ll_subList;

        public CountryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
