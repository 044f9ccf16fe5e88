// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): player settings shared by all players.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {
    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();
    /** 0 fills the view, 1 fits the picture inside it. */
    public int renderMode = 1;
    public boolean enableHWAcceleration = true;

    public static SuperPlayerGlobalConfig getInstance() { return INSTANCE; }
}
