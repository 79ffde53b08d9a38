package site.teltevex.mx.tea;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Bugly's crash reporter would upload to its own servers, which this machine may not
 * reach; under Robolectric its start does nothing.
 */
@Implements(className = "com.tencent.bugly.crashreport.CrashReport", isInAndroidSdk = false)
public class ShadowCrashReport {
    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
