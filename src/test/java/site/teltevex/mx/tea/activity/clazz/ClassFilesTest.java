/*
 * Exercises the class file screens, reached through class management or built directly. The tests
 * create a folder and upload a picked file into it, move between folders with back, and take one
 * file through download, preview, local delete and save to the bag. Two public static helpers take
 * an activity type or controller and run the paging, refresh, failed download and left-screen
 * cases on it. operate builds a file screen from a made-up ClassFileResp, and startDownloads must
 * run before any download. Row and text lookups come from ClassManageTest.
 */
package site.teltevex.mx.tea.activity.clazz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.find;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.idle;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.newTeacher;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.nextIntent;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.openClassManage;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.row;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.tap;
import static site.teltevex.mx.tea.activity.clazz.ClassManageTest.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.OkDownloadProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.bag.BagActivity;
import site.teltevex.mx.tea.activity.pick.PickFileActivity;
import site.teltevex.mx.tea.manager.AccountManager;
import site.teltevex.mx.tea.model.net.ClassFileResp;

/** A class's files: folders, uploads, and one file downloaded, opened, deleted and saved to the bag. */
public class ClassFilesTest extends AppTestBase {

    @Test
    public void folderIsCreatedAndAFilePickedIsUploadedIntoIt() throws Exception {
        String token = newTeacher("13700130004");
        // A new class for a new teacher is used, and the exact counts below assume it starts with
        // no files.
        call(token, "class/createclass", "{\"departId\":\"11\",\"className\":\"j13文件班\"}");
        ClassManageActivity manage = openClassManage(token);
        tap(row(manage.findViewById(R.id.recyclerView), "j13文件班"), R.id.tv_class_file);
        ClassFileActivity files = next(ClassFileActivity.class);
        View screen = files.getWindow().getDecorView();
        assertEquals("班级文件", text(screen, R.id.tv_title));

        // newFolder goes through the add menu and the input dialog, after which the list holds
        // just that folder.
        newFolder(files, "j13资料");
        RecyclerView list = files.findViewById(R.id.recyclerView);
        waitFor("the new folder", () -> list.getAdapter().getItemCount() == 1);
        row(list, "j13资料").performClick();
        // Idling lets the folder open, and the title switches to the folder's name.
        idle();
        assertEquals("j13资料", text(screen, R.id.tv_title));

        File picked = new File(Environment.getExternalStorageDirectory(), "j13-notes.txt");
        Files.write(picked.toPath(), "课堂笔记".getBytes(StandardCharsets.UTF_8));
        // The add menu's upload item starts PickFileActivity for a result, and the picker is built
        // from that same intent so its result answers that request.
        tap(screen, R.id.iv_add);
        menu("上传文件");
        Intent request = nextIntent(PickFileActivity.class);
        PickFileActivity picker = buildActivity(PickFileActivity.class, request);
        row(picker.findViewById(R.id.recyclerView), "j13-notes.txt").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(picker.isFinishing());
        shadowOf(files).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        RecyclerView sub = files.findViewById(R.id.recyclerView);
        // The upload succeeds with a toast, and the folder then lists one file.
        waitFor("the uploaded file", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && sub.getAdapter().getItemCount() == 1);
        // The size is in bytes: the note is 4 characters of 3 UTF-8 bytes each, 4 × 3 = 12, shown
        // as 12B.
        assertEquals("12B", text(row(sub, "j13-notes.txt"), R.id.tv_file_size));

        // back to the class's root, where the file is not
        tap(screen, R.id.iv_back);
        assertEquals("班级文件", text(screen, R.id.tv_title));
        RecyclerView root = files.findViewById(R.id.recyclerView);
        waitFor("the root folder", () -> root.getAdapter().getItemCount() == 1);
        assertTrue(find(root, "j13资料") != null);
        assertFalse(files.isFinishing());
    }

