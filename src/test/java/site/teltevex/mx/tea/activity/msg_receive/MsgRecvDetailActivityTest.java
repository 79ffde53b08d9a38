/*
 * Robolectric tests open a received message from the home list and compare the detail screen with
 * what the stub server records: the rendered content, the attachment, the read flag and an
 * uploaded signature drawing. Publishing, uploading and querying the server go through helpers
 * imported from MsgRecvListFragmentTest. Each title ends in System.nanoTime(), so a test finds its
 * own row among messages that other tests published.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.openHome;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.publish;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.received;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.row;
import static site.teltevex.mx.tea.activity.msg_receive.MsgRecvListFragmentTest.upload;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.manager.AccountManager;

/** Reading a received message: its content and attachment, the read mark, and signing it. */
@Config(qualifiers = "w360dp-h5000dp")
public class MsgRecvDetailActivityTest extends AppTestBase {

    private static MsgRecvDetailActivity openFromHome(String title) {
        MainActivity main = openHome();
        RecyclerView list = main.findViewById(R.id.rv_data);
        // Waits for the row to appear, then clicks it and takes the started detail activity off
        // the queue.
        waitFor(title, () -> row(list, title) != null);
        row(list, title).performClick();
        return next(MsgRecvDetailActivity.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void readingShowsContentAndAttachmentAndMarksRead() {
        String fileId = upload("j10-考场安排.txt", "一号考场".getBytes(StandardCharsets.UTF_8));
        String title = "j10-read-" + System.nanoTime();
        // As the assertions show, a first argument of 1 gives the title 通知详情, 5 gives 告知单详情, and
        // only the messages published with 1 as the fourth argument show the sign button.
        publish(1, title, "第一行 #1\n第二行 100%", 0, fileId);
        // Before opening, the server still reports the message as unread.
        assertEquals("0", received(title).get("readFlag").getAsString());

        MsgRecvDetailActivity detail = openFromHome(title);
        assertEquals("通知详情", detail.tv_title.getText().toString());
        View content = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        assertEquals(title, text(content, R.id.tv_title));
        assertTrue(text(content, R.id.tv_extra).endsWith(" 李老师"));
        // Newlines become <br>, while # and % reach the WebView unchanged.
        assertEquals("第一行 #1<br>第二行 100%", shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertTrue(content.findViewById(R.id.pickFileView).isShown());
        assertEquals("j10-考场安排.txt", text(content, R.id.tv_file_name));
        assertTrue(!content.findViewById(R.id.fl_sign).isShown());
        // The read mark is sent after the screen opens, so the test waits for it.
        waitFor("the read mark on the server", () -> "1".equals(received(title).get("readFlag").getAsString()));
    }

    /** Taps "sign", draws a stroke on the pad and submits it. */
    private static void sign(MsgRecvDetailActivity detail, View content) {
        content.findViewById(R.id.tv_sign).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("signature");
        SignaturePad pad = dialog.requireView().findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // The stroke starts at (20,20) and takes ten moves of +15,+8 every 20 ms, ending at
        // (170,100) with the up at 240 ms. This gives the pad a real drawing to submit.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 100, 0));
        dialog.requireView().findViewById(R.id.signature_pad_submit).performClick();
    }

    @Test
    public void signingUploadsTheDrawingAndShowsItSigned() throws IOException {
        String title = "j10-sign-" + System.nanoTime();
        publish(5, title, "请签名确认", 1, null);
        MsgRecvDetailActivity detail = openFromHome(title);
        assertEquals("告知单详情", detail.tv_title.getText().toString());
        View content = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        assertTrue(content.findViewById(R.id.tv_sign).isShown());

        sign(detail, content);
        waitFor("the signature shown", () -> content.findViewById(R.id.iv_sign).isShown());
        assertTrue(!content.findViewById(R.id.tv_sign).isShown());
        String path = received(title).get("signFilePath").getAsString();
        // Several signature_ files may sit in the cache from earlier signings. The test passes if
        // any one matches the stored bytes byte for byte.
        File[] drawn = detail.getCacheDir().listFiles((dir, name) -> name.startsWith("signature_"));
        byte[] stored;
        // The stored file's URL is EnvConst.BASE_FILE_URL joined with the path the server
        // recorded.
        try (InputStream in = new URL(EnvConst.BASE_FILE_URL + path).openStream()) {
            stored = in.readAllBytes();
        }
        boolean same = false;
        for (File f : drawn) same |= Arrays.equals(Files.readAllBytes(f.toPath()), stored);
        assertTrue("the server holds the drawn signature", stored.length > 0 && same);
    }

    @Test
    public void failedSignatureUploadIsReportedAndLeavesItUnsigned() {
        String title = "j32-sign-" + System.nanoTime();
        publish(5, title, "请签名确认", 1, null);
        MsgRecvDetailActivity detail = openFromHome(title);
        View content = detail.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
        // the session ends before the upload: the server refuses it
        AccountManager.getInstance().setToken("token-j32-expired");
        sign(detail, content);
        // After the refused upload the sign button is still shown, so the message remains
        // unsigned.
        waitFor("the failure reported", () -> "file upload failed".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(content.findViewById(R.id.tv_sign).isShown());
    }

    @Test
    public void detailLeftWhileTheSignatureUploads() {
        String title = "j32-sign-left-" + System.nanoTime();
        publish(5, title, "请签名确认", 1, null);
        RecyclerView list = openHome().findViewById(R.id.rv_data);
        waitFor(title, () -> row(list, title) != null);
        row(list, title).performClick();
        // The activity is built through a controller from the queued intent so the test can drive
        // its lifecycle. It is destroyed right after submitting, and letRepliesArrive lets the
        // upload's answers come in with it gone; the test passes if nothing throws.
        ActivityController<MsgRecvDetailActivity> detail = Robolectric.buildActivity(MsgRecvDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        sign(detail.get(), detail.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        detail.pause().stop().destroy();
        letRepliesArrive();
    }
}
