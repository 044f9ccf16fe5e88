// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): a video quality: a stream index, or a URL for single-stream sources (index -1).
package com.tencent.liteav.demo.play.view;

public class TCVideoQulity {
    public int index = -1;
    public int bitrate;
    public String url;
}