    @Test
    public void foldersKeepTheirParentAndRowsShowSizeAndType() {
        // The seeded class already has a folder and a file at its root.
        ClassManageActivity manage = openClassManage("token-13800000001");
        tap(row(manage.findViewById(R.id.recyclerView), "一年级(1)班"), R.id.tv_class_file);
        ClassFileActivity files = next(ClassFileActivity.class);
        View screen = files.getWindow().getDecorView();
        RecyclerView root = files.findViewById(R.id.recyclerView);
        waitFor("the class files", () -> find(root, "class-plan.txt") != null);
        View folder = row(root, "教学资料");
        // Folder rows hide the description line and use the directory icon; file rows show the
        // uploader and an icon chosen by the txt extension.
        assertEquals(View.GONE, folder.findViewById(R.id.ll_description).getVisibility());
        assertEquals(R.mipmap.ic_file_type_dir, shadowOf(((ImageView) folder.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());
        View file = row(root, "class-plan.txt");
        assertEquals("来自李老师", text(file, R.id.tv_upload_user));
        assertEquals(R.mipmap.ic_file_type_txt, shadowOf(((ImageView) file.findViewById(R.id.iv_logo)).getDrawable()).getCreatedFromResId());

        folder.performClick();
        idle();
        RecyclerView inside = files.findViewById(R.id.recyclerView);
        waitFor("the folder's files", () -> find(inside, "lesson-notes.txt") != null);
        // The folder holds exactly one file, so opening it replaced the list rather than adding to
        // it.
        assertEquals(1, inside.getAdapter().getItemCount());
        assertEquals("教学资料", text(screen, R.id.tv_title));

        tap(screen, R.id.iv_back);
        RecyclerView back = files.findViewById(R.id.recyclerView);
        waitFor("the parent's files", () -> find(back, "class-plan.txt") != null && find(back, "教学资料") != null);
        assertEquals("班级文件", text(screen, R.id.tv_title));
        // A second back at the root finishes the screen.
        tap(screen, R.id.iv_back);
        assertTrue(files.isFinishing());
    }

    @Test
    public void classFileIsDownloadedOpenedDeletedAndSavedToTheBag() throws Exception {
        // Downloads need the provider and free space that startDownloads sets up.
        startDownloads();
        String token = newTeacher("13700130005");
        String classId = call(token, "class/createclass", "{\"departId\":\"11\",\"className\":\"j13操作班\"}")
                .getAsJsonObject().get("id").getAsString();
        // The class file points at stored file f6, whose 84 bytes the download later checks, and
        // the button shows that size.
        call(token, "class/createfile", "{\"departId\":\"" + classId + "\",\"fileId\":\"f6\",\"name\":\"j13-plan.txt\"}");
        launch(token);
        MainActivity main = next(MainActivity.class);
        idle();
        row(main.findViewById(R.id.recyclerView), "班级管理").performClick();
        ClassManageActivity manage = next(ClassManageActivity.class);
        tap(row(manage.findViewById(R.id.recyclerView), "j13操作班"), R.id.tv_class_file);
        ClassFileActivity files = next(ClassFileActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        waitFor("the class files", () -> find(list, "j13-plan.txt") != null);
        row(list, "j13-plan.txt").performClick();
        ClassFileOperateActivity operate = next(ClassFileOperateActivity.class);
        View screen = operate.getWindow().getDecorView();
        assertEquals("下载并预览 (84B)", text(screen, R.id.btn_download_preview));

        tap(screen, R.id.btn_download_preview);
        // The download is written under the cache dir as classFile, then the id from the
        // file_model extra, then the file name.
        File local = new File(operate.getCacheDir(), "classFile/" + operate.getIntent().<ClassFileResp>getParcelableExtra("file_model").getId() + "/j13-plan.txt");
        // The download is done when the button switches to preview and all 84 bytes are on disk.
        waitFor("the download", () -> "预览".equals(text(screen, R.id.btn_download_preview)) && local.length() == 84);
        assertTrue(new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8).startsWith("本学期班级工作计划"));
        assertOpenedInReaderList();
        // The screen is closed and the same row opened again, which must find the downloaded file
        // and not fetch it again.
        operate.finish();
        row(list, "j13-plan.txt").performClick();
        ClassFileOperateActivity again = next(ClassFileOperateActivity.class);
        assertReopenedWithoutDownload(again);
        View againScreen = again.getWindow().getDecorView();

        // A long click on the type icon deletes the local copy, and the button goes back to
        // offering a download with the size.
        again.findViewById(R.id.iv_file_type).performLongClick();
        assertFalse(local.exists());
        assertEquals("文件已删除", ShadowToast.getTextOfLatestToast());
        assertEquals("下载并预览 (84B)", text(againScreen, R.id.btn_download_preview));

        // Save to bag runs after the local copy is gone, and the bag, reached through the mine
        // tab, then lists the file.
        tap(againScreen, R.id.btn_save_to_bag);
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(main.getWindow().getDecorView(), R.id.rb_mine);
        tap(main.getWindow().getDecorView(), R.id.tv_bag);
        BagActivity bag = next(BagActivity.class);
        RecyclerView bagList = bag.findViewById(R.id.recyclerView);
        waitFor("the bag", () -> find(bagList, "j13-plan.txt") != null);
    }

    @Test
    public void rotatedListPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh() throws Exception {
        String token = newTeacher("13700290001");
        String classId = call(token, "class/createclass", "{\"departId\":\"11\",\"className\":\"i29分页班\"}")
                .getAsJsonObject().get("id").getAsString();
        // Eleven entries are one more than the first page of ten, so the list needs a second page.
        for (int i = 1; i <= 11; i++) {
            call(token, "class/createfile", "{\"departId\":\"" + classId + "\",\"name\":\"文件夹" + i + "\"}");
        }
        // The token is set and saved before the screen is built straight from an intent carrying
        // the class id, skipping the class list.
        AccountManager.getInstance().setToken(token).saveToken();
        listPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh(Robolectric.buildActivity(ClassFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassFileActivity.class).putExtra(ClassFileActivity.PARAM_CLASS_ID, classId)));
    }

    @Test
    public void failedOrLeftDownloadsAndASaveDuringARotation() throws Exception {
        AccountManager.getInstance().setToken("token-13800000001").saveToken();
        // The shared download helper runs on the class file screen type.
        failedDownloadComesBackAndLeavingEndsIt(ClassFileOperateActivity.class);
        ActivityController<ClassFileOperateActivity> operate = operate(ClassFileOperateActivity.class, "e2", "/files/f6/class-plan.txt");
        click(operate.get().getWindow().getDecorView(), R.id.btn_save_to_bag);
        // Save is clicked and the screen recreated before the reply; once replies arrive the
        // recreated screen still shows the file's name.
        operate.recreate();
        letRepliesArrive();
        assertEquals("class-plan.txt", text(operate.get().getWindow().getDecorView(), R.id.tv_file_name));
    }

    // ---- helpers

    /**
     * A list of 11 entries, its screen recreated as on a rotation: the first page, a load-more while
     * the network is down, the second page; a folder confirmed while a pull to refresh loads; the
     * screen left while another loads.
     */
    public static void listPagesOnAfterAFailedLoadMoreAndKeepsAFolderMadeDuringARefresh(
            ActivityController<? extends FragmentActivity> controller) throws Exception {
        // recreate after setup stands for a rotation; the content frame must then hold one child,
        // so recreating did not add a second copy of the list.
        controller.setup().recreate();
        FragmentActivity screen = controller.get();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fl_content)).getChildCount());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The default ProxySelector is pointed at port 1 on the local host, where nothing listens,
        // so requests going through it fail; finally restores it even if a wait fails.
        ProxySelector network = ProxySelector.getDefault();
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 1)));
        try {
            // autoLoadMore returns false when it cannot start, so the wait repeats it until a
            // load-more is running.
            waitFor("a pull to load more", refresh::autoLoadMore);
            waitFor("the failure", () -> "网络不稳定, 请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ProxySelector.setDefault(network);
        }
        // With the network back, the second page is asked again and the list reaches 11.
        waitFor("a pull to load more", refresh::autoLoadMore);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);

        tap(screen.getWindow().getDecorView(), R.id.iv_add);
        menu("新建文件夹");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), EditText.class).setText("刷新时新建");
        // A refresh starts while the folder dialog is open and the folder is confirmed after, so
        // it is made while the refresh loads; a later refresh must still show it.
        pullToRefresh(refresh);
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the folder made", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("a pull to refresh", refresh::autoRefresh);
        waitFor("the new folder", () -> find(list, "刷新时新建") != null);

        // A refresh is left running as the screen is destroyed, and letRepliesArrive delivers its
        // reply to a screen that is gone.
        pullToRefresh(refresh);
        controller.pause().stop().destroy();
        letRepliesArrive();
    }

    /**
     * A file that is not on the server: its download fails and is offered again. A file whose
     * download is left at once: it ends without the screen.
     */
    public static void failedDownloadComesBackAndLeavingEndsIt(Class<? extends Activity> type) throws Exception {
        startDownloads();
        // The server has nothing at this path, so the download fails.
        View gone = operate(type, "i29-gone", "/files/i29-gone/gone.txt").get().getWindow().getDecorView();
        tap(gone, R.id.btn_download_preview);
        // After the failure the button is shown again, the progress bar is invisible and the label
        // offers the download with its size.
        waitFor("the failed download", () -> gone.findViewById(R.id.btn_download_preview).isShown());
        assertEquals(View.INVISIBLE, gone.findViewById(R.id.pb_downloading).getVisibility());
        assertEquals("下载并预览 (84B)", text(gone, R.id.btn_download_preview));

        ActivityController<? extends Activity> left = operate(type, "i29-left", "/files/f6/class-plan.txt");
        click(left.get().getWindow().getDecorView(), R.id.btn_download_preview);
        // The screen is left right after the download starts, and once replies arrive no dialog
        // has been shown.
        left.pause().stop().destroy();
        letRepliesArrive();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    static <T extends Activity> ActivityController<T> operate(Class<T> type, String id, String path) {
        ClassFileResp file = new ClassFileResp();
        file.setId(id);
        // The name is the part after the last slash, so "/files/f6/class-plan.txt" gives
        // "class-plan.txt"; the size label is 84B whatever the path.
        file.setName(path.substring(path.lastIndexOf('/') + 1));
        file.setFilePath(path);
        file.setSizeDisplayName("84B");
        // The file goes in as the file_model extra, the key the file screen's download path is
        // read from elsewhere in these tests.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("file_model", file)).setup();
    }


    /** Android creates the manifest's providers as the app starts, and storage has free space: Robolectric does neither. */
    public static void startDownloads() {
        // The OkDownload provider is created by hand, and the cache dir's filesystem is given 1000
        // blocks, all free and available.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1000, 1000, 1000);
    }

    /**
     * QbSdk.openFileReader opened the file: with no X5 core on this host, it offers the SDK's list of
     * readers. The list is closed, so the next open shows a new one.
     */
    public static void assertOpenedInReaderList() {
        Dialog readers = ShadowDialog.getLatestDialog();
        // The reader list is recognised by being shown and by its class being in the smtt package.
        assertTrue(readers != null && readers.isShowing() && readers.getClass().getName().startsWith("com.tencent.smtt."));
        readers.dismiss();
    }

    /** A downloaded file's screen opened again: it offers 预览, which opens the file without downloading it again. */
    public static void assertReopenedWithoutDownload(Activity operate) {
        View screen = operate.getWindow().getDecorView();
        assertEquals("预览", text(screen, R.id.btn_download_preview));
        // No download is started: after the tap the button stays visible and the progress bar
        // stays invisible, and the reader list opens at once.
        tap(screen, R.id.btn_download_preview);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_download_preview).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.pb_downloading).getVisibility());
        assertOpenedInReaderList();
    }

    public static <T extends Activity> T buildActivity(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a menu of the bottom menu shown. */
    public static void menu(String item) {
        // The item is found by its exact text in the latest dialog's views, and idling runs what
        // the click posts.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
        idle();
    }

    /** "新建文件夹" from the add menu, named in the input dialog. */
    public static void newFolder(FragmentActivity screen, String name) {
        tap(screen.getWindow().getDecorView(), R.id.iv_add);
        menu("新建文件夹");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ClassManageTest.find(input.getWindow().getDecorView(), EditText.class)).setText(name);
        // The positive button confirms the folder name, and idling lets the work it posts run.
        Button ok = input.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.performClick();
        idle();
    }
}
