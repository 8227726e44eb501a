/*
 * Opens or closes a facet group by toggling its name in the host's selectedFilters. It then hands
 * that list to the filter adapter and redraws the panel.
 */
package shop.wine.app.fragment.search;

import android.view.View;
import android.widget.ExpandableListView;

import com.zenronix.wine.Fragment.ScanAndBuy.SearchResultHolderFragment;

import java.util.List;

/**
 * A facet group's header in the filter panel opens or closes the group. The panel's adapter
 * expands the groups named in the host's selectedFilters, which it keeps across new results.
 */
public class FilterGroupClickListener implements ExpandableListView.OnGroupClickListener {

    public final SearchResultHolderFragment fragment;

    public FilterGroupClickListener(SearchResultHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // This is the host's own list object, changed in place and then given to the adapter, so
        // host and adapter share one list of open group names.
        List<String> groups = fragment.selectedFilters;
        String name = fragment.filterAdapter.facets.get(groupPosition).getName();
        // Toggling by name rather than by position keeps a group open when a new response reorders
        // the facets.
        if (groups.contains(name)) {
            groups.remove(name);
        } else {
            groups.add(name);
        }
        fragment.filterAdapter.expandedGroups = groups;
        fragment.filterAdapter.notifyDataSetChanged();
        // Returning true consumes the click, so ExpandableListView does not expand or collapse the
        // group itself. The adapter's expandedGroups decides instead.
        return true;
    }
}
