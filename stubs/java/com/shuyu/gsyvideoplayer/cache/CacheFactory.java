// Stand-in for GSYVideoPlayer (not the real SDK): remembers the chosen cache class.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) { cacheManager = manager; }
}
