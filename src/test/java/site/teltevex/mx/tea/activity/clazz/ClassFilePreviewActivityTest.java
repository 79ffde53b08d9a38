/*
 * Starts the class file preview from intent extras. A local file given by path is loaded into the
 * smtt WebView as a file URL, and with no path the screen closes with an error toast.
 */
package site.teltevex.mx.tea.activity.clazz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.util.FileUtil;

/** The class file preview nothing opens, started as its missing caller would (ClassFilePreviewActivity.start). */
public class ClassFilePreviewActivityTest extends AppTestBase {

    @Test
    public void localFileIsShownInTheTbsWebView() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The file sits in the class file cache dir for class 110101, and mkdirs makes that folder
        // first so the write can succeed.
        File file = new File(FileUtil.getClassFileCacheDir(app, "110101"), "plan.txt");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("lesson plan".getBytes());
        }
        Intent intent = new Intent(app, ClassFilePreviewActivity.class)
                .putExtra("file_id", "f16").putExtra("file_path", file.getAbsolutePath());
        ClassFilePreviewActivity preview = Robolectric.buildActivity(ClassFilePreviewActivity.class, intent).setup().get();
        com.tencent.smtt.sdk.WebView webView = preview.findViewById(R.id.webView);
        // getView gives the WebView that renders, here a platform WebView, whose last loaded URL
        // is the file scheme plus the absolute path.
        assertEquals("file://" + file.getAbsolutePath(), shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void previewWithoutItsFileCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassFilePreviewActivity.class).putExtra("file_id", "f16");
        // Only file_id is passed, and without file_path the activity is already finishing after
        // setup.
        assertTrue(Robolectric.buildActivity(ClassFilePreviewActivity.class, intent).setup().get().isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
    }
}
