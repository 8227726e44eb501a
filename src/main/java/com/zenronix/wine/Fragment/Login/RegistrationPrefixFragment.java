/*
 * Lets the user pick a phone country prefix from a grouped, searchable list. onCreateView turns
 * AppState.countryCodeEvent into PrifixModel groups: highlighted regions first, then one group for
 * each initial letter A to Z that has countries, then a trailing group of other countries. Each
 * entry shows its name in the current language and its prefix with a leading "+". The adapter
 * shows the groups and hands picks to a PrefixSelectListener built with this fragment, while
 * SearchTextWatcher swaps in a filtered copy as the user types; cancel leaves through goBack().
 */
package com.zenronix.wine.Fragment.Login;

import app.wine.core.model.event.RefreshListener;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.PrifixMainAdapter;
import com.zenronix.wine.Model.PrifixModel;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.CountryCodeResponse;

import app.wine.core.fragment.BaseFragment;
import app.wine.core.fragment.listener.PrefixSelectListener;
import app.wine.core.util.AppState;
import app.wine.core.util.ViewUtils;
import common.app.core.events.types.PrefixCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class RegistrationPrefixFragment extends BaseFragment{

    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.rvTextSearchResult)
    public RecyclerView rvTextSearchResult;

    public PrifixMainAdapter adapter;
    @BindView(R.id.llTextSearchResult)
    public LinearLayout llTextSearchResult;


    public Context context;
    /**
     * countryList keeps the full grouped list so that clearing the search can restore it;
     * filteredList is rebuilt on each search keystroke.
     */
    public ArrayList<PrifixModel> countryList;
    public ArrayList<PrifixModel> filteredList;

    public HashMap<String, String> prefixMap = new HashMap<String, String>();

    public PrefixCallback loader;

    /** Told when a prefix has been picked, so that the page below shows it (the address form). */
    public RefreshListener refreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_registration_profix, container, false);
        ButterKnife.bind(this, view);
        context = getContext();


        countryList = new ArrayList<PrifixModel>();
        ArrayList<PrifixModel> prefixList = new ArrayList<PrifixModel>();
        ArrayList<PrifixModel.PhoneArea> highlightedPrefixList = new ArrayList<PrifixModel.PhoneArea>();

        // With no event, no response or no other countries, no groups are built and the list shows
        // empty.
        if(AppState.countryCodeEvent!=null && AppState.countryCodeEvent.getResponse()!=null && AppState.countryCodeEvent.getResponse().getOtherCountries().size()>0 && AppState.countryCodeEvent.getResponse().getOtherCountries().size()>0){
            // The highlight group is added whenever this block runs, even when it holds no
            // regions, and it keeps the server order.
            for (CountryCodeResponse.HighlightedRegionsBean highlightedRegionsBean : AppState.countryCodeEvent.getResponse().getHighlightedRegions()){
                PrifixModel.PhoneArea areaHighlight = new PrifixModel.PhoneArea();

                // "EN" shows the English name, "SC" the Zh name, and any other language value the
                // Zt name; the loops below repeat the same choice.
                switch (AppState.language){
                    case "EN":
                        areaHighlight.setCountryName(highlightedRegionsBean.getCountryNameEn());
                        break;
                    case "SC":
                        areaHighlight.setCountryName(highlightedRegionsBean.getCountryNameZh());
                        break;
                    default:
                        areaHighlight.setCountryName(highlightedRegionsBean.getCountryNameZt());
                }

                areaHighlight.setId(highlightedRegionsBean.getId());
                // The stored prefix gets a "+" added, so a server value of 852 is shown and
                // searched as "+852".
                areaHighlight.setPhonePrefix("+"+highlightedRegionsBean.getPhonePrefix());

                highlightedPrefixList.add(areaHighlight);
            }

            PrifixModel prifixModel = new PrifixModel();
            prifixModel.setLetter("HightLight");
            prifixModel.setPhoneAreaList(highlightedPrefixList);
            prefixList.add(prifixModel);

            // Covers 'A' through 'Z'. The match is a case-sensitive startsWith on the English
            // name, so names with a lowercase or non-letter initial fall into no letter group.
            for (char i = 'A'; i <= 'Z'; i++) {
                PrifixModel prifixModel1 = new PrifixModel();
                ArrayList<PrifixModel.PhoneArea> phoneAreaList = new ArrayList<PrifixModel.PhoneArea>();
                // Grouping always uses the English name, whatever the display language: under
                // "SC", a country whose English name starts with "C" sits in the "C" group but
                // shows its Zh name. The full country list is scanned once for each letter.
                for (CountryCodeResponse.OtherCountriesBean otherCountriesBean : AppState.countryCodeEvent.getResponse().getOtherCountries()) {

                    if (otherCountriesBean.getCountryNameEn().startsWith("" + i)) {
                        PrifixModel.PhoneArea phoneArea = new PrifixModel.PhoneArea();

                        switch (AppState.language){
                            case "EN":
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameEn());
                                break;
                            case "SC":
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameZh());
                                break;
                            default:
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameZt());
                        }

                        phoneArea.setId(otherCountriesBean.getId());
                        phoneArea.setPhonePrefix("+"+otherCountriesBean.getPhonePrefix());

                        phoneAreaList.add(phoneArea);
                    }
                }

                // Letters with no country are left out, so the number of groups depends on the
                // data.
                if (phoneAreaList.size() > 0) {
                    prifixModel1.setLetter("" + i);
                    prifixModel1.setPhoneAreaList(phoneAreaList);
                    prefixList.add(prifixModel1);
                }
            }


            // The trailing group takes every country whose English name does not start with 'Z'
            // and that passes ViewUtils.isValidCountryName, so depending on that check a country
            // can appear both in its letter group and here.
            ArrayList<PrifixModel.PhoneArea> phoneAreaList = new ArrayList<PrifixModel.PhoneArea>();
            PrifixModel otherModel = new PrifixModel();

            for (int i = 0; i < AppState.countryCodeEvent.getResponse().getOtherCountries().size(); i++) {
                CountryCodeResponse.OtherCountriesBean otherCountriesBean = AppState.countryCodeEvent.getResponse().getOtherCountries().get(i);
                // 'Z' is the last letter of the loop above
                if (!otherCountriesBean.getCountryNameEn().startsWith("" + 'Z')) {

                    if(ViewUtils.isValidCountryName(otherCountriesBean.getCountryNameEn())) {
                        PrifixModel.PhoneArea phoneArea = new PrifixModel.PhoneArea();

                        switch (AppState.language){
                            case "EN":
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameEn());
                                break;
                            case "SC":
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameZh());
                                break;
                            default:
                                phoneArea.setCountryName(otherCountriesBean.getCountryNameZt());
                        }

                        phoneArea.setId(otherCountriesBean.getId());
                        phoneArea.setPhonePrefix("+" + otherCountriesBean.getPhonePrefix());

                        phoneAreaList.add(phoneArea);
                    }
                }
            }

            // Added only when at least one country qualifies; its title text is used as given.
            if (phoneAreaList.size() > 0) {
                otherModel.setLetter("Other Country Or  Area");
                otherModel.setPhoneAreaList(phoneAreaList);
                prefixList.add(otherModel);
            }

        }


        // The adapter and countryList hold the same list object, so the unfiltered view is this
        // original list.
        countryList = prefixList;
        adapter = new PrifixMainAdapter(context, prefixList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 1 is the vertical orientation constant of LinearLayoutManager.
        layoutManager.setOrientation(1);
        rvTextSearchResult.setLayoutManager(layoutManager);
        rvTextSearchResult.setAdapter(adapter);

        // Taps on an entry go through PrefixSelectListener, which is built with this fragment so
        // that a pick can reach it.
        adapter.prefixListener = new PrefixSelectListener(this);

        edtSearch.addTextChangedListener(new SearchTextWatcher());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bound to tvCancel by RegistrationPrefixFragment_ViewBinding; closes the picker without
     * setting a prefix.
     */
    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        goBack();
    }


    /**
     * Only onTextChanged acts; TextWatcher requires the other two callbacks, which are left empty
     * here.
     */
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            if (adapter != null) {
                // The match is a case-insensitive substring on the prefix or the display name, so
                // "85" and "+8" both match "+852". Every group is kept, even with no matches, and
                // highlighted tells the adapter that the list is filtered (group titles hidden).
                if (!TextUtils.isEmpty(sequence) && sequence.toString().length() > 0) {
                    // Each keystroke filters the full countryList, not the previous result, so
                    // deleting characters widens the matches again: "85" followed by a backspace
                    // to "8" matches every prefix or name containing 8.
                    filteredList = new ArrayList<>();
                    String charText = sequence.toString();
                    for (int i = 0; i < countryList.size(); i++) {
                        ArrayList<PrifixModel.PhoneArea> filteredPrefixList = new ArrayList<>();
                        for (PrifixModel.PhoneArea phoneArea : countryList.get(i).getPhoneAreaList()) {
                            if (phoneArea.getPhonePrefix().toLowerCase().contains(charText.toLowerCase()) || phoneArea.getCountryName().toLowerCase().contains(charText.toLowerCase())) {
                                filteredPrefixList.add(phoneArea);
                            }
                        }

                        PrifixModel prifixModel = new PrifixModel();
                        prifixModel.setLetter(countryList.get(i).getLetter());
                        prifixModel.setPhoneAreaList(filteredPrefixList);
                        filteredList.add(prifixModel);
                    }

                    // The filtered groups replace the adapter's list as a whole, and
                    // notifyDataSetChanged redraws every row.
                    adapter.prefixes = filteredList;
                    adapter.highlighted = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // Empty text restores the full list and switches the adapter out of filtered
                    // mode.
                    adapter.prefixes = countryList;
                    adapter.highlighted = false;
                    adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
