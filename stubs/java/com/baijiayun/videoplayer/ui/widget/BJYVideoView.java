// Stand-in for the BaiJia Cloud player SDK's video view: it draws no video, only a status line to
// tap for play/pause and the fullscreen (-80006) and back (-80007) controls.
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.videoplayer.IBJYVideoPlayer;

public class BJYVideoView extends LinearLayout {

    public interface ComponentEventListener {
        void onReceiveEvent(int event, Bundle param);
    }

    private final TextView status;
    private IBJYVideoPlayer player;
    private ComponentEventListener listener;

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        status = addControl("", 1, 0);
        addControl("全屏", 0, -80006);
        addControl("返回", 0, -80007);
    }

    private TextView addControl(String text, float weight, int event) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 24, 24, 24);
        if (event != 0) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReceiveEvent(event, new Bundle());
                }
            });
        }
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void initPlayer(IBJYVideoPlayer player) {
        this.player = player;
        status.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.play();
            }
            refresh();
        });
        refresh();
    }

    public void setComponentEventListener(ComponentEventListener listener) {
        this.listener = listener;
    }

    public void setupOnlineVideoWithId(long videoId, String token) {
        player.setupOnlineVideoWithId(videoId, token);
        refresh();
    }

    public void onDestroy() {
        if (player != null) {
            player.release();
        }
    }

    private void refresh() {
        status.setText(player.getVideoId() == 0 ? "无视频"
                : "视频 " + player.getVideoId() + (player.isPlaying() ? " 播放中" : " 已暂停"));
    }
}
