// Stand-in for the Tencent LiteAV player SDK (not the real SDK): one stream of a multi-bitrate source, ordered by bitrate.
package com.tencent.rtmp;

public class TXBitrateItem implements Comparable<TXBitrateItem> {
    public int index, width, height, bitrate;

    @Override
    public int compareTo(TXBitrateItem o) { return Integer.compare(bitrate, o.bitrate); }
}
