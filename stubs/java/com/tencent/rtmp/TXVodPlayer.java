// Stand-in for the Tencent LiteAV player SDK (not the real SDK): a VOD player without a decoder; it keeps URL, position and settings, and reports prepared/begin/first frame and a progress event each second while playing.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

/** The media is never decoded, so the duration is unknown (0) and the stream list is empty. */
public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private String url;
    private boolean autoPlay = true, playing, loop, mute, mirror, hwDecode, firstFrame;
    private int renderMode, bitrateIndex = -1;
    private float rate = 1f, startTime, position;
    private long since;

    public TXVodPlayer(Context context) { }

    public void setConfig(TXVodPlayConfig config) { this.config = config; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setMute(boolean mute) { this.mute = mute; }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setVodListener(ITXVodPlayListener listener) { this.listener = listener; }

    /**
     * Always true here, and the setting changes nothing; the SDK can return false when hardware
     * decoding cannot be turned on.
     */
    public boolean enableHardwareDecode(boolean enable) { hwDecode = enable; return true; }

    public void setPlayerView(TXCloudVideoView view) { this.view = view; }

    public void setStartTime(float seconds) { startTime = seconds; }

    public float getStartTime() { return startTime; }

    /**
     * Loop is only stored, because playback here never ends and PLAY_EVT_PLAY_END is never sent;
     * the SDK sends that event when the media ends.
     */
    public void setLoop(boolean loop) { this.loop = loop; }

    public boolean isLoop() { return loop; }

    /**
     * Mirror, like render mode and mute, is stored but changes nothing here, unlike the SDK, which
     * applies it to the picture or sound.
     */
    public void setMirror(boolean mirror) { this.mirror = mirror; }

    public void setRate(float rate) { position = getCurrentPlaybackTime(); since = SystemClock.uptimeMillis(); this.rate = rate; }

    public void setBitrateIndex(int index) { bitrateIndex = index; }

    public ArrayList<TXBitrateItem> getSupportedBitrates() { return new ArrayList<>(); }

    /** Returns 0 when started, -1 for an empty URL. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        stopPlay(false);
        this.url = url;
        position = startTime;
        startTime = 0;
        firstFrame = true;
        event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, "prepared");
        if (autoPlay) resume();
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        pause();
        main.removeCallbacksAndMessages(null);
        url = null;
        position = 0;
        return 0;
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPlaybackTime();
        playing = false;
        main.removeCallbacks(tick);
    }

    public void resume() {
        if (url == null || playing) return;
        playing = true;
        since = SystemClock.uptimeMillis();
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        if (firstFrame) event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "first frame");
        firstFrame = false;
        main.postDelayed(tick, 1000);
    }

    public void seek(int seconds) {
        position = Math.max(0, seconds);
        since = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() { return playing; }

    public float getCurrentPlaybackTime() { return playing ? position + (SystemClock.uptimeMillis() - since) * rate / 1000f : position; }

    public float getDuration() { return 0f; }

    /** Nothing is rendered, so the frame is a black one of the player view's size. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        int w = view == null ? 0 : view.getWidth(), h = view == null ? 0 : view.getHeight();
        Bitmap frame = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        main.post(() -> listener.onSnapshot(frame));
    }

    private void tick() {
        Bundle b = new Bundle();
        b.putString("EVT_MSG", "progress");
        b.putInt("EVT_PLAY_PROGRESS_MS", (int) (getCurrentPlaybackTime() * 1000));
        b.putInt("EVT_PLAY_DURATION_MS", 0);
        if (listener != null) listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
        if (playing) main.postDelayed(tick, 1000);
    }

    private void event(int code, String msg) {
        Bundle b = new Bundle();
        b.putString("EVT_MSG", msg);
        main.post(() -> { if (listener != null) listener.onPlayEvent(this, code, b); });
    }
}
