/*
 * Sets the Apply button's enabled state and background together, so the gold colour always matches
 * whether the button can be tapped.
 */
package shop.wine.app.fragment.search.filter;

import android.content.Context;
import android.widget.Button;

import com.zenronix.wine.R;

/** The filter panel's Apply button: gold and tappable once a filter changed, grey otherwise. */
public class FilterButtonHelper {

    public void setApplyButtonState(boolean enabled, Context context, Button button) {
        button.setEnabled(enabled);
        // Context.getColor requires API level 23 or later.
        button.setBackgroundColor(context.getColor(enabled ? R.color.gold : R.color.general_grey));
    }
}
