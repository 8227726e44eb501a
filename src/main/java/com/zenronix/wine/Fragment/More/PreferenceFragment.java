/*
 * Shows the user's preference questions, lets each be answered on PreferenceAnswerFragment, and
 * sends the answers. Two shared copies live in AppState: preferenceResponse is the last loaded or
 * saved state, and editedPreferenceResponse is a deep copy made by showQuestions that the answer
 * screen edits in place. onResume either fetches the questions or shows the cached ones; the fetch
 * result, the save result and the open, updated and done notifications all arrive as event bus
 * events handled here. Done validates mandatory questions and sends only selected choice ids; a
 * successful save copies the edited state over the saved one, and back compares the two to warn
 * about unsaved changes.
 */
package com.zenronix.wine.Fragment.More;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Activity.MainActivity;
import com.zenronix.wine.Adapter.PreferenceQuestionAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.Model.CustomOnBackPressedListener;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.PreferenceAnswerResponseEvent;
import com.zenronix.wine.Rest.Event.PreferenceQuestionResponseEvent;
import com.zenronix.wine.Rest.Model.Request.PreferenceAnswerRequest;
import com.zenronix.wine.Rest.Model.Request.PreferenceAnswerRequest.Choices;
import com.zenronix.wine.Rest.Model.Request.PreferenceAnswerRequest.Question;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse.PrefQuestions;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.google.gson.Gson;

import d.c.a.e.f.OpenPreferenceAnswerEvent;
import d.c.a.e.f.PreferenceDoneEvent;
import d.c.a.e.f.PreferenceUpdatedEvent;
import app.wine.core.fragment.BaseFragment;
import app.wine.core.global.GlobalState;
import d.c.a.l.a.PreferenceAnswerCallback;
import app.wine.core.rest.callback.ResponseCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AppState;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.RequestParams;

