package com.zenronix.wine.Fragment.Dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenronix.wine.R;
import com.zenronix.wine.View.GeneralButton;

import app.wine.core.util.AppState;
import stubs.monitoring.ClickTracker;

import java.util.Calendar;

/**
 * Dialog for picking a year and month, plus an optional day, with 1-based month values. The result
 * goes to dateSetListener, which must be set before OK is pressed.
 */
public class MonthYearPickerDialogFragment extends DialogFragment {
    public Calendar selectedDate;
    public boolean allowFuture;
    public boolean showDayPicker;
    public int maxYear, maxMonth, maxDay;
    public Calendar today;
    @BindView(R.id.picker_day)
    public NumberPicker picker_day;
    @BindView(R.id.btnCancel)
    public GeneralButton btnCancel;
    @BindView(R.id.btnOK)
    public GeneralButton btnOK;
    public DatePickerDialog.OnDateSetListener dateSetListener;

    public MonthYearPickerDialogFragment() {
    }

    /**
     * sDate must be non-null because its fields are read here and in onCreateDialog. When the
     * future is not allowed, years stop at the current year, and months stop at today's month only
     * if sDate falls in the current year.
     */
    public MonthYearPickerDialogFragment(Calendar sDate, boolean futureAllowed, boolean ifShowDayPicker) {
        today = Calendar.getInstance();
        allowFuture = futureAllowed;
        selectedDate = sDate;
        int currentYear = today.get(Calendar.YEAR);
        // Default day cap is the length of today's month. It narrows to today's day only when
        // sDate is in today's month and year.
        maxDay = today.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (allowFuture) {
            // The year range runs from current year minus 100 to current year plus 100.
            maxYear = currentYear + 100;
            maxMonth = 12;
        } else {
            maxYear = currentYear;
            if (today.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)) {
                if (today.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)) {
                    maxDay = today.get(Calendar.DAY_OF_MONTH);
                }
                // Calendar.MONTH is 0-based and the pickers are 1-based. For example, MONTH 2
                // becomes a cap of 3.
                maxMonth = today.get(Calendar.MONTH) + 1;
            } else {
                maxMonth = 12;
            }
        }
        showDayPicker = ifShowDayPicker;
    }

    /**
     * month is 0-based, as Calendar.MONTH expects, so callers pass the picker value minus one. For
     * example, (2000, 1) gives 29.
     */
    public int getMaxDayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Always 31 labels, so the array covers the widest day range the picker can have.
     */
    public String[] getDayLabels() {
        String[] result = new String[31];
        for (int i = 0; i < 31; i++) {
            result[i] = (i + 1) + getString(R.string.picker_day);
        }
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Made again by the system (rotation, process restore) through the no-argument
        // constructor, it has no date and no listener: it closes at once.
        if (selectedDate == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view;
        // Any language other than "EN" (any case) gets the default layout. AppState.language must
        // be non-null.
        if (!AppState.language.equalsIgnoreCase("EN"))
            view = inflater.inflate(R.layout.fragment_month_year_picker_dialog, null);
        else {
            view = inflater.inflate(R.layout.fragment_month_year_picker_dialog_en, null);
        }

        // Fills picker_day, btnCancel and btnOK. They are null until this call, and the other two
        // pickers are looked up directly below.
        ButterKnife.bind(this, view);
        NumberPicker dayPicker = view.findViewById(R.id.picker_day);
        NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        NumberPicker yearPicker = view.findViewById(R.id.picker_year);

        // The day picker is only ever made visible here. Otherwise it keeps the visibility its
        // layout declares.
        if (showDayPicker) picker_day.setVisibility(View.VISIBLE);
        // Set day picker data
        dayPicker.setMinValue(1);
        // selectedDate's MONTH field is 0-based, as getMaxDayOfMonth expects. The cap is the length
        // of the selected month, unless the constructor narrowed it to today's day.
        if (allowFuture || today.get(Calendar.YEAR) != selectedDate.get(Calendar.YEAR)
                || today.get(Calendar.MONTH) != selectedDate.get(Calendar.MONTH)) {
            maxDay = getMaxDayOfMonth(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH));
        }
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(selectedDate.get(Calendar.DAY_OF_MONTH));
        dayPicker.setDisplayedValues(getDayLabels());
        dayPicker.setClickable(false);
        dayPicker.setLongClickable(false);
        // Set month picker data
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(maxMonth);
        // Calendar.MONTH is 0-based, so +1 for the 1-based picker.
        monthPicker.setValue(selectedDate.get(Calendar.MONTH) + 1);
        monthPicker.setDisplayedValues(getResources().getStringArray(R.array.picker_month_list));
        monthPicker.setClickable(false);
        monthPicker.setLongClickable(false);
        // Set year picker data
        int currentYear = today.get(Calendar.YEAR);
        yearPicker.setMinValue(currentYear - 100);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(currentYear);
        yearPicker.setValue(selectedDate.get(Calendar.YEAR));
        // On a year change, the month and day caps are recomputed. They tighten only when the
        // future is not allowed and the maximum year is selected.
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (allowFuture) {
                    // Future is allowed - Max year and max month
                    maxMonth = 12;
                } else {
                    // Future is not allowed - Restrict if selected year is equal today's year
                    int currentMonth = today.get(Calendar.MONTH); // current month
                    int currentYear = today.get(Calendar.YEAR); // current year
                    if (picker.getValue() == picker.getMaxValue()) {
                        maxMonth = today.get(Calendar.MONTH) + 1;
                        monthPicker.setMaxValue(maxMonth);
                        // currentMonth is 0-based, so +1 to compare it with the 1-based picker
                        // value.
                        if (yearPicker.getValue() == currentYear + 0 && monthPicker.getValue() == currentMonth + 1) {
                            // Run for current month and year
                            maxDay = today.get(Calendar.DAY_OF_MONTH);
                        } else {
                            // Otherwise allow every day of the selected month
                            maxDay = getMaxDayOfMonth(yearPicker.getValue(), monthPicker.getValue() - 1);
                        }
                    } else {
                        // Earlier years allow every month and the full length of the selected
                        // month.
                        maxDay = getMaxDayOfMonth(yearPicker.getValue(), monthPicker.getValue() - 1);
                        maxMonth = 12;
                    }
                }
                // Update the max values
                dayPicker.setMaxValue(maxDay);
                monthPicker.setMaxValue(maxMonth);
            }
        });
        // On a month change, the day cap follows the selected year and month, and stops at today
        // when the future is not allowed.
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Update max days
                maxDay = getMaxDayOfMonth(yearPicker.getValue(), monthPicker.getValue() - 1);
                if (!allowFuture && yearPicker.getValue() == today.get(Calendar.YEAR)
                        && monthPicker.getValue() == today.get(Calendar.MONTH) + 1) {
                    maxDay = today.get(Calendar.DAY_OF_MONTH);
                }
                dayPicker.setMaxValue(maxDay);
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try/finally guarantees ClickTracker.exit runs even if the listener or cancel throws.
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    // The listener gets a null view and the 1-based month straight from the
                    // picker.
                    dateSetListener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    getDialog().cancel();
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.enter(ClickTracker.ClickType.Clicked, v);
                try {
                    getDialog().cancel();
                } finally {
                    ClickTracker.exit(ClickTracker.ClickType.Clicked);
                }

            }
        });
        builder.setView(view);
        return builder.create();
    }
}
