/*
 * Opens screens by URI: from() wraps an activity, and toUri starts a view intent for the parsed
 * URI from it.
 */
package site.teltevex.mx.tea.nav;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 按 uri (如 mx://attendance) 打开页面, 由 Manifest 中的 intent-filter 匹配
 */
public class Nav {

    private final Activity mActivity;

    private Nav(Activity activity) {
        this.mActivity = activity;
    }

    public static Nav from(Activity activity) {
        return new Nav(activity);
    }

    public void toUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to this app's own package means no other app can answer the URI.
        intent.setPackage(mActivity.getPackageName());
        mActivity.startActivity(intent);
    }
}
