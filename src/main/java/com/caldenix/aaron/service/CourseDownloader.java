/*
 * Runs one video download at a time for a course, either a single chosen video or each uncached
 * video of a course in turn, through a singleton that acts as the FileDownloader's listener.
 * downladSingleVideo and downloadVideos set the shared course, detail and video fields and start a
 * FileDownloader. Its downloadBegin, downloading and downloadEnd callbacks update the cached
 * lengths and forward events to one CourseDownloaderListener. downloadEnd chains to the next
 * missing video, and once none remain it records the course as complete and resets all state
 * through cancelDownload.
 */
package com.caldenix.aaron.service;

import com.baidu.mobstat.StatService;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.network.FileDownloader;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.util.List;

public class CourseDownloader implements FileDownloader.FileDownloadListener
{
    /**
     * Status codes from getDownloadStatus: NONE when no course detail is set, VIDEO for a
     * single-video download, VIDEOS for a whole-course download.
     */
    public static final int DOWNLOAD_STATUS_NONE = 0x81;
    public static final int DOWNLOAD_STATUS_VIDEO = 0x82;
    public static final int DOWNLOAD_STATUS_VIDEOS = 0x83;
    private  static  final  int  INVALID_LENGTH = -1;
    private Course mCourse;
    private CourseDetail mCourseDetail;
    private Video mVideo;
    /**
     * The last reported total and received lengths plus the batch index are kept so a listener
     * attached later can be told the progress; INVALID_LENGTH (-1) means nothing has been reported
     * since the last reset.
     */
    private  int  mCachedContentLength = INVALID_LENGTH;
    private  int mCachedProgressLength = INVALID_LENGTH;
    private  int  mCachedDownloadIndex = INVALID_LENGTH;  //下载视频的标签
    /**
     * Created eagerly and shared through getInstance, so every caller sees the same download
     * state.
     */
    private  static  CourseDownloader  mInstance = new CourseDownloader();
    private FileDownloader mFileDownloader;
    private CourseDownloaderListener mCourseDownloaderListener;
    /**
     * Receives progress for the current download; only one listener is held, and
     * setCourseDownloadListener replaces it.
     */
    public interface CourseDownloaderListener
    {
        void onBegin(int curIndex, int totalCount, int contentLength, int progressLength);
        void onDownload(int totalLength, int progressLength);
        void onCancel();
        void onFailure();
        /**
         * 当前这节课成功
         */
        void onSuccess();
        /**
         * 所有的课都下载完成 
         * @param course 下载完成的课程
         */
        void onAllCompleted(Course course);
    }
    private CourseDownloader() {
    }

    public static CourseDownloader getInstance() {
        return mInstance;
    }

    public int getDownloadStatus()
    {
        return mCourseDetail != null ? (mVideo != null ? DOWNLOAD_STATUS_VIDEO : DOWNLOAD_STATUS_VIDEOS) : DOWNLOAD_STATUS_NONE;
    }
    /**
     * Stops any running FileDownloader and clears every field back to idle, so getDownloadStatus
     * returns NONE afterwards; isRealCancel decides whether the listener hears onCancel, and the
     * internal resets after success or failure pass false.
     */
    public  void cancelDownload(boolean isRealCancel) {
        if( mCourseDownloaderListener != null && isRealCancel ) {
            mCourseDownloaderListener.onCancel();
        }
        if (mFileDownloader != null) {
            mFileDownloader.cancel();
            // Unregisters this object before dropping the reference to the stopped downloader.
            mFileDownloader.setFileDownloadListener(null);
            mFileDownloader = null;
        }
        mCourseDetail = null;
        mCourse = null;
        mVideo = null;
        mCachedContentLength = INVALID_LENGTH;
        mCachedProgressLength = INVALID_LENGTH;
        mCachedDownloadIndex = INVALID_LENGTH;
    }

    /**
     * Matches on the teach id rather than object identity; courseDetail and its teach must be
     * non-null.
     */
    public boolean isCourseDetailDownloading(CourseDetail courseDetail)
    {
        return mCourseDetail != null && mCourseDetail.getTeach().getId().equals(courseDetail.getTeach().getId());
    }

