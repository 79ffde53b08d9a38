/*
 * Runs one attachment through its whole life against the stub server. The sender uploads a file
 * and publishes a message carrying its id. The receiving account then goes from the home list to
 * the message detail and on to the file screen. There it downloads the file, the cached copy is
 * checked byte for byte, and a second visit goes through the ClassFilesTest helpers. A long press
 * on the file icon removes the copy. The content provider and the StatFs stats are registered
 * before the download button is pressed.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.assertOpenedInReaderList;
import static site.teltevex.mx.tea.activity.clazz.ClassFilesTest.assertReopenedWithoutDownload;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.openHome;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.publish;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.received;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.row;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.upload;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.OkDownloadProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;

/** A message's attachment: downloaded from the server, opened, opened again with no new download, and its local copy deleted. */
@Config(qualifiers = "w360dp-h5000dp")
public class MsgRecvFileOperateActivityTest extends AppTestBase {

    @Test
    public void attachmentDownloadsOpensAndLongPressDeletesTheCopy() throws IOException {
        // Multibyte text, so the byte-for-byte check on the cached copy would catch any change of
        // encoding on the way through the server.
        byte[] bytes = "j10 附件内容".getBytes(StandardCharsets.UTF_8);
        String fileId = upload("j10-附件.txt", bytes);
        // The nanoTime suffix keeps the title unique among messages that other tests publish to
        // the same server, so the row lookup can only match this one.
        String title = "j10-file-" + System.nanoTime();
        // Arguments are category, title, content, sign and the file ids; this one is category 2,
        // unsigned, with the single uploaded id.
        publish(2, title, "见附件", 0, fileId);
        // Android creates the manifest's providers with the application; Robolectric leaves that to the test
        Robolectric.setupContentProvider(OkDownloadProvider.class, "site.teltevex.mx.tea.com.liulishuo.okdownload");
        MainActivity main = openHome();
        // the device's free space, where okdownload checks it before writing
        ShadowStatFs.registerStats(main.getCacheDir(), 100000, 100000, 100000);
        RecyclerView list = main.findViewById(R.id.rv_data);
        // Rows appear only after the list's network answer, so the test polls instead of asserting
        // at once.
        waitFor(title, () -> row(list, title) != null);
        row(list, title).performClick();
        MsgRecvDetailActivity detail = next(MsgRecvDetailActivity.class);
        detail.findViewById(R.id.rl_file_info).performClick();

        MsgRecvFileOperateActivity file = next(MsgRecvFileOperateActivity.class);
        assertEquals("j10-附件.txt", file.tv_file_name.getText().toString());
        // The label is built from the size shown on the same screen, which ties the two texts
        // together without fixing a size value.
        assertEquals("下载并预览 (" + file.tv_file_size.getText() + ")", file.btn_download_preview.getText().toString());
        file.btn_download_preview.performClick();
        // The button's text changing to 预览 is the only sign the download has finished.
        waitFor("the download", () -> "预览".contentEquals(file.btn_download_preview.getText()));
        File copy = new File(file.getCacheDir(), "classFile/" + fileId + "/j10-附件.txt");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(fileId, received(title).getAsJsonArray("fileList").get(0).getAsJsonObject().get("id").getAsString());
        assertOpenedInReaderList();
        // Finishing and clicking again from the detail starts a new instance, which has to find
        // the existing copy on disk.
        file.finish();
        detail.findViewById(R.id.rl_file_info).performClick();
        MsgRecvFileOperateActivity again = next(MsgRecvFileOperateActivity.class);
        assertReopenedWithoutDownload(again);

        // Runs the main thread's queued work first, so the long press acts on the screen after its
        // pending updates.
        shadowOf(Looper.getMainLooper()).idle();
        again.iv_file_type.performLongClick();
        assertFalse(copy.exists());
        assertEquals("文件已删除", ShadowToast.getTextOfLatestToast());
        // Once the copy is gone, the label goes back to offering a download with the same size
        // text.
        assertEquals("下载并预览 (" + again.tv_file_size.getText() + ")", again.btn_download_preview.getText().toString());
    }
}
