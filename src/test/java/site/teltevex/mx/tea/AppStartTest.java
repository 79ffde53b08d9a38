/*
 * Drives the launch path through AppTestBase. launch saves a token, runs the splash screen, allows
 * its storage request and returns the intent of the next screen. Each test checks that screen's
 * class, and one also builds the screen with next.
 */
package site.teltevex.mx.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;

import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinSchoolActivity;

/** The start: the application from the manifest, then the launcher, routed by the saved token. */
public class AppStartTest extends AppTestBase {

    @Test
    public void noSavedTokenOpensLogin() {
        // An empty saved token is expected to lead to login, with the et_verify_num field shown.
        assertEquals(LoginActivity.class.getName(), launch("").getComponent().getClassName());
        LoginActivity login = next(LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_verify_num).isShown());
    }

    @Test
    public void teacherWithSchoolAndClassReachesHomeTab() {
        // The test expects this token to stand for a teacher who has both a school and a class on
        // the stub server.
        assertEquals(MainActivity.class.getName(), launch("token-13800000001").getComponent().getClassName());
        MainActivity main = next(MainActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        // The first fragment being visible shows that the home tab's page was attached, not just
        // that its button was checked.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
    }

    @Test
    public void teacherWithoutSchoolIsAskedToJoinOne() {
        // This token is expected to stand for a teacher without a school, which routes to the
        // join-school screen.
        assertEquals(LoginJoinSchoolActivity.class.getName(), launch("token-13800000005").getComponent().getClassName());
    }
}
