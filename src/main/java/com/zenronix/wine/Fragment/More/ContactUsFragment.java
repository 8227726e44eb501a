/*
 * Shows the contact details held as static content and turns taps on them into email or dialer
 * intents. On each onResume it takes the static content from AppState, or from Hawk storage when
 * AppState holds none. It then scans the CONTACTUS entries and fills the bound TextViews with
 * HTML-styled text. The same scan saves the plain numbers and address in phone1, phone2 and email,
 * which the click handlers read later. Until a resume has found the matching entries, those
 * handlers do nothing. The views are bound in onCreateView, before onResume uses them.
 */
package com.zenronix.wine.Fragment.More;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.StaticContentResponse;
import com.lannorix.hawk.Hawk;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.util.ClickGuard;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ErrorDialogHelper;

public class ContactUsFragment
        extends BaseFragment {
  /**
   * Content read on the latest onResume; each resume replaces it.
   */
  public StaticContentResponse staticContent;
  @BindView(R.id.tvAddress1) public TextView tvAddress1;
  @BindView(R.id.tvAddress2) public TextView tvAddress2;
  @BindView(R.id.tvAddress3) public TextView tvAddress3;
  @BindView(R.id.tvContactUs) public TextView tvContactUs;
  @BindView(R.id.tvEmail) public TextView tvEmail;
  @BindView(R.id.tvFax) public TextView tvFax;
  @BindView(R.id.tvPhone1) public TextView tvPhone1;
  @BindView(R.id.tvPhone2) public TextView tvPhone2;
  @BindView(R.id.tvPhone2_1) public TextView tvPhone2_1;

  /**
   * Plain values without markup, written during the scan and read by the click handlers; an empty
   * value turns the matching handler into a no-op.
   */
  public String phone1 = "";
  public String phone2 = "";
  public String email = "";

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The task runs 100 ms later through a Handler on the current thread. getView() is read again
    // when it runs rather than captured now.
    if (ErrorDialogHelper.shouldShow() && getView() != null) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          ErrorDialogHelper.show(getView());
        }
      }, 100);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View v = getLayoutInflater().inflate(R.layout.fragment_contact_us, container, false);
    ButterKnife.bind(this, v);
    return v;
  }

  @OnClick(R.id.tvEmail)
  public void emailCall() {
    // Does nothing until onResume has loaded an address, or for a tap too soon after the last.
    if (!TextUtils.isEmpty(email) && !ClickGuard.isFastDoubleClick()) {
      Analytics.logEvent(getActivity(), "contact_us", Analytics
              .createBundle("Interaction", "contact_us", "mail"));

      // ACTION_SENDTO with a mailto: URI, wrapped in a chooser titled "Send feedback", lets the
      // user pick the app that composes the message.
      Intent intent = new Intent(Intent.ACTION_SENDTO);
      intent.setData(Uri.parse("mailto:" + email));
      startActivity(Intent.createChooser(intent, "Send feedback"));
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    StaticContentResponse response = AppState.staticContent;
    if (response == null) {
      // Falls back to the copy stored under "STATIC_CONTENT", passing an empty response as the
      // default value.
      staticContent = Hawk.get("STATIC_CONTENT", new StaticContentResponse());
    }
    else {
      staticContent = response;
    }

    if (staticContent != null) {
      if (staticContent != null && staticContent.getData() != null &&
          staticContent.getData().getStaticContents() != null) {
        // Each key's text is built in its own local string that starts empty, so a key with no
        // entry leaves its view showing empty text.
        String address1 = "";
        String address2 = "";
        String address3 = "";
        String telephone1 = "";
        String telephone2 = "";
        String telephoneDesc1 = "";
        String telephoneDesc2 = "";
        // This local shadows the email field. The field is written through this.email below, so it
        // keeps the plain address while the local holds the marked-up one.
        String email = "";
        String openingHours = "";
        String fax = "";

        for (int i = 0; i < staticContent.getData().getStaticContents().size(); i++) {
          // Only entries whose category is CONTACTUS in any letter case and whose key is non-empty
          // are used; keys are also matched ignoring case.
          if (staticContent.getData().getStaticContents().get(i).getCategory()
                  .equalsIgnoreCase("CONTACTUS") && !TextUtils.isEmpty(staticContent.getData()
                  .getStaticContents().get(i).getKey())) {

            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("ADDRESS_1")) {
              // Entries that repeat a key are appended one after another, each in its own tags.
              // phone1, phone2 and this.email keep only the last value seen.
              address1 = address1 + "<b>" + staticContent.getData().getStaticContents().get(i)
                      .getValue() + "</b>";
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("ADDRESS_2")) {
              address2 = address2 + staticContent.getData().getStaticContents().get(i).getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("ADDRESS_3")) {
              address3 = address3 + staticContent.getData().getStaticContents().get(i).getValue();
            }

            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("FAX")) {
              fax = fax + "<b>" + staticContent.getData().getStaticContents().get(i).getValue() +
                    "</b>";
            }

            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("TELEPHONE_1")) {
              // The display text gets bold and underline tags, while phone1 keeps the bare value
              // for the dialer.
              telephone1 = telephone1 + "<b><u>" +
                      staticContent.getData().getStaticContents().get(i).getValue() +
                      "</u></b>";
              phone1 = staticContent.getData().getStaticContents().get(i).getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("TELEPHONE_2")) {

              telephone2 = telephone2 + "<b><u>" +
                      staticContent.getData().getStaticContents().get(i).getValue() +
                      "</u></b>";
              phone2 = staticContent.getData().getStaticContents().get(i).getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("TELEPHONE_DESC_1")) {
              telephoneDesc1 = telephoneDesc1 + staticContent.getData().getStaticContents().get(i)
                      .getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("TELEPHONE_DESC_2")) {
              telephoneDesc2 = telephoneDesc2 + staticContent.getData().getStaticContents().get(i)
                      .getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("EMAIL")) {
              email = email + "<b><u>" +
                      staticContent.getData().getStaticContents().get(i).getValue() +
                      "</u></b>";
              this.email = staticContent.getData().getStaticContents().get(i).getValue();
            }
            if (staticContent.getData().getStaticContents().get(i).getKey()
                    .equalsIgnoreCase("OPENING_HOURS")) {
              openingHours = openingHours + "<b>" + staticContent.getData().getStaticContents().get
                      (i).getValue()
                      + "</b>";
            }
          }
        }
        // Html.fromHtml turns the b and u tags into bold and underline styling.
        tvAddress1.setText(Html.fromHtml(address1));
        tvAddress2.setText(Html.fromHtml(address2));
        tvAddress3.setText(Html.fromHtml(address3));
        // The description follows the number after one space, e.g. "<b><u>1234</u></b> Hotline".
        tvPhone1.setText(Html.fromHtml(telephone1 + " " + telephoneDesc1));

        // The second telephone entry may hold two numbers separated by "/"
        String tel = telephone2.replace("<b><u>", "");
        // With both tags removed, tel is the plain second-number text again, the same as phone2
        // when there is a single TELEPHONE_2 entry.
        tel = tel.replace("</u></b>", "");
        // Without a slash, the number and its description share tvPhone2 and the second view is
        // hidden.
        if (tel.indexOf("/") == -1) {
          tvPhone2.setText(Html.fromHtml("<b><u>" + tel + "</u></b> " + telephoneDesc2));
          tvPhone2_1.setVisibility(View.GONE);
        }
        else {
          // The front part ends one character before the slash and the back part starts right
          // after it. For "1111 / 2222" that gives "1111" and " 2222", rejoined around " / ",
          // while tvPhone2_1 shows only the description.
          String frontPart = tel.substring(0, tel.indexOf("/") - 1);
          String backPart = tel.substring(tel.indexOf("/") + 1);
          tvPhone2.setText(Html.fromHtml("<b><u>" + frontPart + " / " + backPart + "</u></b>"));
          tvPhone2_1.setText(Html.fromHtml(telephoneDesc2));
        }
        tvEmail.setText(Html.fromHtml(email));
        // The "[openHours]" placeholder in the label string is replaced by the bold opening hours.
        tvContactUs.setText(Html.fromHtml(getContext().getString(R.string.contactUs_label_context).replace("[openHours]",
                openingHours)));
        tvFax.setText(Html.fromHtml(fax));
      }
    }
  }

  @OnClick(R.id.tvPhone1)
  public void phoneCall() {
    if (!TextUtils.isEmpty(phone1) && !ClickGuard.isFastDoubleClick()) {
      Analytics.logEvent(getActivity(), "contact_us", Analytics
              .createBundle("Interaction", "contact_us", "call"));
      // ACTION_DIAL opens the dialer with the number filled in; the user still starts the call.
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone1, null));
      startActivity(intent);
    }
  }

  @OnClick(R.id.tvPhone2)
  public void phoneCall2() {
    if (!TextUtils.isEmpty(phone2) && !ClickGuard.isFastDoubleClick()) {
      Analytics.logEvent(getActivity(), "contact_us", Analytics
              .createBundle("Interaction", "contact_us", "call"));
      if (phone2.indexOf("/") == -1) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone2, null));
        startActivity(intent);
      }
      else {
        // Dials the text before the slash: for "1111 / 2222" this is "1111 ".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone2.substring(0,
              phone2.indexOf("/")), null));
        startActivity(intent);
      }
    }
  }

  @OnClick(R.id.tvPhone2_1)
  public void phoneCall2_1() {
    if (!TextUtils.isEmpty(phone2) && !ClickGuard.isFastDoubleClick()) {
      Analytics.logEvent(getActivity(), "contact_us", Analytics
              .createBundle("Interaction", "contact_us", "call"));
      if (phone2.indexOf("/") == -1) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone2, null));
        startActivity(intent);
      }
      else {
        // Dials the text after the slash: for "1111 / 2222" this is " 2222".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone2.substring(phone2
                .indexOf(
              "/") + 1, phone2.length()), null));
        startActivity(intent);
      }
    }
  }
}
