/*
 * Plays one video stream full screen from a URL passed in the launching intent. The static start
 * method is how the list screen opens it. On create, the URL is read and handed to the GSY player,
 * and the activity closes if the URL is absent. The lifecycle callbacks pause and resume the
 * player with the activity, and onDestroy releases GSY's shared players.
 */
package site.teltevex.mx.tea.activity.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

/**
 * 学校监控-视频播放
 *
 * @Title: SchoolLivePlayActivity
 */
public class SchoolLivePlayActivity extends BaseActivity {

    @BindView(R.id.player)
    StandardGSYVideoPlayer player;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SchoolLivePlayActivity.class);
        // The key "url" must match the one init reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.school_live_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // A null URL, for example from a list entry with no play stream, closes the screen before
        // the player is touched.
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            finish();
            return;
        }
        // init dereferences player with no null check, so the field must already be bound when
        // init runs.
        player.setUp(url, false, "");
        player.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Shared players are released before the base teardown, so playback cannot continue after
        // the screen is gone.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }
}
