// Stand-in for GSYVideoPlayer's exo2 module (not the real SDK): names the Exo cache; the stand-in player caches nothing.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
