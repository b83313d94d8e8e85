// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// the error reported when the camera can not be opened or used.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable cause) {
        super(cause);
    }
}
