/*
 * Tests each picker by reaching it from a screen that uses it: the portrait editor, the class file
 * uploader and the notice publisher. The framework does not run a started activity on its own, so
 * each test builds the picker from the intent its caller started, then passes the picker's result
 * back through receiveResult. The nested Gallery provider serves the image picker's media queries
 * from an in-memory table that each test fills. Robolectric toasts and started intents are read to
 * check what each screen did.
 */
package site.teltevex.mx.tea.activity.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.menu;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.find;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.idle;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.newTeacher;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.nextIntent;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.openClassManage;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.row;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.tap;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.text;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.clazz.ClassFileActivity;
import site.teltevex.mx.tea.activity.clazz.ClassManageActivity;
import site.teltevex.mx.tea.activity.mine.MineEditActivity;
import site.teltevex.mx.tea.activity.msg_send.MsgSendPublishActivity;
import site.teltevex.mx.tea.manager.AccountManager;

/** The pickers, each reached from a screen that uses it. */
public class PickTest extends AppTestBase {

    /** The system's media store: a table of images, queried as the platform's provider does. */
    public static class Gallery extends ContentProvider {
        /**
         * Passing null to SQLiteDatabase.create gives an in-memory database, so the rows last only
         * as long as this provider instance.
         */
        final SQLiteDatabase db = SQLiteDatabase.create(null);

        /**
         * Creates the columns the picker's query can read; add fills exactly these, and _id as an
         * integer primary key is numbered by SQLite.
         */
        @Override
        public boolean onCreate() {
            db.execSQL("create table images (_id integer primary key, _data text, _size integer, _display_name text,"
                    + " mime_type text, date_modified integer)");
            return true;
        }

        /**
         * Stores one image row, taking its path, size and name from the file on disk; the modified
         * time is given by the test so the sort order can be chosen.
         */
        void add(File file, String mimeType, long modified) {
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_size", file.length());
            row.put("_display_name", file.getName());
            row.put("mime_type", mimeType);
            row.put("date_modified", modified);
            db.insert("images", null, row);
        }

        /**
         * Hands projection, selection, arguments and sort order straight to SQLite, so the
         * picker's own type filter and ordering decide what comes back; any other URI fails the
         * assertion.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri);
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        /**
         * The picker only queries, so type, insert, delete and update do nothing here.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Walks the whole portrait flow: menu, proxy, gallery grid, crop, then the upload that sets
     * the account's avatar.
     */
    @Test
    public void galleryImageIsPickedAndCroppedForThePortrait() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // Registering under the media store authority sends the picker's queries for the external
        // images URI to this provider.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        // Modified times 100, 300 and 200: the GIF is newest but has the excluded type, so the
        // grid holds the JPEG (200) and then the PNG (100).
        gallery.add(image(dcim, "j13-old.png"), "image/png", 100);
        gallery.add(image(dcim, "j13-anim.gif"), "image/gif", 300);
        gallery.add(image(dcim, "j13-new.jpg"), "image/jpeg", 200);

        // The teacher joins a class before launching the app.
        String token = newTeacher("13700130007");
        call(token, "user/join", "{\"classNum\":\"130101\"}");
        launch(token);
        MainActivity main = next(MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_mine);
        tap(main.getWindow().getDecorView(), R.id.tv_edit);
        MineEditActivity edit = next(MineEditActivity.class);
        tap(edit.getWindow().getDecorView(), R.id.ll_portrait);
        menu("相册选取");
        Intent proxyRequest = nextIntent(PickImageProxyActivity.class);
        // The proxy is built from the very intent the edit screen started, so its result can later
        // be matched to that request.
        PickImageProxyActivity proxy = Robolectric.buildActivity(PickImageProxyActivity.class, proxyRequest).setup().get();

