/*
 * Logs every key and value of a Bundle at info level, or a single NULL line for a null bundle.
 */
package site.teltevex.mx.tea.util;

import android.os.Bundle;
import android.util.Log;

public class PrintUtil {

    private static final String TAG = "PrintUtil";

    public static void printBundle(Bundle bundle) {
        if (bundle == null) {
            Log.i(TAG, "printBundle: NULL");
            return;
        }

        for (String key : bundle.keySet()) {
            Log.i(TAG, "printBundle: " + key + " : " + bundle.get(key));
        }
    }
}
