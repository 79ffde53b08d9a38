/*
 * Grants other apps read and write access to a content Uri before an intent is launched. It asks
 * PackageManager which activities can handle the intent, then grants both permissions on the Uri
 * to each matching activity's package, so whichever app the user picks can open it.
 */
package site.teltevex.mx.tea.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import java.util.List;

public class PermissionManager {
    private static final String TAG = "PermissionManager";

    /**
     * 授权调起外部已有的Intent组件, 让其访问我们app的资源
     * @param context
     * @param uri
     * @param intent
     */
    public static void grantUriPermissionByAction(Context context,
                                                  Uri uri,
                                                  Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flags of 0 return every matching activity, including those not in the default category.
        List<ResolveInfo> activityInfoList = packageManager
                .queryIntentActivities(
                        intent, 0);
        // With no matching activity nothing is granted; the method logs a warning and returns.
        if (activityInfoList.isEmpty()) {
            Log.w(TAG, "grantUriPermissionByAction: empty resolve info !");
            return;
        }
        for (ResolveInfo res:
                activityInfoList) {
            String packageName = res.activityInfo.packageName;
            Log.i(TAG, "grantUriPermissionByAction: pkg= " + packageName);
            // A package with several matching activities is granted the same permissions once per
            // activity.
            context.grantUriPermission(
                    packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

}
