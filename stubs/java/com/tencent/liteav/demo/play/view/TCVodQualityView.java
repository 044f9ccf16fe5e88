// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): the quality list's callback.
package com.tencent.liteav.demo.play.view;

public class TCVodQualityView {
    public interface Callback {
        void onQualitySelect(TCVideoQulity quality);
    }
}
