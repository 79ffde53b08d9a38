/*
 * Static helpers that pass each message to Android's Log at debug, info, warning or error level,
 * all under the one fixed TAG.
 */
package net.telvenia.gaodemaptest.utils;

import android.util.Log;

public class L {

    public static final boolean DEBUG = true;
    public static final String TAG = "GaodeMapTest";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