        // The proxy's first step starts the gallery picker for a result; that intent opens the
        // picker here.
        Intent galleryRequest = shadowOf(proxy).getNextStartedActivityForResult().intent;
        PickSingleImageActivity pick = Robolectric.buildActivity(PickSingleImageActivity.class, galleryRequest).setup().get();
        RecyclerView grid = pick.findViewById(R.id.recyclerView);
        idle();
        // JPEG and PNG only, the newest first
        assertEquals(2, grid.getAdapter().getItemCount());
        // Index 1 is the second cell, which by the order traced above is the old PNG, as the next
        // assertion checks.
        grid.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertEquals(new File(dcim, "j13-old.png").getAbsolutePath(), shadowOf(pick).getResultIntent().getStringExtra("file_path"));
        // Feeding the picker's result back to the proxy moves it on to its crop step.
        shadowOf(proxy).receiveResult(galleryRequest, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        // the system's crop app writes its square where it is asked to
        Intent crop = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request points at the picked file under an external content path.
        assertEquals("/external/DCIM/j13-old.png", crop.getData().getPath());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path after the external prefix is mapped onto the external storage
        // directory, giving the file the proxy expects the crop app to write.
        File cropped = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // No crop app runs, so the source bytes are copied to the output file in its place.
        Files.write(cropped.toPath(), Files.readAllBytes(new File(dcim, "j13-old.png").toPath()));
        // The crop result carries no data; the proxy answers with the path it asked the crop app
        // to write.
        shadowOf(proxy).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(cropped.getAbsolutePath(), shadowOf(proxy).getResultIntent().getStringExtra("file_path"));

        // Handing the proxy's result back to the edit screen starts the portrait upload; the
        // success toast marks its end.
        shadowOf(edit).receiveResult(proxyRequest, shadowOf(proxy).getResultCode(), shadowOf(proxy).getResultIntent());
        waitFor("the new portrait", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountManager.getInstance().getUserInfo().getAvatarPath().endsWith("/" + cropped.getName()));
    }

    /**
     * Requests both pick and crop, then cancels the first step: the proxy must finish at once with
     * a cancelled result rather than go on to the crop.
     */
    @Test
    public void cancelledPickClosesTheProxy() {
        // The two operation flags are combined with bitwise OR, so one request asks for both
        // steps.
        Intent request = new Intent(RuntimeEnvironment.getApplication(), PickImageProxyActivity.class).putExtra(
                PickImageProxyActivity.PARAM_OPERATE_FLAG, PickImageProxyActivity.FLAG_OPERATE_PICK_EXISTS | PickImageProxyActivity.FLAG_OPERATE_CROP);
        PickImageProxyActivity proxy = Robolectric.buildActivity(PickImageProxyActivity.class, request).setup().get();
        shadowOf(proxy).receiveResult(shadowOf(proxy).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(proxy).getResultCode());
    }

    /**
     * Browses external storage in the file picker opened from the class files screen: folder row,
     * file row, going up and leaving.
     */
    @Test
    public void fileRowsShowSizeAndTypeAndBrowsingStopsAtTheStorageRoot() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "j13-papers");
        dir.mkdirs();
        // 1536 bytes is 1536 / 1024 = 1.5 KB, which the row shows with two decimals as "1.50 KB".
        Files.write(new File(dir, "j13-exam.pdf").toPath(), new byte[1536]);
        // A dot file in the same folder; the single item counted after opening the folder shows it
        // is left out.
        Files.write(new File(dir, ".hidden").toPath(), new byte[1]);
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(row(manage.findViewById(R.id.recyclerView), "一年级(1)班"), R.id.tv_class_file);
        ClassFileActivity files = next(ClassFileActivity.class);
        tap(files.getWindow().getDecorView(), R.id.iv_add);
        menu("上传文件");
        PickFileActivity picker = Robolectric.buildActivity(PickFileActivity.class, nextIntent(PickFileActivity.class)).setup().get();
        View screen = picker.getWindow().getDecorView();
        RecyclerView list = picker.findViewById(R.id.recyclerView);

