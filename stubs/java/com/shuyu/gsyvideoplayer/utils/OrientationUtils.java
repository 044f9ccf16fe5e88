// Stand-in for GSYVideoPlayer (not the real SDK): turns the activity between portrait and landscape for the player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The stand-in follows no sensor: setEnable only records whether sensor rotation is wanted. */
public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true, land;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) { this.activity = activity; }

    public void setEnable(boolean enable) { this.enable = enable; }

    public void resolveByClick() {
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Back to portrait; returns the delay (ms) the turn needs, 0 if already portrait. */
    public int backToProtVideo() {
        if (!land) return 0;
        land = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() { enable = false; }
}
