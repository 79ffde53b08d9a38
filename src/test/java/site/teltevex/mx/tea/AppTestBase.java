package site.teltevex.mx.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import site.teltevex.mx.tea.activity.SplashActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import stubserver.SchoolServer;

/** Runs the app under Robolectric against the replacement server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    // before any app class reads EnvConst
    protected static final SchoolServer SERVER = SchoolServer.start();

    /**
     * ButterKnife ignores clicks until a task that it posts to the main looper runs; a test that ends
     * before that task would leave every later test's clicks ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * FileProvider (AndroidX's, and the TBS SDK's under its field name "c") keeps the roots it read in
     * a static, which outlives a test's storage folders.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        clearStaticMap(FileProvider.class, "sCache");
        clearStaticMap(com.tencent.smtt.utils.FileProvider.class, "c");
    }

    private static void clearStaticMap(Class<?> owner, String field) throws Exception {
        Field cache = owner.getDeclaredField(field);
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Lets the main looper run (Retrofit's callbacks, posted and delayed work), its clock moving in
     * step with real time, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper run for a second and a half, long enough for late replies to come in. */
    public static void letRepliesArrive() {
        long end = System.currentTimeMillis() + 1500;
        waitFor("the replies", () -> System.currentTimeMillis() > end);
    }

    /**
     * The server turns a load-more of the list down (a session it does not know), which ends it; the app's
     * session is the token again, and the list is pulled once more for the page that the caller waits for.
     */
    public static void loadMoreIsRefusedThenAskedAgain(String token, SmartRefreshLayout refresh) {
        AccountManager.getInstance().setToken("token-ended");
        assertTrue(refresh.autoLoadMore());
        waitFor("the refusal", () -> "登录已失效, 请重新登录".equals(ShadowToast.getTextOfLatestToast()) && refresh.getState() == RefreshState.None);
        AccountManager.getInstance().setToken(token);
        assertTrue(refresh.autoLoadMore());
    }

    /**
     * A pull to refresh, up to the layout asking its listener for the list, whose answer is not in yet.
     * Replies already on their way (a screen's first page) come in first, as one that came during the
     * pull's animation would end it before it refreshes.
     */
    public static void pullToRefresh(SmartRefreshLayout refresh) {
        letRepliesArrive();
        waitFor("a pull to refresh", refresh::autoRefresh);
        for (int i = 0; i < 1000 && refresh.getState() != RefreshState.Refreshing; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(RefreshState.Refreshing, refresh.getState());
    }

    /** Starts the launcher, answers its storage request with "allow", and returns the screen it opens. */
    public static Intent launch(String savedToken) {
        AccountManager.getInstance().setToken(savedToken).saveToken();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        waitFor("the storage permission request", () -> shadowOf(splash).getLastRequestedPermission() != null);
        // the system's permission dialog, answered "allow"
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The next activity the app started, as Android would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Calls the replacement server as another client would, as the user of the token (none if null);
     * fails unless the call succeeds, and returns the reply's result.
     */
    public static JsonElement call(String token, String path, String json) {
        return send(token, path, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** {@link #call} with a body of the given content type (a multipart upload, say). */
    public static JsonElement send(String token, String path, String type, byte[] body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "app/teacher/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            if (token != null) c.setRequestProperty("X-Access-Token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertTrue(path + ": " + reply, reply.get("success").getAsBoolean());
                return reply.get("result");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
