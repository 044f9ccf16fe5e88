// Stand-in for the YPX image picker (not the real SDK): the media types a pick may return.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp"), BMP("image/bmp"),
    MP4("video/mp4"), THREEGPP("video/3gpp"), WEBM("video/webm"), MKV("video/x-matroska");

    public final String mimeType;

    MimeType(String mimeType) { this.mimeType = mimeType; }

    public static Set<MimeType> ofImage() { return EnumSet.range(JPEG, BMP); }

    public static Set<MimeType> ofVideo() { return EnumSet.range(MP4, MKV); }
}