import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PreferenceFragment extends BaseFragment implements CustomOnBackPressedListener {

    /**
     * Captured in onCreateView; dialogs and the API client use it later.
     */
    public Context context;
    /**
     * Created by showQuestions; the PreferenceUpdatedEvent and PreferenceDoneEvent subscribers use
     * it and so assume the questions were shown first.
     */
    public PreferenceQuestionAdapter adapter;

    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.gbDone)
    public GeneralButton gbDone;
    @BindView(R.id.topBar)
    public TopBar topBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_preference, container, false);
        ButterKnife.bind(this, view);

        context = getContext();

        AppState.isPreferenceShown = false;

        return view;
    }

    @OnClick(R.id.gbDone)
    public void gbDone()
    {
        // Built from the edited copy, so it holds the user's current answers, with only the
        // selected choices of each question.
        ArrayList<Question> questions = buildAnswerQuestions(AppState.editedPreferenceResponse);

        PreferenceAnswerRequest request = new PreferenceAnswerRequest();
        request.setQuestion(questions);


        ArrayList<Question> questionList = buildAnswerQuestions(AppState.editedPreferenceResponse);
        boolean isValid = true;

        // Only emptiness is checked: a mandatory question with at least one selected choice passes
        // regardless of its min. The first empty mandatory question ends the scan.
        for(int i = 0; i < questionList.size(); i++) {
            if(questionList.get(i).isMandatory()) {
                if ((questionList.get(i).getChoices() == null) || (questionList.get(i).getChoices().size() == 0)) {
                    isValid = false;

                    break;
                }
            }
        }

        if(!isValid) {
            GlobalDialogFragment b = new GlobalDialogFragment();
            b.desc = context.getString(R.string.preference_alertMessage_notAllAnswered);
            b.topButtonText = getString(R.string.button_dismissCap);
            b.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();

                    // Besides dismissing, passes the home banner order on: homeContent's
                    // bannerOrder, or null when homeContent is absent or its order equals
                    // "Default_Home_Banner_Order".
                    ApiClient.getInstance(getContext()).setHomeBannerOrder(GlobalState.homeContent != null && !GlobalState.homeContent.bannerOrder.equals("Default_Home_Banner_Order") ? GlobalState.homeContent.bannerOrder : null);
                }
            };
            b.show(getFragmentManager(), "");
        }
        else {
            // The matching hideLoading is in the PreferenceAnswerResponseEvent subscriber.
            showLoading("19");
            ApiClient apiClient = ApiClient.getInstance(context);
            JSONObject json = request.toJSON();
            RequestParams params = new RequestParams();
            // RequestParams.params is static, not a field of this instance, so it holds for any
            // request built until it is next assigned.
            RequestParams.params = json;
            // The body is the JSON set on RequestParams.params just above; the outcome is passed
            // to PreferenceAnswerCallback, and this fragment reacts to it in its
            // PreferenceAnswerResponseEvent subscriber.
            apiClient.enqueue(apiClient.apiService.setPreferenceAnswer(RequestParams.header, params.build()), new ResponseCallback<>(new PreferenceAnswerCallback()));
        }
    }

    @Override
    public void onDestroy() {
        // Clearing both copies before super makes the next instance fetch afresh and build a new
        // edited copy, so unsaved edits are discarded.
        AppState.preferenceResponse = null;
        AppState.editedPreferenceResponse = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.trackScreen(getActivity(), "settings", "more/preference");

        // Coming back from the answer screen finds preferenceResponse set and goes straight to
        // showQuestions, which keeps the existing edited copy, so answers made there persist.
        if(AppState.preferenceResponse == null) {
            showLoading("18");
            ApiClient.getInstance(getContext()).fetchPreferences();
        }
        else
        {
            showQuestions();
        }

        // The top bar's back button goes through the same unsaved-changes check as the system
        // back.
        topBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Before the questions have loaded there is nothing to compare, so it simply leaves.
        if (AppState.editedPreferenceResponse == null || AppState.preferenceResponse == null) {
            goBack();

            return;
        }

        ArrayList<Question> newQuestions = buildAnswerQuestions(AppState.editedPreferenceResponse);
        ArrayList<Question> oldQuestions = buildAnswerQuestions(AppState.preferenceResponse);

        boolean hasChanged = false;

        // Questions are matched by id, not position, and choices are compared as sets of ids, so
        // order is ignored: old {a,b} and new {b,a} are equal, while new {a} counts as changed. A
        // new question with no matching old id is not compared.
        for(int i=0; i< newQuestions.size(); i++)
        {
            Question newQuestion = newQuestions.get(i);

            for(int j=0; j< oldQuestions.size(); j++)
            {
                Question oldQuestion = oldQuestions.get(j);

                if(newQuestion.getId().equals(oldQuestion.getId()))
                {
                    Set<String> newArraySet = new ArraySet<>();

                    for (Choices c : newQuestion.getChoices()) {
                        newArraySet.add(c.getId());
                    }

                    Set<String> oldArraySet = new ArraySet<>();

                    for (Choices c : oldQuestion.getChoices()) {
                        oldArraySet.add(c.getId());
                    }

                    if (!newArraySet.equals(oldArraySet)) {
                        hasChanged = true;

                        // Leaves only the inner loop; hasChanged stays true for the rest of the
                        // scan.
                        break;
                    }
                }
            }
        }

        if(hasChanged)
        {
            GlobalDialogFragment b = new GlobalDialogFragment();
            b.setCancelable(true);
            b.buttonMode = 3;
            b.desc = context.getString(R.string.preference_alertMessage_notYetSaved);
            // Yes leaves and abandons the edits; No only closes the dialog and stays.
            b.topButtonText = getString(R.string.button_yes);
            b.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();

                    goBack();
                }
            };
            b.bottomButtonText = getString(R.string.button_no);
            b.bottomClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();
                }
            };

            b.show(getFragmentManager(), "");
        }
        else {
            goBack();
        }
    }

    /**
     * Flattens a response into request questions: each keeps id, mandatory, min and max, and its
     * choices are only the selected ones, carrying just their id. For example choices x
     * (selected), y and z (selected) become [x, z]. Used both for the request and for comparing
     * edited against saved state.
     */
    public ArrayList<Question> buildAnswerQuestions(PreferenceQuestionResponse content) {
        ArrayList<Question> questions = new ArrayList<>();

        // A missing data object or question list yields an empty result.
        ArrayList<PrefQuestions> questionList = content.getData() != null ? content.getData().getPrefQuestions() == null ? new ArrayList<PrefQuestions>() : content.getData().getPrefQuestions() : new ArrayList<PrefQuestions>();
        for (int i = 0; i < questionList.size(); i++) {
            Question q = new Question();

            q.setId(questionList.get(i).getId());
            q.setMandatory(questionList.get(i).isMandatory());
            q.setMin(questionList.get(i).getMin());
            q.setMax(questionList.get(i).getMax());

            ArrayList<Choices> choicesList = new ArrayList<>();

            for (int j = 0; j < questionList.get(i).getPrefChoices().size(); j++) {
                Choices c = new Choices();

                if (questionList.get(i).getPrefChoices().get(j).isSelected()) {
                    c.setId(questionList.get(i).getPrefChoices().get(j).getId());
                    choicesList.add(c);
                }
            }

            q.setChoices(choicesList);

            questions.add(q);
        }

        return questions;
    }

    public void showQuestions() {
        if (AppState.editedPreferenceResponse == null) {
            // The Gson round trip makes an independent copy, so edits on the answer screen never
            // reach preferenceResponse; it runs only when no edited copy exists yet.
            String json = new Gson().toJson(AppState.preferenceResponse);

            AppState.editedPreferenceResponse = new Gson().fromJson(json, PreferenceQuestionResponse.class);
        }

        adapter = new PreferenceQuestionAdapter(context);
        if(AppState.editedPreferenceResponse.getData() != null && AppState.editedPreferenceResponse.getData().getPrefQuestions() != null) {
            // The adapter gets the same list object the answer screen writes into, so notifying is
            // enough to show new answers. When data or the list is null the adapter keeps its own
            // default.
            adapter.questions = AppState.editedPreferenceResponse.getData().getPrefQuestions();
            adapter.notifyDataSetChanged();
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());

        rvMain.setLayoutManager(llm);
        rvMain.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceUpdatedEvent event) {
        // Re-points the adapter at the edited list before redrawing.
        adapter.questions = AppState.editedPreferenceResponse.getData().getPrefQuestions();
        adapter.notifyDataSetChanged();

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceAnswerResponseEvent event) {
        hideLoading("22");

        // This response code takes its own branch before success is checked: its dialog either
        // goes back, or logs out and starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
        // clears activities above an existing MainActivity instance.
        if (event.getResponse().getRc().code == 2017) {
            GlobalDialogFragment b = new GlobalDialogFragment();
            b.setCancelable(true);
            b.desc = event.getResponse().getRc().message;
            b.buttonMode = 3;
            b.bottomButtonText = getString(R.string.button_cancel);
            b.bottomClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();

                    goBack();
                }
            };
            b.topButtonText = getString(R.string.myAccount_eshopper_button_login);
            b.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();

                    ApiClient.getInstance(context).logout();

                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            };

            b.show(getFragmentManager(), "");
        } else if (event.isSuccess()) {
            GlobalDialogFragment b = new GlobalDialogFragment();
            b.desc = context.getString(R.string.preference_hint_updateSuccess);
            b.topButtonText = getString(R.string.button_ok_cap);
            b.topClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    b.dismiss();

                    ApiClient.getInstance(getContext()).setHomeBannerOrder(GlobalState.homeContent != null && !GlobalState.homeContent.bannerOrder.equals("Default_Home_Banner_Order") ? GlobalState.homeContent.bannerOrder : null);
                }
            };
            b.show(getFragmentManager(), "");

            String json = new Gson().toJson(AppState.editedPreferenceResponse);

            // After a successful save the saved copy becomes a deep copy of the edited one, so a
            // following back press finds no change and leaves without asking.
            AppState.preferenceResponse = new Gson().fromJson(json, PreferenceQuestionResponse.class);
        } else {
            // Any other failure is shown through ErrorDialogHelper with the event's error code and
            // response.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceQuestionResponseEvent event) {
        hideLoading("23");

        if (event.isSuccess()) {
            // A successful fetch becomes the saved baseline; showQuestions then makes the edited
            // copy only if none exists.
            AppState.preferenceResponse = event.getResponse();

            showQuestions();
        }
        else
        {
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(OpenPreferenceAnswerEvent event) {
        PreferenceAnswerFragment f = new PreferenceAnswerFragment();
        // The answer screen reads and writes the question at this index of the edited list.
        f.position = event.position;

        replaceFragment(f, getContainerId());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceDoneEvent event)
    {
        // The answer screen wrote into the shared list, so a redraw is all that is needed.
        adapter.notifyDataSetChanged();
    }
}
