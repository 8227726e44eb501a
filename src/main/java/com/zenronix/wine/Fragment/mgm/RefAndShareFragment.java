/*
 * Shows the referral screen. onCreateView inflates and binds the layout, then wires the fields of
 * a plain MgmViewModel, each a LiveData, to view visibility and text through observers tied to the
 * view lifecycle. It works out a user type from the session, and that type picks whether MGM
 * details or config parameters are requested; banners and the MGM config are requested every time.
 * The @Subscribe onMessageEvent methods take the resulting events, fill the view model and rebuild
 * the referral list and step views. The warning link's action can open login or request a one-time
 * SSO token; the static ssoUrl and AppState.ssoRouteTo carry state from that tap to the token
 * event, which opens a browser.
 */
package com.zenronix.wine.Fragment.mgm;

import app.wine.core.util.ErrorDialogHelper;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.Fragment.MyAccount.OrderAndPointHistoryFragment;
import com.zenronix.wine.Fragment.Web.WebFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.CmsMgmConfigEvent;
import com.zenronix.wine.Rest.Event.ConfigParametersEvent;
import com.zenronix.wine.Rest.Event.MgmDetailsEvent;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.RefLoginEvent;
import com.zenronix.wine.Rest.Model.Response.ConfigParametersResponse;
import com.zenronix.wine.Rest.Model.Response.MgmDetailsResponse;
import com.zenronix.wine.Rest.Model.Response.MgmstepVOListItem;
import com.zenronix.wine.Rest.Model.Response.MtelAPIData;
import com.zenronix.wine.Rest.Model.Response.RetrieveWishlistResponse;
import com.bumptech.glide.load.engine.GlideException;

