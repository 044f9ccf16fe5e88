// Stand-in for GSYVideoPlayer (not the real SDK): player callbacks; objects are (title, player).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);
    void onQuitFullscreen(String url, Object... objects);
}
