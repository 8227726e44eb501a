/*
 * Gives a ViewPager three fixed pages: type, country and brands. getItem builds a new page
 * fragment for each position. getPageTitle picks each tab's label from the static tabs list when
 * it holds exactly three entries, in the order of the pages. Otherwise it uses the bundled
 * strings.
 */
package app.wine.core.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenronix.wine.Fragment.ScanAndBuy.BrandsFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.CountryFragment;
import com.zenronix.wine.Fragment.ScanAndBuy.TypeFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.InsiderStaticInfoTab;

import java.util.ArrayList;

import app.wine.core.util.AppState;

/**
 * The search landing page's three tabs: wine type, country and brands. Their titles come from the
 * CMS (tabs, one name per language) when it gives three, else from the app's strings.
 */
public class SearchTabsAdapter extends FragmentPagerAdapter {

    /**
     * Static, so it is shared by every instance. Other code fills it, and titles only use it when
     * its size is exactly 3.
     */
    public static ArrayList<InsiderStaticInfoTab> tabs;

    public final Context context;

    public SearchTabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this when it needs a page. Any position other than 0 or 1 gives the
        // brands page.
        switch (position) {
            case 0:
                return new TypeFragment();
            case 1:
                return new CountryFragment();
            default:
                return new BrandsFragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, to match both getItem and the three fallback titles.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any other size, such as two tabs, falls back to the bundled strings for every tab. This
        // keeps index access within range.
        if (tabs != null && tabs.size() == 3) {
            InsiderStaticInfoTab tab = tabs.get(position);
            // "EN" and "TC" choose their names, and any other language value, null included, gets
            // the SC name.
            return "EN".equals(AppState.language) ? tab.getNameEn()
                    : "TC".equals(AppState.language) ? tab.getNameTc() : tab.getNameSc();
        }
        // Indexed by position in the same order as getItem. Positions outside 0 to 2 would throw.
        int[] titles = {R.string.search_type, R.string.search_country, R.string.search_brands};
        return context.getString(titles[position]);
    }
}
