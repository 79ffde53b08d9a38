/*
 * Opens the main screen as the receiving account, switches to the mine tab and taps the
 * system-message entry. It then checks that the notification screen is shown and that its back
 * button finishes it.
 */
package site.teltevex.mx.tea.activity.msg_receive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;

/** System notifications, reached from the mine tab. */
public class MsgRecvTypeSystemActivityTest extends AppTestBase {

    @Test
    public void mineTabOpensSystemNotificationsAndBackClosesThem() {
        launch("token-13800000001");
        MainActivity main = next(MainActivity.class);
        click(main.getWindow().getDecorView(), R.id.rb_mine);
        // Idling lets the mine tab's content attach before its entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.getWindow().getDecorView(), R.id.ll_system_msg);

        MsgRecvTypeSystemActivity system = next(MsgRecvTypeSystemActivity.class);
        assertTrue(system.getWindow().getDecorView().isShown());
        click(system.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(system.isFinishing());
        // Runs the finish that the back button queued before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
