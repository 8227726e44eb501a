package app.wine.core.fragment.redemption.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.zenronix.wine.Model.GroupListItemModel;
import com.zenronix.wine.Model.ProductListItemModel;
import com.zenronix.wine.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wine.core.events.ui.RedeemSelectedEvent;
import app.wine.core.util.UserSession;

@RunWith(RobolectricTestRunner.class)
public class RedemptionGroupAdapterTest {
    private RedeemSelectedEvent selected;

    @Subscribe
    public void onEvent(RedeemSelectedEvent event) {
        selected = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        UserSession.isLoggedIn = false;
    }

    @Test
    public void redeemCostsTheGroupsPointsAndTheProductsPrice() {
        RedemptionGroupAdapter adapter = new RedemptionGroupAdapter(RuntimeEnvironment.getApplication());
        GroupListItemModel group = new GroupListItemModel();
        group.setPointValue(5000);
        ProductListItemModel product = new ProductListItemModel();
        product.setItemCode("R101");
        product.setPrice("20");
        product.setHybrisProductCode("BP_P1005");
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        assertEquals(View.GONE, adapter.productView(parent, group, product).findViewById(R.id.tvRedemptionRedeem).getVisibility());

        UserSession.isLoggedIn = true;
        EventBus.getDefault().register(this);
        adapter.productView(parent, group, product).findViewById(R.id.tvRedemptionRedeem).performClick();
        assertEquals(5000, selected.points);
        assertEquals("20", selected.money);
        assertEquals("R101", selected.itemCode);
        assertEquals("5,000 points + HK$20", selected.priceAndPoint);
    }
}
