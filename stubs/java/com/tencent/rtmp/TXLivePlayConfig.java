// Stand-in for the Tencent LiteAV player SDK (not the real SDK): live player cache settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean autoAdjustCacheTime;
    private float maxAutoAdjustCacheTime = 5, minAutoAdjustCacheTime = 1;

    public void setAutoAdjustCacheTime(boolean auto) { autoAdjustCacheTime = auto; }

    public void setMaxAutoAdjustCacheTime(float seconds) { maxAutoAdjustCacheTime = seconds; }

    public void setMinAutoAdjustCacheTime(float seconds) { minAutoAdjustCacheTime = seconds; }
}
