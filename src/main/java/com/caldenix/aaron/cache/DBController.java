/*
 * Picks courses from the database that still need downloading and hands them one at a time to a
 * DownloadController. The controller reports back through the DownLoadVideoFinish callbacks.
 * startSerchDBCourseVideo scans every CourseDB in the background and queues incomplete courses,
 * plus completed ones whose videos are faulty. startDownloadCourse then begins a chain: each
 * StartQueue task polls one course, marks it as downloading and passes its videos on.
 * onFinishDownloadAll records the result and schedules the next task. The queue and the isRun and
 * questStop flags are static, so all instances share them.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.caldenix.aaron.db.xutil.CourseDB;
import com.caldenix.aaron.db.xutil.CourseVideoDB;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 数据库控制器
 */
public class DBController implements DownloadController.DownLoadVideoFinish {

    private Context context;

    private MyDBTools myDBTools;
    /**
     * isRun is true while a course chain is active and blocks a second start. When questStop is
     * true, startFirist schedules nothing.
     */
    private static boolean isRun = false;
    private static boolean questStop = false;
    /**
     * First-in, first-out list of courses waiting for the DownloadController, kept free of
     * duplicate ids by checkQueue.
     */
    private static final LinkedList<CourseDB> courseDBQueue = new LinkedList<CourseDB>();


    public DBController(Context context, MyDBTools myDBTools, FileRoot fileRoot) {
        this.context = context;
        this.myDBTools = myDBTools;
        downloadController = new DownloadController(context, myDBTools, fileRoot);
        this.downloadController.setDownLoadVideoFinish(this);
    }

    /**
     * True once the queue holds ten or more courses.
     */
    public static boolean isFull() {
        return (courseDBQueue.size() > 9);
    }

    public static boolean isIsRun() {
        return isRun;
    }

    /**
     * 课程下载完毕回调
     */
    public void onFinishDownloadAll(boolean isWifi, CourseDB courseDB) {
        // DownloadController passes true here only when its network check failed. The course is
        // then closed with error state 16, and the whole queue is dropped instead of moving to the
        // next course.
        if (isWifi) {
            courseDB.setStateDownload(2);
            courseDB.setStateDownload2(16);// 增加错误的状态
            myDBTools.updataCourseDB(courseDB);
            DownloadEventbus.refreshCourseInfoList();
            downloadAllOver();
        } else {
            List<CourseVideoDB> courseVideos = myDBTools.findAllCourseVideoDB(courseDB.getId());
            if (courseVideos != null) {
                boolean downLoadError = false;
                // Any video not in STATE_OVER, whatever its stateDown, sets the error flag and
                // ends the loop. The two stateDown branches only fall through to that.
                for (CourseVideoDB video : courseVideos) {
                    if (video.getState() == CourseVideoDB.STATE_OVER) {
                        continue;
                    } else if (video.getStateDown() == CourseVideoDB.STATE2_ERROR) {
                        // 下载失败
                    } else if (video.getStateDown() == CourseVideoDB.STATE2_ERROR2) {
                        // 更新课程的状态为error
                    }
                    downLoadError = true;
                    break;
                }

                // 下载过程中被关闭的课程 异常结束的课程
                if (downLoadError) {
                    // State 16 marks an unfinished course. State 2 marks one whose videos are all
                    // over, which also triggers the feedback event. A non-null empty video list
                    // counts as complete.
                    courseDB.setStateDownload2(16);
                } else {
                    courseDB.setStateDownload2(2);
                    DownloadEventbus.showFeedComment();
                }
            } else {
                LogUtils.i(tag, "startCourseDB  没有可下的内容");
                courseDB.setStateDownload2(16);// 增加错误的状态
            }

            // Both outcomes leave stateDownload at 2, and then the chain moves on to the next
            // queued course.
            courseDB.setStateDownload(2);
            myDBTools.updataCourseDB(courseDB);
            DownloadEventbus.refreshCourseInfoList();
            startFirist();
        }

    }

    /**
     * 下载视频完毕回调
     */

    public void onFinishDownloadVideo(CourseVideoDB video) {
        // Posts the video's tid to handlerControl after 300 ms, so the refresh runs on the
        // Handler's thread rather than the download thread.
        handlerControl.sendMessageDelayed(handlerControl.obtainMessage(0, video.getTid()), 300);
    }

    @Override
    public void onRunState(CourseDB courseDB) {
        LogUtils.i(tag, "onRunState   -------下载异常------");
    }

    private class StartQueue implements Runnable {

        @Override
        public void run() {
            // The network is checked before every course. Without a network the chain ends and the
            // queue is cleared.
            boolean isDown = FileDownServer.isWifiDownOr3G(context);
            if (isDown) {
                if (courseDBQueue.size() > 0) {
                    CourseDB item = courseDBQueue.pollFirst();
                    startCourseDB(item);
                } else {// 结束
                    downloadAllOver();
                }
            } else {// 没有网络结束
                downloadAllOver();
            }
        }
    }


    /**
     * Resets both flags, so a later search can start a new chain.
     */
    private void downloadAllOver() {
        isRun = false;
        questStop = false;
        courseDBQueue.clear();
        LogUtils.i(tag, "全部下载完成downloadAllOver");
    }

