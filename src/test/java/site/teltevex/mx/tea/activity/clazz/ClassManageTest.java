/*
 * Drives the teacher app's class screens end to end under Robolectric against the stub school
 * server, starting from the home tab's "班级管理" entry. Each test reaches ClassManageActivity through
 * the real launch path, moves forward with next(), and checks views, toasts and started intents.
 * When a child activity finishes, its result is fed back by hand through receiveResult so the list
 * refreshes. The public static helpers at the bottom are shared with ClassScheduleTest. They find
 * views by type or shown text, click only after the main looper is idle, and register fresh
 * teachers through the server.
 */
package site.teltevex.mx.tea.activity.clazz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.dayoff.DayOffActivity;
import site.teltevex.mx.tea.activity.mine.MineMainFragment;
import stubserver.SchoolServer;

/** My classes, a class's detail and its links. */
public class ClassManageTest extends AppTestBase {

    @Test
    public void myClassesOpenTheDetailAndItsLinks() {
        // This token belongs to an account the stub server already holds, with two classes listed
        // below.
        ClassManageActivity manage = openClassManage("token-13800000001");
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        View row = row(list, "一年级(1)班");
        assertEquals("班级号: 110101", text(row, R.id.tv_class_number));
        assertEquals("教师: 王老师", text(row, R.id.tv_teacher_name));
        assertNotNull(row(list, "二年级(1)班"));

        // Tapping the row's main area, not its icons, opens the detail for that class.
        tap(row, R.id.rl_main);
        ClassDetailActivity detail = next(ClassDetailActivity.class);
        assertEquals("一年级(1)班", text(detail.getWindow().getDecorView(), R.id.tv_class_name));
        assertEquals("教师: 2人", text(detail.getWindow().getDecorView(), R.id.tv_teacher_count));
        assertEquals("学生: 2人", text(detail.getWindow().getDecorView(), R.id.tv_student_count));

        tap(detail.getWindow().getDecorView(), R.id.tv_schedule);
        // nextIntent takes intents off the started-activity queue in order, so each link is
        // checked right after its own tap.
        assertEquals("111", nextIntent(ClassScheduleActivity.class).getStringExtra("class_id"));
        tap(detail.getWindow().getDecorView(), R.id.tv_day_off);
        nextIntent(DayOffActivity.class);
        tap(detail.getWindow().getDecorView(), R.id.tv_contact_list);
        nextIntent(ClassContactActivity.class);
        tap(detail.getWindow().getDecorView(), R.id.tv_class_file);
        assertEquals("111", nextIntent(ClassFileActivity.class).getStringExtra("class_id"));
    }


