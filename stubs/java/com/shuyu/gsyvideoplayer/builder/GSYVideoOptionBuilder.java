// Stand-in for GSYVideoPlayer (not the real SDK): keeps the options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View thumbImageView;
    private boolean isTouchWiget = true, rotateViewAuto = true, lockLand, autoFullWithSize, showFullAnimation = true,
            needLockFull, cacheWithPlay, startAfterPrepared = true;
    private String url, videoTitle;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setThumbImageView(View v) { thumbImageView = v; return this; }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { isTouchWiget = b; return this; }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { rotateViewAuto = b; return this; }

    public GSYVideoOptionBuilder setLockLand(boolean b) { lockLand = b; return this; }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean b) { autoFullWithSize = b; return this; }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { showFullAnimation = b; return this; }

    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { needLockFull = b; return this; }

    public GSYVideoOptionBuilder setUrl(String s) { url = s; return this; }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { cacheWithPlay = b; return this; }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean b) { startAfterPrepared = b; return this; }

    public GSYVideoOptionBuilder setVideoTitle(String s) { videoTitle = s; return this; }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack c) { videoAllCallBack = c; return this; }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener l) { lockClickListener = l; return this; }

    /**
     * Only the URL, cache flag, title, thumb, start-after-prepared, lock-full flag and both
     * listeners reach the player. The touch, rotate, landscape-lock, size-based fullscreen and
     * animation flags are kept but ignored, unlike the real builder, which applies them too.
     */
    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, videoTitle);
        player.setThumbImageView(thumbImageView);
        player.setStartAfterPrepared(startAfterPrepared);
        player.setNeedLockFull(needLockFull);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
    }
}
