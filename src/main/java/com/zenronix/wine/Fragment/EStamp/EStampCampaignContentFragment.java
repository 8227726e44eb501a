/*
 * Shows one e-stamp campaign: a logged-in summary with the member's stamp count and expiry, or a
 * login button for guests, then the campaign's terms and conditions rendered from HTML and a
 * vertical list of redeemable products. refreshView does all of this, and it runs both from
 * onCreateView and again on each LoginStateEvent, so the screen follows login changes. It reads
 * shared state from UserSession, AppState and AppConfig, and relies on tagCode, imagePath and
 * redeemProducts being set before it runs. Expanding the terms is handed to TncLayoutRunnable and
 * ShowMoreClickListener, which both receive this fragment.
 */
package com.zenronix.wine.Fragment.EStamp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.Adapter.EStampListRecyclerViewAdapter;
import com.zenronix.wine.Fragment.Login.LoginFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.EStampProductListResponse;
import com.zenronix.wine.Rest.Model.Response.LoginResponse;
import com.zenronix.wine.View.CommonButton;

import app.wine.core.AppConfig;
import app.wine.shared.event.bus.LoginStateEvent;
import app.wine.core.fragment.BaseFragment;
import app.core.common.fragment.estamp.TncLayoutRunnable;
import app.core.common.fragment.estamp.ShowMoreClickListener;
import app.common.core.util.GlideUrlHelper;
import app.wine.core.util.AppState;
import app.wine.core.util.UserSession;
import app.wine.core.util.ViewUtils;
import app.wine.core.util.ErrorDialogHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import stubs.monitoring.ClickTracker;

public class EStampCampaignContentFragment extends BaseFragment {

    @BindView(R.id.clLogginedInfo)
    public ConstraintLayout clLogginedInfo;

    @BindView(R.id.cbLogin)
    public CommonButton cbLogin;

    @BindView(R.id.rlEstampProductList)
    public RecyclerView rlEstampProductList;

    @BindView(R.id.tvPoints)
    public TextView tvPoints;

    @BindView(R.id.tvMemberValidDate)
    public TextView tvMemberValidDate;

    @BindView(R.id.tvTNC)
    public TextView tvTNC;

    @BindView(R.id.vShowView)
    public View vShowView;

    @BindView(R.id.vShowViewLine)
    public View vShowViewLine;

    @BindView(R.id.tvShowMore)
    public TextView tvShowMore;

    @BindView(R.id.llTNCLayout)
    public LinearLayout llTNCLayout;

    @BindView(R.id.eStampIcon)
    public ImageView eStampIcon;

    /**
     * Left null until terms are shown; refreshView resets it to false each time the terms layout
     * is made visible.
     */
    public Boolean tncExpanded;
    public Boolean showAllTnc = false;
    public Context context;
    public View rootView;
    public String imagePath = "";

    /**
     * Handed to a new adapter on each refresh, so it should be filled before refreshView runs.
     */
    public ArrayList<EStampProductListResponse.RedeemProductItems> redeemProducts = new ArrayList<>();

    public EStampListRecyclerViewAdapter adapter;

    /**
     * Compared against each stamp's upper-cased tag code, so a match needs this value in upper
     * case; it is also copied onto the adapter.
     */
    public String tagCode = new String();
    public String eStampCount = "";

