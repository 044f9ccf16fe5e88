// Stand-in for GSYVideoPlayer (not the real SDK): remembers the chosen player kernel class.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) { playManager = manager; }
}
