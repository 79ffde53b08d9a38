/*
 * Tests the school live screen: it lists the school's cameras with the school name and device
 * count, and a tapped row opens a player on that camera's stream. A second test checks that a
 * reply reaching an already destroyed screen does no harm.
 */
package site.teltevex.mx.tea.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static site.teltevex.mx.tea.activity.work.WorkMainFragmentTest.row;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.work.WorkMainFragmentTest;

/** School lives: the school's list, and one played. */
public class SchoolShowActivityTest extends AppTestBase {

    @Test
    public void listsTheSchoolsLivesAndPlaysTheOnePicked() {
        launch("token-13800000001");
        View work = WorkMainFragmentTest.workbench(next(MainActivity.class));
        SchoolShowActivity screen = WorkMainFragmentTest.open(work, "校园直播", SchoolShowActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Three lives are expected; the device count line gives the same number.
        waitFor("the lives", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("明德实验学校", ((TextView) screen.findViewById(R.id.tv_school_name)).getText().toString());
        assertEquals("共3台设备", ((TextView) screen.findViewById(R.id.tv_device_count)).getText().toString());

        // Tapping the row whose place matches opens the player activity, which starts playing that
        // camera's stream address at once.
        row(list, R.id.tv_place, "操场").performClick();
        StandardGSYVideoPlayer player = next(SchoolLivePlayActivity.class).findViewById(R.id.player);
        assertEquals("rtmp://live.campus.example/school/playground", player.getUrl());
        assertTrue(player.isPlaying());
    }

    @Test
    public void aReplyAfterTheScreenIsLeftIsTakenQuietly() {
        launch("token-13800000001");
        // A first screen is created and destroyed before its reply arrives; a second one must
        // still fill its list normally.
        Robolectric.buildActivity(SchoolShowActivity.class).create().destroy();
        SchoolShowActivity screen = Robolectric.buildActivity(SchoolShowActivity.class).setup().get();
        waitFor("the lives", () -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
    }
}
