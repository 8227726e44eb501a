/*
 * Lists preference questions, and each row shows the question title and the titles of its selected
 * choices joined by commas. Tapping a row posts an OpenPreferenceAnswerEvent carrying that row's
 * position. While binding, the adapter also consumes AppState.selectedChoice, which the answer
 * list sets. The first row bound afterwards shows that choice's title if the choice belongs to its
 * question, and the shared value is then reset to null.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import org.greenrobot.eventbus.EventBus;

import d.c.a.e.f.OpenPreferenceAnswerEvent;
import app.wine.core.util.AppState;
import stubs.monitoring.ClickTracker;

import java.util.List;

public class PreferenceQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PreferenceQuestionResponse.PrefQuestions> questions;

    public PreferenceQuestionAdapter(Context context) {
    }

    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ListItemViewHolder listItemViewHolder = ((ListItemViewHolder) holder);

        listItemViewHolder.tvQuestion.setText(questions.get(position).getTitle());
        // Starts with a "!" marker so each selected title can be appended after ", " and the
        // marker stripped afterwards: with "Red" and "Dry" selected this builds "!, Red, Dry", and
        // the first replace leaves "Red, Dry".
        String s_answer = "!";

        //get selections from question & make it comma separated
        for (int i = 0; i < questions.get(position).getPrefChoices().size(); i++) {
            if (questions.get(position).getPrefChoices().get(i).isSelected()) {
                s_answer = s_answer + ", " + questions.get(position).getPrefChoices().get(i).getTitle();
            }
        }

        //set the answer to textview of adapter
        String s_ans_customized = s_answer.replaceAll("!, ", "");
        s_ans_customized = s_ans_customized.replaceAll("!,", "");
        // With nothing selected the text is still "!", which neither earlier pattern matches, so
        // this replace yields an empty answer.
        s_ans_customized = s_ans_customized.replaceAll("!", "");
        listItemViewHolder.tvAnswer.setText(s_ans_customized);

        listItemViewHolder.llRoot.setOnClickListener(v -> {
            ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
            try {
                // position is captured at bind time, so the event carries the index this row held
                // when it was last bound.
                OpenPreferenceAnswerEvent event = new OpenPreferenceAnswerEvent(position);
                EventBus.getDefault().post(event);
            } finally {
                ClickTracker.exit(ClickTracker.ClickType.Clicked);
            }
        });

        //if attribute is selected & id is same then set the title of adapter
        if (AppState.selectedChoice != null) {
            for (PreferenceQuestionResponse.PrefChoices prefQuestions : questions.get(position).getPrefChoices()) {
                // A match replaces the joined answer with the single chosen title; choice ids must
                // be non-null for the equals call.
                if (prefQuestions.getId().equals(AppState.selectedChoice.getId())) {
                    listItemViewHolder.tvAnswer.setText(AppState.selectedChoice.getTitle());
                }
            }

            // Cleared whether or not a choice matched, so only the first row bound after a
            // selection checks it.
            AppState.selectedChoice = null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater vi = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.preference_question_adapter_item, parent, false);
        return new ListItemViewHolder(v);
    }

    public class ListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestion)
        public TextView tvQuestion;

        @BindView(R.id.tvAnswer)
        public TextView tvAnswer;

        @BindView(R.id.llRoot)
        public LinearLayout llRoot;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
