// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// the flash mode.
package com.otaliastudios.cameraview;

public enum Flash implements Control {
    OFF, ON, AUTO, TORCH
}
