package site.teltevex.mx.tea.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.android.dingtalk.share.ddsharemodule.ShareConstant;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.SplashActivity;
import site.teltevex.mx.tea.ddshare.DDShareActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.wxapi.WXEntryActivity;
import stubserver.SchoolServer;

/** Logging in from the launcher: SMS code (and its register branch), password, forgotten password, WeChat, DingTalk. */
public class LoginTest extends AppTestBase {

    /** The launcher with no saved token, and the login screen it opens. */
    static ActivityController<LoginActivity> loginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        if (app.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            assertEquals(LoginActivity.class.getName(), launch("").getComponent().getClassName());
        } else {
            // started again (after a logout), the launcher no longer asks for storage
            AccountManager.getInstance().setToken("").saveToken();
            Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            waitFor("the login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        }
        return Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** Taps a view the way a finger can: only when it is shown and enabled, and not twice in one frame. */
    static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).isShown());
        assertTrue(activity.findViewById(id).isEnabled());
        click(activity.getWindow().getDecorView(), id);
        // the next frame: ButterKnife takes clicks again, fragment changes are done
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Asks for an SMS code on the form shown and types the one the server logged. */
    static void enterSmsCode(Activity activity, String phone) {
        ShadowToast.reset();
        type(activity, R.id.et_account, phone);
        tap(activity, R.id.tv_verify_num);
        waitForToast("验证码已发送");
        type(activity, R.id.et_verify_num, SchoolServer.lastSmsCode(phone));
    }