import app.wine.core.AppConfig;
import app.wine.core.global.GlobalState;
import app.wine.shared.event.bus.WishListUpdateEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.mgm.MgmRedirectDialog;
import app.wine.core.fragment.mgm.RegRedirectDialogListener;
import app.wine.core.rest.callback.ConfigParametersCallback;
import app.wine.core.rest.callback.MgmDetailsCallback;
import app.wine.core.rest.callback.OneTimeSSOTokenCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefAndShareFragment extends BaseFragment {

    @BindView(R.id.fl_tc)
    public FrameLayout flTc;
    @BindView(R.id.v_mid)
    public View vMid;
    @BindView(R.id.cl_header)
    public ConstraintLayout clHeader;
    @BindView(R.id.iv_back)
    public View ivBack;
    @BindView(R.id.tv_pts_earned)
    public TextView tvPtsEarned;
    @BindView(R.id.tv_pts_earned_label)
    public TextView tvPtsEarnedLabel;
    @BindView(R.id.tv_ref_count)
    public TextView tvRefCount;
    @BindView(R.id.tv_ref_count_label)
    public TextView tvRefCountLabel;
    @BindView(R.id.tv_header)
    public TextView tvHeader;
    @BindView(R.id.tv_up_to_pts)
    public TextView tvUpToPts;
    @BindView(R.id.ll_steps)
    public LinearLayout llSteps;
    @BindView(R.id.tv_thank_you_support)
    public TextView tvThankYouSupport;
    @BindView(R.id.cv_ref_info)
    public View cvRefInfo;
    @BindView(R.id.tv_warn)
    public TextView tvWarn;
    @BindView(R.id.iv_mile_stone)
    public ImageView ivMileStone;
    @BindView(R.id.tv_tc)
    public TextView tvTc;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_mile_stone_des)
    public TextView tvMileStoneDes;
    @BindView(R.id.ll_mile_stone)
    public LinearLayout llMileStone;
    @BindView(R.id.nscv)
    public NestedScrollView nscv;
    @BindView(R.id.ll_ref_list)
    public LinearLayout llRefList;
    @BindView(R.id.tv_ddl)
    public TextView tvDdl;
    @BindView(R.id.cl_ref_info)
    public ConstraintLayout clRefInfo;

    /**
     * Created once in onCreate, so its values outlive a recreated view of this same fragment
     * instance and are replayed to the new observers.
     */
    public MgmViewModel viewModel;
    /**
     * Static, so the membership fallback URL chosen in onWarnAction is shared by every instance of
     * this class and read later by launchSsoInChrome.
     */
    public static String ssoUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new MgmViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ref_and_share, container, false);
        ButterKnife.bind(this, root);
        ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        // A reg_complete argument marks the user as logged in for the warning link's action; with
        // no arguments the flag stays false.
        boolean regComplete = getArguments() != null && getArguments().getBoolean("reg_complete", false);

        // This first call runs while userType still holds its initial -1, so it sets empty text.
        // The warnVisible observer rebuilds the text later.
        updateWarning();

        if (regComplete) {
            viewModel.loggedIn.setValue(true);
            updateWarning();
        }
        // Cloning the current constraints and applying them back keeps the layout's other
        // constraints. When reached is true, the info card and the vMid divider show and the two
        // counters are anchored on either side of vMid, splitting the row. When it is false, both
        // counters stretch to the parent's edges.
        viewModel.quotaReached.observe(getViewLifecycleOwner(), reached -> {

            ConstraintSet cs = new ConstraintSet();
            cs.clone(clRefInfo);
            cs.setVisibility(cvRefInfo.getId(), reached ? View.VISIBLE : View.GONE);
            cs.setVisibility(vMid.getId(), reached ? View.VISIBLE : View.GONE);
            if (reached) {
                cs.connect(tvPtsEarned.getId(), ConstraintSet.END, vMid.getId(), ConstraintSet.START);
                cs.connect(tvRefCount.getId(), ConstraintSet.START, vMid.getId(), ConstraintSet.END);
            } else {
                cs.connect(tvPtsEarned.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                cs.connect(tvRefCount.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            }
            cs.applyTo(clRefInfo);
        });

        viewModel.userType.observe(getViewLifecycleOwner(), u -> {
            // Type 2 shows the warning and type 1 shows the terms frame. Each change also empties
            // llSteps, which drops step views built by an earlier CMS config event.
            tvWarn.setVisibility(2 == u ? View.VISIBLE : View.GONE);
            flTc.setVisibility(1 == u ? View.VISIBLE : View.GONE);
            llSteps.removeAllViews();
        });

        // Walks the children from the last one down to index 1 and counts the ConstraintLayout
        // steps among them; every step stays. The view scrolls to the top only if one was counted.
        observeData(viewModel.listLoaded, loaded -> {
            if (loaded) {
                int childCount = 0;
                int index = llSteps.getChildCount() - 1;
                while (index > 0) {
                    View step = llSteps.getChildAt(index);
                    if (step instanceof ConstraintLayout) {
                        childCount++;
                    }
                    index--;
                }
                if (childCount > 0) {
                    nscv.scrollTo(0, 0);
                }
            }
        });

        // The starting values come from MgmViewModel: the steps, the referral list, the milestone
        // and the warning start hidden, and the terms frame starts shown.
        bindVisibility(viewModel.stepsVisible, llSteps);
        bindVisibility(viewModel.refListVisible, llRefList);
        bindVisibility(viewModel.mileStoneVisible, llMileStone);
        bindVisibility(viewModel.warnVisible, tvWarn);
        bindVisibility(viewModel.tcVisible, flTc);

        viewModel.pointsEarned.observe(getViewLifecycleOwner(), tvPtsEarned::setText);
        viewModel.refCountText.observe(getViewLifecycleOwner(), tvRefCount::setText);
        viewModel.validUntilRemark.observe(getViewLifecycleOwner(), tvDdl::setText);
        // tvUpToPts also gets the CMS subheader, set directly in the CmsMgmConfigEvent handler, so
        // whichever write comes last is what shows.
        viewModel.campaignEndDate.observe(getViewLifecycleOwner(), tvUpToPts::setText);
        // Re-running updateWarning whenever warnVisible changes rebuilds the warning text with the
        // userType that updateUserType has set.
        observeData(viewModel.warnVisible, v -> updateWarning());
        observeData(viewModel.mileStoneVisible, v -> {
            // True shows the star and the more-benefits text; false shows the lock and the
            // 30-points text.
            tvMileStoneDes.setText(v ? R.string.more_benefits_down_below_you : R.string.enjoy_from_30_points);
            ivMileStone.setImageResource(v ? R.drawable.mgm_star : R.drawable.mgm_lock);
        });
        observeData(viewModel.tcVisible, v -> {
            tvTc.setText(v ? R.string.terms_applied : R.string.more_benefits_down_below_you);
            // The click listener is set again on each emission, and setting the same action twice
            // has no extra effect.
            flTc.setOnClickListener(view -> showTerms());
        });

        Bundle b = getArguments();
        if (b != null) {
            int from = b.getInt("from", 0);
            // Only a from value of 2 marks the quota as reached; a missing key reads as 0 and
            // clears the flag.
            viewModel.quotaReached.setValue(2 == from);
            boolean redirect = b.getBoolean("reg_redict", false);
            if (redirect) {
                // A reg_redict argument opens the redirect dialog in the child fragment manager,
                // with the shared listener instance.
                MgmRedirectDialog dialog = MgmRedirectDialog.newInstance(1);
                dialog.show(getChildFragmentManager(), null);
                dialog.listener = RegRedirectDialogListener.INSTANCE;
            }
        }

        // This must run before the check below, which reads userType synchronously. Type 3 fetches
        // MGM details, while types 1, 2 and -1 fetch only the config parameters.
        updateUserType();

        ApiClient apiService = ApiClient.getInstance(getContext());
        if (3 == viewModel.userType.getValue()) {
            apiService.enqueue(apiService.service.mgmDetails(), new MgmDetailsCallback());
        } else {
            apiService.enqueue(apiService.service.configParameters(), new ConfigParametersCallback());
        }
        // Banners and the MGM config are requested for every user type; the steps list is built
        // when a CmsMgmConfigEvent arrives.
        apiService.loadHomeBanners();
        apiService.getMgmConfig();

        GlobalState.trackPageView("pv_mgm");
        return root;
    }

    /**
     * Type 1 gets the exclusive-offer sentence with a gold, clickable log-in span in the middle.
     * Type 2 gets the plain eshopper warning, and any other type gets empty text. The span's
     * action captures loggedIn and type at build time, so a tap acts on the values from the last
     * rebuild, not on later ones.
     */
    public final void updateWarning() {

        Integer type = viewModel.userType.getValue();
        final Boolean loggedIn = viewModel.loggedIn.getValue();
        CharSequence textStr = "";

        if (type == 1) {
            Context context = getContext();
            textStr = new SpannableStringBuilder(context.getString(R.string.this_offer_is_exclusive_for_wine_club_members))
                    .append(" ")
                    .append(ViewUtils.createClickableSpan(tvWarn, context.getString(R.string.log_in), context.getColor(R.color.gold),
                            v -> onWarnAction(loggedIn, type)))
                    .append(" ").append(context.getString(R.string.to_enjoy_more_benefits));

        } else if (type == 2) {
            textStr = getString(R.string.warning_eshoper);
        }

        tvWarn.setText(textStr);
    }

    /**
     * Tapping the points opens the order and point history on its points tab in this fragment's
     * container. Tapping the referral count scrolls to the list's y position inside its parent.
     */
    @OnClick(value = {R.id.tv_pts_earned, R.id.tv_ref_count})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_pts_earned:
                OrderAndPointHistoryFragment fragment = new OrderAndPointHistoryFragment();
                fragment.openPointTab = true;
                addFragment(fragment, getContainerId());
                break;
            case R.id.tv_ref_count:
                nscv.scrollTo(0, (int)llRefList.getY());
                break;
        }
    }

    /**
     * A logged-out user gets 1. A logged-in user gets 2 for customer type 1 and 3 for types 2 to
     * 5, while any other or null type stays -1. For example, a logged-in customer of type 4 gets
     * 3, which hides the warning.
     */
    public final void updateUserType() {

        String membershipType = UserSession.customerType;
        boolean newCustomer = AppState.newCustomer;

        int type = -1;
        if (!UserSession.isLoggedIn) {
            type = 1;
        } else {
            if ("1".equals(membershipType)) {
                type = 2;
            } else if ("5".equals(membershipType) || "2".equals(membershipType) || "3".equals(membershipType) || "4".equals(membershipType)) {
                type = 3;
            }
        }
        viewModel.userType.setValue(type);
        // The same rule as the userType observer's, so that the warning's binding agrees with it.
        viewModel.warnVisible.setValue(type == 2);
    }

    /**
     * When the captured loggedIn is true, this opens login. Otherwise only type 2, for a tap
     * not too soon after the last, requests a one-time SSO token. The config URL is kept in ssoUrl
     * as the fallback target.
     */
    private void onWarnAction(Boolean loggedIn, Integer type) {
        if (loggedIn) {
            AppState.loginRequested = true;
            addFragment(new LoginFragment());
        } else {
            if (2 == type && !ClickGuard.isFastDoubleClick()) {

                Map<String, String> headers;
                // The config key joins URL_ with the app language, so a language of en reads
                // URL_en. The result also feeds the SSO request parameters.
                ssoUrl = ErrorDialogHelper.getConfigValue("MEMBERSHIP", "URL_" + AppState.language);
                headers = ViewUtils.buildSsoParams(ssoUrl);
                ApiClient apiService = ApiClient.getInstance(getContext());
                apiService.enqueue(apiService.service.generateOneTimeSSOToken(headers), new OneTimeSSOTokenCallback());

                // The token event handler switches on this route, so it has to read membership by
                // the time the response arrives.
                AppState.ssoRouteTo = "membership";
            }
        }
    }

    /**
     * Only the "more_blog" and "membership" routes are acted on here. A failed response still launches, with an empty
     * token, so the fallback URL is used.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        String routeTo = AppState.ssoRouteTo;

        // With membership, a success passes the token and a failure passes an empty string. With
        // more_blog, hideLoading is called with 18 first. launchSsoInChrome opens a browser only
        // for the membership route, so in that case it just hides loading and clears the route.
        switch (routeTo) {
            case "membership":
                launchSsoInChrome(event.isSuccess() ? event.getResponse().getOneTimeSsoToken() : "");
                break;
            case "more_blog":
                hideLoading("18");
                if (event.isSuccess()) {
                    launchSsoInChrome(event.getResponse().getOneTimeSsoToken());
                } else {
                    launchSsoInChrome("");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each emission sets every given view to VISIBLE or GONE. The observer is tied to the view
     * lifecycle, so it stops with the fragment's view.
     */
    public final void bindVisibility(LiveData<Boolean> data, final View... view) {
        Observer<Boolean> obs = visible -> {
            for (View target : view) {
                target.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
        data.observe(getViewLifecycleOwner(), obs);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MgmDetailsEvent event) {
        if (event.isSuccess()) {
            MgmDetailsResponse r = event.getResponse();
            int quota = r.getReferralQuota();
            int count = r.getReferredCount();
            // Only an exact match marks the quota as reached, and nothing here sets it back to
            // false. For example, a quota of 5 with 3 referred shows 3/5 and leaves the flag as it
            // was.
            if (quota == count) {
                viewModel.quotaReached.setValue(true);
            }
            viewModel.pointsEarned.setValue(r.getPointsEarned());
            viewModel.refCountText.setValue(String.format("%d/%d", count, quota));
            viewModel.campaignEndDate.setValue(r.getCampaignEndDate());
            // Stored for the share-code tap in the step views; it stays null until a successful
            // details event.
            viewModel.defaultShareMessage = r.getDefaultShareMessage();

            // The list is rebuilt from scratch: one header row, then one row per referred member
            // showing the last name, the registration date and the member type code.
            llRefList.removeAllViews();
            llRefList.addView(LayoutInflater.from(getContext()).inflate(R.layout.ref_list_header, null));
            List<MgmDetailsResponse.ReferredListItem> lst = r.getReferredList();
            for (MgmDetailsResponse.ReferredListItem item : lst) {
                View vRefItem = LayoutInflater.from(getContext()).inflate(R.layout.item_refer_list, null, false);
                TextView tvName = vRefItem.findViewById(R.id.tv_name);
                TextView tvRegDate = vRefItem.findViewById(R.id.tv_reg_date);
                TextView tvLv = vRefItem.findViewById(R.id.tv_lv);
                tvName.setText(item.getLastName());
                tvRegDate.setText(getString(R.string.registered_on) + " " + item.getRegisterDate());
                tvLv.setText(item.getMemberTypeCode());
                boolean isBourgondy = "burgundy".equals(item.getMemberTypeCode());
                // Burgundy members are coloured deep red, and every other code gold.
                tvLv.setTextColor(getResources().getColor(isBourgondy ? R.color.deepRed : R.color.gold));

                llRefList.addView(vRefItem);
            }

            // Set after the rows are added, so the listLoaded observer sees the finished list when
            // it decides whether to scroll to the top.
            viewModel.listLoaded.setValue(true);
            // Sharing needs the member's invite code, which only these details bring.
            viewModel.shareVisible.setValue(r.isIsMgmAllowed());
            // An empty referral list keeps the list section hidden.
            viewModel.refListVisible.setValue(!lst.isEmpty());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ConfigParametersEvent event) {
        if (event.isSuccess()) {
            ConfigParametersResponse r = event.getResponse();
            // Only the end date is taken from this response, for the same tvUpToPts text that the
            // details response fills.
            viewModel.campaignEndDate.setValue(r.getMgmEndDate());
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(RefLoginEvent event) {
        // Scrolls to the top, then asks for the referral code after 200 ms through a Handler on
        // the current thread's looper.
        nscv.scrollTo(0, 0);
        new Handler().postDelayed(() -> ApiClient.getInstance(getContext()).requestReferralCode(), 200);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(CmsMgmConfigEvent event) {

        MtelAPIData data = event.getResponse().getData();
        tvHeader.setText(data.getHeader());
        tvUpToPts.setText(data.getSubheader());
        viewModel.validUntilRemark.setValue(data.getValidUntilDateRemark());
        // Steps are rebuilt in list order and labelled from 1, so the step at index 0 reads step 1
        // and has its top divider hidden.
        List<MgmstepVOListItem> steps = data.getMgmstepVOList();
        llSteps.removeAllViews();
        for (int i = 0; i < steps.size(); i++) {
            MgmstepVOListItem step = steps.get(i);
            String title = step.getStepTitle();
            String stepRemark = getString(R.string.step, (i + 1));
            View stepView;
            // An empty or null share-code logo selects the plain layout, with an image and an HTML
            // description. Any logo selects the two-action layout.
            if (TextUtils.isEmpty(step.getShareCodeLogo())) {
                stepView = getLayoutInflater().inflate(R.layout.ref_step_without_action, null, false);
                RefStepWithoutActionViewHolder holder = new RefStepWithoutActionViewHolder(stepView);
                holder.tvStep.setText(stepRemark);
                holder.tvStepTitle.setText(title);
                loadStepImage(step.getStepContentLogo(), holder.ivHeader);
                // The step content is loaded into the WebView as HTML text in UTF-8.
                holder.tvStepDes.loadData(step.getStepContent(), "text/html", "utf-8");
                holder.vDivTop.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            } else {
                stepView = getLayoutInflater().inflate(R.layout.ref_step_with_2actions, null, false);
                RefStepWithActionsViewHolder holder = new RefStepWithActionsViewHolder(stepView);
                holder.tvStep.setText(stepRemark);
                holder.tvStepTitle.setText(title);
                holder.tvShareCode.setText(step.getShareCodeContent());
                holder.tvShareWine.setText(step.getShareCodeWithWineContent());
                ImageView ivCode = holder.ivShareCode;
                ImageView ivWine = holder.ivShareWine;
                ivCode.setOnClickListener(v -> {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The share text is the message from the last details event, so it is null if
                    // none has arrived.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.defaultShareMessage);
                    startActivity(Intent.createChooser(shareIntent, null));
                });
                // Sharing the code with a wine: the member picks an item or a list of their
                // cellar, whose link carries the invite code.
                ivWine.setOnClickListener(v -> addFragment(new MgmMyCellarFragment()));
                loadStepImage(step.getShareCodeLogo(), ivCode);
                loadStepImage(step.getShareCodeWithWineLogo(), ivWine);
                holder.vDivTop.setVisibility(i == 0 ? View.GONE : View.VISIBLE);

                // The share row stays hidden until a details event allows sharing. midVisible
                // starts true and nothing here changes it, so the middle divider and the wine
                // action show.
                bindVisibility(viewModel.shareVisible, holder.clShare);
                bindVisibility(viewModel.midVisible, holder.vMidStep, holder.llShareWine);

                // Sent once per action step, so a list with two action steps asks for the referral
                // code twice.
                ApiClient.getInstance(getContext()).requestReferralCode();
            }
            llSteps.addView(stepView);
        }
        // Set even when the list is empty, which shows an empty steps container.
        viewModel.stepsVisible.setValue(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(WishListUpdateEvent event) {
        ArrayList<RetrieveWishlistResponse> item = AppState.wishlists;
        if (item != null && !item.isEmpty()) {
            for (RetrieveWishlistResponse aWishlist : item) {
                int t = aWishlist.getEntryCount();
                boolean exist = t > 0;
                if (exist) {
                    break;
                }
            }
        }
    }

    /**
     * A null URL returns before any load, leaving whatever image the view already has; an empty
     * string still goes to Glide. Both listener callbacks return false, so Glide carries on with
     * its normal handling of the target.
     */
    public static void loadStepImage(String url, ImageView iv) {
        if (url == null) {
            return;
        }

        RequestBuilder<Drawable> rb = Glide.with(iv.getContext()).asDrawable();
        rb = rb.load(url);
        rb.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
                e.getMessage();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean first) {
                Drawable d = (Drawable) resource;
                return false;
            }
        });
        rb.into(iv);
    }

    /**
     * Looks for static content with category TANDC and key MGM, ignoring case, and opens its HTML
     * in a WebFragment. The loop does not stop at the first match, so every matching entry opens
     * its own fragment. With no static content loaded, nothing happens.
     */
    private void showTerms() {
        if (AppState.staticContent != null && AppState.staticContent.getData() != null) {
            for (int i = 0; i < AppState.staticContent.getData().getStaticContents().size(); i++) {

                if (AppState.staticContent.getData().getStaticContents().get(i).getCategory().equalsIgnoreCase("TANDC")
                        && (AppState.staticContent.getData().getStaticContents().get(i).getKey().equalsIgnoreCase("MGM"))) {

                    WebFragment aboutUsActivity = new WebFragment();
                    aboutUsActivity.blogName = getString(R.string.register_terms_key);
                    aboutUsActivity.htmlContent = AppState.staticContent.getData().getStaticContents().get(i).getValue();
                    addFragment(aboutUsActivity);
                }
            }
        }
    }


    /**
     * A plain holder of LiveData, not an androidx ViewModel. The fragment creates it in onCreate
     * and observes its fields with the view lifecycle. userType holds -1 for unknown, 1 for logged
     * out, and 2 or 3 as set by updateUserType.
     */
    public static class MgmViewModel {

        public final MutableLiveData<Boolean> quotaReached = new MutableLiveData<>(false);
        public final MutableLiveData<Integer> userType = new MutableLiveData<>(-1);
        public final MutableLiveData<Boolean> listLoaded = new MutableLiveData<>(false);

        public final MutableLiveData<Boolean> stepsVisible = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> shareVisible = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> midVisible = new MutableLiveData<>(true);
        public final MutableLiveData<Boolean> mileStoneVisible = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> refListVisible = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> warnVisible = new MutableLiveData<>(false);
        public final MutableLiveData<Boolean> tcVisible = new MutableLiveData<>(true);

        public final MutableLiveData<String> pointsEarned = new MutableLiveData<>();
        public final MutableLiveData<String> refCountText = new MutableLiveData<>();
        public final MutableLiveData<String> validUntilRemark = new MutableLiveData<>();
        public final MutableLiveData<String> campaignEndDate = new MutableLiveData<>();
        @Deprecated
        public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(false);

        public String defaultShareMessage;
    }

    /**
     * ButterKnife.bind on this holder fills its fields through
     * RefAndShareFragment$RefStepWithoutActionViewHolder_ViewBinding.
     */
    public static class RefStepWithoutActionViewHolder {
        @BindView(R.id.v_div_top)
        public View vDivTop;
        @BindView(R.id.tv_step)
        public TextView tvStep;
        @BindView(R.id.tv_step_title)
        public TextView tvStepTitle;
        @BindView(R.id.iv_header)
        public ImageView ivHeader;
        @BindView(R.id.tv_step_des)
        public WebView tvStepDes;

        public RefStepWithoutActionViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }


    /**
     * ButterKnife.bind on this holder fills its fields through
     * RefAndShareFragment$RefStepWithActionsViewHolder_ViewBinding.
     */
    public static class RefStepWithActionsViewHolder {
        @BindView(R.id.v_div_top)
        public View vDivTop;
        @BindView(R.id.tv_step)
        public TextView tvStep;
        @BindView(R.id.tv_step_title)
        public TextView tvStepTitle;
        @BindView(R.id.tv_share_code)
        public TextView tvShareCode;
        @BindView(R.id.iv_share_code)
        public ImageView ivShareCode;
        @BindView(R.id.v_mid_step)
        public View vMidStep;
        @BindView(R.id.tv_share_wine)
        public TextView tvShareWine;
        @BindView(R.id.iv_share_wine)
        public ImageView ivShareWine;
        @BindView(R.id.cl_share)
        public LinearLayout clShare;

        @BindView(R.id.ll_share_code)
        public View llShareCode;
        @BindView(R.id.ll_share_wine)
        public View llShareWine;


        public RefStepWithActionsViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    public void launchSsoInChrome(String cValue) {
        // The stored ssoUrl is the fallback. A non-empty token replaces it with the base URL,
        // locale path, /ssoAccess/ and the token, so a token abc gives
        // baseUrl/locale/ssoAccess/abc.
        String finalSsoUrl = ssoUrl;

        hideLoading("16");

        if (AppState.ssoRouteTo.equals("membership")) {
            if (!cValue.isEmpty()) {
                String url2 = AppConfig.baseUrl + "/" + ViewUtils.getLocalePath() + "/ssoAccess/" + cValue;
                finalSsoUrl = url2;
            }

            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalSsoUrl));
            chromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Chrome is tried first. If it is not found, the package is cleared and the intent
            // goes to any app that handles the URL.
            chromeIntent.setPackage("com.android.chrome");
            try {
                startActivity(chromeIntent);
            } catch (ActivityNotFoundException ex) {
                chromeIntent.setPackage(null);
                startActivity(chromeIntent);
            }
        }

        // Cleared whatever the route was, so each route that is set is acted on by one token
        // response.
        AppState.ssoRouteTo = null;
    }
}