    public EStampCampaignContentFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_estamp_campaign_list_content, container, false);

        // Binding and setting context must come before refreshView, which dereferences the bound
        // views and passes context to Glide and the adapter.
        ButterKnife.bind(this, rootView);
        context = getContext();
        refreshView();
        return rootView;
    }

    /**
     * POSTING delivers on the thread that posted the event; because refreshView touches views, the
     * event must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(LoginStateEvent event) {
        refreshView();
    }


    //刷新view
    public final void refreshView() {

        if (AppState.statusFlag) {

        }

        if (UserSession.isLoggedIn) {
            clLogginedInfo.setVisibility(View.VISIBLE);
            cbLogin.setVisibility(View.GONE);

            // Loads the campaign icon from the base URL plus imagePath, showing bgestamp until the
            // image arrives.
            RequestBuilder<Drawable> rb = Glide.with(context).asDrawable();
            GlideUrl img = GlideUrlHelper.toGlideUrl(AppConfig.baseUrl + imagePath);
            rb = rb.load(img);
            rb.placeholder(R.drawable.bgestamp).into(eStampIcon);

            ArrayList<LoginResponse.EStamps> eStamps = UserSession.eStamps;
            if (eStamps != null) {
                int size = eStamps.size();

                // Walks the stamps in order: each non-matching stamp writes "-" placeholders, and
                // the first match overwrites them and stops the loop. For tags [A, B] with tagCode
                // B the view ends showing B's count; with no match it shows "-"; with an empty
                // list the texts are left unchanged.
                for (LoginResponse.EStamps stamp : UserSession.eStamps) {
                    if (stamp.getTagCode().toUpperCase().equals(tagCode)) {
                        eStampCount = stamp.getNumberOfEStamp();
                        String validUntilDate = stamp.getValidUntilDate();
                        tvPoints.setText(eStampCount);
                        // The label resource holds the literal word "date", which is replaced by
                        // the stamp's expiry.
                        tvMemberValidDate.setText(getResources().getString(R.string.estamp_label_validuntil).replace("date", validUntilDate));
                        break;
                    } else {
                        tvPoints.setText("-");
                        tvMemberValidDate.setText(getResources().getString(R.string.estamp_label_validuntil).replace("date", "-"));
                    }
                }
            }
        } else {
            clLogginedInfo.setVisibility(View.GONE);
            cbLogin.setVisibility(View.VISIBLE);
            cbLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                    try {
                        // The login screen opens 300 ms after the tap, with loginRequested set
                        // just before it is added. The try/finally keeps ClickTracker enter and
                        // exit paired even if posting throws.
                        ViewUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppState.loginRequested = true;
                                addFragment(new LoginFragment());
                            }
                        }, 300);
                    } finally {
                        ClickTracker.exit(ClickTracker.ClickType.Clicked);
                    }
                }
            });
        }

        // Null or empty content hides the whole terms block, so the expand controls are only wired
        // when there is text.
        String tncText = ErrorDialogHelper.getHtmlContent("TANDC", "E_STAMP");
        if (tncText == null || tncText.isEmpty()) {
            llTNCLayout.setVisibility(View.GONE);
        } else {
            llTNCLayout.setVisibility(View.VISIBLE);
            tncExpanded = false;
            tvTNC.setText(tncText);

            //去掉 <style> 里的 css 内容
            String sourceText = ErrorDialogHelper.getHtmlContent("TANDC", "E_STAMP");
            // 23 is the length of the opening style tag, so the css body starts 23 characters past
            // its index; e.g. a tag at index 10 puts the css from 33 up to the closing tag, and
            // that css text is then removed from the terms before rendering. If either tag is
            // missing, the text is rendered unchanged.
            int styleStart = sourceText.indexOf("<style type=\"text/css\">");
            int styleEnd = sourceText.indexOf("</style>", styleStart + 23);
            String excludeCss = tncText;
            if (styleStart >= 0 && styleEnd >= 0) {
                String css = sourceText.substring(styleStart + 23, styleEnd);
                excludeCss = tncText.replace(css, "");
            }

            // The flagged fromHtml overload exists only from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24
                tvTNC.setText(Html.fromHtml(excludeCss, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvTNC.setText(Html.fromHtml(excludeCss));
            }

            String originTnC = tvTNC.getText().toString();
            String evilTAC = tvTNC.getText().toString().replace("", "html * { font-family: 'Roboto' !important; } ");


            // Posting queues the runnable on the UI thread so it runs after the rendered text
            // above has been set.
            tvTNC.post(new TncLayoutRunnable(this));
            tvShowMore.setOnClickListener(new ShowMoreClickListener(this));
        }

        //Set Recycler View
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlEstampProductList.setLayoutManager(layoutManager);
        // A new layout manager and adapter are built on every refresh, replacing whatever the list
        // held before.
        adapter = new EStampListRecyclerViewAdapter(context, redeemProducts);
        adapter.tagCode = tagCode;
        rlEstampProductList.setAdapter(adapter);
    }
}
