// Stand-in for GSYVideoPlayer (not the real SDK): tracks the player shown in window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** The player now in window fullscreen, set by the player itself. */
    public static StandardGSYVideoPlayer fullPlayer;

    /** Leaves window fullscreen; false when no player was in it. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer p = fullPlayer;
        if (p == null) return false;
        p.quitWindowFullscreen();
        return true;
    }
}
