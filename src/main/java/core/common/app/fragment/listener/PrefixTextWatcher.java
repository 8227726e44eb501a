/*
 * Sets the number field's maximum length each time the prefix field's text changes. It reads the
 * whole text, so typed, pasted and programmatic changes are all handled. Only afterTextChanged
 * acts; the other two callbacks are empty.
 */
package core.common.app.fragment.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenronix.wine.Fragment.MyAccount.MembershipUpgradeFragment;

/**
 * The upgrade form's mobile prefix: a mainland China number (+86) has 11 digits, the others
 * (Hong Kong, Macau) 8, so the number field's length follows the prefix.
 */
public class PrefixTextWatcher implements TextWatcher {
    private final MembershipUpgradeFragment fragment;

    public PrefixTextWatcher(MembershipUpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming comes first, so "+86 " still gives 11. Any other ending, such as "+852" or
        // "+853", gives 8.
        fragment.edtwhPhone.setMaxLength(s.toString().trim().endsWith("86") ? 11 : 8);
    }
}
