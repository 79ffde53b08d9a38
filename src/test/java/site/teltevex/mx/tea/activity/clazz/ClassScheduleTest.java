/*
 * Tests the class timetable screen: first empty, then filled by a photo taken through the camera
 * path and uploaded, and finally rebuilt while an upload from the gallery path is under way. Photo
 * picking runs through PickImageProxyActivity. The tests stand in for the system permission dialog
 * and the camera app by granting the permission, writing PHOTO where the camera intent points, and
 * passing each activity result along by hand. Navigation, tapping and teacher sign-up come from
 * the ClassManageTest helpers.
 */
package site.teltevex.mx.tea.activity.clazz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.find;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.newTeacher;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.nextIntent;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.openClassManage;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.row;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.pick.PickImageProxyActivity;
import site.teltevex.mx.tea.manager.AccountManager;

/** A class's timetable: none yet, then one taken with the camera and uploaded. */
public class ClassScheduleTest extends AppTestBase {
    /** An 8x8 PNG, the photo the camera app writes. */
    static final byte[] PHOTO = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOIXPIXK2IYWhIARKd+gYyqPDYAAAAASUVORK5CYII=", 0);

    @Test
    public void timetableTakenWithTheCameraIsUploadedAndShown() throws Exception {
        String token = newTeacher("13700130003");
        // The teacher's own class is created through the server so it shows in the list with no
        // timetable yet.
        call(token, "class/createclass", "{\"departId\":\"12\",\"className\":\"j13课表班\"}");
        ClassManageActivity manage = openClassManage(token);
        tap(row(manage.findViewById(R.id.recyclerView), "j13课表班"), R.id.rl_main);
        ClassDetailActivity detail = next(ClassDetailActivity.class);
        tap(detail.getWindow().getDecorView(), R.id.tv_schedule);
        ClassScheduleActivity schedule = next(ClassScheduleActivity.class);
        // The empty view is shown only after the server reports no timetable for the class.
        waitFor("the empty view", () -> schedule.findViewById(R.id.ll_empty).isShown());

        tap(schedule.getWindow().getDecorView(), R.id.ll_empty);
        // "拍摄" is the camera choice of the dialog the empty view opens.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄").performClick();
        PickImageProxyActivity proxy = next(PickImageProxyActivity.class);
        // the system's permission dialog, answered "allow"
        assertEquals(Manifest.permission.CAMERA, shadowOf(proxy).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(proxy.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no system dialog, so the grant is recorded on the shadow app and the
        // callback is called with the same request code.
        proxy.onRequestPermissionsResult(shadowOf(proxy).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        // the camera app writes its photo where it is asked to
        Intent camera = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names where the photo must be written.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // file_paths.xml: "external" is the external storage root (the host JVM cannot open the provider's descriptor)
        assertEquals("/external/", output.getPath().substring(0, 10));
        // "/external/" is 10 characters, so a path such as "/external/a/b.jpg" leaves "a/b.jpg",
        // resolved under the external storage root.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring(10)).toPath(), PHOTO);
        shadowOf(proxy).receiveResult(camera, Activity.RESULT_OK, null);
        // The proxy hands its own result on to the schedule screen, which starts the upload.
        shadowOf(schedule).receiveResult(proxy.getIntent(), shadowOf(proxy).getResultCode(), shadowOf(proxy).getResultIntent());

        View image = schedule.findViewById(R.id.pinchImageView);
        // Both the success toast and a visible image are needed, since either can come first.
        waitFor("the uploaded timetable", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && image.isShown());
        waitFor("the image", () -> ((android.widget.ImageView) image).getDrawable() != null);

        // opened again, it comes from the server
        tap(detail.getWindow().getDecorView(), R.id.tv_schedule);
        ClassScheduleActivity again = next(ClassScheduleActivity.class);
        waitFor("the timetable", () -> again.findViewById(R.id.pinchImageView).isShown());
        // The re-upload control shows only once a timetable exists.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_re_upload).getVisibility());
    }

    @Test
    public void rotatedWhileAPhotoUploadsTheScreenComesBack() throws Exception {
        String token = newTeacher("13700290003");
        // The new class id is read from the create reply, because this test opens the schedule
        // screen directly.
        String classId = call(token, "class/createclass", "{\"departId\":\"12\",\"className\":\"i29课表班\"}")
                .getAsJsonObject().get("id").getAsString();
        // Without the stored token, a screen built directly would make its requests with no
        // signed-in teacher.
        AccountManager.getInstance().setToken(token).saveToken();
        ActivityController<ClassScheduleActivity> controller = Robolectric.buildActivity(ClassScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassScheduleActivity.class).putExtra("class_id", classId)).setup();
        waitFor("the empty view", () -> controller.get().findViewById(R.id.ll_empty).isShown());
        File photo = new File(Environment.getExternalStorageDirectory(), "i29-timetable.png");
        // The file handed back as "file_path" must exist for the screen to read it.
        Files.write(photo.toPath(), PHOTO);
        tap(controller.get().getWindow().getDecorView(), R.id.ll_empty);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选取").performClick();
        Intent pick = nextIntent(PickImageProxyActivity.class);
        // The proxy is never run; its result with the file path is delivered straight to the
        // schedule screen.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", photo.getPath()));
        // The screen is recreated while the upload it began is still pending.
        controller.recreate();
        letRepliesArrive();
        // controller.get() now returns the recreated instance, so this checks the new screen, not
        // the destroyed one.
        waitFor("the empty view again", () -> controller.get().findViewById(R.id.ll_empty).isShown());
    }
}
