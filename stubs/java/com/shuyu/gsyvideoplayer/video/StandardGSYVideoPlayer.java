// Stand-in for GSYVideoPlayer (not the real SDK): a video view without a decoder; it keeps URL and state, drives its start/lock/fullscreen buttons and calls the callbacks set on it.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout of getLayoutId() is inflated into the view; its views with the ids "start", "lock_screen" and
 * "fullscreen" become the buttons (a plain start button is added when the layout has none).
 * Start prepares the URL (empty: error state) and then plays; there is no picture.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private View thumb, fullscreenButton;
    private String url, title;
    private boolean cacheWithPlay, startAfterPrepared = true, needLockFull, locked, full;
    private Map<String, String> headers = new HashMap<>();
    private VideoAllCallBack callBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        full = Boolean.TRUE.equals(fullFlag);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (getLayoutId() != 0) inflate(getContext(), getLayoutId(), this);
        mStartButton = find("start");
        if (mStartButton == null) {
            mStartButton = new ImageView(getContext());
            addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mStartButton.setOnClickListener(v -> clickStart());
        View lock = find("lock_screen");
        if (lock != null) lock.setOnClickListener(v -> {
            if (!full || !needLockFull) return;
            locked = !locked;
            if (lockClickListener != null) lockClickListener.onClick(v, locked);
        });
        fullscreenButton = find("fullscreen");
        if (fullscreenButton != null) fullscreenButton.setOnClickListener(v -> {
            if (full) GSYVideoManager.backFromWindowFull(getContext());
            else startWindowFullscreen(getContext(), true, true);
        });
        // updateStartImage has an empty body here, so the start button's picture never changes
        // unless a subclass overrides it; the library's version sets that picture from the state.
        updateStartImage();
        updateFullscreenImage();
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Layout inflated into the player; 0 for none. */
    public int getLayoutId() { return 0; }

    public int getEnlargeImageRes() { return 0; }

    public int getShrinkImageRes() { return 0; }

    /** Shows the state on the start button. */
    public void updateStartImage() { }

    private void updateFullscreenImage() {
        int res = full ? getShrinkImageRes() : getEnlargeImageRes();
        if (fullscreenButton instanceof ImageView && res != 0) ((ImageView) fullscreenButton).setImageResource(res);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setMapHeadData(Map<String, String> headers) { this.headers = headers; }

    public void setThumbImageView(View thumb) { this.thumb = thumb; }

    public void setStartAfterPrepared(boolean start) { startAfterPrepared = start; }

    public void setNeedLockFull(boolean need) { needLockFull = need; }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { this.callBack = callBack; }

    public void setLockClickListener(LockClickListener listener) { lockClickListener = listener; }

    public View getStartButton() { return mStartButton; }

    /**
     * Always this player here; the library returns its fullscreen copy while one is shown, because
     * its fullscreen runs in a separate player.
     */
    public StandardGSYVideoPlayer getCurrentPlayer() { return this; }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
        else if (mCurrentState != CURRENT_STATE_PREPAREING) startPlayLogic();
    }

    private void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
            return;
        }
        setState(CURRENT_STATE_PREPAREING);
        post(() -> {
            if (mCurrentState != CURRENT_STATE_PREPAREING) return;
            if (thumb != null) thumb.setVisibility(GONE);
            setState(startAfterPrepared ? CURRENT_STATE_PLAYING : CURRENT_STATE_PAUSE);
            if (callBack != null) callBack.onPrepared(url, title, this);
        });
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public void onVideoPause() { if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE); }

    /**
     * The seek flag is ignored here; in the library, true makes the resumed playback seek back to
     * the saved position.
     */
    public void onVideoResume(boolean seek) { if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING); }

    public void release() {
        setState(CURRENT_STATE_NORMAL);
        if (thumb != null) thumb.setVisibility(VISIBLE);
        if (GSYVideoManager.fullPlayer == this) GSYVideoManager.fullPlayer = null;
    }

    /** Marks the player as shown in window fullscreen; hides the status bar when asked. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // This same view is marked full and returned, and actionBar is ignored; the library builds
        // a new player in the activity's window, returns that one and hides the action bar when
        // asked.
        full = true;
        GSYVideoManager.fullPlayer = this;
        if (statusBar && context instanceof Activity) ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
        updateFullscreenImage();
        return this;
    }

    /** Leaves window fullscreen and reports it to the callback. */
    public void quitWindowFullscreen() {
        full = false;
        locked = false;
        if (GSYVideoManager.fullPlayer == this) GSYVideoManager.fullPlayer = null;
        if (getContext() instanceof Activity) ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
        updateFullscreenImage();
        if (callBack != null) callBack.onQuitFullscreen(url, title, this);
    }

    /** Landscape enters window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration config, OrientationUtils utils, boolean actionBar, boolean statusBar) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!full) startWindowFullscreen(activity, actionBar, statusBar);
        } else if (full) quitWindowFullscreen();
    }
}
