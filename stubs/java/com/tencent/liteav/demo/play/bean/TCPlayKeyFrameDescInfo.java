// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): a described point in a video (time in seconds).
package com.tencent.liteav.demo.play.bean;

public class TCPlayKeyFrameDescInfo {
    public float time;
    public String content;
}
