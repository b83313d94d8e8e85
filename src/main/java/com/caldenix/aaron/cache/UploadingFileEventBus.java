/*
 * Routes upload events between callers and the database and upload controller through the default
 * greenrobot EventBus. The static helpers post events, and an instance registered in the
 * constructor handles each one in the onEvent overload for its type, using MyDBTools and
 * UploadingFileController. A list refresh answers with a UploadingGetListEvent that carries the
 * stored VideoInfo list. The static isResume flag decides whether state changes also trigger that
 * list refresh, and onDestroy must be called to unregister the instance.
 */
package com.caldenix.aaron.cache;

import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.event.UploadingGetListEvent;
import com.caldenix.aaron.event.UploadingPostEvent;
import com.caldenix.aaron.event.UploadingRefreshListEvent;
import com.caldenix.aaron.event.UploadingRemoveEvent;
import com.caldenix.aaron.event.UploadingSaveOrUpdataEvent;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadingFileEventBus {
    String tag = "UploadingFileEventBus";
    MyDBTools myDBTools;
    UploadingFileController uploadingFileController;
    /**
     * Static, so it is shared by every instance and by UploadingFileLogic; it is false until
     * refreshResume(true) is called, and until then refreshUploandingState posts nothing.
     */
    private static boolean isResume;

    public UploadingFileEventBus(MyDBTools myDBTools, UploadingFileController uploadingFileController) {
        this.myDBTools = myDBTools;
        this.uploadingFileController = uploadingFileController;
        // The instance is registered for as long as it lives, so two instances that are both
        // registered would each handle every event once.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(UploadingSaveOrUpdataEvent event) {
        myDBTools.saveOrUpVideoinfo(event.getVideoInfo());
    }

    public void onEvent(UploadingRemoveEvent event) {
        // A null VideoInfo is ignored. Otherwise the record is dropped from the controller and the
        // database before its local thumbnail and video files are deleted.
        VideoInfo videoInfo = event.getVideoInfo();
        if (videoInfo != null) {
            uploadingFileController.deleteVideoinfo(videoInfo);
            myDBTools.deleteVideoinfo(videoInfo);
            // new File on a null thumb or file path throws, and the exception is printed here; in
            // that case refreshUploandingState is skipped.
            try {
                File thumb = new File(videoInfo.getThumb());
                if (thumb.exists()) {
                    boolean isdelete = thumb.delete();
                    LogUtils.i(tag,isdelete+"=delete   UploadingRemoveEvent="+videoInfo.getThumb() );
                }

                File file = new File(videoInfo.getFile());
                if (file.exists()) {
                    boolean isdelete = file.delete();
                    LogUtils.i(tag,isdelete+"=delete   UploadingRemoveEvent="+videoInfo.getFile() );
                }
                refreshUploandingState();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    public void onEvent(UploadingPostEvent event) {
        // The record is saved before the controller starts, so the flags that uploadVideo set are
        // stored first.
        myDBTools.saveOrUpVideoinfo(event.getVideoInfo());
        uploadingFileController.startUploading(event.getVideoInfo());
    }

    public void onEvent(UploadingRefreshListEvent event) {
        EventBus.getDefault().post(new UploadingGetListEvent(getVideoInfoList()));
    }

    /**
     * Never returns null: when MyDBTools returns null, an empty list is returned instead.
     */
    public List<VideoInfo> getVideoInfoList() {
        List<VideoInfo> videoInfoList = myDBTools.findVideoInfoList();
        if (videoInfoList != null) {
            LogUtils.i("UploadVideoTools", " 22--List<VideoInfo>=" + videoInfoList.size());
        } else {
            videoInfoList = new ArrayList<VideoInfo>();
        }
        return videoInfoList;
    }
    public static void saveOrUpdataCraft(VideoInfo videoInfo){
        EventBus.getDefault().post(new UploadingSaveOrUpdataEvent(videoInfo));
    }

    public static void removeCraft(VideoInfo videoInfo){
        EventBus.getDefault().post(new UploadingRemoveEvent(videoInfo));
    }
    public static void uploadVideo(VideoInfo videoInfo){
        // The flags are set before posting, so the save done by the UploadingPostEvent handler
        // stores the record as pending and not finished.
        videoInfo.setUpload(true);
        videoInfo.setFinish(false);
        EventBus.getDefault().post(new UploadingPostEvent(videoInfo));
    }
    public static void refreshUploandingList(){
        EventBus.getDefault().post(new UploadingRefreshListEvent());
    }
    public static void refreshUploandingState(){
        if(isResume)
        refreshUploandingList();
    }
    public static void refreshResume(boolean isResume){
        UploadingFileEventBus.isResume =isResume;
    }
    /**
     * Reads the static isRun flag of UploadingFileLogic, which is true only while an automatic
     * upload runs.
     */
    public static boolean getUploadingState(){
        return UploadingFileLogic.isIsRun();
    }
}
