/*
 * Shows the choices of one preference question as check rows and keeps their checked state in a
 * parallel selections array indexed by choice position. A tap on a row toggles its entry, unless
 * the question's maximum is already reached, in which case a MaxSelectionEvent is posted instead.
 * Each toggle also hands the newly chosen item, or null, to the question list through
 * AppState.selectedChoice. prefQuestions and selections are set from outside and must match in
 * length before rows are bound.
 */
package com.zenronix.wine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Model.Response.PreferenceQuestionResponse;
import org.greenrobot.eventbus.EventBus;

import d.c.a.e.f.MaxSelectionEvent;
import app.wine.core.util.AppState;
import stubs.monitoring.ClickTracker;

public class PreferenceAnswerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public PreferenceQuestionResponse.PrefQuestions prefQuestions;
    public Boolean[] selections;

    public PreferenceAnswerRecyclerViewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Zero when there is no question, no choice list or an empty one; otherwise one row per
        // choice.
        return prefQuestions == null || prefQuestions.getPrefChoices() == null
                || prefQuestions.getPrefChoices().size() == 0 ? 0 : prefQuestions.getPrefChoices().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (prefQuestions != null) {
            PreferenceAnswerViewHolder myCellarHolderNew = ((PreferenceAnswerViewHolder) holder);
            myCellarHolderNew.tvMyCellarItem.setText(prefQuestions.getPrefChoices().get(position).getTitle());
            // Unboxes the entry at this position, so selections needs a non-null Boolean for every
            // choice index.
            myCellarHolderNew.cbSelect.setChecked(selections[position]);
            // The box itself takes no taps, which leaves the row listener as the only path that
            // changes a selection and keeps the box and the array in step.
            myCellarHolderNew.cbSelect.setClickable(false);

            myCellarHolderNew.llRoot.setOnClickListener(v -> {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    int selectedCount = 0;
                    for (int i = 0; i < selections.length; i++) {
                        if (selections[i])
                            selectedCount++;
                    }

                    // No further choice may be added once the question's maximum is reached
                    if (selectedCount == prefQuestions.getMax() && !selections[position]) {
                        // With a maximum of 2 and two rows checked, tapping an unchecked third row
                        // lands here and changes nothing, while tapping a checked row goes to the
                        // else branch and unchecks it.
                        EventBus.getDefault().post(new MaxSelectionEvent());
                    } else {
                        selections[position] = !selections[position];
                        // Flips the box from its own state instead of reading the array; both were
                        // equal after binding, so they stay equal.
                        myCellarHolderNew.cbSelect.setChecked(!myCellarHolderNew.cbSelect.isChecked());
                        // Set to the choice just selected, and to null on clearing, which leaves
                        // the joined answer. PreferenceQuestionAdapter reads it
                        // once and then resets it to null.
                        AppState.selectedChoice = selections[position] ? prefQuestions.getPrefChoices().get(position) : null;
                        prefQuestions.getPrefChoices().get(position).toString();
                    }
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreferenceAnswerViewHolder(inflater.inflate(R.layout.view_preference_answer_item, parent, false));
    }

    public class PreferenceAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMyCellarItem)
        public TextView tvMyCellarItem;

        @BindView(R.id.cbSelect)
        public CheckBox cbSelect;

        @BindView(R.id.llRoot)
        public LinearLayout llRoot;

        public PreferenceAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
