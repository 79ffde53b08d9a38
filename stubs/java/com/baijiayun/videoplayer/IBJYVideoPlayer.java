// Stand-in for the BaiJia Cloud player SDK's video player: it holds the video it was given and
// its play/pause state, and plays nothing.
package com.baijiayun.videoplayer;

public interface IBJYVideoPlayer {

    void setupOnlineVideoWithId(long videoId, String token);

    void play();

    void pause();

    void release();

    boolean isPlaying();

    /**
     * 0 when no video is set up.
     */
    long getVideoId();
}
