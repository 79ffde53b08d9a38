package site.teltevex.mx.tea.util;

import android.content.Context;

/**
 * 保存 Application 的 Context, 供工具类使用 (MxApplication.onCreate 设置)
 */
public class AppUtil {

    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }
}
