// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// tells which cameras the device has, from the package manager's features.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraUtils {

    private CameraUtils() {
    }

    public static boolean hasCameras(Context context) {
        PackageManager manager = context.getPackageManager();
        return manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static boolean hasCameraFacing(Context context, Facing facing) {
        PackageManager manager = context.getPackageManager();
        if (facing == Facing.FRONT) return manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        // This stub reads package features, whereas CameraView 1.x looks through the device's
        // cameras for one with that facing.
        return manager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
