// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): turns a player stream into a quality entry.
package com.tencent.liteav.demo.play.utils;

import com.tencent.liteav.demo.play.view.TCVideoQulity;
import com.tencent.rtmp.TXBitrateItem;

public class SuperPlayerUtil {
    public static TCVideoQulity convertToVideoQuality(TXBitrateItem item, int index) {
        TCVideoQulity q = new TCVideoQulity();
        q.index = index;
        q.bitrate = item.bitrate;
        return q;
    }
}
