// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): the "more" settings panel's callback.
package com.tencent.liteav.demo.play.view;

public class TCVodMoreView {
    public interface Callback {
        void onSpeedChange(float speedLevel);
        void onMirrorChange(boolean isMirror);
        void onHWAcceleration(boolean isAccelerate);
    }
}
