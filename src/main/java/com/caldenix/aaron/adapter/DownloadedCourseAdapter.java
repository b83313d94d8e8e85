/*
 * Lists offline courses in three sections. Courses whose download is unfinished, read from the
 * video cache database, come first. Courses that finished downloading while this adapter lived
 * come next, then the list passed to the constructor. The adapter registers itself as the listener
 * of the shared CourseDownloader. Its callbacks store progress in fields that getView reads for
 * the row of the active course, then redraw the list. A tap on a row's state button starts,
 * cancels or queues that course. Queued courses start one at a time through downloadNextTask after
 * the active one completes, fails or is cancelled from its row.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseBrief;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.service.CourseDownloader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DownloadedCourseAdapter extends BaseObjectListAdapter<CourseBrief> implements CourseDownloader.CourseDownloaderListener {

    private static final String TAG = "DownloadCourse";

    /**
     * Courses queued behind the active download. Being a HashSet, they start in the set's
     * iteration order, not in the order they were tapped.
     */
    private Set<Course> mWaitingForDownload;
    /**
     * Loaded lazily by getCount. getView and removeItem read it without a null check, so they rely
     * on getCount having run first.
     */
    private List<Course> mDownloadUncompleted;
    private List<Course> mDownloaded;

    /**
     * Progress of the single active download, written by the downloader callbacks and read in
     * getView. mCurrentVideo and mVideoCount give the video index and the number of videos in the
     * course.
     */
    private int mTotalLength;
    private int mDownloadLen;
    /**
     * Ratio at which the last progress redraw was triggered, used by onDownload to limit redraws.
     */
    private float mDownloadRatio;
    private int mCurrentVideo;
    private int mVideoCount;

    public DownloadedCourseAdapter(Context context, List<CourseBrief> objectList) {
        super(context, objectList);

        mWaitingForDownload = new HashSet<>();
        mDownloaded = new ArrayList<>();

        // After this call, download events from the shared CourseDownloader reach this adapter.
        CourseDownloader.getInstance().setCourseDownloadListener(this);
    }

    @Override
    public int getCount() {
        if(mDownloadUncompleted == null) {
            mDownloadUncompleted = VideoCacheDbManager.getCachedUnCompleteCourseList(mContext);
        }

        int uncompleted = mDownloadUncompleted.size();

        // Drop downloaded courses that are already part of the object list
        for(Iterator<Course> iterator = mDownloaded.iterator(); iterator.hasNext(); ) {
            Course course = iterator.next();
            if(mObjectList.contains(course)) {
                iterator.remove();
            }
        }

        int downloaded = mDownloaded.size();

        // The count covers all three sections. Example: 2 unfinished, 1 finished this session and
        // 3 in the object list give 6.
        return super.getCount() + downloaded + uncompleted;
    }

    @Override
    public Object getItem(int position) {
        int uncompleted = mDownloadUncompleted != null ? mDownloadUncompleted.size() : 0;
        int downloaded =  mDownloaded.size();

        // Positions map to sections in order. With 2 unfinished and 1 finished, positions 0–1 are
        // unfinished and position 2 is finished. Position 4 maps to base item 4 - 1 - 2 = 1.
        if(position < uncompleted) {
            return mDownloadUncompleted.get(position);
        } else if (position < uncompleted + downloaded)  {
            return mDownloaded.get(position - uncompleted);
        } else {
            return super.getItem(position - downloaded - uncompleted);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = getLayoutInflater().inflate(R.layout.user_video_item, parent, false);
            viewHolder = new ViewHolder((ViewGroup) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CourseBrief course = (CourseBrief)getItem(position);
        if(course != null) {
            viewHolder.videoTitle.setText(course.title);
            if(!TextUtils.isEmpty(course.thumb)) {
                Glide.with(mContext).load(course.thumb).into(viewHolder.videoCover);
            } else {
                Glide.with(mContext).load((String) null).into(viewHolder.videoCover);
            }

            // Only rows from the first two sections get download controls and a click listener.
            if(course instanceof Course) {
                if(mDownloadUncompleted.contains(course) || mDownloaded.contains(course)) {
                    final Course course2 = (Course) course;
                    ImageView stateView = viewHolder.downloadState;
                    stateView.setVisibility(View.VISIBLE);
                    final ProgressBar progressBar = viewHolder.downloadProgress;
                    stateView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // There are four cases. A queued course leaves the queue. With nothing
                            // downloading, this course starts at once. If this course is the
                            // active one, it is cancelled and the next queued course starts. If
                            // another course is active, this one is queued. Each case ends with a
                            // redraw.
                            if(mWaitingForDownload.contains(course2)) {
                                mWaitingForDownload.remove(course2);
                                Log.w(TAG, "Waiting cancel");
                            } else if (CourseDownloader.getInstance().getCourse() == null) {
                                CourseDetail courseDetail = VideoCacheDbManager.getCourseDetail(mContext, course2);
                                if(courseDetail != null) {
                                    // The video count is stored before the download starts, so the
                                    // first redraw can already show the split label.
                                    mVideoCount = courseDetail.getVideo().size();
                                    CourseDownloader.getInstance().downloadVideos(course2, courseDetail);
                                    Log.w(TAG, "Download start");
                                } else {
                                    Log.w(TAG, "Can't load course detail");
                                }
                            } else if (course2.equals(CourseDownloader.getInstance().getCourse())) {
                                CourseDownloader.getInstance().cancelDownload(true);
                                Log.w(TAG, "Download cancel");
                                downloadNextTask();
                            } else {
                                mWaitingForDownload.add(course2);
                                Log.w(TAG, "Add to Waiting");
                            }
                            notifyDataSetChanged();
                        }
                    });

                    final TextView splitLabel = viewHolder.downloadSplit;

                    splitLabel.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    // The state icon follows the course's state. The active course shows a pause
                    // icon with a progress bar, a queued course shows a waiting icon, and an
                    // unfinished one shows a download icon. A course finished this session hides
                    // the button.
                    Course currentDownload = CourseDownloader.getInstance().getCourse();
                    if (course2.equals(currentDownload)) {
                        stateView.setImageResource(R.drawable.ic_paused);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setMax(mTotalLength);
                        progressBar.setProgress(mDownloadLen);
                        // A negative video index shows the course_detail_error toast, and it shows
                        // again each time this row is bound.
                        if (mCurrentVideo >= 0) {
                            // The index is zero-based, so the label is index + 1 over the count.
                            // The first of 3 videos shows "1/3".
                            String splitStr = String.format("%d/%d", (mCurrentVideo + 1), mVideoCount);
                            if (mVideoCount > 0) {
                                splitLabel.setText(splitStr);
                                splitLabel.setVisibility(View.VISIBLE);
                            } else {
                                splitLabel.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.course_detail_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (mWaitingForDownload.contains(course2)) {
                        stateView.setImageResource(R.drawable.ic_watting);
                    } else if (mDownloadUncompleted.contains(course2)) {
                        stateView.setImageResource(R.drawable.ic_download);
                    } else {
                        stateView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        return convertView;
    }

    private static class ViewHolder{
        ImageView videoCover;
        ImageButton downloadState;
        ProgressBar downloadProgress;
        TextView videoTitle;
        TextView downloadSplit;

        public ViewHolder(ViewGroup itemView) {
            videoCover = (ImageView) itemView.findViewById(R.id.videoCover);
            downloadState = (ImageButton) itemView.findViewById(R.id.downloadState);
            downloadProgress = (ProgressBar) itemView.findViewById(R.id.downloadProgress);
            videoTitle = (TextView) itemView.findViewById(R.id.videoName);
            downloadSplit = (TextView) itemView.findViewById(R.id.downloadSplit);
        }
    }

    @Override
    public void onBegin(int index, int size, int contentLength, int downloadLength) {
        Log.w(TAG, "onBegin");
        float progress = 0.0f;
        mDownloadRatio = progress / 100.0f;
        mTotalLength = contentLength;
        mDownloadLen = downloadLength;
        mCurrentVideo = index;
        mVideoCount = size;
        notifyDataSetChanged();
    }

    @Override
    public void onDownload(int contentLength, int downloadLength) {
        mTotalLength = contentLength;
        mDownloadLen = downloadLength;

        // Redraws only when the ratio has grown by more than 0.0199 since the last redraw, roughly
        // every 2 percent. With contentLength 1000, a redraw happens at 20 bytes, then at 40. The
        // division is in float, so a contentLength of 0 gives NaN or infinity instead of throwing.
        float downloadRatio = (float)downloadLength / contentLength;
        if(downloadRatio - mDownloadRatio > 0.0199f) {
            mDownloadRatio = downloadRatio;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {
        Log.w(TAG, "onCancel");
    }

    @Override
    public void onSuccess() {
        Log.w(TAG, "onSuccess");
    }

    @Override
    public void onFailure() {
        Log.w(TAG, "onFailure");
        Toast.makeText(mContext, R.string.download_failure, Toast.LENGTH_SHORT).show();
        downloadNextTask();
        notifyDataSetChanged();
    }

    @Override
    public void onAllCompleted(Course downloadCourse) {
        Log.w(TAG, "onAllCompleted");

        if(mDownloadUncompleted != null) {
            mDownloadUncompleted.remove(downloadCourse);
        }

        if(!mDownloaded.contains(downloadCourse)) {
            mDownloaded.add(downloadCourse);
        }

        downloadNextTask();
        notifyDataSetChanged();
    }


    private void resetCourseTaskInfo() {
        mTotalLength = 0;
        mDownloadLen = 0;
        mCurrentVideo = 0;
        mVideoCount = 0;
        mDownloadRatio = 0.0f;
    }

    /**
     * Clears the progress fields, then starts one queued course if there is any. A course whose
     * detail cannot be loaded is dropped, and the method calls itself for the next one. Each call
     * removes one course, so the recursion ends when the queue is empty. With an empty queue, only
     * the reset happens.
     */
    private void downloadNextTask() {
        resetCourseTaskInfo();

        if(!mWaitingForDownload.isEmpty()) {
            Course nextCourse = mWaitingForDownload.iterator().next();
            mWaitingForDownload.remove(nextCourse);
            CourseDetail courseDetail = VideoCacheDbManager.getCourseDetail(mContext, nextCourse);
            if(courseDetail == null) {
                Log.w(TAG, "Can't load course detail");
                downloadNextTask();
                return;
            }
            CourseDownloader.getInstance().downloadVideos(nextCourse, courseDetail);
            Log.w(TAG, "Start download next task");
            mCurrentVideo = 0;
            if(courseDetail.getVideo() != null) {
                mVideoCount = courseDetail.getVideo().size();
            } else {
                mVideoCount = 0;
            }
        }
    }

    /**
     * Deletes the course at this position from both the database and its section. An unfinished
     * course is removed from the unfinished-course table. If it is the downloader's current
     * course, compared by reference, its download is cancelled first. Any other course is deleted
     * through deleteCourse and removed from the finished list or the object list, whichever holds
     * it.
     */
    public void removeItem(int position) {
        CourseBrief courseBrief = (CourseBrief) getItem(position);

        if(mDownloadUncompleted.contains(courseBrief)) {
            if(CourseDownloader.getInstance().getCourse() == courseBrief) {
                CourseDownloader.getInstance().cancelDownload(true);
            }

            VideoCacheDbManager.deleteUnCompleteCourse(mContext, (Course) courseBrief);
            mDownloadUncompleted.remove(courseBrief);
        } else {
            VideoCacheDbManager.deleteCourse(mContext, (Course) courseBrief);
            if(mDownloaded.contains(courseBrief)) {
                mDownloaded.remove(courseBrief);
            } else {
                mObjectList.remove(courseBrief);
            }
        }
        notifyDataSetChanged();
    }
}
