package site.teltevex.mx.tea;

import android.os.Bundle;

import com.tencent.smtt.sdk.TbsReaderView;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: TbsReaderView hands documents to the TBS reader that the X5 core installs on a
 * device. This plays that reader: it takes the formats it reads and keeps the file it was given
 * until it is stopped.
 */
@Implements(value = TbsReaderView.class, isInAndroidSdk = false)
public class ShadowTbsReaderView extends ShadowViewGroup {
    public Bundle openedFile;

    @Implementation
    protected boolean preOpen(String format, boolean download) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt").contains(format);
    }

    @Implementation
    protected void openFile(Bundle bundle) {
        openedFile = bundle;
    }

    @Implementation
    protected void onStop() {
        openedFile = null;
    }
}
