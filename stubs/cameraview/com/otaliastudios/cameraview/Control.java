// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// marks the camera options that CameraView.set accepts.
package com.otaliastudios.cameraview;

public interface Control {
}
