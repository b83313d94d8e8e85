/*
 * Test application whose onCreate prepares the emulated device before App starts, and rebuilds the
 * image pipeline from App's own configuration afterwards. The order matters. The library folder,
 * the storage state and the disk stats must be in place when super.onCreate runs. The Fresco
 * configuration can only be read back after App has built it.
 */
package com.caldenix.aaron;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.blankj.utilcode.util.ClickUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The host's part of installing App: Android gives every installed app a native-library folder
 * (ApplicationInfo.nativeLibraryDir), which Fresco's SoLoader reads in App.onCreate; Robolectric
 * leaves it unset, so the host sets it to an empty folder here before App starts. A device's
 * external storage is mounted (Robolectric's is not, and the app's FileRoot would then fall back
 * to a folder at the file system's root). A device's StatFs reports the space of the partition a
 * folder is on; Robolectric's reports none anywhere, so the host reports the space of the disk
 * that holds the app's data for every folder (the device's data folder too).
 * A device loads Fresco's native library (libimagepipeline.so), which the host can't, and its
 * BitmapFactory decodes into the bitmap Fresco hands it (inBitmap), where Robolectric's makes a new
 * one: once App has set Fresco up, the host sets it up again with the same fetcher and caches, on
 * Java memory, decoding each image into a new bitmap.
 * Robolectric drops the main looper's pending messages between tests; utilcode's global click
 * debounce re-enables clicks by such a message, so a click at the end of one test would leave the
 * clicks of the next ones switched off: the host switches them back on at each start.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // The folder lives under the app's data directory and stays empty; mkdirs does nothing
        // when it already exists.
        File lib = new File(getApplicationInfo().dataDir, "lib");
        lib.mkdirs();
        getApplicationInfo().nativeLibraryDir = lib.getAbsolutePath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            // mEnabled is static, hence the null target for setBoolean. If the field is missing,
            // the run fails with IllegalStateException instead of leaving clicks switched off.
            Field enabled = ClickUtils.OnDebouncingClickListener.class.getDeclaredField("mEnabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        File data = new File(getApplicationInfo().dataDir);
        // The data folder's total, free and usable bytes are converted to block counts and
        // registered on "/", the root of every path.
        ShadowStatFs.registerStats("/", blocks(data.getTotalSpace()), blocks(data.getFreeSpace()), blocks(data.getUsableSpace()));
        super.onCreate();
        // App's configuration is read from the factory's private mConfig field before shutDown
        // discards that factory.
        ImagePipelineConfig app = ReflectionHelpers.getField(Fresco.getImagePipelineFactory(), "mConfig");
        Fresco.shutDown();
        // The rebuilt pipeline keeps App's network fetcher, main disk cache and downsampling
        // setting. It pools memory in Java buffers rather than native chunks and decodes each
        // image with BitmapFactory into a fresh bitmap, which is recycled when its reference
        // closes.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setNetworkFetcher(app.getNetworkFetcher())
                .setMainDiskCacheConfig(app.getMainDiskCacheConfig())
                .setDownsampleEnabled(app.isDownsampleEnabled())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(image.getInputStream()), Bitmap::recycle, quality,
                        image.getRotationAngle(), image.getExifOrientation()))
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    /**
     * Converts bytes to whole ShadowStatFs blocks, rounding down. registerStats takes ints, so a
     * disk larger than Integer.MAX_VALUE blocks reports that cap instead of wrapping to a negative
     * count.
     */
    private static int blocks(long bytes) {
        return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
    }
}
