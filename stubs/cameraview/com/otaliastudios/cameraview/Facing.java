// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// which camera is used.
package com.otaliastudios.cameraview;

public enum Facing implements Control {
    BACK, FRONT
}
