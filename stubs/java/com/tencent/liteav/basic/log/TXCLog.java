// Stand-in for the Tencent LiteAV player SDK (not the real SDK): the SDK's log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
