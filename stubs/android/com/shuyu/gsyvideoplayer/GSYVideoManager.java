/**
 * 代替 GSYVideoPlayer 的 GSYVideoManager：记住当前播放器，随界面暂停、继续、释放，返回键先退出全屏。
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sPlayer;

    // 新的播放器开始播放时，上一个回到初始状态
    public static void setPlayer(StandardGSYVideoPlayer player) {
        if (sPlayer != null && sPlayer != player) {
            sPlayer.release();
        }
        sPlayer = player;
    }

    public static boolean backFromWindowFull(Context context) {
        View full = ((Activity) context).findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID);
        if (full == null) {
            return false;
        }
        // 全屏副本的返回键退出全屏
        ((StandardGSYVideoPlayer) full).getBackButton().performClick();
        return true;
    }

    public static void onPause() {
        if (sPlayer != null) {
            sPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (sPlayer != null) {
            sPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (sPlayer != null) {
            sPlayer.release();
        }
        sPlayer = null;
    }
}
