/*
 * Tests the teacher's file bag opened from the mine tab. The first test makes a folder, uploads a
 * local file into it through PickFileActivity, downloads and previews it on
 * BagFileOperateActivity, deletes the local copy, and returns to the root. The other tests reuse
 * routines from ClassFilesTest with the bag's own screens. They cover paging after a failed
 * load-more with a folder made during a refresh, and downloads that fail or are left.
 */
package site.teltevex.mx.tea.activity.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.assertOpenedInReaderList;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.assertReopenedWithoutDownload;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.failedDownloadComesBackAndLeavingEndsIt;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.listPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.menu;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.newFolder;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.startDownloads;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.find;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.idle;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.newTeacher;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.nextIntent;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.row;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.tap;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.text;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.net.ClassFileResp;

/** The teacher's own files, from the mine tab. */
public class BagTest extends AppTestBase {

    @Test
    public void ownFileIsUploadedIntoANewFolderThenDownloadedAndDeleted() throws Exception {
        startDownloads();
        String token = newTeacher("13700130006");
        // A new teacher joins class 130101 through the API before the app is launched with that
        // token.
        call(token, "user/join", "{\"classNum\":\"130101\"}");
        launch(token);
        MainActivity main = next(MainActivity.class);
        tap(main.getWindow().getDecorView(), R.id.rb_mine);
        tap(main.getWindow().getDecorView(), R.id.tv_bag);
        BagActivity bag = next(BagActivity.class);
        View screen = bag.getWindow().getDecorView();
        idle();
        // The title at the bag's root.
        assertEquals("资源", text(screen, R.id.tv_title));

        newFolder(bag, "j13课件");
        RecyclerView root = bag.findViewById(R.id.recyclerView);
        // Folder creation goes to the server, so the test waits for the row to appear in the list.
        waitFor("the new folder", () -> find(root, "j13课件") != null);
        row(root, "j13课件").performClick();
        idle();
        assertEquals("j13课件", text(screen, R.id.tv_title));

        File picked = new File(Environment.getExternalStorageDirectory(), "j13-slides.ppt");
        // 2048 zero bytes in external storage, where the picker can list the file. 2048 / 1024 =
        // 2, which is the "2.0KB" checked below.
        Files.write(picked.toPath(), new byte[2048]);
        tap(screen, R.id.iv_add);
        menu("上传文件");
        // The picker is built by hand from the intent the bag started, so its result can be handed
        // back for that same request.
        Intent request = nextIntent(PickFileActivity.class);
        PickFileActivity picker = Robolectric.buildActivity(PickFileActivity.class, request).setup().get();
        row(picker.findViewById(R.id.recyclerView), "j13-slides.ppt").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The picker's result code and intent are delivered back to the bag as the answer to that
        // request, which starts the upload.
        shadowOf(bag).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView folder = bag.findViewById(R.id.recyclerView);
        waitFor("the uploaded file", () -> find(folder, "j13-slides.ppt") != null);
        // The size comes back from the listing: 2048 bytes shows as 2.0KB.
        assertEquals("2.0KB", text(row(folder, "j13-slides.ppt"), R.id.tv_file_size));

        row(folder, "j13-slides.ppt").performClick();
        BagFileOperateActivity operate = next(BagFileOperateActivity.class);
        View file = operate.getWindow().getDecorView();
        // The .ppt extension selects the ppt type icon, checked by the resource it was created
        // from.
        assertEquals(R.mipmap.ic_file_type_ppt, shadowOf(((ImageView) file.findViewById(R.id.iv_file_type)).getDrawable()).getCreatedFromResId());
        File local = new File(operate.getCacheDir(), "classFile/" + operate.getIntent().<ClassFileResp>getParcelableExtra("file_model").getId() + "/j13-slides.ppt");
        tap(file, R.id.btn_download_preview);
        // Done means the button reads the preview label and the cached file has all 2048 bytes.
        waitFor("the download", () -> "预览".equals(text(file, R.id.btn_download_preview)) && local.length() == 2048);
        assertOpenedInReaderList();
        operate.finish();
        row(folder, "j13-slides.ppt").performClick();
        BagFileOperateActivity again = next(BagFileOperateActivity.class);
        // Opening the same file again must find the cached copy and not download it a second time.
        assertReopenedWithoutDownload(again);
        // A long click on the type icon deletes the local copy and shows the deletion toast.
        again.findViewById(R.id.iv_file_type).performLongClick();
        assertFalse(local.exists());
        assertEquals("文件已删除", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.iv_back);
        RecyclerView back = bag.findViewById(R.id.recyclerView);
        // Back leaves the folder, so the list is fetched again and the root's folder row must
        // reappear.
        waitFor("the bag's root", () -> find(back, "j13课件") != null);
        assertEquals("资源", text(screen, R.id.tv_title));
        // The file was uploaded into the folder, so it must not be listed at the root.
        assertTrue(find(back, "j13-slides.ppt") == null);
    }

    @Test
    public void rotatedBagPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh() throws Exception {
        String token = newTeacher("13700290002");
        // Eleven folders are made on the server before the screen opens, for the shared routine's
        // paging.
        for (int i = 1; i <= 11; i++) {
            call(token, "backpack/backpack", "{\"name\":\"文件夹" + i + "\"}");
        }
        // Saved directly because the bag is built without the launch flow.
        AccountManager.getInstance().setToken(token).saveToken();
        // The controller is passed before setup, so the shared routine drives the lifecycle
        // itself.
        listPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh(Robolectric.buildActivity(BagActivity.class));
    }

    @Test
    public void failedOrLeftDownloads() throws Exception {
        // Runs the class files' failed and abandoned download routine with the bag's file screen.
        failedDownloadComesBackAndLeavingEndsIt(BagFileOperateActivity.class);
    }
}
