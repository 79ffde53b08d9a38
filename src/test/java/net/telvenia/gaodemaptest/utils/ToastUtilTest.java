/*
 * Checks ToastUtil through Robolectric's ShadowToast: the text and duration of the latest toast,
 * and whether an earlier toast was cancelled.
 */
package net.telvenia.gaodemaptest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Short and long toasts on the application, each replacing the one on screen. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showsShortToast() {
        ToastUtil.showToast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void secondToastReplacesTheFirst() {
        ToastUtil.showToast("第一条");
        // The first toast is held before the second call, because getLatestToast returns the new
        // toast afterwards.
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.showToastLong("第二条");

        // The test treats cancelling the first toast as replacing it, and the second toast must
        // not be cancelled as well.
        assertTrue(shadowOf(first).isCancelled());
        Toast second = ShadowToast.getLatestToast();
        assertFalse(shadowOf(second).isCancelled());
        assertEquals("第二条", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, second.getDuration());
    }
}
