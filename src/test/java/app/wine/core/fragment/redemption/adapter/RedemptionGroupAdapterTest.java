/*
 * Builds one product row of the redemption catalogue with the session logged out, and checks that
 * the Redeem view is hidden.
 */
package app.wine.core.fragment.redemption.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.zenronix.wine.Model.GroupListItemModel;
import com.zenronix.wine.Model.ProductListItemModel;
import com.zenronix.wine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wine.core.util.UserSession;

/** The catalogue for a logged-out visitor: the products show, with no Redeem (PointsJobsTest redeems, logged in). */
@RunWith(RobolectricTestRunner.class)
public class RedemptionGroupAdapterTest {

    @Test
    public void noRedeemButtonWhenLoggedOut() {
        // The login flag is static, so it is set before building the row and is not left to an
        // earlier test.
        UserSession.isLoggedIn = false;
        RedemptionGroupAdapter adapter = new RedemptionGroupAdapter(RuntimeEnvironment.getApplication());
        GroupListItemModel group = new GroupListItemModel();
        // A group with a point value and a product with a price, so the row has values to bind.
        group.setPointValue(5000);
        ProductListItemModel product = new ProductListItemModel();
        product.setPrice("20");
        // The parent is only used for inflation. The row never joins a window.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // GONE means the view is both invisible and left out of the layout.
        assertEquals(View.GONE, adapter.productView(parent, group, product).findViewById(R.id.tvRedemptionRedeem).getVisibility());
    }
}
