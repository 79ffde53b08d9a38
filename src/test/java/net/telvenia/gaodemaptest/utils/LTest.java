/*
 * Calls each of L's four logging methods once, then reads back through Robolectric's ShadowLog
 * what was logged under L.TAG.
 */
package net.telvenia.gaodemaptest.utils;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Every level logs under the one tag. */
@RunWith(RobolectricTestRunner.class)
public class LTest {

    @Test
    public void logsEachLevelUnderOneTag() {
        L.d("d");
        L.i("i");
        L.w("w");
        L.e("e");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(L.TAG);
        // Exactly four entries are expected, so anything else logged under the tag during this
        // test fails it.
        assertEquals(4, logs.size());
        int[] levels = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        String[] messages = {"d", "i", "w", "e"};
        // Entries are compared in call order, so each method must log at its own priority, from
        // DEBUG up to ERROR.
        for (int i = 0; i < 4; i++) {
            assertEquals(levels[i], logs.get(i).type);
            assertEquals(messages[i], logs.get(i).msg);
        }
    }
}
