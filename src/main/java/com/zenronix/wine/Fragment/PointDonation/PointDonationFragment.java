/*
 * Shows a charity's point-donation screen: each resume requests the charity detail and sets a
 * login- or customer-type-dependent prompt, and EventBus handlers fill the page as responses
 * arrive. The detail handler loads the images, text and an optional YouTube video, stores the
 * charity name and code for the donate button, and asks for the accumulated points, whose handler
 * shows the total. The SSO-token handler opens the charity web page in a browser, with the token
 * when one arrived. Loading shown in onResume is hidden by whichever handler finishes, and
 * onDestroyView releases the player and clears the view bindings.
 */
package com.zenronix.wine.Fragment.PointDonation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AccumulativePointEvent;
import com.zenronix.wine.Rest.Event.OneTimeSSOTokenResponseEvent;
import com.zenronix.wine.Rest.Event.PointDonationDetailEvent;
import com.zenronix.wine.View.CommonButton;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import app.wine.core.AppConfig;
import app.wine.core.fragment.BaseFragment;
import d.c.a.f.p.CloseClickListener;
import d.c.a.f.p.EShopperSpan;
import d.c.a.f.p.LoginSpan;
import d.c.a.l.a.AccumulativePointCallback;
import d.c.a.l.a.PointDonationDetailCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.ApiClient;
import app.wine.core.util.AppState;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.RequestParams;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PointDonationFragment extends BaseFragment {

    public final String className = this.getClass().getName();
    @BindView(R.id.ivClose)
    public ImageView ivClose;
    @BindView(R.id.im_logo)
    public ImageView im_logo;
    @BindView(R.id.im_content)
    public ImageView im_content;
    @BindView(R.id.tvWhioutLogin)
    public TextView tvWhioutLogin;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_accumulated)
    public TextView tv_accumulated;
    @BindView(R.id.vv_view)
    public YouTubePlayerView vv_view;
    @BindView(R.id.cb_point)
    public CommonButton cb_point;
    public Unbinder unbinder;
    public Context context;
    /**
     * Static, so it is shared by every instance; it is filled once in onResume and reused as the
     * page opened when no SSO token is given.
     */
    public static String baseUrl = "";
    /**
     * Charity name and code from the detail response, passed on to DonationSelectPointFragment by
     * ondonate; both stay empty until that response arrives.
     */
    public String name = "";
    public String hybrisCharityName = "";
    /**
     * Set to true for customer type "1" in onResume; while true, ondonate does nothing.
     */
    public boolean eShopper = false;
    /**
     * Keeps vv_view.initialize to one call per view; onDestroyView resets it so a recreated view
     * initialises its player again.
     */
    private boolean playerInitialized = false;


    public PointDonationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_point_donation, container, false);
        // Fills the @BindView fields and the cb_point click handler through
        // PointDonationFragment_ViewBinding; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Cached for the ApiClient and Glide calls made later from onResume and the event
        // handlers.
        context = getContext();

        return view;
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OneTimeSSOTokenResponseEvent event) {
        if (AppState.pendingSsoAction != "point_donation") return;
        hideLoading("PointDonation");
        // Success opens the page with the one-time token; failure opens it with an empty token,
        // which falls back to baseUrl.
        if (event.isSuccess()) {
            openPointDonationPage(event.getResponse().getOneTimeSsoToken());


        } else {
            openPointDonationPage("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built lazily on first resume from the app base URL plus the locale path; later resumes
        // reuse the static value.
        if (baseUrl.isEmpty()) {
            baseUrl = AppConfig.baseUrl + "/"
                    + ViewUtils.getLocalePath();
        }
        // Runs on every resume, so the detail is fetched again each time; the matching hideLoading
        // comes from the detail handler or the player's onReady.
        showLoading("PointDonation");
        ApiClient apiClient = ApiClient.getInstance(context);
        RequestParams params = new RequestParams();
        params.put("id", "10000");
        apiClient.enqueue(apiClient.apiService.getPointDonationDetail(RequestParams.header, params.build()),
                new ResponseCallback<>(new PointDonationDetailCallback()));
        ivClose.setOnClickListener(new CloseClickListener(this));
        if (UserSession.isLoggedIn) {
            String state = UserSession.customerType;
            // Type "1" gets the e-shopper prompt with a clickable span and blocks donation; types
            // "2", "3" and "5" get the accumulated-points text and a recoloured button; any other
            // type leaves the prompt as it was.
            switch (state) {
                case "1":
                    eShopper = true;
                    tvWhioutLogin.setText(getString(R.string.point_donation_eShopper));
                    String sb = getString(R.string.point_donation_eShopper);
                    SpannableString spannableString = new SpannableString(sb);
                    // The span covers the span string where it sits inside the full prompt: if it
                    // starts at index 10 and is 6 characters long, it runs from 10 to 16.
                    int begin = spannableString.toString().indexOf(getString(R.string.point_donation_eShopper_span));
                    int end = begin + getString(R.string.point_donation_eShopper_span).length();
                    EShopperSpan span = new EShopperSpan(this);
                    // If the span text is not in the prompt, indexOf gives -1 and setSpan throws;
                    // the catch then leaves the plain text set above.
                    try {
                        spannableString.setSpan(span, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvWhioutLogin.setText(spannableString);
                        // LinkMovementMethod is needed for the ClickableSpan in the text to
                        // receive taps.
                        tvWhioutLogin.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "2":
                case "3":
                case "5":
                    tvWhioutLogin.setText(getString(R.string.point_donation_accumulated));
                    cb_point.setBackgroundColor(getResources().getColor(R.color.home_qr_background));
                    break;

            }
        } else {
            // Logged-out users get the login prompt with a LoginSpan on its span text; the same -1
            // case is caught, leaving the text view unchanged.
            String sb = getString(R.string.point_donation_login);
            SpannableString spannableString = new SpannableString(sb);
            int begin = spannableString.toString().indexOf(getString(R.string.point_donation_login_span));
            int end = begin + getString(R.string.point_donation_login_span).length();
            LoginSpan span = new LoginSpan(this);
            try {
                spannableString.setSpan(span, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvWhioutLogin.setText(spannableString);
                tvWhioutLogin.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The player is released before unbind, because unbind sets vv_view to null.
        if (vv_view != null) vv_view.release();
        playerInitialized = false;
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.cb_point)
    public void ondonate() {
        // Donation is blocked for a tap too soon, when logged out, and for state "1" users.
        if (ClickGuard.isFastDoubleClick() || !UserSession.isLoggedIn || eShopper)
            return;
        com.zenronix.wine.Fragment.PointDonation.DonationSelectPointFragment donationSelectPointFragment = new com.zenronix.wine.Fragment.PointDonation.DonationSelectPointFragment();
        donationSelectPointFragment.charityName = name;
        donationSelectPointFragment.charityCode = hybrisCharityName;
        addFragment(donationSelectPointFragment);

    }


    /**
     * An empty token opens baseUrl; a token "abc" opens baseUrl + "/" + locale path +
     * "/ssoAccess/abc".
     */
    public void openPointDonationPage(String accessToken) {
        String url = "";
        if (accessToken.isEmpty()) url = baseUrl;
        else {
            url = AppConfig.baseUrl + "/"
                    + ViewUtils.getLocalePath() + "/ssoAccess/" + accessToken;
        }
        // Chrome is tried first; if it is not installed, the package is cleared so any app that
        // handles ACTION_VIEW can open the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK starts the browser in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setPackage(null);
            startActivity(intent);
        }
        // Clearing the pending action makes later SSO-token events return at the first check of
        // their handler.
        AppState.pendingSsoAction = null;

        hideLoading("PointDonation");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PointDonationDetailEvent event) {
        // Unsuccessful or empty responses change nothing, so the loading shown in onResume stays
        // up.
        if (event.isSuccess()) {
            if (event.getResponse() != null) {
                String CROPPED_LOGO_IMAGE_URL = event.getResponse().getData().getLogoImage();
                String CROPPED_IMAGE_URL = event.getResponse().getData().getImage();

                DrawableImageViewTarget logoTarget = new DrawableImageViewTarget(im_logo);
                Glide.with(context).load(CROPPED_LOGO_IMAGE_URL)
                        .into(logoTarget);
                DrawableImageViewTarget logoTarget2 = new DrawableImageViewTarget(im_content);
                // The content image is shown only when the response has an image URL; otherwise
                // im_content keeps its layout visibility.
                if (CROPPED_IMAGE_URL != null) {
                    im_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(CROPPED_IMAGE_URL)
                            .into(logoTarget2);
                }
                tv_content.setText(event.getResponse().getData().getDetailContent());

                // Initialise the player; the video is loaded once the player is ready
                YouTubePlayerInitListener initListener = new YouTubePlayerInitListener() {
                    @Override
                    public void onInitSuccess(YouTubePlayer playerHandle) {
                        AbstractYouTubePlayerListener readyCallback = new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                // The video id is the URL's "v" query parameter: a URL whose query
                                // is v=abc loads video abc from 0 seconds and shows the player;
                                // without it the player stays hidden.
                                String url = event.getResponse().getData().getVideoUrl();
                                // Check url have value and have Param "v"
                                if (url != null) {
                                    Uri uri = Uri.parse(url);
                                    String videoId = uri.getQueryParameter("v");
                                    if (videoId != null && !videoId.isEmpty()) {
                                        YouTubePlayer player = playerHandle;
                                        player.loadVideo(videoId, 0.0f);
                                        vv_view.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Loading is hidden whether or not a video was found.
                                hideLoading("PointDonation");


                            }
                        };
                        playerHandle.addListener(readyCallback);
                    }
                };
                // Later responses for the same view skip initialisation and only hide loading, so
                // the video is not reloaded.
                if (!playerInitialized) {
                    playerInitialized = true;
                    vv_view.initialize(initListener, true);
                } else {
                    hideLoading("PointDonation");
                }
                name = event.getResponse().getData().getName();
                hybrisCharityName = event.getResponse().getData().getHybrisCharityName();
                // Accumulated points are requested only for logged-in users whose type is not "1";
                // the result comes back as an AccumulativePointEvent.
                if (UserSession.isLoggedIn && !"1".equals(UserSession.customerType)) {
                    //call getAccumulativePoint
                    ApiClient apiClient = ApiClient.getInstance(context);
                    apiClient.enqueue(apiClient.service.getAccumulativePoint(event.getResponse().getData().getHybrisCharityName()), new AccumulativePointCallback());
                }


            }
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AccumulativePointEvent event) {
        if (event.getResponse() != null) {
            // The pattern groups digits by thousands, so 1234567 becomes "1,234,567" with a comma
            // grouping separator; a leading space and the points suffix are added around it.
            tv_accumulated.setText(" " + new DecimalFormat("###,###,###").format(event.getResponse().getTotalAccumulativePoint_int())
                    + getString(R.string.point_donation_pts));

        }
    }


}
