package net.telvenia.gaodemaptest;

import android.content.Context;

import site.teltevex.mx.tea.util.AppUtil;

/**
 * Not an Application of its own: gives ToastUtil the app's one Application, MxApplication, which
 * AppUtil holds.
 */
public class MyApplication {

    public static Context getInstance() {
        return AppUtil.getContext();
    }
}
