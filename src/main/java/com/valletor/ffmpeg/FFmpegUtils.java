/*
 * Single shared front for FFmpegEngine. execffmpeg logs the command, calls onStart, runs the
 * engine on the calling thread, then reports onSuccess for code 0 or onFailure for any other code,
 * and returns the code as well. Whether the engine loaded is read once, when the class
 * initializes. Without the engine, runs return FAILED or null and the engine is never called.
 * Commands are logged only when showLogcat or debugMode is set.
 */
package com.valletor.ffmpeg;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Runs ffmpeg and ffprobe command lines for the video editor on the ffmpeg engine (FFmpegEngine), a
 * native library of ARM devices; where it is not there, isSport() is false and every run fails with
 * FAILED, which the app's screens answer with "not supported".
 */
public class FFmpegUtils {
    private static final String TAG = "FFmpegUtils";
    /** Result of a run: it could not be done. */
    public static final int FAILED = 1;

    private static final FFmpegUtils instance = new FFmpegUtils();
    /**
     * Evaluated once at class initialization, so it does not change later in the process.
     */
    private static final boolean engineLoaded = FFmpegEngine.isLoaded();

    private boolean showLogcat = false;
    private boolean debugMode = false;

    public static FFmpegUtils getInstance() {
        return instance;
    }

    /**
     * The engine is built for ARM CPUs only.
     */
    public static boolean hasCompatibleCPU(Context context) {
        for (String abi : Build.SUPPORTED_ABIS) {
            // Returns true if any ABI the device supports is an ARM one, not only the primary ABI.
            if (abi.startsWith("armeabi") || abi.startsWith("arm64")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the engine is there to run.
     */
    public static boolean isSport() {
        return engineLoaded;
    }

    public void isShowLogcat(boolean show) {
        this.showLogcat = show;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    public int execffmpeg(String[] cmd) {
        return execffmpeg(cmd, null);
    }

    public int execffmpeg(String[] cmd, FFmpegCallBack callBack) {
        log("ffmpeg " + join(cmd));
        if (callBack != null) {
            callBack.onStart();
        }
        // Without the engine, callers still get onStart and then onFailure(FAILED), through the
        // same path as a real failure.
        int result = engineLoaded ? FFmpegEngine.run(cmd, callBack) : FAILED;
        if (callBack != null) {
            if (result == 0) {
                callBack.onSuccess();
            } else {
                callBack.onFailure(result);
            }
        }
        return result;
    }

    /**
     * The output of ffprobe (JSON), or null when it could not run.
     */
    public String execffprobe(String[] cmd) {
        log("ffprobe " + join(cmd));
        // Without the engine this returns null and runs nothing.
        return engineLoaded ? FFmpegEngine.probe(cmd) : null;
    }

    /**
     * Stops the run under way.
     */
    public void exitffmpeg() {
        log("exit");
        FFmpegEngine.exit();
    }

    private void log(String message) {
        if (showLogcat || debugMode) {
            Log.i(TAG, message);
        }
    }

    private static String join(String[] cmd) {
        StringBuilder sb = new StringBuilder();
        if (cmd != null) {
            for (String s : cmd) {
                sb.append(s).append(' ');
            }
        }
        // trim removes the trailing space. A null command logs as an empty string.
        return sb.toString().trim();
    }
}
