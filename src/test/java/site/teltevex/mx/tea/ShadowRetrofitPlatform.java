package site.teltevex.mx.tea;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Retrofit picks its Android platform (callbacks on the main looper) only when
 * java.vm.name is "Dalvik". Under Robolectric the JVM says otherwise, so this hands Retrofit the
 * Android platform the app gets on a device.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected static Object findPlatform() throws Exception {
        java.lang.reflect.Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
