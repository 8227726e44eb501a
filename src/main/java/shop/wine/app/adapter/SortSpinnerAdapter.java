/*
 * Binds a list of sort labels to a spinner, using one row layout for the closed spinner and
 * another for the open list.
 */
package shop.wine.app.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zenronix.wine.R;

import java.util.ArrayList;

/**
 * The sort spinner of the search results: the chosen label with the sort icon (spinner_icon_iv,
 * which the results page colours), and a plain list of labels to pick from.
 */
public class SortSpinnerAdapter extends ArrayAdapter<String> {

    public SortSpinnerAdapter(Context context, ArrayList<String> labels) {
        // The closed spinner writes each label into tv_sort of item_sort_spinner, and the open
        // list uses the dropdown layout set next.
        super(context, R.layout.item_sort_spinner, R.id.tv_sort, labels);
        setDropDownViewResource(R.layout.item_sort_spinner_dropdown);
    }
}
