/*
 * Queues videos for upload and hands them one at a time to UploadingFileLogic, which calls back
 * onOver or onFailureOver when each ends. startUploading passes checkQueue to
 * FileDownServer.execute; a new item is added and startAll begins a run unless one is active. Each
 * callback pulls the next item through startFirist until the queue is empty, a stop was asked for,
 * or FileDownServer.isWifiDownOr3G returns false. The queue and both run flags are static, so all
 * instances share them.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.util.LinkedList;

/**
 * 上传文件，添加到队列，然后一个一个的上传
 */
public class UploadingFileController implements UploadingFileLogic.OnUpLoadingOver {
    /**
     * Waiting uploads in arrival order; pollFirst removes an item before its upload starts, so the
     * one in progress is not in here.
     */
    private static final LinkedList<VideoInfo> videoDBQueue = new LinkedList<>();

    private String tag = "UploadingFileController";
    /**
     * True from startAll until downloadAllOver, so a second run cannot start alongside the first.
     */
    private static boolean isRun = false;
    /**
     * Set by onCancel; startAll clears it again when a new item arrives.
     */
    private static boolean questStop = false;
    Context context;
    UploadingFileLogic uploadingFileLogic;

    public UploadingFileController(Context context, MyDBTools myDBTools) {
        this.context = context;
        uploadingFileLogic = new UploadingFileLogic(myDBTools);
        uploadingFileLogic.setOnUpLoadingOver(this);
    }

    /**
     * 检测现在的队列是否已满
     */
    public static boolean isFull() {
        // Full means more than nine waiting items, so ten or more; the item being uploaded is not
        // counted.
        return (videoDBQueue.size() > 9);
    }

    /**
     * 检测现在的队列是否在运行
     */
    public static boolean isIsRun() {
        return isRun;
    }

    /**
     * Ends the run: both flags are reset and anything still queued is dropped before the state
     * refresh.
     */
    private void downloadAllOver() {
        isRun = false;
        questStop = false;
        videoDBQueue.clear();
        LogUtils.i(tag, "全部上传完成downloadAllOver");

        refreshState();
    }

    public void refreshState() {
        uploadingFileLogic.refreshState();
    }

    public void onCancel() {
        LogUtils.i(tag, "----onCancel----");
        // An upload already in progress is not cancelled here and keeps the run: its end makes the
        // next startFirist stop the run, or go on with what was posted since.
        isRun = UploadingFileLogic.isIsRun();
        questStop = true;
        videoDBQueue.clear();
        refreshState();
    }

    public void startUploading(final VideoInfo videoInfo) {
        FileDownServer.execute(new Runnable() {
            @Override
            public void run() {
                checkQueue(videoInfo);
            }
        });

    }

    public void deleteVideoinfo(VideoInfo videoInfo) {
    }

    private void checkQueue(VideoInfo videoInfo) {
        // Items without a thumb or file are only logged and never queued. Duplicates are found by
        // equal file path among waiting items only, so a video whose upload is in progress can be
        // queued again.
        if (videoInfo != null) {
            if (StringUtils.isNull(videoInfo.getThumb())) {
                LogUtils.i(tag, "checkQueue   videoInfo getThumb=null");
            } else if (StringUtils.isNull(videoInfo.getFile())) {
                LogUtils.i(tag, "checkQueue   videoInfo getFile=null");
            } else {
                boolean isExist = false;
                for (VideoInfo video : videoDBQueue) {
                    if (video.getFile().equals(videoInfo.getFile())) {
                        isExist = true;
                        break;
                    }
                }
                if (isExist) {
                    LogUtils.i(tag, "checkQueue   isExist=" + isExist);
                    return;
                }
                videoDBQueue.add(videoInfo);
                startAll();
            }
        }
    }

    private void startAll() {
        questStop = false;
        if (isRun) {
            LogUtils.i(tag, "startAll   isRun=" + isRun);
            return;
        }
        // The flag is set before the first item is taken, so items posted meanwhile are only
        // queued.
        isRun = true;
        startFirist();
    }

    private void startFirist() {
        // Checked before each item, so a stop takes effect between uploads, not during one.
        if (questStop) {
            LogUtils.i(tag, "startFirist   questStop");
            downloadAllOver();
            return;
        }
        // When FileDownServer.isWifiDownOr3G returns false, the whole queue is discarded rather
        // than kept for later.
        if (!FileDownServer.isWifiDownOr3G(context)) {
            downloadAllOver();
            return;
        }

        if (videoDBQueue.size() > 0) {
            VideoInfo videoInfo = videoDBQueue.pollFirst();
            uploadingFileLogic.startUploading(videoInfo);
        } else {
            downloadAllOver();
        }
    }

    public void onDestroy() {

    }

    /**
     * Success and failure both go on to the next item, so one failed upload does not end the run.
     */
    @Override
    public void onOver(VideoInfo darftDB) {
        startFirist();
    }

    @Override
    public void onFailureOver(VideoInfo darftDB, boolean toast) {
        startFirist();
    }

}