    /**
     * If a download is active, a newly attached listener is sent onBegin with the cached progress
     * at once: a single video reports index 0 of 1, a batch its current index of the video count,
     * e.g. onBegin(2, 5, ...) while the third of five loads. The lengths may still be -1 if
     * downloadBegin has not fired yet.
     */
    public void setCourseDownloadListener(CourseDownloaderListener listener)
    {
        mCourseDownloaderListener = listener;
        if(mCourseDownloaderListener != null) {
            if(  getDownloadStatus() != DOWNLOAD_STATUS_NONE ) {
                if( mVideo != null ) {
                    mCourseDownloaderListener.onBegin(0, 1, mCachedContentLength, mCachedProgressLength);
                }
                else {
                    mCourseDownloaderListener.onBegin(mCachedDownloadIndex, mCourseDetail.getVideo().size(), mCachedContentLength, mCachedProgressLength);
                }
            }
        }
    }
    /**
     * Cancels whatever was running, notifying the listener, then fetches one video into the shared
     * temp file and its per-course, per-video target file.
     */
    public void downladSingleVideo(Course course, CourseDetail courseDetail, Video video)
    {
        cancelDownload(true);
        mCourse = course;
        mCourseDetail = courseDetail;
        mVideo = video;

        mFileDownloader = new FileDownloader(video.getPath(), VideoCache.getTempVedioFile(TiaoBaApplication.mAppContext), VideoCache.getVedioFile(TiaoBaApplication.mAppContext, mCourseDetail.getTeach().getId(), video.getId()));
        mFileDownloader.setFileDownloadListener(this);
        mFileDownloader.downloadAsync();
    }
    /**
     * Only stops the current downloader, without notifying or clearing state, because downloadEnd
     * calls this to move on to the next video.
     */
    public void downloadVideos(Course course, CourseDetail courseDetail){
        if (mFileDownloader != null) {
            mFileDownloader.cancel();
            mFileDownloader.setFileDownloadListener(null);
            mFileDownloader = null;
        }
        mCourse = course;
        mCourseDetail = courseDetail;
        String courseID = mCourseDetail.getTeach().getId();
        List<Video> videos = mCourseDetail.getVideo();
        int size = videos.size();
        // Scans from the first video each time and starts only the first one whose target file is
        // missing; e.g. with videos 0 and 1 on disk it starts video 2 and records index 2. If
        // every file exists, mFileDownloader stays null and the index is left unchanged.
        for (int i = 0; i < size; i ++) {
            Video video = videos.get(i);
            File videoFile = VideoCache.getVedioFile(TiaoBaApplication.mAppContext, courseID, video.getId());
            //如果视频已经缓存过了，则跳过
            if (videoFile.exists()) 
                continue;
            mCachedDownloadIndex = i;
            mFileDownloader = new FileDownloader(video.getPath(), VideoCache.getTempVedioFile(TiaoBaApplication.mAppContext), videoFile);
            mFileDownloader.setFileDownloadListener(this);
            mFileDownloader.downloadAsync();
            break;
        }
    }
    @Override
    public void downloadBegin(int contentLength) {
        // Ignored once state has been reset. It sets progress to 0 and stores the course and its
        // videos with the flag false, whereas the completion path passes true.
        if(  getDownloadStatus() != DOWNLOAD_STATUS_NONE ) {
            mCachedContentLength = contentLength;
            mCachedProgressLength = 0;
            VideoCacheDbManager.cacheCourseAndVideo(TiaoBaApplication.mAppContext, mCourse, mCourseDetail, false);
            if( mCourseDownloaderListener != null ) {
                if( mVideo != null ) {
                    mCourseDownloaderListener.onBegin(0, 1, contentLength, mCachedProgressLength);
                }
                else {
                    mCourseDownloaderListener.onBegin(mCachedDownloadIndex, mCourseDetail.getVideo().size(), contentLength, mCachedProgressLength);
                }
            }
        }
    }

    @Override
    public void downloading(int contentLength, int progressLength) {
        // Cached so setCourseDownloadListener can replay the latest progress.
        mCachedContentLength = contentLength;
        mCachedProgressLength = progressLength;
        if( mCourseDownloaderListener != null ) {
            mCourseDownloaderListener.onDownload(contentLength, progressLength);
        }
    }

    @Override
    public void downloadEnd(boolean isCancel, boolean isSuccess) {
        mCachedContentLength = INVALID_LENGTH;
        mCachedProgressLength = INVALID_LENGTH;
        // In single-video mode the outcome is reported and state is reset without a second
        // onCancel.
        if( mVideo != null ) {
            if( mCourseDownloaderListener != null ) {
                if( isCancel) {
                    mCourseDownloaderListener.onCancel();
                }
                else
                    if( isSuccess )
                        mCourseDownloaderListener.onSuccess();
                    else
                        mCourseDownloaderListener.onFailure();
            }
            cancelDownload(false);
            return;
        }

        if( isCancel ) {
            if( mCourseDownloaderListener != null ) {
                mCourseDownloaderListener.onCancel();
            }
            cancelDownload(true);
        }
        else {
            if( isSuccess ) {
                if( mCourseDetail != null ) {
                    boolean started = false;
                    // More videos can remain only when the finished index is below the last one;
                    // e.g. index 2 of 5 rescans, index 4 of 5 does not. downloadVideos nulls
                    // mFileDownloader before scanning, so a non-null value afterwards means a new
                    // download started.
                    if( mCachedDownloadIndex < mCourseDetail.getVideo().size() - 1 ) {
                        downloadVideos(mCourse, mCourseDetail);
                        started = mFileDownloader != null;
                        LogUtils.logErr(LogUtils.TEST_TAG, "download: " + mCachedDownloadIndex + "/" + mCourseDetail.getVideo().size());
                    }
                    // Reached when the last index finished or every remaining file was already on
                    // disk.
                    if( !started )  {
                        if( mCourseDownloaderListener != null )
                            mCourseDownloaderListener.onSuccess();
                        // Kept because cancelDownload nulls mCourse, yet onAllCompleted and the
                        // stat event still need it.
                        Course course = mCourse;
                        // The incomplete record is removed before the course is stored again with
                        // the complete flag.
                        VideoCacheDbManager.deleteUnCompleteCourse(TiaoBaApplication.mAppContext, mCourse);
                        VideoCacheDbManager.cacheCourseAndVideo(TiaoBaApplication.mAppContext, mCourse, mCourseDetail, true);
                        cancelDownload(false);
                        if ( mCourseDownloaderListener != null )
                            mCourseDownloaderListener.onAllCompleted(course);
                        StatService.onEvent(TiaoBaApplication.mAppContext, "school_down_complete", course.getId());
                    }
                }
            }
            else {
                // A failure stops the batch; later videos are not attempted.
                if( mCourseDownloaderListener != null )
                    mCourseDownloaderListener.onFailure();
                cancelDownload(false);
            }
        }
    }
    /**
     * These getters return -1 while idle.
     */
    public int getCachedContentLength() {
        return mCachedContentLength;
    }
    public int getCachedProgressLength() {
        return mCachedProgressLength;
    }
    public  int getCachedDownloadIndex() {
        return  mCachedDownloadIndex;
    }
    public Course getCourse() {
        return mCourse;
    }

    public CourseDetail getCourseDetail() {
        return mCourseDetail;
    }

}
