/*
 * Bridges course downloads and the course database over the default EventBus. Static helpers post
 * events. The instance, registered in its constructor until onDestory, receives them and either
 * calls DBController directly or wraps the database work in a Runnable for FileDownServer.execute.
 * A new course detail follows this path: downloadCourseDetail, then DownloadCourseDetailEvent,
 * then SaveVideoDB, then saveCourseDB. That writes the course and its videos, starts the
 * controller's video search and publishes the stored videos as a CourseEvent. Deletion and list
 * refresh also post and then run a task, answering with CourseDeleteFinishEvent or
 * CourseInfoEvent.
 */
package com.caldenix.aaron.cache;

import android.content.Context;

import com.caldenix.aaron.db.xutil.CourseDB;
import com.caldenix.aaron.db.xutil.CourseVideoDB;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.event.CommentFeedShowEvent;
import com.caldenix.aaron.event.CourseDeleteEvent;
import com.caldenix.aaron.event.CourseDeleteFinishEvent;
import com.caldenix.aaron.event.CourseEvent;
import com.caldenix.aaron.event.CourseInfoEvent;
import com.caldenix.aaron.event.CourseInfoListEvent;
import com.caldenix.aaron.event.CourseQueueEvent;
import com.caldenix.aaron.event.DownloadCourseDetailEvent;
import com.caldenix.aaron.event.RefreshDownloadStateEvent;
import com.caldenix.aaron.event.StopDownloadStateEvent;
import com.caldenix.aaron.event.VideoDownloadStateEvent;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.FileDownServer;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadEventbus {

    private MyDBTools myDBTools;
    private DBController controller;
    private FileRoot fileRoot;
    private static String tag="DownloadEventbus";
    /**
     * Registers with the default EventBus inside the constructor, so the onEvent handlers receive
     * events as soon as the object exists; onDestory is the only place that unregisters it.
     */
    public DownloadEventbus(FileRoot fileRoot, MyDBTools myDBTools, DBController controller) {
        this.myDBTools = myDBTools;
        this.controller = controller;
        this.fileRoot=fileRoot;
        EventBus.getDefault().register(this);
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs inside SaveVideoDB. It saves the course row, then every video with state 1 and download
     * state 11. Only after all rows are written does it queue the reload of the course's videos
     * and start the controller's search, so both work on the new rows. A null detail is logged and
     * ignored.
     */
    private void saveCourseDB(CourseDetail courseDetail) {

        if (courseDetail == null) {
            LogUtils.i(tag, "SaveVideoDB.start   null");
            return;
        } else {
            CourseInfo courseInfo = courseDetail.getTeach();
            myDBTools.saveCourseDB(CourseDB.convert(courseInfo));
            LogUtils.i(tag, "2222saveCourseDB=" + courseInfo.getId());
            List<Video> listVideo = courseDetail.getVideo();

            for (Video video : listVideo) {
                video.setState(1);
                video.setStateDown(11);
                myDBTools.saveCourseVideoDB(CourseVideoDB.convert(video));
            }
            natifyHaveSave(courseInfo.getId());
            controller.startSerchDBCourseVideo();
            LogUtils.i(tag, "4444courseInfo.getId=" + courseInfo.getId()+"courseInfo.getVideo="+ listVideo.size());

        }

    }

    /**
     * 通知已经存储数据完成
     *
     * @param id
     */
    public void natifyHaveSave(String id) {
        // Calls the handler directly instead of posting, so only this instance reacts; the handler
        // queues a PullVideoDBQueue task that reloads the course's videos.
        onEvent(new CourseQueueEvent(id));
    }


    /**
     * Loads every stored video of the course and posts them as one CourseEvent. An id that
     * StringUtils.isNull rejects, or a null or empty result, posts nothing, so listeners get no
     * event rather than an empty list.
     */
    private void pullCourseDBQueue(String id) {
        if (StringUtils.isNull(id)) {
            LogUtils.i(tag, "pullCourseDBQueue.start   null");
            return;
        } else {
            List<Video> listVideos = myDBTools.findAllVideo(id);
            if (listVideos != null && listVideos.size() > 0) {
                EventBus.getDefault().post(new CourseEvent(id, listVideos));
            } else {
                LogUtils.i(tag, "pullCourseDBQueue.over   null");
            }
        }
    }



    /**
     * The first four handlers only wrap the event data in a Runnable for FileDownServer.execute,
     * while the two state handlers call the controller directly on the posting thread.
     */
    public void onEvent(DownloadCourseDetailEvent event) {
        FileDownServer.execute(new SaveVideoDB(event.getCourseDetail()));
    }

    public void onEvent(CourseQueueEvent event) {
        FileDownServer.execute(new PullVideoDBQueue(event));
    }

    public void onEvent(CourseInfoListEvent event) {
        FileDownServer.execute(new PullCourseInfoList());
    }

    public void onEvent(CourseDeleteEvent event) {
        FileDownServer.execute(new DeleteCourseList(event.getCourseIds()));
    }

    public void onEvent(RefreshDownloadStateEvent state) {
        controller.startSerchDBCourseVideo();
    }

    public void onEvent(StopDownloadStateEvent state) {
        controller.onCancel();
    }

    /**
     * Each Runnable wrapper here catches every Exception and prints it, so a failing database call
     * ends that one task without the exception leaving run.
     */
    private class PullVideoDBQueue implements Runnable {
        CourseQueueEvent event;

        public PullVideoDBQueue(CourseQueueEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                LogUtils.i(tag, "推送数据库的课程更新UI");
                pullCourseDBQueue(event.getEventId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class SaveVideoDB implements Runnable {
        CourseDetail courseDetail;

        public SaveVideoDB(CourseDetail courseDetail) {
            this.courseDetail = courseDetail;
        }

        @Override
        public void run() {
            try {
                LogUtils.i(tag, "SaveVideoDB.start");
                saveCourseDB(courseDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Publishes all stored course infos as a CourseInfoEvent; an empty list is still posted, only
     * a null result is skipped.
     */
    private class PullCourseInfoList implements Runnable {

        @Override
        public void run() {
            try {
                LogUtils.i(tag, "推送数据库的课程更新UI");
                List<CourseInfo> listVideos = myDBTools.findAllCourseInfo();
                if (listVideos != null) {
                    EventBus.getDefault().post(new CourseInfoEvent(listVideos));
                } else {
                    LogUtils.i(tag, "PullCourseInfoList =  null");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 刷新某个课程的状态
     *
     * @param courseid
     */
    public static void refreshCourseInfo(String courseid) {
        // Posts through the bus, so every registered instance queues its own PullVideoDBQueue for
        // the course, unlike natifyHaveSave which reaches only this one.
        EventBus.getDefault().post(new CourseQueueEvent(courseid));
    }

    public static void refreshCourseInfoState(Context context, String courseid) {
        // Goes to MyDBTools obtained from the context directly, without any event.
        MyDBTools.getInstace(context).checkUpDBFile(courseid);

    }

    public static boolean downloadCourseDetail(CourseDetail courseDetail) {
        // Returns false without posting when DBController reports its queue full. True only means
        // the save request was posted, not that saving succeeded.
        if (DBController.isFull()) {
            return false;
        } else {
            EventBus.getDefault().post(new DownloadCourseDetailEvent(courseDetail));
            return true;
        }
    }

    /**
     * Static, so it gates progress events for the whole process; refreshDownloadState drops every
     * update while it is false, its initial value.
     */
    private static boolean isRefreshDownloadState = false;

    public static void setIsRefreshDownloadState(boolean isRefreshDownloadState) {
        DownloadEventbus.isRefreshDownloadState = isRefreshDownloadState;
    }

    /**
     * Converts the row to a Video and passes the counts through unchanged. Called with total 100
     * and current 40, it posts a VideoDownloadStateEvent carrying 100 and 40, but only while the
     * flag is set.
     */
    public static void refreshDownloadState(CourseVideoDB courseDB, long total, long current, boolean isDownloading) {
        if (isRefreshDownloadState) {
            EventBus.getDefault().post(new VideoDownloadStateEvent(CourseVideoDB.convert(courseDB), total, current, isDownloading));
        }
    }

    public static void refreshCourseInfoList() {
        EventBus.getDefault().post(new CourseInfoListEvent());
    }

    public static void deleteCourseInfo(ArrayList<String> ids) {

        EventBus.getDefault().post(new CourseDeleteEvent(ids));
    }

    /**
     * Counts stored course rows; a null result or any exception gives zero, so every call returns
     * a number.
     */
    public static int getCourseDetailListSize(Context context) {
        try {
            List<CourseDB> listVideos = MyDBTools.getInstace(context).findAllCourseDB();
            if (listVideos != null) {
                return listVideos.size();
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    public static List<CourseInfo> getCourseInfoList(Context context) {
        return MyDBTools.getInstace(context).findAllCourseInfo();
    }

    public static void stopDownloadDownloadState() {
        EventBus.getDefault().post(new StopDownloadStateEvent());

    }

    public static void refreashDownloadState() {
        // Calls refreashExecutor before posting, so it has already run when the handler calls
        // startSerchDBCourseVideo.
        FileDownServer.refreashExecutor();
        EventBus.getDefault().post(new RefreshDownloadStateEvent());
    }


    public static boolean getDownloadState() {
        return DBController.isIsRun();
    }

    public static void showFeedComment() {
        EventBus.getDefault().post(new CommentFeedShowEvent());
    }

    /**
     * Deletes the courses whose ids are listed. Stored courses are matched against the ids, and an
     * active download is cancelled first and restarted afterwards. CourseDeleteFinishEvent is
     * posted after the deletion, or after an exception.
     */
    private class DeleteCourseList implements Runnable {
        ArrayList<String> courseIds;

        public DeleteCourseList(ArrayList<String> courseIds) {
            this.courseIds = courseIds;
        }

        @Override
        public void run() {
            try {
                List<CourseDB> listVideos = myDBTools.findAllCourseDB();
                if (listVideos != null) {
                    List<CourseDB> listCourse = new ArrayList<CourseDB>();
                    for (CourseDB courseDB : listVideos) {
                        // Nested match: with stored courses A, B and C and ids [C, X], only C is
                        // selected; X matches no stored course and is ignored.
                        boolean isExist = false;
                        for (String id : courseIds) {
                            if (courseDB.getId().equals(id)) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist) {
                            listCourse.add(courseDB);
                        }
                    }
                    //判断是否在下载
                    boolean isDownloading = DBController.isIsRun();
                    if (isDownloading) {
                        controller.onCancel();
                    }
                    deleteCourseDB(listCourse);
                    EventBus.getDefault().post(new CourseDeleteFinishEvent());
                    if (isDownloading) {
                        controller.startSerchDBCourseVideo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                EventBus.getDefault().post(new CourseDeleteFinishEvent());
            }

        }

        /**
         * For each course, it deletes video files only for rows in STATE_OVER, then every video
         * row, the course cache directory and the course row. It then posts refreshes for that
         * course and for the course list. A course whose video list comes back null is only logged
         * and stays in the database.
         */
        private void deleteCourseDB(List<CourseDB> listCourse) {

            for (CourseDB courseDB : listCourse) {

                List<CourseVideoDB> videoDBList = myDBTools.findAllCourseVideoDB(courseDB.getId());
                if (videoDBList != null) {
                    for (CourseVideoDB videoDB : videoDBList) {
                        if (videoDB.getState() == CourseVideoDB.STATE_OVER) {
                            File fileVideo = new File(videoDB.getPath());
                            if (fileVideo.exists()) {
                                boolean delete=   fileVideo.delete();
                                LogUtils.i(tag, "删除文件=" + delete);
                            }else{
                                LogUtils.i(tag, "删除了一个不存在的文件");
                            }

                        }
                        myDBTools.delete(videoDB);
                    }
                    FileUtils.deleteFile(fileRoot.getCourseCacheDir2(courseDB.getId()));
                    myDBTools.delete(courseDB);
                    refreshCourseInfo(courseDB.getId());
                    refreshCourseInfoList();
                } else {
                    LogUtils.i("有一个不存在的视频队列");
                }
            }
        }
    }

}
