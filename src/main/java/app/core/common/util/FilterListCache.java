/*
 * One shared instance holding a final list that is changed in place, so anyone holding the list
 * reference always sees its current contents.
 */
package app.core.common.util;

import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The search filters configured in the CMS (the FILTER part of the search hierarchy), in their
 * display order. BrandsFragment refreshes the list in place; the filter panel reads it for the
 * facets' display names and order.
 */
public class FilterListCache {
    public static final FilterListCache instance = new FilterListCache();

    public final List<SearchHierarchyResponse.SearchHierarchyDetailResponse> items = new ArrayList<>();
}
