package site.teltevex.mx.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.SplashActivity;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinSchoolActivity;
import site.teltevex.mx.tea.manager.AccountManager;

/** The start: the application from the manifest, then the launcher, routed by the saved token. */
public class AppStartTest extends AppTestBase {

    /** Starts the launcher, answers its storage request with "allow", and returns the screen it opens. */
    static Intent launch(String savedToken) {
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

    @Test
    public void noSavedTokenOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch("").getComponent().getClassName());
        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_verify_num).isShown());
    }

    @Test
    public void teacherWithSchoolAndClassReachesHomeTab() {
        assertEquals(MainActivity.class.getName(), launch("token-13800000001").getComponent().getClassName());
        MainActivity main = next(MainActivity.class);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void teacherWithoutSchoolIsAskedToJoinOne() {
        assertEquals(LoginJoinSchoolActivity.class.getName(), launch("token-13800000005").getComponent().getClassName());
    }
}
