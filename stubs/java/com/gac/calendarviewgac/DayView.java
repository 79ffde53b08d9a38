// Stand-in for the calendarviewgac library's day cell: a tappable day number.
package com.gac.calendarviewgac;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class DayView extends TextView {
    private final CalendarDate date;

    public DayView(Context context, CalendarDate date) {
        super(context);
        this.date = date;
        setText(String.valueOf(date.getDay()));
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
    }

    /**
     * The year and month of the cell.
     */
    public CalendarDate getDate() {
        return date;
    }

    /**
     * The day of the cell; the same date as getDate().
     */
    public CalendarDate getDay() {
        return date;
    }
}
