/*
 * Lets the user pick answers for one preference question, the entry at position in
 * AppState.editedPreferenceResponse. Each onResume rebuilds the adapter from that question's
 * stored isSelected flags, so the list starts from the shared edited model. Tapping Done counts
 * the adapter's selections, enforces the question's min and max, writes the flags back into the
 * same shared model, posts PreferenceDoneEvent and goes back. A selection above max is reported by
 * posting MaxSelectionEvent, which the subscriber here turns into a dialog.
 */
package com.zenronix.wine.Fragment.More;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Adapter.PreferenceAnswerRecyclerViewAdapter;
import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import com.zenronix.wine.Utils.MyApplication;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.google.gson.Gson;

import d.c.a.e.f.MaxSelectionEvent;
import d.c.a.e.f.PreferenceDoneEvent;
import d.c.a.e.f.PreferenceSyncEvent;
import app.wine.core.fragment.BaseFragment;
import d.c.a.f.n.ResetClickListener;
import app.wine.core.util.AppState;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreferenceAnswerFragment extends BaseFragment {

    /**
     * Set from getContext() in onCreateView; onResume reads strings through it, so the view must
     * have been created first.
     */
    public Context context;

    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.gbtnDone)
    public GeneralButton gbtnDone;

    /**
     * The question at position, re-read on every onResume; when it is null no adapter is built.
     */
    public PreferenceQuestionResponse.PrefQuestions question;
    /**
     * Rebuilt on every onResume; its selections array holds one flag per choice, in the same order
     * as the question's choices, and Done reads it.
     */
    public PreferenceAnswerRecyclerViewAdapter adapter;

    /**
     * Index into the question list of AppState.editedPreferenceResponse; it must be set before the
     * fragment is shown, since Done and onResume both index with it.
     */
    public int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_more_preference_answer, container, false);
        ButterKnife.bind(this, view);

        context = getContext();

        return view;
    }

    @OnClick(R.id.gbtnDone)
    public void Done()
    {
        // Counts the true flags; for example [true, false, true] gives 2.
        int selectedCount = 0;

        for(int i=0; i< adapter.selections.length; i++)
        {
            if(adapter.selections[i])
            {
                selectedCount ++;
            }
        }

        // Range checks apply only when something is selected or the question is mandatory, so an
        // optional question left empty is accepted even if its min is above zero. With min 2 and
        // not mandatory, 0 selected passes but 1 selected shows the min dialog.
        if(selectedCount > 0 || AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position).isMandatory())
        {
            if(selectedCount < AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position).getMin())
            {
                GlobalDialogFragment b = new GlobalDialogFragment();
                b.buttonMode = 1;
                b.topButtonText = getString(R.string.button_ok_cap);
                b.setCancelable(false);
                b.desc = getString(R.string.preferenceAnswer_min);

                b.show(getFragmentManager(), "");

                // Returns before anything is written back, so the shared model keeps its previous
                // choices.
                return;
            }
            else if(selectedCount > AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position).getMax())
            {
                // The dialog is built by the MaxSelectionEvent subscriber below rather than here;
                // nothing is written back on this path.
                MyApplication.getInstance().eventBus.post(new MaxSelectionEvent());
                return;
            }
        }

        // Copies flags by index into the shared edited model, which PreferenceFragment later reads
        // to build its request; this relies on selections having been sized from the same choice
        // list in onResume.
        for(int i=0; i< adapter.selections.length; i++)
        {
            AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position).getPrefChoices().get(i).setSelected(adapter.selections[i]);
        }

        AppState.pendingAnswer = null;

        // PreferenceFragment redraws its list on this event, so the new answers show once goBack
        // returns there.
        MyApplication.getInstance().eventBus.post(new PreferenceDoneEvent());
        goBack();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MaxSelectionEvent event)
    {
        GlobalDialogFragment b = new GlobalDialogFragment();
        b.buttonMode = 1;
        b.topButtonText = getString(R.string.button_ok_cap);
        b.setCancelable(false);
        b.desc = getString(R.string.preferenceAnswer_max);

        b.show(getFragmentManager(), "");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(PreferenceSyncEvent event)
    {
        // This event is not handled here.
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();

        question = AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position);

        topBar.setTitle(AppState.editedPreferenceResponse.getData().getPrefQuestions().get(position).getTitle());
        topBar.setRightTextButtonString(context.getString(R.string.button_reset));
        topBar.setRightTextOnClick(new ResetClickListener(this));

        String json = new Gson().toJson(question);

        if(question != null) {
            // A fresh adapter on every resume means toggles never confirmed with Done are dropped,
            // because selections are reloaded from the model's isSelected values.
            adapter = new PreferenceAnswerRecyclerViewAdapter(getActivity());
            adapter.prefQuestions = question;
            adapter.selections = new Boolean[question.getPrefChoices().size()];
            for (int i = 0; i < adapter.prefQuestions.getPrefChoices().size(); i++) {
                adapter.selections[i] = adapter.prefQuestions.getPrefChoices().get(i).isSelected();
            }
            adapter.notifyDataSetChanged();

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());

            rvMain.setLayoutManager(llm);
            rvMain.setAdapter(adapter);
        }
    }
}
