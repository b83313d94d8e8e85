/*
 * Extracts video thumbnails with FFmpeg for the video held in the shared PushVideoBean.instance,
 * which every method reads and writes. getThumbnailCache creates a cache folder for the video and
 * records its path, while startThumbnailSmall and seekThumbnail build commands through FFmpegCMD
 * and run them, counting a result of 0 as success.
 */
package com.valletor.media.utils;

import android.content.Context;
import android.text.TextUtils;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.MD5Utils;
import com.valletor.ffmpeg.FFmpegUtils;
import com.valletor.media.ffmpeg.FFmpegCMD;
import com.valletor.media.model.PushVideoBean;

import java.io.File;

public class VideoUtils {

    private static final String tag = "VideoUtils";

    public static File getThumbnailCache(Context context) {
        PushVideoBean bean = PushVideoBean.instance;
        FileRoot root = new FileRoot(context);
        // Hashing originalPath gives each source video its own folder, so the same video always
        // maps to the same directory.
        File path = root.getThumbnailCache(MD5Utils.encodeMD5(bean.originalPath));
        bean.thumbnailList = path.getAbsolutePath();
        if (!path.exists()) path.mkdirs();
        return path;
    }

    public static void startThumbnailSmall(int taskCode) {
        PushVideoBean bean = PushVideoBean.instance;
        int result = FFmpegUtils.getInstance().execffmpeg(FFmpegCMD.getVideoImageSmall(bean, taskCode));
        // Any nonzero result is only logged; nothing is returned to the caller.
        boolean start = result == 0;
        if (!start) {
            LogUtils.i(tag, "正常情况 这里 不应该运行的   截图结束");
        }
    }

    public static void seekThumbnail(Context context) {

        PushVideoBean pollTask = PushVideoBean.instance;

        LogUtils.i(tag, "截图   pollTask=" + pollTask.toString());

        File thumbnailPath = FFmpegCMD.getVideoThumbnailPath(context, pollTask);

        // An old path that equals the new one and still exists is reused; otherwise any old file
        // is deleted.
        if (!TextUtils.isEmpty(pollTask.thumbnailPath)) {
            File thumbnail = new File(pollTask.thumbnailPath);
            if (thumbnailPath.getAbsolutePath().equals(thumbnail.getAbsolutePath())
                    && thumbnail.exists()) {
                LogUtils.i(tag, "截图  1 使用上次的截图");
                return;
            } else {
                //本次选择的截图缩略图 和 上次的 缩略图不一样  所以删除上次的
                //上次的缩略图存在 则删除上次的缩略图
                if (thumbnail.exists()) FileUtils.deleteFile(thumbnail);
            }
        }

        // Stored before the existence check, so both early returns leave thumbnailPath pointing at
        // the current image.
        pollTask.thumbnailPath = thumbnailPath.getAbsolutePath();

        if (thumbnailPath.exists()) {
            LogUtils.i(tag, "截图  2 使用上次的截图");
            return;
        }
        // FFmpeg runs only when no image exists yet at the target path.
        int result = FFmpegUtils.getInstance().execffmpeg(FFmpegCMD.getVideoImage(pollTask));
        boolean start = result == 0;
        if (!start) {
            LogUtils.i(tag, "正常情况 这里 不应该运行的   截图结束");
        }
    }

}
