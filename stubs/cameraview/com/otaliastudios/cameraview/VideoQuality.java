// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// the largest video size recorded.
package com.otaliastudios.cameraview;

public enum VideoQuality implements Control {
    LOWEST, HIGHEST, MAX_QVGA, MAX_480P, MAX_720P, MAX_1080P, MAX_2160P
}
