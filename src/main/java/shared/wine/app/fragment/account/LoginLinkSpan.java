/*
 * Makes part of a text clickable; a tap pushes a fresh login page on top of the product detail
 * page. Unlike the donation page's link, it sets no login-requested flag.
 */
package shared.wine.app.fragment.account;

import android.text.style.ClickableSpan;
import android.view.View;

import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.MyAccount.PointRedemptionProductDetailFragment;

/** The "login" words of a redemption product's prompt: open the login page. */
public class LoginLinkSpan extends ClickableSpan {
    private final PointRedemptionProductDetailFragment fragment;

    public LoginLinkSpan(PointRedemptionProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.addFragment(new LoginFragment());
    }
}
