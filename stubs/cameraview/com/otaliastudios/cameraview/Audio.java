// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// whether video is recorded with sound.
package com.otaliastudios.cameraview;

public enum Audio implements Control {
    ON, OFF
}
