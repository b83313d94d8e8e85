package com.caldenix.aaron;

import android.os.Environment;

import com.blankj.utilcode.util.ClickUtils;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The host's part of installing App: Android gives every installed app a native-library folder
 * (ApplicationInfo.nativeLibraryDir), which Fresco's SoLoader reads in App.onCreate; Robolectric
 * leaves it unset, so the host sets it to an empty folder here before App starts. A device's
 * external storage is mounted (Robolectric's is not, and the app's FileRoot would then fall back
 * to a folder at the file system's root).
 * Robolectric drops the main looper's pending messages between tests; utilcode's global click
 * debounce re-enables clicks by such a message, so a click at the end of one test would leave the
 * clicks of the next ones switched off: the host switches them back on at each start.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        File lib = new File(getApplicationInfo().dataDir, "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            Field enabled = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
