// Stand-in for the QR-scan screen of the original app (com.tiaoba.scan, a local module that was never
// published). Scanning needs a camera, which is a device, so this is a plain stand-in: the screen
// opens, says no camera is available, and never reports a code; it can show and hide a loading
// indicator for its caller and be closed.
package com.tiaoba.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MipcaActivityCapture extends Activity {

    private static OnScanFinished pendingListener;

    private OnScanFinished onScanFinished;
    private ProgressBar loading;

    public static void start(Context context, OnScanFinished listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, MipcaActivityCapture.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onScanFinished = pendingListener;
        pendingListener = null;
        FrameLayout root = new FrameLayout(this);
        TextView message = new TextView(this);
        boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        message.setText(hasCamera ? "Camera preview is not available" : "No camera on this device");
        message.setGravity(Gravity.CENTER);
        root.addView(message, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    public void showLoading() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loading != null) loading.setVisibility(View.GONE);
    }
}
