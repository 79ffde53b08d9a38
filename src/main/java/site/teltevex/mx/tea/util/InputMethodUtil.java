/*
 * Shows or hides the soft keyboard through the system input method service.
 */
package site.teltevex.mx.tea.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {

    /**
     * 关闭输入法
     */
    public static void closeInputMethod(Context client, View view) {
        InputMethodManager imm = (InputMethodManager) client.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token lets any attached view in that window serve; HIDE_NOT_ALWAYS keeps
            // a keyboard the user opened explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开输入法
     */
    public static void openInputMethod(Context client, View targetView) {
        InputMethodManager imm = (InputMethodManager) client.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(targetView, 0);
        }
    }
}
