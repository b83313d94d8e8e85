// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// the touch gestures that can be mapped to an action.
package com.otaliastudios.cameraview;

public enum Gesture {
    PINCH, TAP, LONG_TAP, SCROLL_HORIZONTAL, SCROLL_VERTICAL
}
