// Stand-in for the Tencent LiteAV player SDK (not the real SDK): VOD player settings (none are set by the app).
package com.tencent.rtmp;

public class TXVodPlayConfig {
}
