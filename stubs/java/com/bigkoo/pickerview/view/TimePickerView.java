// Stand-in for Android-PickerView's (com.bigkoo.pickerview) time picker: a wheel for each of
// year, month, day, hour, minute and second that the builder's type turns on, starting at now.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            // Month wheels count from 1; hidden hour, minute and second wheels stay at 0.
            wheel.setValue(builder.type[i] || i < 3 ? now.get(FIELDS[i]) + (i == 1 ? 1 : 0) : 0);
            wheel.setWrapSelectorWheel(builder.cyclic);
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            row.addView(wheel);
            if (builder.type[i] && builder.labels[i] != null) {
                TextView label = new TextView(builder.context);
                label.setText(builder.labels[i]);
                row.addView(label);
            }
        }
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) ->
                wheels[2].setMaxValue(monthStart().getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[0].setOnValueChangedListener(fitDays);
        wheels[1].setOnValueChangedListener(fitDays);
        fitDays.onValueChange(null, 0, 0);
        setContent(row);
    }

    private Calendar monthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        return calendar;
    }

    @Override
    void onSubmit(View v) {
        Calendar calendar = monthStart();
        for (int i = 2; i < 6; i++) {
            calendar.set(FIELDS[i], wheels[i].getValue());
        }
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
