/*
 * Formats dates and epoch milliseconds with three fixed patterns, parses the month-day-time
 * pattern back, and computes the start of today for UTC+8.
 */
package site.teltevex.mx.tea.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    // 日期格式转换
    private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
    private static final SimpleDateFormat completeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat verySimpleDateFormat = new SimpleDateFormat("MM月dd日");

    public static String date2SimpleString(Date date) {
        return simpleDateFormat.format(date);
    }

    public static String date2CompleteString(Date date) {
        return completeDateFormat.format(date);
    }

    public static String date2VerySimpleString(Date date) {
        return verySimpleDateFormat.format(date);
    }

    /**
     * The pattern has no year, so the parsed date falls in 1970 in the default zone; unparseable
     * text yields 0.
     */
    public static long simpleString2TimeMillis(String time) {
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }

    public static String timeMillis2CompleteString(long timeMillis) {
        return completeDateFormat.format(new Date(timeMillis));
    }

    public static String timeMillis2SimpleString(long timeMillis) {

        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * @return 今日零点的时间戳
     */
    public static long getTodayZeroPointTimestamps() {
        long now = System.currentTimeMillis();
        // Shifting by eight hours makes the modulo give the time since midnight at UTC+8 on any
        // device zone, e.g. 17:00 UTC plus 8h leaves 1h, and now minus 1h is 16:00 UTC, which is
        // 00:00 UTC+8.
        long curDay = now + 8 * 60 * 60 * 1000;
        return now - (curDay % (24 * 60 * 60 * 1000));
    }
}
