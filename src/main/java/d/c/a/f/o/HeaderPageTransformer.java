/*
 * Fades and slightly shrinks each header page according to its distance from the centre.
 */
package d.c.a.f.o;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenronix.wine.Fragment.MyAccount.MyAccountMainFragment;

/** My Account's header pager: a page fades and shrinks a little as it slides away from the centre. */
public class HeaderPageTransformer implements ViewPager.PageTransformer {
    private final MyAccountMainFragment fragment;

    public HeaderPageTransformer(MyAccountMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void transformPage(View page, float position) {
        // Distance is capped at one page. At position 0, alpha and scaleY are 1; at 0.5, alpha is
        // 0.75 and scaleY 0.95; at 1 or beyond, alpha is 0.5 and scaleY 0.9.
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        page.setScaleY(1f - offset * 0.1f);
    }
}
