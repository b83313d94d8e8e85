/*
 * Wraps the android.hardware.Camera API. The constructor opens the device and caches its
 * Parameters. The flash methods edit that cached copy and push it back with setParameters.
 * startPreview attaches a SurfaceHolder. releaseCamera frees the device, openCamera can reopen it,
 * and getCamera returns null after a release.
 */
package com.caldenix.aaron.service;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.caldenix.aaron.ShootActivity;

import java.io.IOException;
import java.util.List;

public class CameraManager extends BaseManager {

    private Camera camera;
    private Camera.Parameters parameters;

    public CameraManager(ShootActivity context) {
        super(context);
        openCamera();
        // Parameters are read only once, here, and every later flash change edits this same
        // object; it stays null if no camera was opened.
        parameters = camera != null ? camera.getParameters() : null;

    }

    /**
     * 打开相机
     */
    public void openCamera(){
        // The null check makes repeated calls reuse the open device; Camera.open() with no
        // argument opens the first back-facing camera.
        if (camera == null) {
            camera = Camera.open();
        }
    }

    /**
     * 释放相机资源
     */
    public void releaseCamera(){
        if (camera != null) {
            camera.release();
            // Clearing the field lets openCamera open the device again.
            camera = null;
        }
    }

    /**
     * 判断相机是否可用
     * @return
     */
    public boolean isSupportCamera() {
        // Asks the package manager about the device feature, whether or not a camera is open.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 判断是否有闪光灯可供使用
     * @return
     */
    public boolean isSupportFlash() {
        // A list of supported flash modes counts as flash support only when it contains the
        // torch mode.
        if (camera != null && parameters != null) {
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {//如果支持闪光灯模式，则返回true
                return true;
            }
        }
        return false;
    }

    /**
     * 判断闪光灯是否打开
     * @return
     */
    public boolean isFlashOpen() {
        return parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH);
    }

    /**
     * 开启闪光灯
     */
    public void openFlash() {
        if (camera != null && isSupportFlash()) {
            String flashMode = parameters.getFlashMode();//获取当前闪光灯模式
            // setParameters runs only when the mode really changes, e.g. calling openFlash again
            // while already in torch mode does nothing.
            if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//设置闪光灯模式
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * 关闭闪光灯
     */
    public void closeFlash() {
        if (camera != null && isSupportFlash()) {
            String flashMode = parameters.getFlashMode();
            if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//设置闪光灯模式
                camera.setParameters(parameters);
            }
        }
    }

    /**
     * 开始预览
     */
    public void startPreview(SurfaceHolder holder) {
        try {
            // The display must be set before startPreview; if it throws IOException, the trace is
            // printed and the preview is not started.
            camera.setPreviewDisplay(holder);//holder用于显示预览图像
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Camera getCamera() {
        return camera;
    }
}
