/*
 * Stores and reads string values in the app-private "data" preferences file, reaching the context
 * through AppUtil.getContext.
 */
package site.teltevex.mx.tea.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    // 数据商店
    private static final String NAME_DATA = "data";
    // Key
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_TOKEN = "token";


    // 保存数据
    public static void saveData(String key, String value) {
        Context context = AppUtil.getContext();
        SharedPreferences data = context.getSharedPreferences(NAME_DATA, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but loadData sees the new value at once.
        data.edit().putString(key, value).apply();
    }

    // 加载数据
    public static String loadData(String key) {
        SharedPreferences data = AppUtil.getContext().getSharedPreferences(NAME_DATA, Context.MODE_PRIVATE);
        // Returns null for a key that was never saved.
        return data.getString(key, null);
    }
}
