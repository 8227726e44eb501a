/*
 * Builds an ExpandableListView of search filter groups, with one group per facet and one row per
 * facet value, and turns row input into new product searches. updateFacets deep-copies the search
 * response and merges the discount values into one min|max slider entry. It also folds every
 * rating group into one "Rating" group, trims availability to its in-stock value, then filters and
 * sorts the groups and sets the host's apply button by comparing them with the first snapshot.
 * getChildView picks slider or checkbox rows from filterTypes, and checking a box stores that
 * value's query and calls refreshSearch.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;
import app.wine.core.util.ApiClient;
import app.core.common.util.FilterListCache;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.ProductListResponseEvent;
import com.zenronix.wine.Rest.Model.Response.CategoryDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.FacetsResponse;
import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;
import com.zenronix.wine.View.CircularTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaygoo.widget.RangeSeekBar;

import stubs.monitoring.ClickTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FilterExpandableListViewAdapter extends BaseExpandableListAdapter {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Names of the groups that getGroupView keeps expanded; replaced by the list passed to each
     * updateFacets call.
     */
    public List<String> expandedGroups = new ArrayList<>();
    public String logTag = "FilExpLsVA";
    public ProductListResponseEvent productEvent;
    public List<FacetsResponse> facets;
    public List<FacetsResponse> initFacets;
    public Context context;
    /**
     * Typed as the empty FilterHost, but updateFacets and the checkbox listeners cast it to
     * SearchResultHolderFragment, so the host must be one.
     */
    public FilterHost host;
    /**
     * query holds the query of the last checked value and is what refreshSearch sends;
     * currentQuery is read from the response at construction.
     */
    public String query = "", currentQuery;
    /**
     * Checked state shown by every availability checkbox, copied from the in-stock value's
     * selected flag in updateFacets.
     */
    public boolean discountSelected = false;

    /**
     * Group name to alias, rebuilt by FacetAliasMapper on each updateFacets; getChildView looks a
     * group's type up by its alias when one exists, else by the raw name.
     */
    public Map<String, String> nameAliases = new HashMap<>();
    /**
     * Maps each known group name (English and localized spellings, plus rating source codes) to
     * how its rows render; updateFacets matches groups against the lowercased keys.
     */
    public Map<String, FilterType> filterTypes;

    /**
     * Reset to false and then written by FacetChangeChecker during updateFacets, then read back at
     * once as the "facets differ from the first snapshot" result.
     */
    public boolean changed = false;
    /**
     * Running sum filled by DiscountValueCollector; set to zero before and after the discount
     * merge so it never carries over between calls.
     */
    public int totalCount = 0;

    /**
     * The response's current query is read first, so productEvent and its response must be
     * non-null.
     */
    public FilterExpandableListViewAdapter(Context context, ProductListResponseEvent productEvent, FilterHost host) {
        this.context = context;
        this.currentQuery = productEvent.getResponse().getCurrentQuery();
        this.host = host;

        filterTypes = new HashMap<>();
        filterTypes.put("Discount", FilterType.DISCOUNT);
        filterTypes.put("折扣優惠", FilterType.DISCOUNT);
        filterTypes.put("折扣优惠", FilterType.DISCOUNT);
        filterTypes.put("RP", FilterType.RATING);
        filterTypes.put("WS", FilterType.RATING);
        filterTypes.put("JH", FilterType.RATING);
        filterTypes.put("BC", FilterType.RATING);
        filterTypes.put("JS", FilterType.RATING);
        filterTypes.put("BH", FilterType.RATING);
        filterTypes.put("Rating", FilterType.RATING);
        filterTypes.put("Availability", FilterType.AVAILABILITY);
        filterTypes.put("availability", FilterType.AVAILABILITY);
        filterTypes.put("庫存", FilterType.AVAILABILITY);
        filterTypes.put("库存", FilterType.AVAILABILITY);
        filterTypes.put("有庫存", FilterType.AVAILABILITY);
        filterTypes.put("有库存", FilterType.AVAILABILITY);
        filterTypes.put("In Stock", FilterType.AVAILABILITY);
        filterTypes.put("In stock", FilterType.AVAILABILITY);
        filterTypes.put("in stock", FilterType.AVAILABILITY);

        // Must run after filterTypes is filled, because updateFacets reads it to find the
        // discount, rating and availability groups. The host must already be a
        // SearchResultHolderFragment with its filterDialog and filterButtonHelper ready.
        updateFacets(productEvent, expandedGroups);
    }

    public final int parseSortOrder(CategoryDetailsResponse cdr) {
        String[] parts = cdr.getName().split("@#@");
        if(parts.length == 2) {
            try {
                return Integer.parseInt(parts[0]);
            } catch (Exception e) {}
        }
        return 999;
    }

    /**
     * Returns the second-to-last colon-separated segment, e.g. "wine:red:merlot" gives "red"; a
     * query with no colon gives "".
     */
    public String getParentSegment(String query) {
        String[] parts = query.split(":");
        if(parts.length > 1) {
            return parts[parts.length - 2];
        }
        return "";
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return facets.get(groupPosition).getValues().get(childPosition).getName();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Collapsed groups show at most four rows: up to three values plus a fourth row that
     * getChildView turns into "show more"; e.g. seven values give 4 until showAll is set, then 7.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (facets.get(groupPosition).isShowAll()) {
            return facets.get(groupPosition).getValues().size();
        } else {
            if (facets.get(groupPosition).getValues().size() <= 3) {
                return facets.get(groupPosition).getValues().size();
            } else {
                return 4;
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Takes a one-time deep copy of facets through a Gson round trip as the baseline for change
     * detection; once initFacets is set, later calls leave it alone, and nothing happens while
     * facets is null.
     */
    public void prepareInitFacets(){
        String logMsg = "prepareInitFacetsLs | initFacetsLs: " + initFacets;

        if(initFacets == null && facets != null) {
            String json = new Gson().toJson(facets);
            Type facetType = new TypeToken<ArrayList<FacetsResponse>>() {
            }.getType();
            List<FacetsResponse> facetList = new Gson().fromJson(json, facetType);

            initFacets = new ArrayList<>();
            initFacets.addAll(facetList);

            logMsg = "prepareInitFacetsLs | prepare complete | initFacetsLs: " + initFacets;
        }
    }

    /**
     * Turns a sub-category row into an underlined gold "show more" link; clicking sets the group's
     * showAll, so getChildrenCount returns every value and the list rebinds with all rows.
     */
    public void bindShowMore(View v, int groupPosition) {
        TextView categoryText = (TextView) v.findViewById(R.id.tv_filter_sub_cate);

        SpannableString content = new SpannableString(context.getString(R.string.scanAndBuy_showMore));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        categoryText.setText(content);
        categoryText.setTextColor(context.getResources().getColor(R.color.gold));

        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two ClickTracker calls are paired in try/finally, so the closing call runs even if
                // setShowAll throws.
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    facets.get(groupPosition).setShowAll(true);
                    notifyDataSetChanged();
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });

        //Clear checkbox field
        LinearLayout checkBoxLayout = (LinearLayout) v.findViewById(R.id.ll_filter_select);
        // Drops any checkbox left from a recycled value row, so the link row shows none.
        checkBoxLayout.removeAllViews();
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String category = (String) getChild(groupPosition, childPosition);
        final String count = "" + facets.get(groupPosition).getValues().get(childPosition).getCount();
        // Label such as "Merlot (12)", shared by both checkbox branches below.
        final String categoryAndCount = category + " (" + count + ")";
        final String rootCategory = facets.get(groupPosition).getName();
        // Groups with no entry in filterTypes, under alias or raw name, become OTHER and render as
        // checkbox rows.
        final String nameKey = nameAliases.get(rootCategory) != null ? nameAliases.get(rootCategory) : rootCategory;
        FilterType ft = filterTypes.get(nameKey);

        if (ft == null) {
            ft = FilterType.OTHER;
        } else if (ft != null) {
            String ftStringValue = ft.name();
        }

        if (ft != null) {
            switch (ft) {
                case AVAILABILITY: // checkbox case
                    break;
                case DISCOUNT: {
                    // Inflates a new discount slider unless the recycled view already is one; the
                    // range listener is attached only on inflation and is bound to this row's
                    // positions.
                    if (convertView == null || convertView.findViewById(R.id.discount_range_slider_root_view) == null) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.item_filter_child_discount_range_slider, parent, false);
                        RangeSeekBar rangeSeekBar = (RangeSeekBar) convertView.findViewById(R.id.range_seek_bar);
                        final TextView rangeFromTv = (TextView) convertView.findViewById(R.id.value_from_tv);
                        final TextView rangeToTv = (TextView) convertView.findViewById(R.id.value_to_tv);

                        rangeSeekBar.setOnRangeChangedListener(new DiscountRangeChangeListener(this, rangeFromTv, rangeToTv, convertView, groupPosition, childPosition));
                    }

                    FacetsResponse facet = facets.get(groupPosition);

                    final RangeSeekBar rangeSeekBar = (RangeSeekBar) convertView.findViewById(R.id.range_seek_bar);
                    String rangeSeekBarTag = (String)rangeSeekBar.getTag();
                    // Setup runs only while the tag is empty and marks it initComplete at once, so
                    // later rebinds of the same view keep the user's thumb positions.
                    if(rangeSeekBarTag.isEmpty()){
                        rangeSeekBar.setTag("initComplete");
                        boolean isConvert = true;
                        List<Float> minMaxPrices = null;
                        if(facet != null) {
                            List<CategoryDetailsResponse> values =  facet.getValues();
                            if(values != null) {
                                // Only a group with a single value is parsed, which is what
                                // updateFacets leaves after merging, named "min|max"; e.g.
                                // "5.0|40.0" gives range and progress 5 to 40. If any part fails
                                // to parse, the slider keeps its layout defaults.
                                if(values.size() == 1) {
                                    CategoryDetailsResponse cdResponse = values.get(0);

                                    String minMaxPricesS = cdResponse.getName();
                                    if(minMaxPricesS != null) {
                                        String[] minMaxPricesSplit = minMaxPricesS.split("\\|");
                                        minMaxPrices = new ArrayList<>();
                                        try {
                                            for (String s : minMaxPricesSplit) {
                                                minMaxPrices.add(Float.parseFloat(s));
                                            }
                                        } catch (Exception e) {
                                            isConvert = false;
                                        }

                                        if(!isConvert) {
                                            minMaxPrices = null;
                                        }
                                    }
                                }
                            }
                        }

                        if(minMaxPrices != null && minMaxPrices.size() != 0) {
                            float lowerBound = Collections.min(minMaxPrices);
                            float upperBound = Collections.max(minMaxPrices);
                            rangeSeekBar.setRange(lowerBound, upperBound);
                            rangeSeekBar.setProgress(Collections.min(minMaxPrices), Collections.max(minMaxPrices));
                        }
                    }
                    break;
                }
                case RATING: {
                    // Inflates a rating slider unless the recycled view already is one; the title
                    // is the part of the value name before the first '#', and both thumb
                    // indicators show one decimal.
                    if (convertView == null || convertView.findViewById(R.id.rating_range_slider_root_view) == null) {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        convertView = inflater.inflate(R.layout.item_filter_child_rating_range_slider, parent, false);
                        CategoryDetailsResponse facet = facets.get(groupPosition).getValues().get(childPosition);
                        String[] facetSplit = facet.getName().split("#");
                        ((TextView) convertView.findViewById(R.id.title_tv)).setText(facetSplit[0]);

                        RangeSeekBar rangeSeekBar = (RangeSeekBar) convertView.findViewById(R.id.range_seek_bar);
                        rangeSeekBar.getLeftSeekBar().setIndicatorTextDecimalFormat("0.0");
                        rangeSeekBar.getRightSeekBar().setIndicatorTextDecimalFormat("0.0");
                        rangeSeekBar.setOnRangeChangedListener(new RatingRangeChangeListener(this, groupPosition, childPosition));

                    }
                    CategoryDetailsResponse facet = facets.get(groupPosition).getValues().get(childPosition);
                    RangeSeekBar rangeSeekBar = (RangeSeekBar) convertView.findViewById(R.id.range_seek_bar);
                    TextView rangeTitle = (TextView) convertView.findViewById(R.id.title_tv);
                    String currentCDRName = facet.getName();
                    String rangeTitleText = rangeTitle.getText().toString();

                    // a recycled slider showing another rating needs to be initialised again
                    if(!currentCDRName.contains(rangeTitleText))
                    {
                        // Clearing the tag makes the range setup below run again for the new
                        // value, and the listener is rebound to the current positions.
                        rangeSeekBar.setTag("");
                        rangeTitle.setText(currentCDRName.split("#")[0]);
                        rangeSeekBar.setOnRangeChangedListener(new RatingRangeChangeListener(this, groupPosition, childPosition));
                    }

                    String rangeSeekBarTag = (String)rangeSeekBar.getTag();

                    // Rating value names split on '#' as title#…#low|high; e.g. "T#a#85|100" gives
                    // range and progress 85 to 100, and equal bounds such as "90|90" become 89 to
                    // 90 so the range has width. With fewer than three parts or unparsable bounds
                    // the tag stays empty, so the next bind tries again.
                    if(rangeSeekBarTag.isEmpty()) {
                        rangeSeekBar.setIndicatorTextDecimalFormat("0");
                        String[] prices = facet.getName().split("#");
                        if (prices.length >= 3) {
                            String[] priceBounds = prices[2].split("\\|");
                            String LowerBoundS = priceBounds[0];
                            String UpperBoundS = priceBounds[1];
                            Float LowerBound;
                            Float UpperBound;
                            try {
                                LowerBound = Float.parseFloat(LowerBoundS);
                                UpperBound = Float.parseFloat(UpperBoundS);
                                if (LowerBound.equals(UpperBound)) {
                                    LowerBound--;
                                }
                            } catch (Exception e) {
                                break;
                            }
                            String logMsg = "CHECKPOINT. LowBound: " + LowerBound + ", upperBound: " + UpperBound;

                            rangeSeekBar.setRange(LowerBound, UpperBound);
                            rangeSeekBar.setProgress(LowerBound, UpperBound);
                            rangeSeekBar.setTag("initComplete");
                        }
                    }
                    break;
                }
            }
        }

        // Slider rows return here; in a collapsed group the row at position 3 is replaced by a
        // newly inflated show-more row.
        if (ft == FilterType.DISCOUNT
                || ft == FilterType.RATING) {

            if (childPosition == 3 && !facets.get(groupPosition).isShowAll()) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_filter_sub_cate, parent, false);
                bindShowMore(convertView, groupPosition);
            }

            return convertView;
        } else {
            // Checkbox rows reuse a view only if it already has the sub-category text.
            if (convertView == null || convertView.findViewById(R.id.tv_filter_sub_cate) == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_filter_sub_cate, parent, false);
            }
        }

        // With showAll set every value row gets a checkbox; otherwise only positions 0 to 2 do and
        // position 3 becomes show-more.
        if (facets.get(groupPosition).isShowAll()) {
            TextView categoryText = (TextView) convertView.findViewById(R.id.tv_filter_sub_cate);
            categoryText.setText(categoryAndCount);
            categoryText.setTextColor(context.getResources().getColor(R.color.black));

            LinearLayout checkBoxLayout = (LinearLayout) convertView.findViewById(R.id.ll_filter_select);

            // A new CheckBox is built on every bind and the container is emptied before adding it,
            // so a recycled row never keeps an old box or listener.
            CheckBox checkBox = new CheckBox(context);
            checkBox.setButtonDrawable(R.drawable.item_filter_sub_cate_custom_checkbox_gold);
            checkBox.setGravity(Gravity.END);

            // Availability rows show discountSelected instead of the value's own selected flag.
            if(ft == FilterType.AVAILABILITY) {
                checkBox.setChecked(discountSelected);
            } else {
                if (facets.get(groupPosition).getValues().get(childPosition).isSelected()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            final FilterType type = ft;
            // The listener is attached after setChecked, so setting the initial state does not
            // start a search.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (type == FilterType.AVAILABILITY) {
                        String isChecked_ = isChecked ? "true" : "false";
                        // replace any existing stock flag with the new state
                        query = facets.get(groupPosition).getValues().get(childPosition).getQuery();
                        // E.g. "cat:red:isInStock:true" unchecked loses the flag to give
                        // "cat:red:", then gets "isInStock:false" appended; the "::" step closes
                        // the gap left when the flag sat between two segments.
                        query = query.replaceFirst("isInStock:true", "");
                        query = query.replaceFirst("isInStock:false", "");
                        query = query.replaceFirst("::", ":");
                        query += "isInStock:" + isChecked_;
                    } else {
                        query = facets.get(groupPosition).getValues().get(childPosition).getQuery();
                    }
                    ((SearchResultHolderFragment) host).resetAndShowLoading();
                    // The host shows its loading state before the new search is sent.
                    refreshSearch();
                }
            });
            checkBoxLayout.removeAllViews();
            checkBoxLayout.addView(checkBox);
        } else {
            final FilterType type = ft;
            // Collapsed group: value rows only for positions 0 to 2, matching the four rows
            // getChildrenCount reports.
            if (childPosition < 3) {
                TextView categoryText = (TextView) convertView.findViewById(R.id.tv_filter_sub_cate);
                categoryText.setText(categoryAndCount);
                categoryText.setTextColor(context.getResources().getColor(R.color.black));

                LinearLayout checkBoxLayout = (LinearLayout) convertView.findViewById(R.id.ll_filter_select);

                CheckBox checkBox = new CheckBox(context);
                checkBox.setButtonDrawable(R.drawable.item_filter_sub_cate_custom_checkbox_gold);
                checkBox.setGravity(Gravity.END);

                if(ft == FilterType.AVAILABILITY) {
                    checkBox.setChecked(discountSelected);
                } else {
                    if (facets.get(groupPosition).getValues().get(childPosition).isSelected()) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (type == FilterType.AVAILABILITY) {
                            String isChecked_ = isChecked ? "true" : "false";
                            query = facets.get(groupPosition).getValues().get(childPosition).getQuery();
                            query = query.replaceFirst("isInStock:true", "");
                            query = query.replaceFirst("isInStock:false", "");
                            query = query.replaceFirst("::", ":");
                            query += "isInStock:" + isChecked_;

                            ((SearchResultHolderFragment) host).resetAndShowLoading();
                            refreshSearch();
                        } else {
                            query = facets.get(groupPosition).getValues().get(childPosition).getQuery();
                            ((SearchResultHolderFragment) host).resetAndShowLoading();
                            refreshSearch();
                        }
                    }
                });
                checkBoxLayout.removeAllViews();
                checkBoxLayout.addView(checkBox);
            } else if (childPosition == 3) {
                bindShowMore(convertView, groupPosition);
            }
        }

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return facets.get(groupPosition).getName();
    }

    @Override
    public int getGroupCount() {
        return facets.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Empties the product list of the adapter's own copied event, then calls searchProducts with
     * the current query and 0.
     */
    public void refreshSearch() {
        productEvent.getResponse().getProduct().clear();
        ApiClient.getInstance(context).searchProducts(query, 0);
    }

    public void updateFacets(final ProductListResponseEvent event, List<String> groups) {

        // The Gson round trip makes productEvent a deep copy, so the steps below rewrite facet
        // lists without touching the caller's event; this.facets is the copy's own facet list.
        String json = new Gson().toJson(event);
        productEvent = new Gson().fromJson(json, ProductListResponseEvent.class);

        List<FacetsResponse> facets = productEvent.getResponse().getFacets();
        this.facets = facets;

        // discount group
        FilterType filterType = FilterType.DISCOUNT;
        List<String> ftValues = new ArrayList<>();

        // FacetPreProcessor.INSTANCE runs over every group before any matching.
        StreamSupport.stream(facets)
                .forEach(FacetPreProcessor.INSTANCE);

        for (Map.Entry<String, FilterType> pair : filterTypes.entrySet()) {
            String key = pair.getKey();
            FilterType value = pair.getValue();
            if(value == filterType) {
                ftValues.add(key.toLowerCase());
            }
        }

        // Only the first group matching a lowercased discount name is merged.
        FacetsResponse discountMatched = StreamSupport.stream(facets)
                .filter(new DiscountFacetFilter(ftValues))
                .findFirst().orElse(null);

        if (discountMatched != null) {
            Set<Float> mpList = new HashSet<>();

            totalCount = 0;
            // DiscountValueCollector fills mpList and totalCount from every discount value.
            StreamSupport.stream(discountMatched.getValues()).forEach(new DiscountValueCollector(this, mpList));

            if (mpList.size() > 0) {
                // The values collapse into one: a copy of the first value with count totalCount
                // and name "min|max" from mpList; e.g. {5.0, 20.0, 40.0} gives "5.0|40.0", the
                // form getChildView's discount branch parses.
                CategoryDetailsResponse discountResponse_ = discountMatched.getValues().get(0);
                CategoryDetailsResponse discountResponse = new Gson().fromJson(new Gson().toJson(discountResponse_), CategoryDetailsResponse.class);
                discountMatched.getValues().clear();
                discountResponse.setCount(totalCount);
                totalCount = 0;

                discountResponse.setName(Collections.min(mpList) + "|" + Collections.max(mpList));
                discountMatched.getValues().add(discountResponse);
            }
        }

        // rating group
        filterType = FilterType.RATING;
        ftValues = new ArrayList<>();

        for (Map.Entry<String, FilterType> pair : filterTypes.entrySet()) {
            String key = pair.getKey();
            FilterType value = pair.getValue();
            if(value == filterType) {
                ftValues.add(key.toLowerCase());
            }
        }

        // Every group matching a rating name is collected, not just the first.
        List<FacetsResponse> ratingFilterGroups = StreamSupport.stream(facets)
                .filter(new RatingFacetFilter(ftValues))
                .collect(Collectors.toList());

        if (ratingFilterGroups.size() != 0) {
            ArrayList<CategoryDetailsResponse> cdrs = new ArrayList<>();

            // RatingValueCollector gathers their values into cdrs; the rating groups are then
            // dropped, and from here facets is a new list rather than this.facets.
            StreamSupport.stream(ratingFilterGroups)
                    .forEach(new RatingValueCollector(this, cdrs));

            facets = StreamSupport.stream(facets)
                    .filter(new NonRatingFacetFilter(ftValues))
                    .collect(Collectors.toList());

            if (cdrs.size() > 0) {
                // One "Rating" group holds the gathered values, minus the first one collected, and
                // is appended before sorting.
                FacetsResponse facetsResponse = new FacetsResponse("Rating", 0, false, false, cdrs);
                facetsResponse.getValues().remove(0);
                facets.add(facetsResponse);
            }
        }

        // In stock group
        filterType = FilterType.AVAILABILITY;
        ftValues = new ArrayList<>();

        for (Map.Entry<String, FilterType> pair : filterTypes.entrySet()) {
            String key = pair.getKey();
            FilterType value = pair.getValue();
            if(value == filterType) {
                ftValues.add(key.toLowerCase());
            }
        }

        FacetsResponse availabilityGroup = StreamSupport.stream(facets)
                .filter(new AvailabilityFacetFilter(ftValues))
                .findFirst().orElse(null);

        if (availabilityGroup != null) {
            List<CategoryDetailsResponse> values = availabilityGroup.getValues();

            // Only the in-stock value is kept, as a copy, and its selected flag drives all
            // availability checkboxes; without an in-stock value the group is left unchanged.
            if (values.size() != 0) {
                CategoryDetailsResponse inStockValue =
                        StreamSupport.stream(values)
                                .filter(InStockValueFilter.INSTANCE)
                                .findFirst()
                                .orElse(null);

                if (inStockValue != null) {
                    discountSelected = inStockValue.isSelected();
                    inStockValue = new Gson().fromJson(new Gson().toJson(inStockValue), CategoryDetailsResponse.class);
                    values.clear();
                    values.add(inStockValue);
                }
            }
        }

        List<SearchHierarchyResponse.SearchHierarchyDetailResponse> details = FilterListCache.instance.items;
        // FacetPostProcessor runs on every remaining group before aliases are mapped from the
        // FilterListCache items.
        StreamSupport.stream(facets).forEach(FacetPostProcessor.INSTANCE);

        // Cleared first so groups from earlier responses leave no aliases behind; FacetAliasMapper
        // then gets each cache index from 0 to n-1 in order, with the cache items and the facet
        // list.
        nameAliases.clear();
        List<Integer> indexes = new ArrayList<>();

        //Generating index data
        for (int i = 0, detailsSize = details.size(); i < detailsSize; i++) {
            indexes.add(i);
        }
        StreamSupport.stream(indexes).forEachOrdered(new FacetAliasMapper(this, details, facets));

        // filter and sort facets
        facets = StreamSupport.stream(facets)
                .filter(DisplayableFacetFilter.INSTANCE)
                .sorted(FacetOrderComparator.INSTANCE)
                .collect(Collectors.toList());

        // Since facets is always a new list by now, clearing this.facets, which is the list inside
        // productEvent's response, and refilling it swaps the content in place without losing it.
        this.facets.clear();
        this.facets.addAll(facets);

        // The snapshot is taken from this processed list on the first call, so later calls compare
        // against the first processed response.
        prepareInitFacets();

        changed = false;
        boolean facetsChanged = false;

        // A different group count counts as changed without checking each group.
        if(this.facets != null && initFacets != null) {
            if(this.facets.size() != initFacets.size()) {
                facetsChanged = true;
            } else {
                StreamSupport.stream(this.facets).forEach(new FacetChangeChecker(this));
                facetsChanged = changed;
            }
        }

        // updateFacets also runs from the constructor, so the host's filterDialog must already hold
        // btn_apply.
        SearchResultHolderFragment fragment = (SearchResultHolderFragment) host;
        Button applyButton = (Button) fragment.filterDialog.findViewById(R.id.btn_apply);
        fragment.filterButtonHelper.setApplyButtonState(facetsChanged, fragment.getContext(), applyButton);

        // Stored last, so later getGroupView calls use the new expanded set.
        expandedGroups = groups;
    }

    /**
     * Shows the close icon when expanded and the expand icon otherwise.
     */
    public final void updateExpandIcon(View v, Boolean isExpand) {
        ImageView expandIndicator = (ImageView) v.findViewById(R.id.iv_expand);
        int iconID = R.drawable.ic_expand;
        if(isExpand) {
            iconID = R.drawable.ic_close;
        }
        expandIndicator.setImageDrawable(v.getResources().getDrawable(iconID));
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String groupName = facets.get(groupPosition).getName();
        boolean enableExpand = false;

        if(convertView == null || convertView.findViewById(R.id.tv_filter_main_cate) == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_filter_main_cate, parent, false);
        }
        String logMsg = "===convertView: " + convertView + "===";

        TextView textView = convertView.findViewById(R.id.tv_sub_cate_list);
        logMsg = "===textView: " + textView + "===";
        String selectedText = "";
        int selectCount = 0;

        // The summary lists selected value names, each followed by ", ", e.g. "Red, White, "; the
        // badge shows their count and is hidden at zero.
        for (CategoryDetailsResponse cdr : facets.get(groupPosition).getValues()) {
            if (cdr.isSelected()) {
                selectedText += cdr.getName() + ", ";
                selectCount++;
            }
        }
        textView.setText(selectedText);

        CircularTextView count = convertView.findViewById(R.id.ctv_filter_count);
        if (selectCount > 0) {
            count.setVisibility(View.VISIBLE);
            count.setText(selectCount + "");
        } else {
            count.setVisibility(View.GONE);
        }

        TextView categoryText = (TextView) convertView.findViewById(R.id.tv_filter_main_cate);
        categoryText.setText(groupName);

        // When parent is given, expansion follows expandedGroups by name through GroupNameMatcher
        // rather than the isExpanded argument; the list is told to expand or collapse to match,
        // and the icon follows the same result.
        ExpandableListView exListView = (ExpandableListView) parent;
        if (exListView != null) {
            if (StreamSupport.stream(expandedGroups)
                    .filter(new GroupNameMatcher(groupName))
                    .findFirst().orElse(null) != null) {
                exListView.expandGroup(groupPosition);
                notifyDataSetChanged();
                enableExpand = true;
            } else {
                exListView.collapseGroup(groupPosition);
                notifyDataSetChanged();
            }
            updateExpandIcon(convertView, enableExpand);

        } else {
            updateExpandIcon(convertView, isExpanded);
        }

        return convertView;
    }

    /**
     * How a group's rows render: DISCOUNT and RATING as range sliders, AVAILABILITY and OTHER as
     * checkbox rows.
     */
    public enum FilterType {
        DISCOUNT, RATING, OTHER, AVAILABILITY,
    }

    /**
     * Has no methods; the adapter casts it to SearchResultHolderFragment wherever it needs the
     * host.
     */
    public interface FilterHost {}
}
