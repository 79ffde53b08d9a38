package site.teltevex.mx.tea.activity.preview;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.teltevex.mx.tea.AppTestBase;

/** The TBS preview screen nothing opens, started by an explicit intent: it shows its (empty) preview. */
public class TbsPreviewActivityTest extends AppTestBase {

    @Test
    public void opensOnItsPreviewLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TbsPreviewActivity.class);
        TbsPreviewActivity preview = Robolectric.buildActivity(TbsPreviewActivity.class, intent).setup().get();
        preview.initPreview();
        assertFalse(preview.isFinishing());
    }
}
