// Stand-in for the YPX image picker (not the real SDK): what a progress dialog waits for.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    loadMediaItem, crop
}
