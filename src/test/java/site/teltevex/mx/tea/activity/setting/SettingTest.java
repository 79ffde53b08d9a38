/*
 * Tests the settings screen and the logout paths. One test clears the class file cache and follows
 * the feedback, about and privacy rows; another opens privacy from the login agreement link. Two
 * logout tests check that a confirmed logout clears the token, finishes the open screens and
 * returns to login, and that an account with no password must set one first.
 */
package site.teltevex.mx.tea.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static site.teltevex.mx.tea.activity.mine.MineTest.app;
import static site.teltevex.mx.tea.activity.mine.MineTest.clickText;
import static site.teltevex.mx.tea.activity.mine.MineTest.idle;
import static site.teltevex.mx.tea.activity.mine.MineTest.login;
import static site.teltevex.mx.tea.activity.mine.MineTest.mainActivity;
import static site.teltevex.mx.tea.activity.mine.MineTest.mineTab;
import static site.teltevex.mx.tea.activity.mine.MineTest.newTeacher;
import static site.teltevex.mx.tea.activity.mine.MineTest.press;
import static site.teltevex.mx.tea.activity.mine.MineTest.text;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.privacy.PrivacyActivity;
import site.teltevex.mx.tea.activity.web.WebActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.FileUtil;

/** Settings: the file cache, feedback, about, privacy, and logging out. */
public class SettingTest extends AppTestBase {

    @Test
    public void settingsClearTheCacheAndOpenFeedbackAboutAndPrivacy() throws IOException {
        SettingActivity setting = settings(mainActivity("token-13800000001"));
        // A file placed in one class's cache folder; after clearing, the whole class file cache
        // folder is gone, not just this file.
        File cached = new File(FileUtil.getClassFileCacheDir(setting, "110101"), "plan.doc");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        press(setting.getWindow().getDecorView(), R.id.ll_clear_cache);
        waitFor("the cache cleared", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(FileUtil.getClassFileCacheDir(setting)).exists());

        press(setting.getWindow().getDecorView(), R.id.ll_advise);
        WebActivity web = next(WebActivity.class);
        assertEquals("反馈意见", text(web.getWindow().getDecorView(), R.id.tv_title));
        // The feedback page's parameters begin with the current user's id, nickname and avatar.
        assertTrue(web.getIntent().getStringExtra("params").startsWith("openid=" + AccountManager.getInstance().getUserInfo().getId() + "&nickname=王老师&avatar="));

        press(setting.getWindow().getDecorView(), R.id.ll_about);
        assertEquals("v1.0", text(next(SettingAboutActivity.class).getWindow().getDecorView(), R.id.tv_version));

        press(setting.getWindow().getDecorView(), R.id.ll_privacy);
        assertTrue(text(next(PrivacyActivity.class).getWindow().getDecorView(), R.id.tv_content).contains("隐私权政策"));
    }

    @Test
    public void loginAgreementLinkOpensPrivacy() {
        launch("");
        TextView agreement = next(LoginActivity.class).findViewById(R.id.tv_user_agreement);
        Spanned text = (Spanned) agreement.getText();
        // Fires the first clickable span in the agreement text, as a tap on that link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        next(PrivacyActivity.class);
    }

    @Test
    public void logoutAfterConfirmReturnsToLoginAndClosesTheTabs() throws IOException {
        String token = newTeacher("13700160006", "pwd16");
        MainActivity main = mainActivity(token);
        SettingActivity setting = settings(main);
        press(setting.getWindow().getDecorView(), R.id.tv_logout);
        clickText("确定");
        waitFor("the login screen", () -> app().peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        // Logout finishes both the settings screen and the main screen below it.
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertNull(AccountManager.getInstance().getToken());
        // The old token is put back only to ask the server; its failed user info reply shows the
        // server-side session ended too.
        AccountManager.getInstance().setToken(token);
        assertFalse(RetrofitQuery.getIRetrofit().user_info().execute().body().success);
    }

    /**
     * For an account without a password, confirming with an empty password is refused with a toast
     * and nothing is started; a second try with a password logs out, and that password then works
     * for login.
     */
    @Test
    public void logoutAsksForAPasswordFirstWhenTheAccountHasNoneAndRefusesAnEmptyOne() throws IOException {
        MainActivity main = mainActivity(newTeacher("13700160007", null));
        SettingActivity setting = settings(main);
        press(setting.getWindow().getDecorView(), R.id.tv_logout);
        clickText("确定");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(app().peekNextStartedActivity());

        press(setting.getWindow().getDecorView(), R.id.tv_logout);
        // The password dialog may take a moment to show, so the test waits until the latest dialog
        // is showing and holds a text field.
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && find(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        EditText input = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        input.setText("first16");
        clickText("确定");
        waitFor("the login screen", () -> app().peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(login("13700160007", "first16"));
    }

    /**
     * Opens settings from the mine tab and idles so its pending work is done before the test reads
     * the screen.
     */
    private static SettingActivity settings(MainActivity main) {
        press(mineTab(main), R.id.ll_setting);
        SettingActivity setting = next(SettingActivity.class);
        idle();
        return setting;
    }

    /**
     * Depth-first search returning the first EditText in child order, or null when the tree holds
     * none.
     */
    private static EditText find(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
