// Stand-in for the calendarviewgac library's date helpers.
package com.gac.calendarviewgac;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Local midnight at the start of the day; month counts from 1, as in CalendarDate.
     */
    public static long getTimeMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }
}
