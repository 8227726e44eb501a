/*
 * Builds the same name:nameEN keys as FilterSetAccumulator, so the sets each one fills hold
 * comparable entries; duplicate pairs become one entry.
 */
package app.core.common.util;

import com.zenronix.wine.Rest.Model.Response.SearchHierarchyResponse;

import java.util.Set;

import java8.util.function.Consumer;

/** Collects the newly received CMS filters' names (shown and English) into a set. */
public class FilterSetCollector implements Consumer<SearchHierarchyResponse.SearchHierarchyDetailResponse> {

    public final Set set;

    public FilterSetCollector(Set set) {
        this.set = set;
    }

    @Override
    public void accept(SearchHierarchyResponse.SearchHierarchyDetailResponse detail) {
        set.add(detail.getName() + ":" + detail.getNameEN());
    }
}
