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
        sLibVLC = new LibVLC(context.getApplicationContext(), new ArrayList<String>());
        return sLibVLC;
    }

    /** Whether this CPU can run LibVLC; true once an instance exists. */
    public static synchronized boolean testCompatibleCPU(Context context) {
        return sLibVLC != null || VLCUtil.hasCompatibleCPU(context);
    }
}
