// Stand-in for the YPX image picker (not the real SDK): one picked media item.
package com.ypx.imagepicker.bean;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageItem {
    public Uri uri;
    /** File path, or the URI text for content that is no file. */
    public String path;
    /** File of the cropped picture, after a crop. */
    public String cropUrl;

    /** A path with a scheme ("content://", "file://", "http://") is read as a URI, anything else as a file path. */
    public static ImageItem withPath(Context context, String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        if (path == null) return item;
        item.uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        if ("file".equals(item.uri.getScheme())) item.path = item.uri.getPath();
        return item;
    }
}
