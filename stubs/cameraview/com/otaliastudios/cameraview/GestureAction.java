// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// what a mapped gesture does.
package com.otaliastudios.cameraview;

public enum GestureAction {
    NONE, FOCUS, FOCUS_WITH_MARKER, CAPTURE, ZOOM, EXPOSURE_CORRECTION
}