    @Test
    public void createdClassJoinsTheListAndTheNicknameShowsOnTheMineTab() {
        String token = newTeacher("13700130001");
        // The join goes through the server before the app starts, so the first list already holds
        // that class.
        call(token, "user/join", "{\"classNum\":\"130101\"}");
        launch(token);
        MainActivity main = next(MainActivity.class);
        // Visiting the mine tab puts its fragment among the main activity's fragments so its name
        // can be read at the end; the home tab is then needed again for the "班级管理" entry.
        tap(main.getWindow().getDecorView(), R.id.rb_mine);
        tap(main.getWindow().getDecorView(), R.id.rb_home);
        row(main.findViewById(R.id.recyclerView), "班级管理").performClick();
        ClassManageActivity manage = next(ClassManageActivity.class);

        tap(manage.getWindow().getDecorView(), R.id.tv_create_class);
        ClassCreateActivity create = next(ClassCreateActivity.class);
        View form = create.getWindow().getDecorView();
        // The grade and subject pickers are filled from parameters the server sends after the
        // screen opens, so tapping them before this would find nothing to pick.
        waitFor("the create parameters", () -> text(form, R.id.tv_school_name).equals("明德实验学校"));
        tap(form, R.id.tv_grade_name);
        pick("二年级");
        tap(form, R.id.tv_subject_name);
        pick("英语");
        type(create, R.id.et_class_name, "j13创建班");
        type(create, R.id.et_user_name, "j13老师");
        tap(form, R.id.btn_submit);
        waitFor("the class to be created", create::isFinishing);

        // The create screen is not finished through a real back stack, so its own start intent and
        // result code are handed to the manage screen to trigger the list reload.
        shadowOf(manage).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);
        View row = row(manage.findViewById(R.id.recyclerView), "j13创建班");
        assertEquals("教师: j13老师", text(row, R.id.tv_teacher_name));
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineMainFragment).findFirst().get().getView();
        assertEquals("j13老师", text(mine, R.id.tv_name));
    }

    @Test
    public void createRefusesAMissingGradeOrAnEmptyClassName() {
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(manage.getWindow().getDecorView(), R.id.tv_create_class);
        ClassCreateActivity create = next(ClassCreateActivity.class);
        View form = create.getWindow().getDecorView();
        waitFor("the create parameters", () -> text(form, R.id.tv_school_name).equals("明德实验学校"));
        // A class name is typed but no grade is picked, so the toast shows that the grade is
        // checked before the name.
        type(create, R.id.et_class_name, "j13不建班");
        tap(form, R.id.btn_submit);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.tv_grade_name);
        pick("一年级");
        tap(form, R.id.tv_subject_name);
        pick("语文");
        // An empty name with grade and subject picked leaves only the name check to fail.
        type(create, R.id.et_class_name, "");
        tap(form, R.id.btn_submit);
        assertEquals("请输入班级名次", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void joinedClassJoinsTheList() {
        String token = newTeacher("13700130002");
        // The new teacher first creates a class of their own, so the join adds to a list that is
        // not empty.
        call(token, "class/createclass", "{\"departId\":\"13\",\"className\":\"j13加入前的班\"}");
        ClassManageActivity manage = openClassManage(token);
        tap(manage.getWindow().getDecorView(), R.id.tv_join_class);
        ClassJoinActivity join = next(ClassJoinActivity.class);
        type(join, R.id.et_class_num, "130101");
        tap(join.getWindow().getDecorView(), R.id.tv_join);
        waitFor("the join", join::isFinishing);

        shadowOf(manage).receiveResult(join.getIntent(), shadowOf(join).getResultCode(), null);
        // The joined class appears under its own name with the number that was typed.
        assertEquals("班级号: 130101", text(row(manage.findViewById(R.id.recyclerView), "三年级(1)班"), R.id.tv_class_number));
    }

    @Test
    public void joinShowsTheServersAnswerToAWrongClassNumber() {
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(manage.getWindow().getDecorView(), R.id.tv_join_class);
        ClassJoinActivity join = next(ClassJoinActivity.class);
        tap(join.getWindow().getDecorView(), R.id.tv_join);
        // An empty number is refused on the device, so the toast is there right after the tap; the
        // two server answers below need waitFor.
        assertEquals("请输入班级号", ShadowToast.getTextOfLatestToast());

        type(join, R.id.et_class_num, "999999");
        tap(join.getWindow().getDecorView(), R.id.tv_join);
        waitFor("the server's answer", () -> "班级不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(join, R.id.et_class_num, "210101");
        tap(join.getWindow().getDecorView(), R.id.tv_join);
        waitFor("the server's answer", () -> "该班级不属于您的学校".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(join.isFinishing());
    }

    @Test
    public void contactsListTheClassTeachersAndATapStartsAPrivateChat() {
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(row(manage.findViewById(R.id.recyclerView), "一年级(1)班"), R.id.tv_class_member);
        ClassContactActivity contacts = next(ClassContactActivity.class);
        assertEquals("教师: 2人", text(contacts.getWindow().getDecorView(), R.id.tv_count));
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        // Contacts load asynchronously, so rows exist only once the adapter has items.
        waitFor("the contacts", () -> list.getAdapter().getItemCount() > 0);
        View li = row(list, "李老师");
        assertEquals("teacher", text(li, R.id.tv_item_role));

        li.performClick();
        // The chat is opened by a URI rather than a class, so its path and query carry the target
        // and title.
        Uri chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals("u2", chat.getQueryParameter("targetId"));
        assertEquals("李老师", chat.getQueryParameter("title"));
    }

    @Test
    public void inviteShowsTheClassAndAQrCodeOfTheAppLink() throws Exception {
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(row(manage.findViewById(R.id.recyclerView), "二年级(1)班"), R.id.tv_class_invite);
        ClassInviteActivity invite = next(ClassInviteActivity.class);
        // Idling lets the invite screen load the class and draw its QR code before the views are
        // read.
        idle();
        assertEquals("班级号: 120101", text(invite.getWindow().getDecorView(), R.id.tv_class_number));

        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_barcode)).getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        // Pixels come out as packed ARGB ints, the form RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        // decode throws if no QR code is found, which is why the test declares throws Exception.
        Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        assertEquals("http://download.school-app.example:9000/Released/stu-release.apk", read.getText());
    }

    // ---- helpers

    /** Launches as the token's teacher and opens "班级管理" on the home tab. */
    public static ClassManageActivity openClassManage(String token) {
        launch(token);
        MainActivity main = next(MainActivity.class);
        // Lets the home list lay out its rows before one is searched for by text.
        idle();
        row(main.findViewById(R.id.recyclerView), "班级管理").performClick();
        return next(ClassManageActivity.class);
    }

    /** A click as a person makes it: after the last one's work (and ButterKnife's debounce) is done. */
    public static void tap(View root, int id) {
        idle();
        click(root, id);
        idle();
    }

    /** Turns the open picker's wheel to the item and confirms. */
    public static void pick(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The index in the displayed values is used as the wheel value, so the item must be listed
        // and the wheel's minimum must be 0.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        // The confirm button is found by the platform's localized "OK" text, not by an id.
        find(dialog.getWindow().getDecorView(), dialog.getContext().getString(android.R.string.ok)).performClick();
        idle();
    }

    /**
     * Depth-first, pre-order: the root itself is tested first, then each child subtree in order;
     * the first match is returned, or null if none.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The ViewGroup test sits in the loop condition, so a leaf view ends the search at once
        // and returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        idle();
        // Only laid-out children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // Fails the calling test with the text it looked for rather than returning null.
        throw new AssertionError("no row shows " + text);
    }

    public static View find(View root, String text) {
        // contentEquals needs the whole text to match; a TextView that only contains the text is
        // not a match.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        // Throws if the id is missing under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The intent of the next activity started, which must be of this type. */
    public static Intent nextIntent(Class<? extends Activity> type) {
        // Removes the intent from the queue; null means nothing more was started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName(), intent);
        // Compares full class names, so a subclass or a same-named class elsewhere does not pass.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A new teacher of the school 明德实验学校, registered through the server; returns the token. */
    public static String newTeacher(String phone) {
        // Asking for an SMS makes the server record a code, which register then reads back;
        // swapping the two calls leaves no code.
        call(null, "user/sms", "{\"phone\":\"" + phone + "\",\"type\":1}");
        String token = call(null, "user/register", "{\"phone\":\"" + phone + "\",\"smscode\":\""
                + SchoolServer.lastSmsCode(phone) + "\",\"roleCode\":\"teacher\"}").getAsJsonObject().get("token").getAsString();
        // Joining with the school's invite code ties the teacher to the school whose parameters
        // the create form loads.
        call(token, "user/joinSchool", "{\"inviteCode\":\"MD2024\"}");
        return token;
    }
}