    /** Waits until the app starts the screen, and takes its intent off the queue. */
    static void waitForStart(Class<? extends Activity> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(type.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits until the app starts the screen, and builds it. */
    static <T extends Activity> T started(Class<T> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** A new phone logs in by SMS code: the server answers 41006 and the app registers it as a teacher. */
    static LoginJoinSchoolActivity registerBySms(String phone) {
        LoginActivity login = loginScreen().get();
        enterSmsCode(login, phone);
        tap(login, R.id.tv_login);
        return started(LoginJoinSchoolActivity.class);
    }

    @Test
    public void smsCodeLogsInTeacher() {
        LoginActivity login = loginScreen().get();
        enterSmsCode(login, "13800000001");
        tap(login, R.id.tv_login);
        waitForStart(MainActivity.class);
        assertEquals("13800000001", AccountManager.getInstance().getUserInfo().getPhone());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeOfUnknownPhoneRegistersIt() {
        registerBySms("13700090001");
        // the account now exists: the next SMS login logs in without registering
        LoginActivity login = loginScreen().get();
        enterSmsCode(login, "13700090001");
        tap(login, R.id.tv_login);
        waitForStart(LoginJoinSchoolActivity.class);
    }

    @Test
    public void passwordLogsInTeacher() {
        LoginActivity login = loginScreen().get();
        type(login, R.id.et_account, "13800000001");
        tap(login, R.id.tv_pwd_login);
        assertEquals("13800000001", ((TextView) login.findViewById(R.id.et_account)).getText().toString());
        type(login, R.id.et_pwd, "123456");
        tap(login, R.id.tv_login);
        waitForStart(MainActivity.class);
        assertEquals("13800000001", AccountManager.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        String phone = "13700090002";
        registerBySms(phone);
        LoginActivity login = loginScreen().get();
        type(login, R.id.et_account, phone);
        tap(login, R.id.tv_pwd_login);
        tap(login, R.id.tv_forget_pwd);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        enterSmsCode(forget, phone);
        type(forget, R.id.et_pwd, "j09-secret");
        tap(forget, R.id.tv_commit);
        waitFor("the reset", forget::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());

        type(login, R.id.et_pwd, "j09-secret");
        tap(login, R.id.tv_login);
        waitForStart(LoginJoinSchoolActivity.class);
    }

    /** What WeChat does when the user grants the login: it starts the app's WXEntryActivity with an auth response. */
    private static WXEntryActivity weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return next(WXEntryActivity.class);
    }

    /** What DingTalk does when the user grants the login: it starts the app's DDShareActivity with an auth response. */
    private static DDShareActivity dingTalkAnswers(String code) {
        com.android.dingtalk.share.ddsharemodule.message.SendAuth.Resp resp =
                new com.android.dingtalk.share.ddsharemodule.message.SendAuth.Resp();
        resp.code = code;
        resp.state = "test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDShareActivity.class).putExtras(bundle)
                .putExtra(ShareConstant.EXTRA_MESSAGE_APP_PACKAGE_NAME, "com.alibaba.android.rimet");
        return Robolectric.buildActivity(DDShareActivity.class, intent).setup().get();
    }

    /** The user taps WeChat or DingTalk on the login screen and comes back with that app's answer. */
    private static ActivityController<LoginActivity> loginVia(int button, String notInstalled, Supplier<Activity> answer) {
        ActivityController<LoginActivity> controller = loginScreen();
        tap(controller.get(), button);
        assertEquals(notInstalled, ShadowToast.getTextOfLatestToast());
        controller.pause();
        assertTrue(answer.get().isFinishing());
        controller.resume();
        return controller;
    }

    @Test
    public void weChatLoginOfKnownAccount() {
        loginVia(R.id.iv_login_by_wechat, "请先安装微信", () -> weChatAnswers("wx-code-wang"));
        waitForStart(MainActivity.class);
        assertEquals("13800000001", AccountManager.getInstance().getUserInfo().getPhone());
    }

    @Test
    public void dingTalkLoginOfUnknownAccountBindsPhone() {
        LoginActivity login = loginVia(R.id.iv_login_by_dingtalk, "请先安装钉钉", () -> dingTalkAnswers("dd-code-j09")).get();
        waitFor("the bind-phone form", () -> login.findViewById(R.id.tv_register) != null);
        enterSmsCode(login, "13700090003");
        tap(login, R.id.tv_register);
        waitForStart(LoginJoinSchoolActivity.class);

        // the DingTalk account is bound to the phone now
        loginVia(R.id.iv_login_by_dingtalk, "请先安装钉钉", () -> dingTalkAnswers("dd-code-j09"));
        waitForStart(LoginJoinSchoolActivity.class);
    }

    @Test
    public void bindPhoneFormWaitsForTheAppToComeBack() {
        ActivityController<LoginActivity> controller = loginVia(R.id.iv_login_by_dingtalk, "请先安装钉钉",
                () -> dingTalkAnswers("dd-code-away"));
        // the user leaves the app before the server answers
        controller.pause().stop();
        LoginActivity login = controller.get();
        waitFor("the bind-phone form", () -> login.getSupportFragmentManager().findFragmentById(R.id.fl_content)
                instanceof LoginBindPhoneFragment);
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.tv_register).isShown());
    }

    @Test
    public void answerAfterTheUserLeftTheSmsFormIsDropped() throws Exception {
        LoginActivity login = loginScreen().get();
        enterSmsCode(login, "13700090008");
        click(login.getWindow().getDecorView(), R.id.tv_login);
        // before the answer, the user turns to the password form
        enableButterKnifeClicks();
        click(login.getWindow().getDecorView(), R.id.tv_pwd_login);
        waitFor("the answer", () -> login.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertTrue(login.findViewById(R.id.et_pwd).isShown());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void phoneMustHaveElevenDigits() {
        LoginActivity login = loginScreen().get();
        for (String phone : new String[]{"", "1380000000"}) {
            type(login, R.id.et_account, phone);
            tap(login, R.id.tv_verify_num);
            assertEquals("请输入11位的手机号", ShadowToast.getTextOfLatestToast());
        }
        // eleven digits pass the form; the server refuses what is not a phone number
        type(login, R.id.et_account, "23800000001");
        tap(login, R.id.tv_verify_num);
        waitForToast("请输入正确的手机号");
        assertNull(SchoolServer.lastSmsCode("23800000001"));
    }

    @Test
    public void wrongSmsCodeOrPasswordIsRefused() {
        LoginActivity login = loginScreen().get();
        enterSmsCode(login, "13800000001");
        String code = SchoolServer.lastSmsCode("13800000001");
        type(login, R.id.et_verify_num, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        tap(login, R.id.tv_login);
        waitForToast("验证码错误");

        tap(login, R.id.tv_pwd_login);
        type(login, R.id.et_pwd, "654321");
        tap(login, R.id.tv_login);
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
