// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// whether the session takes pictures or videos.
package com.otaliastudios.cameraview;

public enum SessionType implements Control {
    PICTURE, VIDEO
}
