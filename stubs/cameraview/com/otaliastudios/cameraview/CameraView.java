// Stand-in for CameraView 1.x (com.otaliastudios.cameraview; only 2.x is served, with another API):
// the camera preview view. A camera is a device, so this is a plain stand-in: it keeps
// the chosen options and session state and tells its listeners; it shows no frames and records
// nothing, and reports a CameraException when started on a device without the chosen camera.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new ArrayList<CameraListener>();
    private final Map<Gesture, GestureAction> gestures = new EnumMap<Gesture, GestureAction>(Gesture.class);
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private Audio audio = Audio.ON;
    private SessionType sessionType = SessionType.PICTURE;
    private VideoQuality videoQuality = VideoQuality.MAX_480P;
    private boolean started;
    private File videoFile;
    private final Runnable videoTimeout = new Runnable() {
        @Override
        public void run() {
            stopCapturingVideo();
        }
    };

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void set(Control control) {
        if (control instanceof Facing) facing = (Facing) control;
        else if (control instanceof Flash) flash = (Flash) control;
        else if (control instanceof Audio) audio = (Audio) control;
        else if (control instanceof SessionType) sessionType = (SessionType) control;
        else if (control instanceof VideoQuality) videoQuality = (VideoQuality) control;
    }

    public boolean mapGesture(Gesture gesture, GestureAction action) {
        gestures.put(gesture, action);
        // This stub always returns true, whereas CameraView 1.x returns false and maps NONE when
        // the action does not suit the gesture.
        return true;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public Facing toggleFacing() {
        // Only the field flips here, whereas CameraView 1.x also reopens a started camera with the
        // new facing.
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        if (!CameraUtils.hasCameraFacing(getContext(), facing)) {
            for (CameraListener l : new ArrayList<CameraListener>(listeners)) {
                l.onCameraError(new CameraException("no " + facing + " camera on this device"));
            }
            return;
        }
        started = true;
        // Listeners get null here, whereas CameraView 1.x passes the opened camera's options.
        for (CameraListener l : new ArrayList<CameraListener>(listeners)) l.onCameraOpened(null);
    }

    public void stop() {
        if (!started) return;
        if (videoFile != null) stopCapturingVideo();
        started = false;
        for (CameraListener l : new ArrayList<CameraListener>(listeners)) l.onCameraClosed();
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void startCapturingVideo(File file, long durationMillis) {
        if (!started || sessionType != SessionType.VIDEO) return;
        videoFile = file;
        if (durationMillis > 0) postDelayed(videoTimeout, durationMillis);
    }

    public void stopCapturingVideo() {
        removeCallbacks(videoTimeout);
        File file = videoFile;
        videoFile = null;
        if (file == null) return;
        for (CameraListener l : new ArrayList<CameraListener>(listeners)) l.onVideoTaken(file);
    }
}
