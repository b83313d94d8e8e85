/*
 * Static helpers for training plans, all working through the DBTolls singleton. They queue a plan
 * for download after login, network and storage checks, and delete a plan's records and stored
 * files. They also answer whether a plan is present, finished or failed, and post TrainOverEvent
 * when a plan's download ends. They keep play time and play count both in static counters and in
 * the database, and send the stored time to the server.
 */
package com.caldenix.aaron.download;

import android.content.Context;
import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.api.Api;
import com.caldenix.aaron.api.ApiTools;
import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.cache.UserStorage;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.TrainDetailDao;
import com.caldenix.aaron.mode.dao.VideoTrainDao;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

public class TrainEvent {

    private static final String tag = "TrainEvent";
    /**
     * In-memory totals that only grow through saveTime and savePlayCount. Nothing here resets
     * them.
     */
    public static long playTime;
    public static int playCount;


    /**
     * Deletes the plan record first, then the files of videos in STATE_OVER that have a local
     * path; http paths have nothing on disk. A null video list returns before any video record is
     * deleted.
     */
    public static void delectVideoFile(String trainDetailId) {
        DBTolls dbTolls = DBTolls.getInstace();
        TrainDetailDao baseDao = dbTolls.getTrainDetail(trainDetailId);
        if (baseDao != null) {
            dbTolls.delecte(baseDao);
        }
        // ==================删除
        List<VideoTrainDao> videoList =  dbTolls.getTrainVideoDao(trainDetailId);
        if(videoList == null){
            LogUtils.i(tag, "---------删除了一个不存在的文件---------");
            return;
        }
        for (VideoTrainDao videoDao : videoList) {
            if (videoDao.getFileState() == FileBaseDao.STATE_OVER) {
                String file = videoDao.getFile();
                if (!StringUtils.isNull(file)) {
                    if (!file.startsWith("http")) {
                        File temp = new File(file);
                        if (temp.exists()) {
                            // Makes the file readable and writable before deleting it. A
                            // SecurityException is caught and printed.
                            try {
                                temp.setReadable(true);
                                temp.setWritable(true);
                                LogUtils.i(tag, "删除文件       delete=" + temp.delete());
                            } catch (Exception e) {
                                // Security
                                e.printStackTrace();
                            }
                        } else {
                            LogUtils.i(tag, "---------删除了一个不存在的文件---------");
                        }
                    }
                }
            }
        }
        if (videoList.size() > 0) {
            dbTolls.delecte(videoList);
        }
    }


    /**
     * 添加一个训练课程
     *
     * @param trainDetailDao
     */
    public static void addTrainDetail(View view, UserStorage userStorage, TrainDetailDao trainDetailDao) {
        // A true result from loginCheck means the user must log in, and nothing else happens.
        if (userStorage.loginCheck(view.getContext())) {
            // 去登录
        } else {
            if (trainDetailDao != null) {
                // Checks run in order: network, mobile-data permission, already finished, free
                // storage. The first failure shows a toast and stops.
                if (NetworkUtils.checkNetWorkOrToast(view)) {
                    return;
                }
                if (!NetworkUtils.isWifiConnected(view.getContext()) && !PrefCache.getAllowDownload3G(view.getContext())) {
                    ToastUtils.showToast(view, "请在设置中允许3G/4G网络下载");
                    return;
                }
                // 判断是否这个课程是否已经下载
                if (trainDetailDao.getFileState() == FileBaseDao.STATE_OVER) {
                    ToastUtils.showToast(view, R.string.download_check_tip4);
                    return;
                }
                // 本地空间是否足够
                if (Tools.checkStorageSize(view.getContext())) {
                    // downloadFile returns true when the plan was already stored. That picks the
                    // "already exists" toast over the "added to queue" one.
                    boolean hasEvents = downloadFile(trainDetailDao);
                    if (hasEvents) {
                        // 显示课程已经存在
                        ToastUtils.showToast(view, R.string.download_check_tip2);
                    } else {
                        // 加入下载队列
                        ToastUtils.showToast(view, R.string.download_check_tip3);
                    }
                } else {
                    ToastUtils.showToast(view, R.string.download_check_tip);
                }
            }
        }
    }


