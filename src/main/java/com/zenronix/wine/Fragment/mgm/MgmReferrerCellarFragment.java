/*
 * Shows another user's shared cellar, chosen by the token argument, as a two-column grid, and lets
 * a logged-in viewer copy an entry into their own lists through a bottom sheet. onCreate reads the
 * arguments. onCreateView builds a login or register prompt for signed-out users, requests the
 * shared entries and fills the sheet from AppState.wishlists. EventBus replies do the rest: the
 * entries reply builds cellarAdapter; AddToCellarEvent stores selectedProduct and expands the
 * sheet; add and delete replies update the profile's wishlist codes and refresh the favourite
 * marks. Each loading indicator is shown and hidden under a string key, and the two keys must
 * match.
 */
package com.zenronix.wine.Fragment.mgm;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b0.ShareUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.MgmReferrerCellarAdapter;
import com.zenronix.wine.Adapter.MgmSheetListAdapter;
import com.zenronix.wine.Fragment.MyAccount.MyCellarCreateNewListFragment;
import com.zenronix.wine.Fragment.MyAccount.ProductDetailFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.DeleteWishListProductEvent;
import com.zenronix.wine.Rest.Event.GetWishListEntriesByTokenDetailsEvent;
import com.zenronix.wine.Rest.Event.RefLoginEvent;
import com.zenronix.wine.Rest.Model.Response.GetWishListEntriesByTokenDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.zenronix.wine.View.TopBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.wine.shared.event.bus.WishListUpdateEvent;
import d.app.core.data.event.ProductEvent;
import app.wine.core.event.cellar.AddToCellarEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.mgm.ReferrerCellarLinkListener;
import app.wine.core.fragment.mgm.ReferrerCellarDelayedTask;
import app.wine.core.fragment.mgm.ReferrerCellarCloseListener;
import app.wine.core.rest.callback.WishListEntriesByTokenCallback;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MgmReferrerCellarFragment extends BaseFragment {

    public static final int DEFAULT_MODE = 0;
    /**
     * Identifies the shared cellar and is sent unchanged to getWishListEntriesByToken.
     */
    public String token;
    /**
     * Only checked for null. A non-null code, while regComplete is false, switches the prompt to
     * the register wording.
     */
    public String code;
    public boolean regComplete = false;

    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    @BindView(R.id.top_bar)
    public TopBar topBar;

    @BindView(R.id.tvMyCellarBtnLeft)
    public TextView tvMyCellarBtnLeft;

    @BindView(R.id.tvMyCellarBtnMiddle)
    public TextView tvMyCellarBtnMiddle;

    @BindView(R.id.tvMyCellarBtnRight)
    public TextView tvMyCellarBtnRight;

    @BindView(R.id.llMyCellarNewList)
    public LinearLayout llMyCellarNewList;

    @BindView(R.id.rvMyCellarList)
    public RecyclerView rvMyCellarList;

    @BindView(R.id.llAddToMyCellarView)
    public LinearLayout llAddToMyCellarView;

    @BindView(R.id.tv_title_not_login)
    public TextView tvTitleNotLogin;

    @BindView(R.id.tv_des_not_login)
    public TextView tvDesNotLogin;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.cl_not_login)
    public ConstraintLayout clNotLogin;

    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;

    public MgmReferrerCellarAdapter cellarAdapter;
    /**
     * Set by AddToCellarEvent. Until then it is null, and both sheet actions return early.
     */
    public RetrieveWishlistResponse.EntriesBean.ProductBean selectedProduct;
    /**
     * Rebuilt on every WishListUpdateEvent. Its selectedStates line up by index with
     * AppState.wishlists, and the add action relies on that.
     */
    public MgmSheetListAdapter sheetListAdapter;

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        // Hides the prompt for this view only; the session is not touched.
        clNotLogin.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, token and code stay null and regComplete stays false, so the prompt
        // falls back to the login wording.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.token = bundle.getString("token");
            this.code = bundle.getString("code");
            this.regComplete = bundle.getBoolean("reg_complete", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mgm_referrer_cellar, container, false);
        ButterKnife.bind(this, view);

        topBar.setLeftImage(R.drawable.close_gold);
        topBar.setLeftOnClick(new ReferrerCellarCloseListener(this));

        boolean appStarted = AppState.started;
        boolean isLogined = UserSession.isLoggedIn;
        // The prompt overlay is shown only when there is no session.
        clNotLogin.setVisibility(isLogined ? View.GONE : View.VISIBLE);
        if (!isLogined) {
            Context context = getContext();
            boolean isMgmCallback = code != null;

            // Register prompt when a code was passed and registration isn't done yet, login prompt otherwise
            int prefixResId = isMgmCallback && !regComplete ? 0 : R.string.prefix_reffer_cellar_warning;
            int midResId = isMgmCallback && !regComplete ? R.string.register_now : R.string.mid_reffer_cellar_warning;
            int surffixResId = isMgmCallback && !regComplete ? R.string.enjoy_your_free_burgundy_membership : R.string.surffix_reffer_cellar_warning;
            int titleResId = isMgmCallback && !regComplete ? R.string.mgm_wanring_title_reg : R.string.mgm_wanring_title_login;

            String prefixStr = prefixResId != 0 ? context.getString(prefixResId) : null;
            String midStr = context.getString(midResId);
            String surffixStr = context.getString(surffixResId);

            // Only the middle phrase becomes a dirt-coloured link. Its listener is told whether
            // this is the referral case.
            SpannableString spannableString = ViewUtils.createClickableSpan(tvDesNotLogin, midStr,
                    context.getColor(R.color.dirt), new ReferrerCellarLinkListener(this, isMgmCallback));

            Locale curLocale = ShareUtils.appLocale();
            SpannableStringBuilder builder;
            if (prefixStr != null) {
                builder = new SpannableStringBuilder(prefixStr);
                // In English the parts are joined with single spaces; other locales join them
                // directly. So the English login case reads prefix + " " + link + " " + suffix.
                if (curLocale.equals(Locale.ENGLISH)) {
                    builder.append(" ");
                }
                builder.append(spannableString);
            } else {
                // The register case has no prefix, so the text starts with the link itself.
                builder = new SpannableStringBuilder(spannableString);
            }

            if (curLocale.equals(Locale.ENGLISH)) {
                builder.append(" ");
            }
            builder.append(surffixStr);
            tvDesNotLogin.setText(builder);


            tvTitleNotLogin.setText(titleResId);
        }

        // load the shared cellar entries for the given token
        ApiClient client = ApiClient.getInstance(getContext());
        // The entries are requested whether or not the user is logged in. Only adding to a list
        // checks the session, in the AddToCellarEvent handler.
        client.enqueue(client.service.getWishListEntriesByToken(this.token), new WishListEntriesByTokenCallback());
        // The add-to-cellar sheet lists the user's lists already loaded, if any.
        onMessageEvent(new WishListUpdateEvent());
        return view;
    }

    @OnClick({R.id.tvMyCellarBtnLeft, R.id.tvMyCellarBtnRight, R.id.llMyCellarNewList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMyCellarBtnLeft: {
                hideAddToCellarSheet();
                break;
            }
            case R.id.tvMyCellarBtnRight: {
                MgmSheetListAdapter adapter = sheetListAdapter;
                // With no lists loaded there is nothing to add to, so the tap is ignored.
                if (AppState.wishlists == null) {
                    return;
                }

                // add the product to every selected list; nothing happens when no list is selected
                boolean isSelectAItem = false;
                for (Boolean value : adapter.selectedStates) {
                    if (value) {
                        isSelectAItem = true;
                        break;
                    }
                }

                if (!isSelectAItem || selectedProduct == null) {
                    return;
                }

                ArrayList<RetrieveWishlistResponse> dataList = AppState.wishlists;
                ArrayList<Boolean> selectedStates = adapter.selectedStates;
                // Example: with three lists and selectedStates [true, false, true], two add
                // requests go out, for dataList.get(0) and dataList.get(2). Each shows loading
                // under "add_to_wish_list". Index i points straight into AppState.wishlists, so
                // the adapter's states and that list must keep the same order.
                for (int i = 0; i < selectedStates.size(); i++) {
                    if (selectedStates.get(i)) {
                        // add product to wishlist
                        showLoading("add_to_wish_list");
                        ApiClient client = ApiClient.getInstance(getActivity());
                        client.addProductToWishList(selectedProduct.getCode(), dataList.get(i).getPk());
                    }
                }
                break;
            }
            case R.id.llMyCellarNewList: {
                if (selectedProduct == null) {
                    return;
                }
                // The new-list screen gets the selected product code and is told not to open the
                // product afterwards.
                MyCellarCreateNewListFragment fragment = new MyCellarCreateNewListFragment();
                fragment.productCode = selectedProduct.getCode();
                fragment.navigateToProduct = false;
                addFragment(fragment);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        hideLoading("wish_list");
        ArrayList<RetrieveWishlistResponse> data = AppState.wishlists;
        // If the lists have not loaded, the sheet keeps its earlier adapter, or none, so
        // sheetListAdapter can stay null.
        if (data != null) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            MgmSheetListAdapter adapter = new MgmSheetListAdapter(getContext(), data);
            rvMyCellarList.setLayoutManager(layoutManager);
            // 1 is DividerItemDecoration's vertical orientation constant.
            rvMyCellarList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            rvMyCellarList.setAdapter(adapter);
            // A new adapter means any earlier row selections are lost.
            sheetListAdapter = adapter;
        }
    }

    @OnClick
    public void onClick() {
        hideAddToCellarSheet();
    }

    /**
     * Collapses the sheet and unchecks every row so the next opening starts with nothing selected.
     * Before a WishListUpdateEvent has built sheetListAdapter, only the sheet collapses.
     */
    public final void hideAddToCellarSheet() {
        // from() needs llAddToMyCellarView to carry a BottomSheetBehavior in the layout; otherwise
        // it throws.
        BottomSheetBehavior.from(llAddToMyCellarView).setState(BottomSheetBehavior.STATE_COLLAPSED);
        MgmSheetListAdapter adapter = sheetListAdapter;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.selectedStates.set(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(GetWishListEntriesByTokenDetailsEvent event) {
        // The loader is hidden on both outcomes. On failure nothing else changes, and the grid
        // stays empty.
        hideLoading("cellar_detail");

        if (event.isSuccess()) {
            GetWishListEntriesByTokenDetailsResponse response = event.getResponse();
            List<RetrieveWishlistResponse.EntriesBean> dataList = response.getEntries();

            Context context = getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            MgmReferrerCellarAdapter adapter = new MgmReferrerCellarAdapter(context, this);

            rcv.setLayoutManager(layoutManager);
            rcv.setAdapter(adapter);
            if (dataList != null) {
                adapter.items = dataList;
                // favorites runs parallel to items. Entry i's flag says whether that entry is
                // already in the viewer's lists, so entries [A, B] with only B saved give [false,
                // true].
                adapter.favorites = new ArrayList<>(dataList.size());
                for (int i = 0; i < dataList.size(); ++i) {
                    RetrieveWishlistResponse.EntriesBean bean = dataList.get(i);
                    adapter.favorites.add(adapter.isInWishlist(bean));
                }
                adapter.notifyDataSetChanged();
            }

            // The count shown is the pagination total, not dataList.size().
            int productCount = response.getPaginationData().getTotalResults();
            // The title is the first entry's share list name followed by the sbs_cellar text. With
            // no entries, the earlier title stays.
            if (dataList != null && !dataList.isEmpty() && dataList.get(0) != null) {
                String wishListName = dataList.get(0).getShareListName();
                topBar.setTitle(new StringBuilder().append(wishListName).append(getString(R.string.sbs_cellar)).toString());
            }
            // Set count data
            String itemStr = getString(productCount > 1 ? R.string.myCellar_label_items : R.string.myCellar_label_item);
            tvCount.setText(new StringBuilder().append(productCount).append(" ").append(itemStr).toString());
            // cellarAdapter stays null until the first successful reply. The add and delete
            // handlers refresh favourites through it.
            cellarAdapter = adapter;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event) {
        // Each request sent from the sheet shows loading under this key, and each reply hides it.
        hideLoading("add_to_wish_list");
        if (event.isSuccess()) {
            hideAddToCellarSheet();
            // Without a selected product, only a ReferrerCellarDelayedTask is scheduled, after 700
            // ms, and the profile is left unchanged.
            String productCode = selectedProduct != null ? selectedProduct.getCode() : null;
            if (productCode == null) {
                ViewUtils.postDelayed(new ReferrerCellarDelayedTask(this), 700);
                return;
            }
            // The code is written into the current profile before the grid's favourites are
            // refreshed, so the refresh sees it.
            UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(productCode);
            if(cellarAdapter != null) {
                cellarAdapter.refreshFavorites();
            }

        } else {
            ErrorDialogHelper.showError(getFragmentManager(), getContext(), event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefLoginEvent event) {
        // A login reported by RefLoginEvent hides the prompt; the prompt text stays as built.
        clNotLogin.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(DeleteWishListProductEvent event) {
        if (event.isSuccess()) {
            String productCode = event.getProductCode();
            // Works like the add handler: the profile's code set is updated first, then the grid
            // marks are refreshed.
            UserSession.getCurrentProfile().removeProductCodeToWishlistProductCodes(productCode);
            cellarAdapter.refreshFavorites();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddToCellarEvent event) {
        boolean appStarted = AppState.started;
        // Signed-out users get no sheet. The event is ignored and selectedProduct keeps its old
        // value.
        if (UserSession.isLoggedIn) {
            selectedProduct = event.product;
            BottomSheetBehavior.from(llAddToMyCellarView).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ProductEvent e) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.productCode = e.productCode;
        // The detail screen is added into the container given by getContainerId.
        addFragment(productDetailFragment, getContainerId());
    }
}
