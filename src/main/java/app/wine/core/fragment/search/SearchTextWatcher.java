/*
 * Only afterTextChanged does work; the other two callbacks are required by TextWatcher and left
 * empty. It checks the whole length after each change, so typing, pasting and clearing in code all
 * update the button, and a lone space still counts as text.
 */
package app.wine.core.fragment.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenronix.wine.Fragment.ScanAndBuy.ScanAndBuySearchPageFragment;

/** The search box's clear button shows only while there is text to clear. */
public class SearchTextWatcher implements TextWatcher {

    public final ScanAndBuySearchPageFragment fragment;

    public SearchTextWatcher(ScanAndBuySearchPageFragment fragment) {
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
        fragment.imClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
