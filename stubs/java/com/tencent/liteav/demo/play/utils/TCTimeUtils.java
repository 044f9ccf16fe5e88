// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): time formatting.
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCTimeUtils {
    /** Seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formattedTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
