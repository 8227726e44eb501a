package app.wine.core.fragment.listener;

import android.view.View;

import com.zenronix.wine.Fragment.Home.PostDetailFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountEditProfileAddressFragment;

/**
 * A top bar's back button: runs the screen's own onBackPressed (the address form closes its district
 * list first; the post detail page goes back).
 */
public class BackClickListener implements View.OnClickListener {
    private final Runnable back;

    public BackClickListener(MyAccountEditProfileAddressFragment fragment) {
        this.back = fragment::onBackPressed;
    }

    public BackClickListener(PostDetailFragment fragment) {
        this.back = fragment::onBackPressed;
    }

    @Override
    public void onClick(View v) {
        back.run();
    }
}
