/*
 * Builds intents for the system camera, the crop screen and the package installer. The expected
 * order is: openCamera saves to a given file; the caller passes that path or a uri string to
 * onActivityResultStartCropPhoto; after the crop returns, onActivityResultCropPhoto reads the
 * result back. The start and read steps share one fixed output file through cropFile, so only one
 * crop can be in flight at a time.
 */
package com.caldenix.aaron.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 系统页面的跳转: 拍照、裁剪、安装
 */
public class IntentUtils {

    /**
     * A fixed name lets onActivityResultCropPhoto find the file that
     * onActivityResultStartCropPhoto asked the crop screen to write.
     */
    private static final String CROP_FILE = "crop_photo.jpg";

    /**
     * 拍照, 照片保存到 file
     */
    public static void openCamera(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File parent = file.getParentFile();
        // The parent directory is created beforehand so the camera app has somewhere to write the
        // photo.
        if (parent != null && !parent.exists()) parent.mkdirs();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private static File cropFile(Context context) {
        File dir = context.getExternalCacheDir();
        // Falls back to internal cache when external cache is unavailable, matching the lookup
        // used when the result is read.
        if (dir == null) dir = context.getCacheDir();
        return new File(dir, CROP_FILE);
    }

    /**
     * 裁剪照片 (正方形), photo 为文件路径或者 uri 字符串; 结果写到缓存目录的裁剪文件
     */
    public static void onActivityResultStartCropPhoto(Activity activity, String photo, int requestCode) {
        // A string containing "://" is taken as a uri such as a content uri. Anything else is a
        // plain file path, exposed through the ".fileprovider" authority.
        Uri uri = photo.contains("://") ? Uri.parse(photo) : FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(photo));
        File out = cropFile(activity);
        // Removing the old output keeps a previous crop from being read back as this crop's
        // result.
        if (out.exists()) out.delete();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The crop is square (1:1) with a 720 x 720 px output.
        intent.putExtra("outputX", 720);
        intent.putExtra("outputY", 720);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // The output target is a file-scheme uri of the cache file, unlike the FileProvider uri
        // used for the input.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪结果的文件路径; 没有结果时返回 null
     */
    public static String onActivityResultCropPhoto(Context context, Intent data) {
        File out = cropFile(context);
        // Only a non-empty output file counts. Otherwise the result intent's uri is used, but only
        // when its scheme is "file"; a content uri or no data gives null.
        if (out.exists() && out.length() > 0) return out.getAbsolutePath();
        if (data != null && data.getData() != null && "file".equals(data.getData().getScheme())) {
            return data.getData().getPath();
        }
        return null;
    }

    /**
     * 安装 apk
     */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. The read grant
        // lets the installer open the FileProvider uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
