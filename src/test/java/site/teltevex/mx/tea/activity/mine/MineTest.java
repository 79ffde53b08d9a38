/*
 * Robolectric tests drive the mine tab of MainActivity and the screens of MineEditActivity through
 * real clicks, typing and activity results, against the stub SchoolServer. Each test then checks
 * what the screens show and, through the app's own Retrofit API, what the server stored. The
 * helpers register fresh teachers, launch the tab host, and stand in for the camera and crop apps
 * by writing files behind the uris they are handed. After almost every UI action the main looper
 * is drained with idle(), because clicks, fragment transactions and network answers are posted to
 * it rather than run in place.
 */
package site.teltevex.mx.tea.activity.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.bag.BagActivity;
import site.teltevex.mx.tea.activity.collection.CollectionActivity;
import site.teltevex.mx.tea.activity.login.ForgetPwdActivity;
import site.teltevex.mx.tea.activity.login.LoginActivity;
import site.teltevex.mx.tea.activity.login.LoginJoinClassActivity;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvTypeSystemActivity;
import site.teltevex.mx.tea.activity.pick.PickImageProxyActivity;
import site.teltevex.mx.tea.activity.setting.SettingActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.EventBusModel;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.net.RetrofitQuery;
import stubserver.SchoolServer;

/** The mine tab and the profile, account and role screens of MineEditActivity. */
public class MineTest extends AppTestBase {

    @Test
    public void mineTabShowsTheTeacherOpensItsLinksAndRefreshesOnEvent11() {
        // This token belongs to an account the stub server already knows, shown here as the
        // teacher 王老师.
        MainActivity main = mainActivity("token-13800000001");
        View mine = mineTab(main);
        assertEquals("王老师", text(mine, R.id.tv_name));
        assertEquals("教师", text(mine, R.id.tv_role));
        // Each row pairs a view id with the activity its click must start. getNextStartedActivity
        // takes the intent off the queue, so the next row checks only its own click.
        Object[][] links = {{R.id.tv_edit, MineEditActivity.class}, {R.id.tv_collection, CollectionActivity.class},
                {R.id.tv_bag, BagActivity.class}, {R.id.ll_system_msg, MsgRecvTypeSystemActivity.class},
                {R.id.ll_setting, SettingActivity.class}};
        for (Object[] link : links) {
            press(mine, (int) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), app().getNextStartedActivity().getComponent().getClassName());
        }
        // as ClassCreateActivity does after a class is created under a new teacher name
        AccountManager.getInstance().getUserInfo().setNickName("王老师一班");
        // The nickname was changed only in memory, so the new text on the tab can come only from
        // the code 11 event making the tab reread AccountManager.
        EventBus.getDefault().post(new EventBusModel(MineMainFragment.class, 11, null));
        assertEquals("王老师一班", text(mine, R.id.tv_name));

        // events for other receivers leave the tab and the tab host as they are
        AccountManager.getInstance().getUserInfo().setNickName("王老师二班");
        // Here the class is wrong but the code is right, and in the next line the class is right
        // but the code is wrong. The displayed name must therefore stay 王老师一班, and the host must
        // not be finishing.
        EventBus.getDefault().post(new EventBusModel(MainActivity.class, 11, null));
        EventBus.getDefault().post(new EventBusModel(MineMainFragment.class, 10, null));
        assertEquals("王老师一班", text(mine, R.id.tv_name));
        assertFalse(main.isFinishing());

