// Stand-in for GSYVideoPlayer (not the real SDK): a callback doing nothing, to override selectively.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) { }

    @Override
    public void onQuitFullscreen(String url, Object... objects) { }
}
