/*
 * Downloads the videos of one course in sequence, one at a time. onStart fills a static queue
 * sorted by numeric id and starts a chain of StartQueue tasks on FileDownServer. Each task takes
 * the next video and skips it if its file is already present; otherwise it downloads the video
 * with xUtils into a temp file and moves that file into place. Every success, error or skip calls
 * startFirist to schedule the next task. An empty queue or a lost network ends the course through
 * onFinishDownloadAll. The queue and the flags are static and shared by all instances.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutil.CourseDB;
import com.caldenix.aaron.db.xutil.CourseVideoDB;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 视频下载控制器
 */
public class DownloadController {

    private static boolean isRun = false;
    private static boolean questStop = false;
    private static boolean isCancel = false;
    Context context;
    private static final LinkedList<CourseVideoDB> videoQueue = new LinkedList<CourseVideoDB>();
    MyDBTools myDBTools;
    String tag = DownloadController.this.getClass().getSimpleName();

    private FileRoot fileRoot;

    public DownloadController(Context context, MyDBTools myDBTools, FileRoot fileRoot) {
        this.context = context;
        this.myDBTools = myDBTools;
        this.fileRoot = fileRoot;
    }

    /**
     * 开始下载
     */
    public void onStart(CourseDB courseDB, List<CourseVideoDB> courseVideoDB) {
        LogUtils.i(tag, "onStart");
        // A second onStart while a course is running only reports onRunState; the given videos are
        // not queued.
        if (isRun) {// 运行中 状态防止意外情况
            if (downloadVideoFinish != null) {
                downloadVideoFinish.onRunState(courseDB);
            }
        } else {// 新任务
            isRun = true;
            questStop = false;
            isCancel = false;
            this.courseDB = courseDB;
            // Clearing first drops any videos left over from a cancelled or destroyed course.
            videoQueue.clear();

            // 加入队列
            videoQueue.addAll(courseVideoDB);
            // 队列视频升序排序
            if (videoQueue.size() > 1) {
                // Sorting puts the videos in ascending numeric id order before the first task
                // runs.
                Collections.sort(videoQueue, new MyComparator());
            }
            startFirist();


        }
    }

