// Stand-in for the BaiJia Cloud player SDK's player factory (com.baijiayun.videoplayer).
package com.baijiayun.videoplayer;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class VideoPlayerFactory {

    public static class Builder {
        private boolean supportBackgroundAudio;
        private Lifecycle lifecycle;

        public Builder setSupportBackgroundAudio(boolean supportBackgroundAudio) {
            this.supportBackgroundAudio = supportBackgroundAudio;
            return this;
        }

        public Builder setSupportLooping(boolean supportLooping) {
            return this;
        }

        public Builder setSupportBreakPointPlay(boolean supportBreakPointPlay) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        /**
         * The player pauses when its lifecycle pauses (unless background audio is on) and is
         * released when it is destroyed.
         */
        public IBJYVideoPlayer build() {
            Player player = new Player();
            if (lifecycle != null) {
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_PAUSE && !supportBackgroundAudio) {
                        player.pause();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        player.release();
                    }
                });
            }
            return player;
        }
    }

    private static class Player implements IBJYVideoPlayer {
        private long videoId;
        private boolean playing;

        @Override
        public void setupOnlineVideoWithId(long videoId, String token) {
            this.videoId = videoId;
            playing = false;
        }

        @Override
        public void play() {
            playing = videoId != 0;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void release() {
            videoId = 0;
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public long getVideoId() {
            return videoId;
        }
    }
}
