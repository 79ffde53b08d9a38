// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: it draws no video, only the URL and
// whether it is playing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends TextView {
    private String url;
    private boolean started;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores cacheWithPlay and title; GSYVideoPlayer uses them to cache while playing and to show
     * a title.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        started = false;
        refresh();
        return true;
    }

    public void startPlayLogic() {
        started = true;
        paused = false;
        GSYVideoManager.setCurrent(this);
        refresh();
    }

    public void onVideoPause() {
        paused = true;
        refresh();
    }

    public void onVideoResume() {
        paused = false;
        refresh();
    }

    public void release() {
        started = false;
        refresh();
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    private void refresh() {
        setText(url + (isPlaying() ? " 播放中" : " 未播放"));
    }
}
