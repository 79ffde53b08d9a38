/*
 * Filters Android log calls by two static switches. A message is written only when its level
 * constant is at or above LOG_LEVEL_ENABLED and its group bit overlaps the LOG_GROUP_ENABLED mask.
 * The one-group overloads of v, d, i, w and e pass LOG_GROUP_MAIN. Each two-argument form checks
 * level and group before calling the matching android.util.Log method.
 */
package site.teltevex.mx.tea.block;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 日志工具类
 */
public class LogBlock {

    public static final int LOG_GROUP_MAIN = 1;
    public static final int LOG_GROUP_NETWORK = 2;
    /**
     * Bit mask of the groups that may log; each group is a single bit so groups can be OR-ed, here
     * 1 | 2 = 3, which enables both.
     */
    private static int LOG_GROUP_ENABLED = LOG_GROUP_MAIN | LOG_GROUP_NETWORK;

    private static final int LOG_LEVEL_VERBOSE = 1;
    private static final int LOG_LEVEL_DEBUG = 2;
    private static final int LOG_LEVEL_INFO = 3;
    private static final int LOG_LEVEL_WARNING = 4;
    private static final int LOG_LEVEL_ERROR = 5;
    /**
     * With the threshold at DEBUG (2), verbose calls are dropped because 1 >= 2 is false, while
     * debug through error pass.
     */
    private static int LOG_LEVEL_ENABLED = LOG_LEVEL_DEBUG;

    public static void v(String tag, @NonNull String message) {
        v(LOG_GROUP_MAIN, tag, message);
    }

    public static void v(int group, String tag, @NonNull String message) {
        boolean passLevel = (LOG_LEVEL_VERBOSE >= LOG_LEVEL_ENABLED);
        // Group check example: group 2 & 3 = 2 passes, while group 4 & 3 = 0 and group 0 are
        // dropped whatever the level.
        boolean passGroup = ((group & LOG_GROUP_ENABLED) != 0);
        if (passLevel && passGroup) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, @NonNull String message) {
        d(LOG_GROUP_MAIN, tag, message);
    }

    public static void d(int group, String tag, @NonNull String message) {
        boolean passLevel = (LOG_LEVEL_DEBUG >= LOG_LEVEL_ENABLED);
        boolean passGroup = ((group & LOG_GROUP_ENABLED) != 0);
        if (passLevel && passGroup) {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, @NonNull String message) {
        i(LOG_GROUP_MAIN, tag, message);
    }

    public static void i(int group, String tag, @NonNull String message) {
        boolean passLevel = (LOG_LEVEL_INFO >= LOG_LEVEL_ENABLED);
        boolean passGroup = ((group & LOG_GROUP_ENABLED) != 0);
        if (passLevel && passGroup) {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, @NonNull String message) {
        w(LOG_GROUP_MAIN, tag, message);
    }

    public static void w(int group, String tag, @NonNull String message) {
        boolean passLevel = (LOG_LEVEL_WARNING >= LOG_LEVEL_ENABLED);
        boolean passGroup = ((group & LOG_GROUP_ENABLED) != 0);
        if (passLevel && passGroup) {
            Log.w(tag, message);
        }
    }

    public static void e(String tag, @NonNull String message) {
        e(LOG_GROUP_MAIN, tag, message);
    }

    public static void e(int group, String tag, @NonNull String message) {
        boolean passLevel = (LOG_LEVEL_ERROR >= LOG_LEVEL_ENABLED);
        boolean passGroup = ((group & LOG_GROUP_ENABLED) != 0);
        if (passLevel && passGroup) {
            Log.e(tag, message);
        }
    }
}
