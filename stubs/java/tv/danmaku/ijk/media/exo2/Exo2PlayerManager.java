// Stand-in for GSYVideoPlayer's exo2 module (not the real SDK): names the Exo player kernel; the stand-in player has no kernel.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
