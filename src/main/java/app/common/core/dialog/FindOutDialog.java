/*
 * Inflates the dialog layout, fills its content text from a string resource in code, and wires the
 * close icon to dismiss the fragment.
 */
package app.common.core.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenronix.wine.R;

/** The e-voucher's "find out more": how to use an e-gift card, with a close button. */
public class FindOutDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_find_out, container, false);
        // If dialog_find_out had no tvFindOutContent, findViewById would return null and setText
        // would throw.
        TextView content = view.findViewById(R.id.tvFindOutContent);
        content.setText(getString(R.string.coupon_evoucher_find_out_content));
        view.findViewById(R.id.ivFindOutClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
