// Stand-in for the Tencent LiteAV player SDK (not the real SDK): a live player without a decoder; it keeps URL and settings and reports play begin.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private String url;
    private int renderMode, playType;
    private boolean mute, hwDecode, playing;

    public TXLivePlayer(Context context) { }

    public void setConfig(TXLivePlayConfig config) { this.config = config; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public void setMute(boolean mute) { this.mute = mute; }

    public void setPlayListener(ITXLivePlayListener listener) { this.listener = listener; }

    public boolean enableHardwareDecode(boolean enable) { hwDecode = enable; return true; }

    public void setPlayerView(TXCloudVideoView view) { this.view = view; }

    /** Returns 0 when started, -1 for an empty URL. */
    public int startPlay(String url, int type) {
        // Only an empty URL is rejected here; the SDK also returns -2 for a malformed URL and -3
        // for an unknown play type.
        if (url == null || url.isEmpty()) return -1;
        this.url = url;
        playType = type;
        playing = false;
        resume();
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        url = null;
        playing = false;
        return 0;
    }

    public void pause() { playing = false; }

    public void resume() {
        if (url == null || playing) return;
        playing = true;
        Bundle b = new Bundle();
        b.putString("EVT_MSG", "play begin");
        main.post(() -> { if (listener != null) listener.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, b); });
    }
}