        // with its view made again, the tab still takes its events
        Fragment tab = mineFragment(main);
        // Detach and then attach destroys and rebuilds the fragment's view but keeps the same
        // instance. The event posted afterwards checks that the tab still reacts once its view is
        // new; tab.getView() is read because the old mine view is stale.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        AccountManager.getInstance().getUserInfo().setNickName("王老师三班");
        EventBus.getDefault().post(new EventBusModel(MineMainFragment.class, 11, null));
        assertEquals("王老师三班", text(tab.getView(), R.id.tv_name));
    }

    @Test
    public void editChangesPortraitNameAndPasswordAndTheMineTabShowsThem() throws IOException {
        // This teacher has a password, so the password step later can submit the old one.
        String token = newTeacher("13700160001", "old16pwd");
        MainActivity main = mainActivity(token);
        View mine = mineTab(main);
        press(mine, R.id.tv_edit);
        // peek leaves the intent queued for next() and keeps it for the later receiveResult on
        // main.
        Intent editIntent = app().peekNextStartedActivity();
        MineEditActivity edit = next(MineEditActivity.class);

        // portrait: the bottom menu, the camera, the crop, the upload
        press(edit, R.id.ll_portrait);
        // 拍摄 is the camera row of the bottom menu. The CAMERA permission is granted before the
        // proxy activity is taken off the queue.
        clickText("拍摄");
        app().grantPermissions(Manifest.permission.CAMERA);
        // This intent is kept so the proxy's final result can be handed to the edit screen under
        // it.
        Intent proxyIntent = app().peekNextStartedActivity();
        PickImageProxyActivity proxy = next(PickImageProxyActivity.class);
        Intent capture = app().getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] photo = "a photo of the teacher".getBytes();
        // Stands in for the camera app: the photo is written to the file behind EXTRA_OUTPUT.
        write(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), photo);
        shadowOf(proxy).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = app().getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's input is read back from crop.getData(), so the output bytes "square of a
        // photo of the teacher" prove that the crop was given the captured file.
        byte[] square = ("square of " + new String(read(crop.getData()))).getBytes();
        write(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), square);
        shadowOf(proxy).receiveResult(crop, Activity.RESULT_OK, null);
        // Once the crop result is in, the proxy finishes itself. Its result code and intent are
        // forwarded to the edit screen by hand.
        assertTrue(proxy.isFinishing());
        shadowOf(edit).receiveResult(proxyIntent, shadowOf(proxy).getResultCode(), shadowOf(proxy).getResultIntent());
        waitFor("the new portrait", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The uploaded avatar, fetched from its URL, must hold the cropped bytes and not the raw
        // photo.
        assertArrayEquals(square, read(new URL(AccountManager.getInstance().getUserInfo().getAvatarPath()).openStream()));

        // nickname
        press(edit, R.id.ll_name);
        // Lets the transaction that shows the name screen run before typing into et_name.
        idle();
        type(edit, R.id.et_name, "张老师16");
        press(edit, R.id.tv_commit);
        // Success replaces the name screen with the list. The new name is looked up inside
        // fl_content, where the list fragment lives.
        waitFor("the list with the new name", () -> edit.findViewById(R.id.tv_name) != null
                && "张老师16".equals(text(edit.findViewById(R.id.fl_content), R.id.tv_name)));

        // password, and its "forgot" link
        press(edit, R.id.ll_change_pwd);
        idle();
        // The forget link starts ForgetPwdActivity. Taking the intent off the queue leaves the
        // password form in place for the typing that follows.
        press(edit, R.id.tv_forget_pwd);
        assertEquals(ForgetPwdActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        type(edit, R.id.et_pwd, "old16pwd");
        type(edit, R.id.et_pwd_new, "new16pwd");
        press(edit, R.id.tv_commit);
        waitFor("the list again", () -> edit.findViewById(R.id.ll_change_pwd) != null);
        // A login through the API with the new password confirms that the server changed it.
        assertTrue(login("13700160001", "new16pwd"));

        // back on the mine tab
        press(edit, R.id.iv_back);
        assertTrue(edit.isFinishing());
        // main gets the edit screen's result code with no data, and the tab then shows the name
        // saved on the server.
        shadowOf(main).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        assertEquals("张老师16", text(mine, R.id.tv_name));
        assertEquals("张老师16", userInfo(token).getNickName());
    }

    @Test
    public void editShowsTheMaskedPhoneAndRefusesAnEmptyNicknameOrPassword() throws IOException {
        // This teacher has no password, and its nickname stays at the server's registration
        // default.
        String token = newTeacher("13700160002", null);
        MineEditActivity edit = editActivity(token);
        // The middle four digits are masked: 13700160002 becomes 137****0002.
        assertEquals("137****0002", text(edit, R.id.tv_account));

        press(edit, R.id.ll_name);
        idle();
        type(edit, R.id.et_name, "");
        press(edit, R.id.tv_commit);
        idle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.findViewById(R.id.et_name).isShown());
        // After the refused empty name, the server still holds the default 用户 plus the last four
        // digits of the phone.
        assertEquals("用户0002", userInfo(token).getNickName());

        // Back returns from the name screen to the list, so ll_change_pwd can be pressed.
        press(edit, R.id.iv_back);
        idle();
        press(edit, R.id.ll_change_pwd);
        idle();
        View commit = edit.findViewById(R.id.tv_commit);
        // Commit is enabled only while both fields hold text. With neither filled it is off, with
        // only the old one it is off, with both it is on, and with the old one cleared again it is
        // off.
        assertFalse(commit.isEnabled());
        type(edit, R.id.et_pwd, "old");
        assertFalse(commit.isEnabled());
        type(edit, R.id.et_pwd_new, "new");
        assertTrue(commit.isEnabled());
        type(edit, R.id.et_pwd, "");
        assertFalse(commit.isEnabled());
    }

    @Test
    public void newPhoneIsVerifiedBySmsThenTheAppAsksToLogInAgain() throws IOException {
        String token = newTeacher("13700160003", null);
        MainActivity main = mainActivity(token);
        press(mineTab(main), R.id.tv_edit);
        MineEditActivity edit = next(MineEditActivity.class);
        press(edit, R.id.ll_account);
        idle();
        // The account screen shows the full number, unmasked.
        assertEquals("13700160003", text(edit, R.id.tv_account));
        press(edit, R.id.tv_change);
        idle();
        type(edit, R.id.et_account, "13700160013");
        press(edit, R.id.tv_next);
        idle();
        // 发送 is the button in the dialog that sends the SMS code to the new number.
        clickText("发送");
        waitFor("the code screen", () -> edit.findViewById(R.id.et_num_4) != null);
        String code = SchoolServer.lastSmsCode("13700160013");
        // The code is typed one digit per box. No commit is pressed, so filling the fourth box is
        // what submits it.
        int[] boxes = {R.id.et_num_1, R.id.et_num_2, R.id.et_num_3, R.id.et_num_4};
        for (int i = 0; i < 4; i++) {
            type(edit, boxes[i], code.substring(i, i + 1));
        }
        // Success shows up as a start of MainActivity.
        waitFor("the re-login request", () -> app().peekNextStartedActivity() != null);
        Intent reLogin = app().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reLogin.getComponent().getClassName());
        // MainActivity is singleTask: Android hands the intent to the running one
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, reLogin);
        // Given that intent, main starts LoginActivity and finishes itself, and the server now
        // holds the new phone.
        assertEquals(LoginActivity.class.getName(), app().getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("13700160013", userInfo(token).getPhone());
    }

    @Test
    public void newPhoneMustHave11DigitsItsCodeMustMatchAndResendWaitsForTheCountdown() throws IOException {
        MineEditActivity edit = editActivity(newTeacher("13700160004", null));
        press(edit, R.id.ll_account);
        idle();
        press(edit, R.id.tv_change);
        idle();
        // A ten-digit number is refused with a toast before any SMS is sent.
        type(edit, R.id.et_account, "1370016001");
        press(edit, R.id.tv_next);
        idle();
        assertEquals("请输入11位的手机号", ShadowToast.getTextOfLatestToast());

        type(edit, R.id.et_account, "13700160014");
        press(edit, R.id.tv_next);
        idle();
        clickText("发送");
        waitFor("the code screen", () -> edit.findViewById(R.id.et_num_4) != null);
        // The resend link stays hidden both before and after the countdown has ticked to 58s.
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.tv_resend_msg).getVisibility());
        waitFor("the countdown", () -> "58s后可再次发送".equals(text(edit.findViewById(R.id.fl_content), R.id.tv_count_down)));
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.tv_resend_msg).getVisibility());

        String code = SchoolServer.lastSmsCode("13700160014");
        // The wrong code is the real one plus one, modulo 10000 and padded to four digits. For
        // example 0427 gives 0428 and 9999 gives 0000, so it always differs from the real code.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        int[] boxes = {R.id.et_num_1, R.id.et_num_2, R.id.et_num_3, R.id.et_num_4};
        for (int i = 0; i < 4; i++) {
            type(edit, boxes[i], wrong.substring(i, i + 1));
        }
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No activity start is queued after the wrong code, so there is no re-login.
        assertEquals(null, app().peekNextStartedActivity());
    }

    @Test
    public void roleScreenInTheEditActivityChangesTheRole() throws IOException {
        String token = newTeacher("13700160005", null);
        MineEditActivity edit = editActivity(token);
        // as its missing caller would, like the list opens the other edit screens
        edit.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MineEditRoleFragment()).addToBackStack(null).commit();
        idle();
        // tap sends ACTION_DOWN and ACTION_UP through dispatchTouchEvent rather than performClick.
        tap(edit.findViewById(R.id.rl_stu));
        waitFor("the list again", () -> edit.findViewById(R.id.ll_portrait) != null);
        // Choosing rl_stu sets the role code to student in memory and on the server. It also
        // returns to the list and sets RESULT_OK on the activity.
        assertEquals("student", AccountManager.getInstance().getUserInfo().getRoleCode());
        assertEquals("student", userInfo(token).getRoleCode());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Back before the server's answer: the answer finds the role screen gone
        edit.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new MineEditRoleFragment()).addToBackStack(null).commit();
        idle();
        // The same touch as tap, but without its idle(), so the role request is still unanswered
        // when Back pops the role screen.
        long t = SystemClock.uptimeMillis();
        View parent = edit.findViewById(R.id.rl_par);
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        edit.onBackPressed();
        // The fragment tagged dialog goes away once the answer has been handled, even though the
        // role screen that asked is gone.
        waitFor("the answer", () -> edit.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        // The role the server stores for the rl_par tap is patriarch, and the list is shown again.
        assertEquals("patriarch", userInfo(token).getRoleCode());
        assertTrue(edit.findViewById(R.id.ll_portrait).isShown());
    }

    @Test
    public void recreatedEditScreenHoldsOneList() {
        // Logs in the known teacher so the edit screen, built directly here, has an account.
        mainActivity("token-13800000001");
        ActivityController<MineEditActivity> edit = Robolectric.buildActivity(MineEditActivity.class).setup();
        edit.recreate();
        idle();
        int lists = 0;
        for (Fragment f : edit.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineEditListFragment) lists++;
        }
        // After recreation exactly one MineEditListFragment must be held, not one from the
        // restored state plus a newly added one.
        assertEquals(1, lists);
    }

    // ---- helpers

    public static ShadowApplication app() {
        // Robolectric's shadow of the application records started activities and granted
        // permissions.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * A new teacher of the school MD2024 (no class), registered by SMS through the app's own API, with the password
     * given (none if null); returns its token.
     */
    public static String newTeacher(String phone, String password) throws IOException {
        // Sends the SMS code request with type 1, then registers with the stub server's last code
        // for that phone. The token must be set before joinSchool and setPwd, because those calls
        // act as the current user.
        RetrofitQuery.getIRetrofit().user_getVerifyNum(json("phone", phone, "type", 1)).execute();
        String token = RetrofitQuery.getIRetrofit().user_regsiter(json("phone", phone, "type", 1, "roleCode", "teacher",
                "smscode", SchoolServer.lastSmsCode(phone))).execute().body().getResult().getToken();
        AccountManager.getInstance().setToken(token);
        RetrofitQuery.getIRetrofit().user_joinSchool(json("inviteCode", "MD2024")).execute();
        if (password != null) {
            RetrofitQuery.getIRetrofit().user_setPwd(json("password", password)).execute();
        }
        return token;
    }

    public static boolean login(String phone, String password) throws IOException {
        // Uses a password login (type 0) and reports only the server's success flag.
        return RetrofitQuery.getIRetrofit().user_login(json("phone", phone, "password", password, "type", 0))
                .execute().body().success;
    }

    /** The server's view of the user of the token. */
    public static UserInfo userInfo(String token) throws IOException {
        // Swaps in the given token for one call and restores the previous one in finally, so the
        // app's session is unchanged even when the call throws.
        String current = AccountManager.getInstance().getToken();
        AccountManager.getInstance().setToken(token);
        try {
            return RetrofitQuery.getIRetrofit().user_info().execute().body().getResult();
        } finally {
            AccountManager.getInstance().setToken(current);
        }
    }

    /**
     * Arguments alternate key and value, so json("phone", p, "type", 1) gives
     * {"phone":p,"type":1}. An odd count throws at keyValues[i + 1].
     */
    private static RequestBody json(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json"), o.toJSONString());
    }

    /** The tab host, from the launcher; a teacher without a class skips joining one. */
    public static MainActivity mainActivity(String token) {
        // If the started screen is LoginJoinClassActivity, its skip button is pressed before
        // MainActivity is taken off the queue.
        if (LoginJoinClassActivity.class.getName().equals(launch(token).getComponent().getClassName())) {
            press(next(LoginJoinClassActivity.class).getWindow().getDecorView(), R.id.tv_skip);
        }
        return next(MainActivity.class);
    }

    public static View mineTab(MainActivity main) {
        // idle() lets the tab switch commit, so mineFragment finds the fragment with its view.
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        return mineFragment(main).getView();
    }

    private static Fragment mineFragment(MainActivity main) {
        // Returns the first MineMainFragment held by the manager, and fails the test if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineMainFragment) {
                return f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static MineEditActivity editActivity(String token) {
        press(mineTab(mainActivity(token)), R.id.tv_edit);
        return next(MineEditActivity.class);
    }

    public static void idle() {
        // Runs everything posted to the main looper up to now, including tasks posted while it
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void press(Activity activity, int id) {
        press(activity.getWindow().getDecorView(), id);
    }

    /** A click as ButterKnife takes it: one per frame. */
    public static void press(View root, int id) {
        // The idle() before lets a previous click's frame pass so this click is not dropped. The
        // idle() after runs the work the click posted.
        idle();
        root.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view of the showing dialog that shows the text (a menu row or a button). */
    public static void clickText(String text) {
        // Waits until the latest dialog is showing and holds a view with that text, since dialogs
        // appear only after posted work.
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && dialogView(text) != null);
        dialogView(text).performClick();
        idle();
    }

    private static View dialogView(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first over the views in child order, returning the first TextView whose text equals
     * the string, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap: down, then up. */
    private static void tap(View view) {
        // Down and up 50 ms apart at (1,1) in the view's coordinates.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** The file behind a uri of the app's FileProvider, as the app it was handed to opens it. */
    private static File fileOf(Uri uri) {
        // A uri path /external/x/y.jpg maps to x/y.jpg under the external storage directory. Any
        // other first segment fails the test.
        assertEquals("external", uri.getPathSegments().get(0));
        return new File(Environment.getExternalStorageDirectory(), uri.getPath().substring("/external/".length()));
    }

    private static void write(Uri uri, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(fileOf(uri))) {
            out.write(bytes);
        }
    }

    private static byte[] read(Uri uri) throws IOException {
        return read(new FileInputStream(fileOf(uri)));
    }

    private static byte[] read(InputStream in) throws IOException {
        // Reads until read returns 0 or less, and closes the stream it was given, including the
        // URL stream passed in when checking the avatar.
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = i.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