    /**
     * Returns 1 only when the left id is numerically larger. Equal ids, non-numeric ids and nulls
     * give -1. Example: ids "3" and "12" give 3 > 12 false, so the result is -1 and "3" comes
     * before "12", unlike string order.
     */
    private class MyComparator implements Comparator<CourseVideoDB> {
        @Override
        public int compare(CourseVideoDB lhs, CourseVideoDB rhs) {
            if (lhs == null || rhs == null) {
                return -1;
            }
            try {
                if (Integer.valueOf(lhs.getId()) > Integer.valueOf(rhs.getId())) {
                    return 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * 执行下载队列
     */
    private void startFirist() {
        // Each step runs as a new task on FileDownServer, so the chain continues only while
        // questStop is false.
        if (!questStop) {
            FileDownServer.execute(new StartQueue());
        } else {
            LogUtils.i(tag, "startFirist   请求停止  questStop=true");
        }

    }

    private class StartQueue implements Runnable {
        @Override
        public void run() {
            // The network is checked before each video. The flag passed to downloadAllOver is true
            // only when this check fails, and DBController receives it as its isWifi argument.
            boolean isDown = FileDownServer.isWifiDownOr3G(context);
            if (isDown) {// 有网络
                if (videoQueue.size() > 0) {
                    CourseVideoDB item = videoQueue.pollFirst();
                    downloadStart(item);
                } else {
                    // 空
                    LogUtils.i(tag, "空队列");
                    downloadAllOver(false);
                }
            } else {// 没有网络结束
                LogUtils.i(tag, "没有网络了");
                downloadAllOver(true);
            }
        }

    }

    private void downloadAllOver(boolean noWifi) {
        isRun = false;
        LogUtils.i(tag, "downloadAllOver");
        if (downloadVideoFinish != null) {
            downloadVideoFinish.onFinishDownloadAll(noWifi, courseDB);
        }
    }


    private void downloadStart(CourseVideoDB video) {
        if (video == null) {
            LogUtils.i(tag, "----空队列---");
            downloadAllOver(false);
        } else {// 减少 启动线程 单一线程下载 工作流程
            checkVideo(video);
        }

    }

    /**
     * 检查视频的合法性
     *
     * @param video
     */
    private void checkVideo(CourseVideoDB video) {
        // 检查视频是否存在
        if (StringUtils.isNull(video.getPath())) {
            // An empty path leaves nothing to fetch, so the video is saved as STATE2_ERROR2 and
            // skipped.
            LogUtils.i(tag, "----checkVideo---isNull=");
            video.setStateDown(CourseVideoDB.STATE2_ERROR2);
            myDBTools.updataVideo(video);
            startFirist();
        } else if (isExists(video)) {
            LogUtils.i(tag, "----checkVideo---isExist=");
            startFirist();
        } else {
            downloadVideo(video);
        }

    }

    /**
     * 检查视频是否存在
     *
     * @param video
     */

    private boolean isExists(CourseVideoDB video) {
        boolean result;
        // Quick case: a fully finished record whose file still exists.
        if (video.getState() == CourseVideoDB.STATE_OVER && video.getStateDown() == CourseVideoDB.STATE2_OVER && new File(video.getPath()).exists()) {
            LogUtils.i(tag, "----文件已存在---");
            result = true;
        } else {
            // Otherwise the expected file under fileRoot for this tid and id is checked. If it
            // exists, a record not yet in STATE_OVER is updated to point at it, and no download is
            // made.
            File videoFile = fileRoot.getVideoFile(video.getTid(), video.getId());
            if (videoFile.exists()) {
                result = true;
                if (video.getState() != CourseVideoDB.STATE_OVER) {
                    LogUtils.i(tag, "----videoFile已存在---刷新数据库");
                    video.setPath(videoFile.getAbsolutePath());
                    video.setState(CourseVideoDB.STATE_OVER);
                    video.setStateDown(CourseVideoDB.STATE2_OVER);
                    video.setDown(true);
                    myDBTools.updataVideo(video);
                }
            } else {
                result = false;
            }
        }

        return result;
    }


    /**
     * 下载视频方法
     *
     * @param video
     */
    private void downloadVideo(CourseVideoDB video) {
        String path = fileRoot.getTempVideoFile().getAbsolutePath();
        String name = (video.getId());// 视频id作为名字
        // STATE2_STARTING is saved before the request starts.
        video.setStateDown(CourseVideoDB.STATE2_STARTING);
        myDBTools.updataVideo(video);
        downloadFile(video, path, name);
    }

    Callback.Cancelable callable;

    private void downloadFile(final CourseVideoDB video, String destFileDir, String destFileName) {
        isCancel = false;
        // The temp file is named by the video id inside fileRoot's temp directory. An IOException
        // while creating it is only printed, and the download still goes ahead.
        File fileTemp = new File(fileRoot.getTempVideoFile(), destFileName);
        try {
            fileTemp.createNewFile();
            fileTemp.setWritable(true, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fliePath = fileTemp.getAbsolutePath();
        RequestParams params = new RequestParams(video.getPath());
        // Auto resume with up to 3 retries lets a partly written file at the same temp path
        // continue instead of starting over.
        params.setAutoResume(true);// 设置是否在下载是自动断点续传
        params.setMaxRetryCount(3);// 重试
        params.setSaveFilePath(fliePath);
        // 取消的时候需要内部快速的停止不需要检查【当前缓存大小】
        params.setCancelFast(true);
        // The request is sent as POST. The returned Cancelable is kept so that onCancel and
        // onDestroy can stop it.
        callable = x.http().post(params, new Callback.ProgressCallback<File>() {


            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is published only for an active download whose total is above 1024
                // bytes; other reports are only logged.
                if (isDownloading && total > 1024) {
                    DownloadEventbus.refreshDownloadState(video, total, current, isDownloading);
                } else {// 文件下载异常
                    LogUtils.i(tag, "total=" + total + "   current=" + current + "   isDownloading=" + isDownloading);
                }

            }

            @Override
            public void onSuccess(File response) {
                // Files under 10240 bytes count as failed. For example, an 8000-byte response is
                // marked STATE2_ERROR, and the chain moves on.
                if (response.length() < 10 * 1024) {// 小于10kb
                    downloadError(video);
                    ToolsEventTrack.onError(context, "文件大小错误小于10kb");
                } else {
                    downloadFinish(video, response);
                }

            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // downloadError marks the video and schedules the next one. The write check on the
                // temp directory only adds a tracked error.
                downloadError(video);
                ToolsEventTrack.onError(context, ex);
                eerorTrack(fileRoot.getTempVideoFile());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation only logs and does not call startFirist, so the chain ends here.
                downloadCancel(video);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    // 取消
    public void onCancel() {
        LogUtils.i(tag, "cancel");
        // The queue is emptied and questStop is set before the running request is cancelled, so
        // later startFirist calls schedule nothing.
        videoQueue.clear();
        isCancel = true;
        isRun = false;
        questStop = true;
        if (callable != null) {
            callable.cancel();
        }
        DownloadEventbus.refreshCourseInfoList();
        if (courseDB != null) {
            DownloadEventbus.refreshCourseInfo(courseDB.getId());
        }
    }

    /**
     * 正常取消结束的
     *
     * @param video
     */
    private void downloadCancel(CourseVideoDB video) {
        LogUtils.i(tag, "downloadCancel");
    }

    /**
     * 下载失败
     *
     * @param video
     */
    private void downloadError(CourseVideoDB video) {
        LogUtils.i(tag, "downloadError");
        // A failed video is saved as STATE2_ERROR, and the queue carries on with the next video.
        video.setStateDown(CourseVideoDB.STATE2_ERROR);
        myDBTools.updataVideo(video);

        DownloadEventbus.refreshCourseInfoList();
        if (courseDB != null) {
            DownloadEventbus.refreshCourseInfo(courseDB.getId());
        }
        startFirist();

    }

    private void eerorTrack(File dir) {
        if (!Tools.checkCanwrite(dir)) {
            ToolsEventTrack.onError(context, "无写的权限");
        }
    }

    /**
     * 下载完毕
     *
     * @param video
     * @param response
     */
    private void downloadFinish(CourseVideoDB video, File response) {
        LogUtils.i(tag, "downloadFinish");
        File videoFile = fileRoot.getVideoFile(video.getTid(), video.getId());
        // Any existing file at the target is deleted first, then the temp file is renamed onto it.
        // A failure in either step is only logged.
        boolean isExists = true;
        if (videoFile.exists()) {
            isExists = videoFile.delete();// 删除原有的文件
        }
        if (!isExists) {
            LogUtils.i(tag, "文件权限异常1   删除");
        }
        boolean isRename = response.renameTo(videoFile);// 移动到指定的视频接口
        if (!isRename) {
            LogUtils.i(tag, "文件权限异常2    移动文件");

        }

        // The record then points at the target path in STATE_OVER. The listener is told before the
        // next video is scheduled.
        video.setPath(videoFile.getAbsolutePath());
        video.setState(CourseVideoDB.STATE_OVER);
        video.setStateDown(CourseVideoDB.STATE2_OVER);
        video.setDown(true);
        myDBTools.updataVideo(video);
        if (downloadVideoFinish != null) {
            downloadVideoFinish.onFinishDownloadVideo(video);
        }
        startFirist();
    }

    /**
     * 停止下载
     */
    public void onDestroy() {
        // Stops scheduling and cancels the current request but leaves the queue in place; the next
        // onStart clears it.
        questStop = true;
        isRun = false;
        if (callable != null) {
            callable.cancel();
        }

    }

    CourseDB courseDB;
    DownLoadVideoFinish downloadVideoFinish;

    /**
     * Callbacks to the owner. The first argument of onFinishDownloadAll is true only when the
     * network check failed. onRunState reports an onStart call made while a course is already
     * running.
     */
    interface DownLoadVideoFinish {

        void onFinishDownloadAll(boolean isWifi, CourseDB courseDB);

        void onFinishDownloadVideo(CourseVideoDB video);

        void onRunState(CourseDB courseDB);// 异常下载
    }

    public void setDownLoadVideoFinish(DownLoadVideoFinish downloadVideoFinish) {
        this.downloadVideoFinish = downloadVideoFinish;
    }

}
