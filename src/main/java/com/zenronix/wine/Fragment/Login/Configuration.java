/*
 * Opens the terms or the privacy text over a host fragment. setConfiguration builds a WebFragment,
 * gives it a title string and HTML from ErrorDialogHelper, and adds it through the host.
 */
package com.zenronix.wine.Fragment.Login;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ErrorDialogHelper;

import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;

/**
 * The registration form's links to the terms (TERMS_ID) and the privacy policy (PRIVACY_ID):
 * the page's static text opens over the form, as in the settings.
 */
public class Configuration {
    public static final int TERMS_ID = 1;
    public static final int PRIVACY_ID = 2;

    public final BaseFragment fragment;

    public Configuration(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setConfiguration(int id) {
        WebFragment webFragment = new WebFragment();
        // Only TERMS_ID picks the terms; PRIVACY_ID and any other id, such as 0 or 3, fall through
        // to the privacy text.
        if (id == TERMS_ID) {
            webFragment.blogName = fragment.getString(R.string.setting_tandc_button_tandc);
            webFragment.htmlContent = ErrorDialogHelper.getHtmlContent("TANDC", "SETTING");
        } else {
            webFragment.blogName = fragment.getString(R.string.setting_privacy_button_privacy);
            webFragment.htmlContent = ErrorDialogHelper.getHtmlContent("PRIVACY", "SETTING");
        }
        // The page is added through the fragment that was passed to the constructor.
        fragment.addFragment(webFragment);
    }
}
