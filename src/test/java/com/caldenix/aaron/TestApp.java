package com.caldenix.aaron;

import java.io.File;

/**
 * The host's part of installing App: Android gives every installed app a native-library folder
 * (ApplicationInfo.nativeLibraryDir), which Fresco's SoLoader reads in App.onCreate; Robolectric
 * leaves it unset, so the host sets it to an empty folder here before App starts.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        File lib = new File(getApplicationInfo().dataDir, "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
        super.onCreate();
    }
}
