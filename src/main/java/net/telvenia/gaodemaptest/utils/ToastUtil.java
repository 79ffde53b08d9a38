/*
 * Shows short or long toasts built on the application context, keeping one static toast so that a
 * new message replaces the one on screen instead of queueing behind it.
 */
package net.telvenia.gaodemaptest.utils;

import android.widget.Toast;

import me.drakeet.support.toast.ToastCompat;

import net.telvenia.gaodemaptest.MyApplication;

public class ToastUtil {

    private static ToastCompat mToast;

    public static void showToast(String str) {
        if (null == mToast) {
            mToast = ToastCompat.makeText(MyApplication.getInstance(), str, Toast.LENGTH_SHORT);
        } else {
            // The previous toast is cancelled before a fresh one is made, so rapid calls show only
            // the latest text.
            mToast.getBaseToast().cancel();
            mToast = ToastCompat.makeText(MyApplication.getInstance(), str, Toast.LENGTH_SHORT);
        }
        mToast.setDuration(ToastCompat.LENGTH_SHORT);
        mToast.setText(str);
        mToast.show();
    }

    public static void showToastLong(String str) {
        if (null == mToast) {
            mToast = ToastCompat.makeText(MyApplication.getInstance(), str, Toast.LENGTH_LONG);
        } else {
            mToast.getBaseToast().cancel();
            mToast = ToastCompat.makeText(MyApplication.getInstance(), str, Toast.LENGTH_LONG);
        }
        mToast.setDuration(ToastCompat.LENGTH_LONG);
        mToast.setText(str);
        mToast.show();
    }
}
