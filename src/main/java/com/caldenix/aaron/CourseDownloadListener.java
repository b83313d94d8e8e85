/*
 * Passes CourseDownloader's callbacks to the screen's fields. onBegin resets the progress bar for
 * each part, onDownload only moves it, and the end callbacks restore the content layout and
 * refresh the download button and video rows. The fields are read directly, so the screen's
 * progress views must exist before the download starts.
 */
package com.caldenix.aaron;

import android.widget.Toast;

import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.service.CourseDownloader;

/**
 * Shows the download of all videos of a CourseInformationActivity's course in its progress view
 * (part "n/N" and the part's bytes); each part that is in enables its row, and the screen comes
 * back when all are in, on failure or on cancel.
 */
public class CourseDownloadListener implements CourseDownloader.CourseDownloaderListener {

    /**
     * The field is package-private so VideoDownloadListener can reach the same screen.
     */
    final CourseInformationActivity activity;

    public CourseDownloadListener(CourseInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin(int curIndex, int totalCount, int contentLength, int progressLength) {
        // curIndex counts from zero, so the first of 3 parts shows 1/3.
        activity.pageIndexView.setText((curIndex + 1) + "/" + totalCount);
        activity.progressBar.setMax(contentLength);
        activity.progressBar.setProgress(progressLength);
        activity.updateVideoItems();
    }

    @Override
    public void onDownload(int totalLength, int progressLength) {
        // Only the progress moves here; onBegin set the maximum for the current part.
        activity.progressBar.setProgress(progressLength);
    }

    /**
     * Nothing to show: the screen's own cancel puts its content back, and a new download cancels
     * the one before it (telling this listener) as it starts.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity.getApplicationContext(), R.string.download_failure, Toast.LENGTH_SHORT).show();
        activity.showContentLayout();
    }

    @Override
    public void onSuccess() {
        activity.updateVideoItems();
    }

    @Override
    public void onAllCompleted(Course course) {
        activity.showContentLayout();
        activity.updateDownloadButton();
        activity.updateVideoItems();
    }
}
