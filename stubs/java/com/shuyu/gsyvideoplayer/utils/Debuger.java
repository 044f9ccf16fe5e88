// Stand-in for GSYVideoPlayer (not the real SDK): the library's log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String msg) { Log.e("GSYVideoPlayer", msg); }
}
