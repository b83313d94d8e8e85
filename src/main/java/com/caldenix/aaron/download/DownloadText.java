/*
 * Text view showing the cache state of one circle or course video, driven by download events. init
 * stores the tracked content id and kind and registers the view with DownloadEvent. onDestroy
 * unregisters it and must be called to drop that registration. Events for another content id or
 * the other kind are ignored, as are events while the view is detached. Text changes go through
 * post so that they run on the view's UI thread.
 */
package com.caldenix.aaron.download;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.caldenix.aaron.R;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;

/**
 * 这是下载界面的缓存功能
 */

public class DownloadText extends AppCompatTextView implements RefreshDownloadFileState {
    private String contentId;
    private boolean isCourse;
    /**
     * True only between attach and detach; both event handlers check it before doing anything.
     */
    private boolean isRusume;

    public DownloadText(Context context) {
        super(context);
    }

    public DownloadText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(boolean isCourse, String contentId) {
        this.isCourse = isCourse;
        this.contentId = contentId;
        DownloadEvent.addRefreshDownloadFileState(this);
    }

    public void onDestroy() {
        DownloadEvent.removeRefreshDownloadFileState(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isRusume =false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isRusume =true;
    }

    @Override
    public void refreshDownloadEvent(int type, String contentId, String fileId) {
        // Until init runs, this.contentId is null and no event matches.
        if (isRusume && contentId.equals(this.contentId)) {
            // type 3: circle content, type 2: course content
            if (type == DownloadEvent.stateVideoCircle && !isCourse) {
                final CircleDetails circleDetail = DBTolls.getInstace().getCircleDetail(contentId);
                // file state 0: not loaded, 2: loaded
                if (circleDetail != null && circleDetail.getFileState() != 0) {
                    final boolean downState = circleDetail.getFileState() == FileBaseDao.STATE_OVER;
                    final int textRes = downState ? R.string.cached : R.string.cachedRetry;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setSelected(downState);
                            setText(textRes);
                        }
                    });
                }
            } else if (type == DownloadEvent.stateVideoCourse && isCourse) {
                final CourseDetail courseDetail = DBTolls.getInstace().getCourseDetail(contentId);
                // Same rule as the circle branch, applied to the course record.
                if (courseDetail != null && courseDetail.getFileState() != 0) {
                    final boolean downState = courseDetail.getFileState() == FileBaseDao.STATE_OVER;
                    final int textRes = downState ? R.string.cached : R.string.cachedRetry;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setSelected(downState);
                            setText(textRes);
                        }
                    });

                }
            }
        }
    }

    @Override
    public void refreshDownloadFileProgressEvent(int type, String contentId, String fileId, int loadSize, final int maxSize, int pos, int maxNum) {
        if (isRusume && contentId.equals(this.contentId)) {
            if (type == DownloadEvent.stateVideoCircle && !isCourse) {
                // Percent of bytes loaded: 512 of 2048 gives 25%.
                final int load = (int) (loadSize / (float) maxSize * 100);
                post(new Runnable() {
                    @Override
                    public void run() {
                        setText(load + "%");
                    }
                });
            } else if (type == DownloadEvent.stateVideoCourse && isCourse && maxNum != 0 && maxSize != 0) {
                // Each of maxNum files counts for 100/maxNum percent, with pos files done plus a
                // fraction of the current one. For example, maxNum 4, pos 1 and 512 of 2048 give
                // 25 + 6.25 = 31.25, which shows as 31%. The zero checks in the condition prevent
                // division by zero here.
                final int number = (int) (1 / (float) maxNum * 100 * pos + 1 / (float) maxNum * 100 * (loadSize / (float) maxSize));
                post(new Runnable() {
                    @Override
                    public void run() {
                        setText(number + "%");
                    }
                });
            }
        }
    }
}
