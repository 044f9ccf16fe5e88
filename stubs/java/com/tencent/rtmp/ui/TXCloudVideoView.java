// Stand-in for the Tencent LiteAV player SDK (not the real SDK): the view a player renders into; holds the last event for its log text.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private int lastEventId;
    private boolean paused;

    public TXCloudVideoView(Context context) { super(context); }

    public TXCloudVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setLogText(Bundle status, Bundle event, int eventId) { lastEventId = eventId; }

    public void onPause() { paused = true; }

    public void onResume() { paused = false; }

    public void removeVideoView() { removeAllViews(); }

    public void onDestroy() { removeAllViews(); }
}
