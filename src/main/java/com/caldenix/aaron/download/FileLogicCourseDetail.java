/*
 * Downloads the videos of one course one at a time, using the single-file steps inherited from
 * FileLogicMusic. convertCourseDetail loads the course's pending videos from the database into a
 * queue, resets the counters and takes the first one. Each video either settles at once or is
 * handed to the subclass's startDownloadFile. A video settles at once when its stored file exists,
 * when a copy is in the streaming cache, or when its path is local or empty. The queue only moves
 * on when startVideoDownload is called again, which this class leaves to the subclass after
 * finishVideo. When the queue is empty, finishCourseDetail asks the database which videos remain
 * and marks the course done or failed.
 */
package com.caldenix.aaron.download;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.event.DownloadOverEvent;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public abstract class FileLogicCourseDetail extends FileLogicMusic {


    /**
     * Videos still to handle for the current course. pollFirst removes each one, so the list
     * shrinks as work proceeds and is cleared when a new course starts.
     */
    private LinkedList<VideoDao> linkedList = new LinkedList<>();
    /**
     * Course in progress. It stays null until convertCourseDetail runs, and in that case
     * finishCourseDetail reports a failed finish with no object.
     */
    private CourseDetail courseDetail;
    // 课程
    protected int maxCount;
    /**
     * convertCourseDetail sets this to -1 and convertVideo raises it before any check. With three
     * queued videos it reads 0, 1 and 2 in turn, and also counts videos skipped because their file
     * already exists.
     */
    protected int currentIndex;  // 下标从0 开始

    /**
     * Database access shared with subclasses. Here it lists a course's videos that still need
     * downloading.
     */
    protected DBTolls dbTolls;

    public FileLogicCourseDetail(DBTolls dbTolls, FileRoot fileRoot) {
        super(fileRoot);
        this.dbTolls = dbTolls;
    }

    /**
     * Clears the previous queue first so a new course never inherits leftovers. The course is set
     * to state 0 (downloading) only when at least one video is pending. With none,
     * startVideoDownload polls null and goes straight to finishCourseDetail.
     */
    public void convertCourseDetail(CourseDetail courseDetail) {
        LogUtils.i(tag, "convertCourseDetail   getFileState=" + courseDetail.getFileType());
        linkedList.clear();
        this.courseDetail = courseDetail;
        List<VideoDao> itemList = dbTolls.getDownloadVideoList(courseDetail.getId());
        if (itemList != null && itemList.size() > 0) {
            linkedList.addAll(itemList);
        }
        maxCount = linkedList.size();
        currentIndex = -1;
        if (maxCount > 0) {
            this.courseDetail.setFileState(0);
            updataFileBaseDao(this.courseDetail);
        }
        startVideoDownload();
    }

    /**
     * pollFirst returns null on an empty queue, which startVideo treats as the end of the course.
     */
    protected void startVideoDownload() {
        VideoDao videoDao = linkedList.pollFirst();
        startVideo(videoDao);
    }

    private void startVideo(VideoDao videoDao) {
        if (videoDao == null) {
            finishCourseDetail();
        } else {
            convertVideo(videoDao);
        }
    }

    /**
     * Stores the file type and both ids in the shared current fields so progress reports can name
     * the item. It then tries to settle the video without a download before starting one.
     */
    public void convertVideo(VideoDao videoDao) {
        LogUtils.i(tag, "convertVideo   baseDao=" + videoDao.getFile());
        String path = videoDao.getFile();
        currentFileType = DownloadEvent.stateVideoCourse;
        currentID = videoDao.getSid();
        currentID2 = videoDao.getId();
        currentIndex++;
        // existsVideoFile and checkNetPath already call finishFileDownload when they end early, so
        // this method only returns.
        if (existsVideoFile(videoDao)) return;
        if (!checkNetPath(videoDao, path)) return;
        // The temp file is named by the video id in the temp video directory. startDownloadFile
        // writes into it and finishVideo later moves it into place.
        File file = getTempVideoFile(videoDao.getId());
        videoDao.setFileState(0);//更新为下载中
        updataFileBaseDao(videoDao);
        startDownloadFile(videoDao, path, file);
    }

    /**
     * Creates the empty file if it is absent and limits write permission to the owner. An
     * IOException is only printed, and the File is returned either way.
     */
    private File getTempVideoFile(String id) {
        File file = new File(fileRoot.getTempVideoFile(), id);
        try {
            file.createNewFile();
            // 统一权限
            file.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Checks the final location first. If nothing is there, it copies a file the streaming cache
     * holds for the same URL. Only a result strictly over 10240 bytes counts, so a 5 KB leftover
     * is downloaded again.
     */
    private boolean existsVideoFile(VideoDao videoDao) {
        // 文件存储已经存在,直接返回
        File videoFileTemp = fileRoot.getVideoFile(videoDao.getSid(), videoDao.getId());
        if (!videoFileTemp.exists()) {
            // 缓存存在的文件迁移
            File tempCacheFile = getCacheFile(videoDao.getFile());
            if (tempCacheFile.exists()) {
                FileUtils.copyFile(tempCacheFile, videoFileTemp);
            }
        }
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
     * Asks the database again instead of trusting the queue. Any video still listed marks the
     * course STATE_ERROR, and only a full success posts a DownloadOverEvent of type "school".
     * finishFileDownload gets true in both branches.
     */
    private void finishCourseDetail() {
        // 课程结束
        if (courseDetail == null) {
            LogUtils.i(tag, "----------courseDetail----神经了-----------");
            finishFileDownload(null, false);
        } else {

            List<VideoDao> itemList = dbTolls.getDownloadVideoList(courseDetail.getId());
            if (itemList == null || itemList.size() == 0) {
                courseDetail.setFileState(FileBaseDao.STATE_OVER);
                EventBus.getDefault().post(new DownloadOverEvent(courseDetail.getId()).setType("school")
                        .setCourseDetail(courseDetail));
            } else {
                courseDetail.setFileState(FileBaseDao.STATE_ERROR);
            }
            updataFileBaseDao(courseDetail);
            finishFileDownload(courseDetail, true);
        }
    }

    /**
     * Removes any existing file so the rename can put the download in its place. A failed delete
     * or rename is only logged, and the video is still marked STATE_OVER with the final path.
     */
    protected void finishVideo(VideoDao videoDao, File downTemp) {
        File videoFile = fileRoot.getVideoFile(videoDao.getSid(), videoDao.getId());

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
