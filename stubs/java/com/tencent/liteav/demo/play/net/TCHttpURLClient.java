// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): the demo's HTTP client; it holds no connections, so release has nothing to free.
package com.tencent.liteav.demo.play.net;

public class TCHttpURLClient {
    private static final TCHttpURLClient INSTANCE = new TCHttpURLClient();

    public static TCHttpURLClient getInstance() { return INSTANCE; }

    public void release() { }
}
