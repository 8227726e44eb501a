/*
 * Builds a WebFragment titled with the terms button's string and filled with the HTML found under
 * two keys. It then pushes it through the fragment's addFragment.
 */
package app.core.common.fragment.account;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zenronix.wine.Fragment.MyAccount.SelectPointFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;

import app.wine.core.util.ErrorDialogHelper;

/** The "terms and conditions" link of the share-points screen: opens the terms (TANDC/SHARE_POINT). */
public class TandCClickSpan extends ClickableSpan {
    private final SelectPointFragment fragment;

    public TandCClickSpan(SelectPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        WebFragment webFragment = new WebFragment();
        webFragment.blogName = fragment.getString(R.string.sharePoint_button_TAndC);
        // Both keys are fixed, so every tap shows the same terms page.
        webFragment.htmlContent = ErrorDialogHelper.getHtmlContent("TANDC", "SHARE_POINT");
        fragment.addFragment(webFragment);
    }
}
