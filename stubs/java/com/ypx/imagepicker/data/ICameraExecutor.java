// Stand-in for the YPX image picker (not the real SDK): lets a presenter start the camera.
package com.ypx.imagepicker.data;

public interface ICameraExecutor {
    void takePhoto();
    void takeVideo();
}
