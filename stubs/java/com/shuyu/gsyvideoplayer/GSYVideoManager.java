// Stand-in for GSYVideoPlayer's GSYVideoManager: it keeps the player last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrent;

    public static void setCurrent(StandardGSYVideoPlayer player) {
        sCurrent = player;
    }

    public static void releaseAllVideos() {
        if (sCurrent != null) {
            sCurrent.release();
            sCurrent = null;
        }
    }
}
