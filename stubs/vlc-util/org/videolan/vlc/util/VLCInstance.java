// Stand-in for VLCInstance of the VLC Android app (org.videolan.vlc.util), which is not part of the
// served libvlc-all: holds the one LibVLC instance and checks the CPU before it is made.
package org.videolan.vlc.util;

import android.content.Context;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.util.VLCUtil;

import java.util.ArrayList;

public class VLCInstance {

    private static LibVLC sLibVLC;

    private VLCInstance() {
    }

    /** Releases the current LibVLC, if any, and makes a new one. */
    public static synchronized LibVLC restart(Context context) {
        if (sLibVLC != null) {
            sLibVLC.release();
            sLibVLC = null;
        }
        // The stub gives LibVLC an empty option list, where the VLC app's VLCInstance builds its
        // options from the user's settings.
        sLibVLC = new LibVLC(context.getApplicationContext(), new ArrayList<String>());
        return sLibVLC;
    }

    /**
     * Whether this device can run LibVLC: true once an instance exists; else its CPU must suit and
     * LibVLC's native libraries must load here (LibVLC ends the process when they don't).
     */
    public static synchronized boolean testCompatibleCPU(Context context) {
        return sLibVLC != null || (VLCUtil.hasCompatibleCPU(context) && nativeLibrariesLoad());
    }

    private static boolean nativeLibrariesLoad() {
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("vlc");
            System.loadLibrary("vlcjni");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