    /**
     * Saves the plan and its videos only when the database lacks the plan. Each video gets the
     * current time plus its list index (t, t+1, t+2, and so on), so times are distinct and rise in
     * list order. The queue is started, or the running DController is flagged, even when the plan
     * already existed.
     */
    private static boolean downloadFile(TrainDetailDao trainDetailDao) {
        DBTolls dbTolls = DBTolls.getInstace();
        boolean hasEvents;
        hasEvents = dbTolls.checkTrainDetail(trainDetailDao.getId());
        if (!hasEvents) {
            trainDetailDao.setExists(true);
            trainDetailDao.setTime(System.currentTimeMillis());

            dbTolls.saveOrUpdate(trainDetailDao);
            List<VideoTrainDao> itemList = trainDetailDao.getVideo_items();
            int index = 0;
            for (VideoTrainDao videoDao : itemList) {
                videoDao.setExists(true);
                videoDao.setTime(System.currentTimeMillis() + index);
                index++;
            }
            dbTolls.saveOrUpdate(itemList);
        }
        if (DController.isRun()) {
            // 提升优先级
            DController.setIsAddQueue(true);
        } else {
            // 开启
            DownloadEvent.startQueueEvent();
        }
        return hasEvents;
    }

    /**
     * 查询是否已经下载过
     * 请异步此操作
     *
     * @param trainDetailID
     * @return
     */
    public static boolean checkExistsDowloadOver(String trainDetailID) {
        // True only when a stored plan is in STATE_OVER. A missing plan gives false.
        boolean over = false;
        DBTolls dbTolls = DBTolls.getInstace();
        TrainDetailDao trainDetailDao = dbTolls.getTrainDetail(trainDetailID);
        if (trainDetailDao != null && trainDetailDao.getFileState() == FileBaseDao.STATE_OVER) {
            over = true;
        }
        return over;
    }

    /**
     * True only when a stored plan is in STATE_ERROR.
     */
    public static boolean checkExistsDowloadError(String train_id){
        DBTolls dbTolls = DBTolls.getInstace();
        TrainDetailDao trainDetailDao = dbTolls.getTrainDetail(train_id);
        if (trainDetailDao != null && trainDetailDao.getFileState() == FileBaseDao.STATE_ERROR) {
            return true;
        }
        return false;
    }

    public static boolean checkExists(String trainDetailID){
        DBTolls dbTolls = DBTolls.getInstace();
        TrainDetailDao trainDetailDao = dbTolls.getTrainDetail(trainDetailID);
        return trainDetailDao != null;
    }

    /**
     * Returns null when no plan is stored. Otherwise it attaches the video rows read from the
     * database.
     */
    public static TrainDetailDao getTrainDetailDao(String trainDetailId){
        DBTolls dbTolls = DBTolls.getInstace();
        TrainDetailDao detailDao = dbTolls.getTrainDetail(trainDetailId);
        if(detailDao == null) return null;
        List<VideoTrainDao> videoList = dbTolls.getTrainVideoDao(trainDetailId);
        detailDao.setVideo_items(videoList);
        return detailDao;
    }

    /**
     * 获取所有训练课程
     *
     * @return
     */
    public static List<TrainDetailDao> getTrainDetailList() {
        // Returns whatever DBTolls lists, with no video items attached.
        DBTolls dbTolls = DBTolls.getInstace();
        return dbTolls.getTrainDetailList();
    }

    /**
     * finishTrainDetail calls this when a plan's queue ends, passing isError true when videos
     * remain.
     */
    public static void postTrainOverEvent(boolean isError,String trainId){
        EventBus.getDefault().post(new TrainOverEvent(isError,trainId));
    }

    /**
     * Divides the stored total by 1000 and sends it only when online and above 1. The value is
     * returned whether or not it was sent.
     */
    public static long sendServerTime(final Context context, final Api api) {
        final long playTime = DBTolls.getInstace().getTrainTime(true) / 1000;
        if (NetworkUtils.isNetworkConnected(context)) {
            LogUtils.i(tag, "sendServerTime=" + playTime);
            if (playTime > 1) {
                api.sendTrainOver(null, playTime + "")
                        .subscribe(ApiTools.observerT());
            }
        }
        return playTime;
    }

    /**
     * The argument is the amount added to the static total and the stored total.
     */
    public static void saveTime(long tag) {
        playTime += tag;

        // 本地保存
        DBTolls.getInstace().saveTrainTime(tag);
    }

    /**
     * Raises the static count and records a play for this id in the database.
     */
    public static void savePlayCount(String id) {
        playCount++;
        // 本地保存
        DBTolls.getInstace().saveTrainPlayCount(id);
    }

    public static int getTrainPlayCount(String id) {
        return DBTolls.getInstace().getTrainPlayCount(id);
    }

    /**
     * EventBus payload naming the finished plan and whether any video was left undownloaded.
     */
    public static class TrainOverEvent{
        public boolean isError;
        public String trainID;

        public TrainOverEvent(boolean isError,String trainID){
            this.isError = isError;
            this.trainID = trainID;
        }
    }
}
