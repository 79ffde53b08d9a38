/*
 * These tests check the download screen and DownloadService under Robolectric, with the test
 * standing in for DownloadManager. The screen starts the service. The test reads the request the
 * service queued, fetches its URL over real HTTP into the request's destination, and broadcasts
 * ACTION_DOWNLOAD_COMPLETE for that id. The reader view, which is the last child of the content
 * layout and is backed by ShadowTbsReaderView, must then hold the downloaded file. The second test
 * starts two tasks on one service and checks that a completion reaches the ready broadcast of its
 * own task only. It also checks that a new instance ignores an id it never queued.
 */
package site.teltevex.mx.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;

import site.teltevex.mx.tea.constant.EnvConst;
import site.teltevex.mx.tea.service.DownloadService;

/** The download screen nothing opens: the server's document fetched by DownloadManager through DownloadService, then read by TBS. */
public class DownloadFieldActivityTest extends AppTestBase {

    @Test
    public void documentIsDownloadedThenShownInTheReader() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, and that is when the screen asks for the service,
        // so the intent is already in the application's started list.
        ActivityController<DownloadFieldActivity> screen = Robolectric.buildActivity(DownloadFieldActivity.class,
                new Intent(app, DownloadFieldActivity.class)).setup();
        DownloadFieldActivity activity = screen.get();
        // Android starts the service the screen asked for
        Intent task = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), task.getComponent().getClassName());
        // The screen's own intent is delivered with flags 0 and start id 1, so the service queues
        // exactly what the screen asked for.
        Robolectric.buildService(DownloadService.class, task).create().startCommand(0, 1);

        // DownloadManager's part: fetch the file to the destination asked, then say it is complete
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The test reads request 0 here and reports id 0 in the completion below, so both name the
        // same download.
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        Uri destination = shadowOf(request).getDestination();
        assertEquals("test.docx", destination.getLastPathSegment());
        // A real HTTP fetch of the request's URI. REPLACE_EXISTING lets the copy overwrite a file
        // already at the destination, where Files.copy would otherwise throw
        // FileAlreadyExistsException.
        HttpURLConnection http = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        try (InputStream in = http.getInputStream()) {
            Files.copy(in, Paths.get(destination.getPath()), StandardCopyOption.REPLACE_EXISTING);
        }
        // Robolectric queues the broadcast on the main looper, so the service's receiver and
        // anything it posts run only when the next line idles the looper.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout content = activity.findViewById(R.id.content);
        // Shadow.extract returns the shadow instance behind this view, which is the only place the
        // opened bundle is recorded.
        ShadowTbsReaderView reader = Shadow.extract(content.getChildAt(content.getChildCount() - 1));
        // The destination is compared as an absolute path, so a relative path or a different file
        // fails.
        assertEquals(new File(destination.getPath()).getAbsolutePath(), reader.openedFile.getString("filePath"));
        // the server's Word document: a zip whose body holds its one paragraph
        try (ZipFile docx = new ZipFile(reader.openedFile.getString("filePath"))) {
            // A .docx is a zip, and its body text lives in the word/document.xml entry.
            String body = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body.contains("这是一份测试文档。"));
        }
        // leaving the screen stops the reader, which lets go of the file
        screen.pause().stop().destroy();
        // Destroying the screen must reach the reader's onStop, which clears openedFile in the
        // shadow.
        assertNull(reader.openedFile);
    }

    @Test
    public void eachCompletionNamesItsOwnFile() {
        Context app = RuntimeEnvironment.getApplication();
        // No intent is given to buildService, so the tasks are handed in directly through
        // onStartCommand with start ids 1 and 2.
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        // a.docx is queued first and becomes request 0. b.pdf becomes request 1.
        service.get().onStartCommand(task("a.docx"), 0, 1);
        service.get().onStartCommand(task("b.pdf"), 0, 2);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only id 0 is completed, so the ready broadcast must describe a.docx and not b.pdf.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf((Application) app).getBroadcastIntents();
        // The completion's answer is the newest broadcast, so it is taken from the end of the
        // list.
        Intent ready = sent.get(sent.size() - 1);
        assertEquals(DownloadService.ACTION_FIELD_READY, ready.getAction());
        assertEquals(shadowOf(shadowOf(manager).getRequest(0)).getDestination().getPath(), ready.getStringExtra("filePath"));
        // The format matches a.docx, the task of request 0.
        assertEquals("docx", ready.getStringExtra("format"));

        // killed and started again by the system, it is told of a download it no longer knows
        service.destroy();
        // A fresh instance is created with no task started on it, so id 1 is unknown to it.
        Robolectric.buildService(DownloadService.class).create();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L));
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast count must not grow, meaning no ready broadcast goes out for an id this
        // instance never queued.
        assertEquals(sent.size(), shadowOf((Application) app).getBroadcastIntents().size());
    }

    private static Intent task(String field) {
        // The URL is BASE_FILE_URL plus /files/ plus the name, and the same name goes in the field
        // extra.
        return new Intent(DownloadService.ACTION_NEW_DOWNLOAD_TASK)
                .putExtra("url", EnvConst.BASE_FILE_URL + "/files/" + field).putExtra("field", field);
    }
}
