// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): usage report, written to the log (no report server).
package com.tencent.liteav.demo.play.net;

import android.util.Log;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() { return INSTANCE; }

    public void uploadLogs(String action, long usedTime, int fileId) {
        Log.d("LogReport", action + " usedTime=" + usedTime + " fileId=" + fileId);
    }
}
