/*
 * Reuses the parent's progress, failure and cancel handling for a single video. onBegin fixes the
 * counter at 1/1 and skips the row refresh, and onSuccess restores the screen. onAllCompleted is
 * empty, so the course-wide end handling never runs for one video.
 */
package com.caldenix.aaron;

import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.Video;

import java.io.File;

import tv.danmaku.ijk.media.widget.VideoPlayerIJKAcitivity;

/**
 * Shows the download of one video of a CourseInformationActivity's course in its progress view
 * ("1/1"). With play set, the video plays once its file is in; without, the screen only follows a
 * download already running. Progress, cancel and failure as CourseDownloadListener.
 */
public class VideoDownloadListener extends CourseDownloadListener {

    private final boolean play;
    private final Video video;

    public VideoDownloadListener(CourseInformationActivity activity, boolean play, Video video) {
        super(activity);
        this.play = play;
        this.video = video;
    }

    @Override
    public void onBegin(int curIndex, int totalCount, int contentLength, int progressLength) {
        activity.pageIndexView.setText("1/1");
        activity.progressBar.setMax(contentLength);
        activity.progressBar.setProgress(progressLength);
    }

    @Override
    public void onSuccess() {
        activity.showContentLayout();
        activity.updateDownloadButton();
        activity.updateVideoItems();
        if (play && video != null) {
            // The file comes from VideoCache by the course's teach id and the video's id, and its
            // path is set on the video before the player gets it. courseDetail must already be
            // loaded.
            File file = VideoCache.getVedioFile(activity, activity.courseDetail.getTeach().getId(), video.getId());
            video.setPath(file.getAbsolutePath());
            VideoPlayerIJKAcitivity.startActivity(activity, activity.courseDetail, video, false);
        }
    }

    @Override
    public void onAllCompleted(Course course) {
    }
}