    public void onCancel() {
        LogUtils.i(tag, "----onCancel----");
        isRun = false;
        // questStop stays true until the next search starts. Until then, startFirist calls from
        // pending callbacks schedule nothing.
        questStop = true;
        courseDBQueue.clear();
        downloadController.onCancel();
    }

    private static boolean isSerch = false;
    private String tag = DBController.class.getSimpleName();

    public void startSerchDBCourseVideo() {
        FileDownServer.execute(new Runnable() {

            @Override
            public void run() {

                // Skips the scan when one is already running on the executor. The flag clears as
                // soon as startSearch returns, and startSearch only schedules the download chain;
                // it does not wait for it.
                if (!isSerch) {
                    isSerch = true;
                    startSearch();
                    isSerch = false;
                }

            }
        });

    }

    private void startSearch() {
        LogUtils.i(tag, "----startSearch----");
        // A fresh MyDBTools replaces the field before reading. The DownloadController built in the
        // constructor keeps the instance it was given.
        myDBTools = new MyDBTools(context);
        List<CourseDB> list = myDBTools.findAllCourseDB();
        if (list != null && list.size() > 0) {
            for (CourseDB courseDB : list) {
                checkQueue(courseDB);
            }
        }
        LogUtils.i(tag, "----startSearch----courseDBQueue.size()=" + courseDBQueue.size());
        questStop = false;
        startDownloadCourse();
    }

    private void checkQueue(CourseDB courseDB) {
        //排重
        boolean isExist = false;
        // A course already waiting with the same id is left alone.
        for (CourseDB course : courseDBQueue) {
            if (course.getId().equals(courseDB.getId())) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            LogUtils.i(tag, "checkQueue   isExist=" + isExist);
        } else {
            // A course recorded as finished (2 and 2) is queued only if scanDB finds a fault.
            // Every other state is queued directly.
            if (courseDB.getStateDownload() == 2 && courseDB.getStateDownload2() == 2) {
                scanDB(courseDB);
            } else {
                courseDBQueue.add(courseDB);
            }
        }

    }

    /**
     * 扫描数据库 -----排重
     *
     * @param courseDB
     */
    private void scanDB(CourseDB courseDB) {
        List<CourseVideoDB> courseVideos = myDBTools.findAllCourseVideoDB(courseDB.getId());
        if (courseVideos != null) {
            boolean downLoadError = false;
            // The loop stops at the first unfinished video. It keeps going over finished ones, so
            // each missing file gets its path cleared and STATE2_ERROR saved.
            for (CourseVideoDB videoDB : courseVideos) {
                if (videoDB.getState() != CourseVideoDB.STATE_OVER) {
                    downLoadError = true;
                    break;
                }
                // 检查是否正常
                if (videoDB.getState() == CourseVideoDB.STATE_OVER) {
                    try {
                        if (!new File(videoDB.getPath()).exists()) {
                            // 更新视频文字信息数据库
                            downLoadError = true;
                            videoDB.setPath("");
                            videoDB.setStateDown(CourseVideoDB.STATE2_ERROR);
                            myDBTools.updataVideo(videoDB);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // 下载过程中被关闭的课程 异常结束的课程(只影响课程)
            if (downLoadError) {
                // A faulty course is saved with state 16 and queued. A course with no video list
                // is only marked 16 and is not queued.
                courseDB.setStateDownload2(16);// 增加错误的状态
                myDBTools.updataCourseDB(courseDB);
                courseDBQueue.add(courseDB);
            }
        } else {
            LogUtils.i(tag, "startCourseDB  没有可下的内容");
            courseDB.setStateDownload2(16);// 增加错误的状态
            myDBTools.updataCourseDB(courseDB);
        }
    }

    private void startDownloadCourse() {
        // When a chain is already running, newly queued courses wait for it to reach them.
        if (!isRun) {// 没有执行
            isRun = true;
            questStop = false;
            startFirist();
        }
    }

    /**
     * 下载课程
     *
     * @param courseDB
     */
    private void startCourseDB(CourseDB courseDB) {
        List<CourseVideoDB> courseVideo = myDBTools.findAllCourseVideoDB(courseDB.getId());
        // With no video list, the course is closed through onFinishDownloadAll, which also
        // schedules the next course.
        if (courseVideo == null) {
            onFinishDownloadAll(false, courseDB);// 所有的课程
        } else {
            myDBTools.updataCourseDBDownloadState(courseDB);//所有视频的状态更新
            // State 1 is saved and the list view refreshed before the videos go to the controller.
            courseDB.setStateDownload(1);
            myDBTools.updataCourseDB(courseDB);
            DownloadEventbus.refreshCourseInfoList();
            downloadController.onStart(courseDB, courseVideo);
        }

    }

    private void startFirist() {
        if (questStop) {
            LogUtils.i(tag, "startFirist   questStop");
        } else {
            FileDownServer.execute(new StartQueue());
        }

    }

    /**
     * Unlike onCancel, this leaves the queue and questStop unchanged and only stops the
     * controller.
     */
    public void onDestroy() {
        isRun = false;
        downloadController.onDestroy();
    }

    private DownloadController downloadController;


    /**
     * Created with the default constructor, so it binds to the Looper of the thread that builds
     * the DBController. Message 0 carries a tid.
     */
    Handler handlerControl = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    DownloadEventbus.refreshCourseInfo(msg.obj.toString());
                    break;

                default:
                    break;
            }
        }
    };


}
