/*
 * Downloads the videos of one training plan one at a time, with its own queue and detail record.
 * convertTrain loads the pending videos from the database and takes the first. Each video is
 * settled at once when its stored file exists or its path is local or empty; otherwise it is
 * handed to startDownloadFile, and the subclass calls finishTrainVideo and then
 * startTrainVideoDownload for the next one. Unlike the course flow, it keeps no index, checks no
 * streaming cache and posts a TrainOverEvent for both outcomes.
 */
package com.caldenix.aaron.download;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.TrainDetailDao;
import com.caldenix.aaron.mode.dao.VideoTrainDao;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public abstract class FileLogicTrainDetail extends FileLogicCircleDetail {

    /**
     * Queue of training videos still to handle, emptied by pollFirst and cleared by each
     * convertTrain.
     */
    private LinkedList<VideoTrainDao> linkedList = new LinkedList<>();
    private TrainDetailDao trainDetailDao;


    public FileLogicTrainDetail(DBTolls dbTolls, FileRoot fileRoot) {
        super(dbTolls, fileRoot);
    }

    /**
     * The plan's own state is not changed here. It is set only when the queue runs dry.
     */
    public void convertTrain(TrainDetailDao baseDao) {
        LogUtils.i(tag, "convertVideo   baseDao=" + baseDao);
        linkedList.clear();
        this.trainDetailDao = baseDao;
        List<VideoTrainDao> itemList = dbTolls.getDownloadTrainVideoList(trainDetailDao.getId());
        if (itemList != null && itemList.size() > 0) {
            linkedList.addAll(itemList);
        }
        startTrainVideoDownload();
    }

    /**
     * An empty queue polls null, and startVideo turns that into finishTrainDetail.
     */
    protected void startTrainVideoDownload() {
        VideoTrainDao videoDao = linkedList.pollFirst();
        startVideo(videoDao);
    }

    private void startVideo(VideoTrainDao videoDao) {
        if (videoDao == null) {
            finishTrainDetail();
        } else {
            convertTrainVideo(videoDao);
        }
    }

    private void convertTrainVideo(VideoTrainDao videoDao) {
        LogUtils.i(tag, "convertVideo   baseDao=" + videoDao.getFile());
        String path = videoDao.getFile();
        currentFileType = DownloadEvent.stateVideoTrain;
        currentID = videoDao.getSid();
        // Holds the count of videos still queued after this one was taken. With three queued, the
        // first reads "2" and the last "0".
        currentID2 = "" + linkedList.size();
        // Both checks call finishFileDownload themselves when they return early.
        if (existsVideoFile(videoDao)) return;
        if (!checkNetPath(videoDao, path)) return;
        File file = getTempTrainFile(videoDao.getId());
        videoDao.setFileState(0);//更新为下载中
        updataFileBaseDao(videoDao);
        startDownloadFile(videoDao, path, file);
    }


    /**
     * Only the final training location is checked; nothing is copied from the streaming cache.
     */
    private boolean existsVideoFile(VideoTrainDao videoDao) {
        // 文件存储已经存在,直接返回
        File videoFileTemp = fileRoot.getTrainVideoFile(videoDao.getSid(), videoDao.getId());
        if (videoFileTemp.exists() && videoFileTemp.length() > fileDefultSize) {
            videoDao.setFileState(FileBaseDao.STATE_OVER);
            videoDao.setFile(videoFileTemp.getAbsolutePath());
            updataFileBaseDao(videoDao);
            finishFileDownload(videoDao, true);
            return true;
        }
        return false;
    }


    /**
     * Training temp files share the temp video directory and are named by video id.
     */
    private File getTempTrainFile(String id) {
        File file = new File(fileRoot.getTempVideoFile(), id);
        try {
            file.createNewFile();
            file.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Re-queries the database for unfinished videos. isError is false when none remain and true
     * otherwise, and finishFileDownload gets true either way.
     */
    private void finishTrainDetail() {
        // 训练结束
        if (trainDetailDao == null) {
            LogUtils.i(tag, "----------FileLogicTrainDetail----又它吗的 j8 神经了-----------");
            finishFileDownload(null, false);
        } else {

            List<VideoTrainDao> itemList = dbTolls.getDownloadTrainVideoList(trainDetailDao.getId());
            if (itemList == null || itemList.size() == 0) {
                trainDetailDao.setFileState(FileBaseDao.STATE_OVER);
                // 成功 postOverTrainEvent
                TrainEvent.postTrainOverEvent(false, trainDetailDao.getId());
            } else {
                trainDetailDao.setFileState(FileBaseDao.STATE_ERROR);
                TrainEvent.postTrainOverEvent(true, trainDetailDao.getId());
            }
            updataFileBaseDao(trainDetailDao);
            finishFileDownload(trainDetailDao, true);
        }
    }


    /**
     * Deletes any existing file so the rename can replace it. Failures are only logged, and the
     * video is still marked STATE_OVER.
     */
    protected void finishTrainVideo(VideoTrainDao videoDao, File downTemp) {
        File videoFile = fileRoot.getTrainVideoFile(videoDao.getSid(), videoDao.getId());

        boolean deleteResult = true;
        if (videoFile.exists()) {
            deleteResult = videoFile.delete();
        }
        if (!deleteResult) {
            LogUtils.i(tag, "文件权限异常1   删除");
        }
        boolean result = downTemp.renameTo(videoFile);
        if (!result) {
            LogUtils.i(tag, "文件权限异常2    移动文件");
        }
        videoDao.setFileState(FileBaseDao.STATE_OVER);
        videoDao.setFile(videoFile.getAbsolutePath());
        updataFileBaseDao(videoDao);
        finishFileDownload(videoDao, true);
    }


}