        View folder = row(list, "j13-papers");
        // Folder rows hide the size and type line and show the folder icon.
        assertEquals(View.GONE, folder.findViewById(R.id.ll_description).getVisibility());
        assertEquals(R.mipmap.ic_file_type_dir, logo(folder));
        folder.performClick();
        // Opening a folder shows its name as the screen title.
        assertEquals("j13-papers", text(screen, R.id.tv_title));
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View pdf = row(list, "j13-exam.pdf");
        assertEquals("1.50 KB", text(pdf, R.id.tv_file_size));
        assertEquals(R.mipmap.ic_file_type_pdf, logo(pdf));

        // The first back goes from the folder to the storage root, where the folder is listed
        // again; a second back at the root only shows the toast.
        tap(screen, R.id.iv_back);
        assertTrue(find(list, "j13-papers") != null);
        tap(screen, R.id.iv_back);
        assertEquals("已经是最上级目录", ShadowToast.getTextOfLatestToast());
        // Leaving by the exit button gives a cancelled result and no file.
        tap(screen, R.id.iv_exit);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /**
     * Picks one publishing level from a single-choice list and several targets from a multi-choice
     * list, then checks how the publish form shows both results.
     */
    @Test
    public void publishPicksOneLevelAndSeveralTargets() {
        launch("token-13800000001");
        MainActivity main = next(MainActivity.class);
        idle();
        row(main.findViewById(R.id.recyclerView), "通知").performClick();
        MsgSendPublishActivity publish = next(MsgSendPublishActivity.class);
        View form = publish.getWindow().getDecorView();

        tap(form, R.id.tv_level);
        // The level picker is not started at once on tap, so the test waits until a started
        // activity appears before taking its intent.
        waitFor("the level picker", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent levelRequest = nextIntent(PickSingleItemActivity.class);
        PickSingleItemActivity single = Robolectric.buildActivity(PickSingleItemActivity.class, levelRequest).setup().get();
        assertEquals("发布级别", text(single.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView levels = single.findViewById(R.id.recyclerView);
        idle();
        // Child 1 is the second entry of the level list; tapping it finishes the picker with that
        // choice.
        assertEquals("年级", text(levels.getChildAt(1), R.id.checkedTextView));
        levels.getChildAt(1).performClick();
        waitFor("the pick", single::isFinishing);
        shadowOf(publish).receiveResult(levelRequest, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        assertEquals("年级", text(form, R.id.tv_level));

        tap(form, R.id.tv_target);
        waitFor("the target picker", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent targetRequest = nextIntent(PickMultiItemActivity.class);
        PickMultiItemActivity multi = Robolectric.buildActivity(PickMultiItemActivity.class, targetRequest).setup().get();
        View targetScreen = multi.getWindow().getDecorView();
        // Confirming with nothing checked is refused with a toast and leaves the picker open.
        tap(targetScreen, R.id.tv_confirm);
        assertEquals("至少选择一个选项", ShadowToast.getTextOfLatestToast());
        RecyclerView targets = multi.findViewById(R.id.recyclerView);
        idle();
        assertEquals(3, targets.getAdapter().getItemCount());
        row(targets, "一年级").performClick();
        row(targets, "三年级").performClick();
        // The second-grade row is tapped three times: checked, unchecked, checked again, so all
        // three grades end up chosen.
        row(targets, "二年级").performClick();
        row(targets, "二年级").performClick();
        row(targets, "二年级").performClick();
        tap(targetScreen, R.id.tv_confirm);
        shadowOf(publish).receiveResult(targetRequest, shadowOf(multi).getResultCode(), shadowOf(multi).getResultIntent());
        // The chosen items are joined in list order, not in the order they were tapped, and
        // separated by commas.
        assertEquals("一年级,二年级,三年级", text(form, R.id.tv_target));
    }

    /**
     * Writes 512 zero bytes, so the file exists and has a non-zero length for the gallery's size
     * column.
     */
    private static File image(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[512]);
        return file;
    }

    /**
     * Returns the resource id the row's logo drawable was created from, so the file type icon can
     * be compared with a mipmap id.
     */
    private static int logo(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId();
    }
}
