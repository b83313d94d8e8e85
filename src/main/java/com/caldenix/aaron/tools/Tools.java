/*
 * Static helpers for storage checks, the soft keyboard, bitmaps and photo picking. The free-space
 * checks resolve the app's external files directory, or the internal one when there is none, then
 * walk up to a path that exists before asking StatFs. listAvaliableStorage keeps only the volumes
 * that pass the checkCanwrite probe. The two photo methods build an intent, add the same crop
 * extras through putCrop, and start it through startForResult. The result reaches the caller's
 * onActivityResult under REQUEST_PHOTO_ALBUM or REQUEST_PHOTO_CAMERA. The class holds no mutable
 * state.
 */
package com.caldenix.aaron.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.model.StorageInfo;

/**
 * 工具: 存储空间、写权限检测、软键盘、图片
 */
public class Tools {

    /**
     * 下载前要求的最小可用空间 (MB)
     */
    private static final int DOWNLOAD_MIN_MB = 100;

    /**
     * 应用存储目录所在分区是否有足够的空间下载
     */
    public static boolean checkStorageSize(Context context) {
        // Applies the default threshold of DOWNLOAD_MIN_MB, which is 100 MB.
        return checkStorageSize(context, DOWNLOAD_MIN_MB);
    }

    /**
     * 应用存储目录所在分区的可用空间是否至少有 sizeMB 兆
     */
    public static boolean checkStorageSize(Context context, int sizeMB) {
        // getExternalFilesDir gives null when shared storage is unavailable. The internal files
        // directory then stands in, so the check measures whichever partition actually holds the
        // app's data.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return checkStorageSize(dir.getAbsolutePath(), sizeMB);
    }

    /**
     * path 所在分区的可用空间是否至少有 sizeMB 兆
     */
    public static boolean checkStorageSize(String path, int sizeMB) {
        // A null path counts as not enough space, not as an error.
        if (path == null) return false;
        // StatFs needs a path that exists, so the loop climbs to the nearest existing ancestor.
        // For "/a/b/c" where only "/a" exists, "/a" is measured. If no ancestor exists, the method
        // answers false.
        File file = new File(path);
        while (file != null && !file.exists()) file = file.getParentFile();
        if (file == null) return false;
        try {
            // The long literals force 64-bit arithmetic. For example, 100 MB becomes 104,857,600
            // bytes, and int arithmetic would overflow from 2048 MB upward. StatFs throws
            // IllegalArgumentException for a path it cannot stat, and that also counts as false.
            return new StatFs(file.getAbsolutePath()).getAvailableBytes() >= sizeMB * 1024L * 1024L;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * 写检测: 目录能创建并且能写入一个文件
     */
    public static boolean checkCanwrite(File dir) {
        if (dir == null) return false;
        // A missing directory is created first, so a successful call leaves the directory in place
        // even though the probe file is removed.
        if (!dir.exists() && !dir.mkdirs()) return false;
        if (!dir.isDirectory() || !dir.canWrite()) return false;
        // The nanoTime suffix gives each probe its own name. createNewFile returns false when that
        // name already exists.
        File test = new File(dir, ".write_test_" + System.nanoTime());
        try {
            if (!test.createNewFile()) return false;
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // The probe is removed in finally, so neither the success path nor the IOException
            // path leaves it behind.
            test.delete();
        }
    }

    /**
     * 列表封面图高度: 屏幕宽度的 16:9
     */
    public static int getThumbHeight(Activity activity) {
        // Height is 9/16 of the screen width, using integer division. For example, 1080 px wide
        // gives 1080*9/16 = 607, since 607.5 is truncated.
        return activity.getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    /**
     * 收起软键盘
     */
    public static void collapseSoftInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for
        // hideSoftInputFromWindow.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the content through the ContentResolver and decodes the whole stream at full size. It
     * returns null for a null uri, a null stream, an IOException (which includes a missing file),
     * or data BitmapFactory cannot decode. The stream is closed in finally on every path.
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        if (uri == null) return null;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 图片保存为缓存目录中的 jpg, 返回该文件; 失败返回 null
     */
    public static File saveJPG(Context context, Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        // The name comes from the current millisecond, so two saves in the same millisecond write
        // the same file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG quality 90 on the 0–100 scale. The file is returned after flushing, and the
            // stream is closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** 相册选图 (startActivityForResult 的请求码) */
    public static final int REQUEST_PHOTO_ALBUM = 1002;
    /** 拍照 (startActivityForResult 的请求码) */
    public static final int REQUEST_PHOTO_CAMERA = 1003;

    /**
     * 可用的存储位置: 每个挂载的存储卷上的应用目录, 内置在前
     */
    public static List<StorageInfo> listAvaliableStorage(Context context) {
        List<StorageInfo> list = new ArrayList<>();
        // getExternalFilesDirs gives one entry per storage volume, with primary storage first. An
        // entry is null for a volume that is not available, hence the null skip. checkCanwrite may
        // create the directory while probing it.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir == null || !checkCanwrite(dir)) continue;
            StorageInfo info = new StorageInfo(dir.getAbsolutePath());
            // The mount state and removability are read for this specific volume's directory, not
            // for primary storage.
            info.state = Environment.getExternalStorageState(dir);
            info.isRemoveable = Environment.isExternalStorageRemovable(dir);
            list.add(info);
        }
        return list;
    }

    /**
     * 从相册选一张图, 裁成 width x height; 结果 (data 中的 Uri 或 "data" 位图) 交给 activity 的
     * onActivityResult, 请求码 REQUEST_PHOTO_ALBUM
     */
    public static void getPhotoAlbumAndroid(Activity activity, int width, int height) {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choice to content that can be
        // opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        putCrop(intent, width, height);
        startForResult(activity, intent, REQUEST_PHOTO_ALBUM);
    }

    /**
     * 拍一张照片, 裁成 width x height; 照片写入 FileRoot.getImageCache2(), 请求码 REQUEST_PHOTO_CAMERA
     */
    public static void getPhotoAndroid(Activity activity, int width, int height) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into a new timestamped file under FileRoot.getImageCache2(). The
        // file is shared through a FileProvider whose authority is the package name plus
        // ".fileprovider", so a provider with that authority must be declared. The grant flags let
        // the camera app write through the uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(FileRoot.getImageCache2(), System.currentTimeMillis() + ".jpg")));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        putCrop(intent, width, height);
        startForResult(activity, intent, REQUEST_PHOTO_CAMERA);
    }

    /**
     * Aspect ratio and output size both use width x height. For example, 300 x 200 asks for a
     * 300:200 crop and a 300 x 200 px result. Only receiving apps that read these extras act on
     * them.
     */
    private static void putCrop(Intent intent, int width, int height) {
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            // When no installed app handles the intent, a short toast replaces the crash that
            // ActivityNotFoundException would cause.
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(activity, "没有可用的应用", android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
