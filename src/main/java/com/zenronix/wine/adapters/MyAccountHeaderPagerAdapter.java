/*
 * Feeds a ViewPager two pages, built fresh from static UserSession fields each time the pager asks
 * for one. The upgrade link posts an EventBus event, while the connect link asks the owning
 * MyAccountMainFragment to add a fragment, so the adapter must be created with that fragment.
 */
package com.zenronix.wine.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import org.greenrobot.eventbus.EventBus;

import com.zenronix.wine.Fragment.MyAccount.ConnectEShopperFragment;
import com.zenronix.wine.Fragment.MyAccount.MyAccountMainFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.bus.events.MembershipUpgradeEvent;

import app.wine.core.util.UserSession;

/**
 * My Account's header pages: the points balance, then the spending still needed for the next tier
 * and the end of the qualifying period, with two links for e-shoppers ("1"): upgrade, which opens
 * the upgrade form (MembershipUpgradeEvent), and link a membership card (ConnectEShopperFragment).
 * refresh() redraws them from UserSession.
 */
public class MyAccountHeaderPagerAdapter extends PagerAdapter {
    public final Context context;
    public final MyAccountMainFragment fragment;

    public MyAccountHeaderPagerAdapter(Context context, MyAccountMainFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /** Redraws the pages from the session's current values. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as stale, so notifyDataSetChanged in refresh
        // destroys and rebuilds both pages instead of keeping the old views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.view_my_account_header_page, container, false);
        TextView title = page.findViewById(R.id.tvHeaderTitle);
        TextView value = page.findViewById(R.id.tvHeaderValue);
        TextView note = page.findViewById(R.id.tvHeaderNote);
        TextView upgrade = page.findViewById(R.id.tvHeaderUpgrade);
        // For example, customerType "1" shows the link on page 1 only; on page 0, or with any
        // other type or null, it is GONE.
        upgrade.setVisibility(position == 1 && "1".equals(UserSession.customerType) ? View.VISIBLE : View.GONE);
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MembershipUpgradeEvent());
            }
        });
        if (position == 0) {
            title.setText(context.getString(R.string.myAccount_header_pointBalance));
            // An empty or null balance shows 0 rather than a blank.
            value.setText(TextUtils.isEmpty(UserSession.pointBalance) ? "0" : UserSession.pointBalance);
            note.setVisibility(View.GONE);
        } else {
            title.setText(context.getString(R.string.myAccount_header_spendToUpgrade));
            value.setText(context.getString(R.string.myAccount_header_amount).replace("[amount]",
                    TextUtils.isEmpty(UserSession.expendForUpgrade) ? "0" : UserSession.expendForUpgrade));
            // The note is hidden when the date is empty, but its text is still set; String.valueOf
            // turns a null date into the text "null", which then stays hidden.
            note.setVisibility(TextUtils.isEmpty(UserSession.qualPeriodEndDate) ? View.GONE : View.VISIBLE);
            note.setText(context.getString(R.string.myAccount_header_qualifyUntil).replace("[date]", String.valueOf(UserSession.qualPeriodEndDate)));
        }
        TextView connect = page.findViewById(R.id.tvHeaderConnectCard);
        // Copies the upgrade link's visibility, so both links always show or hide together under
        // the same rule.
        connect.setVisibility(upgrade.getVisibility());
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.addFragment(new ConnectEShopperFragment());
            }
        });
        // The pager needs instantiateItem to add the view to the container itself; destroyItem
        // removes the same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
