// Stand-in for the calendarviewgac library's month view: a month of DayViews under a bar that
// steps between months; tapping a day marks it and reports it to the listener.
package com.gac.calendarviewgac;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarViewGAC extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(DayView dayView);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar month = Calendar.getInstance();
    private final TextView monthTitle;
    private final LinearLayout days;
    private OnDateSelectedListener listener;
    private DayView selected;

    public CalendarViewGAC(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cell("<"));
        monthTitle = cell("");
        bar.addView(monthTitle);
        bar.addView(cell(">"));
        bar.getChildAt(0).setOnClickListener(v -> stepMonth(-1));
        bar.getChildAt(2).setOnClickListener(v -> stepMonth(1));
        addView(bar);
        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            week.addView(cell(name));
        }
        addView(week);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        showMonth();
    }

    public void setOnDateSelectedLintener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    private void stepMonth(int step) {
        month.add(Calendar.MONTH, step);
        showMonth();
    }

    private void showMonth() {
        int year = month.get(Calendar.YEAR);
        int monthOfYear = month.get(Calendar.MONTH) + 1;
        monthTitle.setText(year + "年" + monthOfYear + "月");
        days.removeAllViews();
        selected = null;
        int blanks = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + count; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                days.addView(row);
            }
            if (i < blanks) {
                row.addView(cell(""));
                continue;
            }
            DayView day = new DayView(getContext(), new CalendarDate(year, monthOfYear, i - blanks + 1));
            day.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.setOnClickListener(v -> select(day));
            row.addView(day);
        }
    }

    private void select(DayView day) {
        if (selected != null) {
            selected.setBackgroundColor(Color.TRANSPARENT);
        }
        selected = day;
        day.setBackgroundColor(Color.LTGRAY);
        if (listener != null) {
            listener.onDateSelected(day);
        }
    }
}
