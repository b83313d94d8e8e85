/*
 * Shows one course passed in the launching intent and lets the user play, download or share its
 * videos. The detail comes from the intent if it is there, else from DataPool's cache keyed by the
 * request URL, else from a TiaoBaService request whose completion broadcast goes to
 * CourseDetailReceiver. bindDetail builds one row per video in videoViews and enables a row only
 * when its file exists in VideoCache, so a row's enabled state is what allVideosReady and the play
 * button read as "downloaded". Downloads run through the CourseDownloader singleton, whose single
 * listener this activity sets and clears in onDestroy, and while the loading overlay is visible no
 * new download starts.
 */
package com.caldenix.aaron;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.db.TiaoBaCountDbHelper;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.share.ShareHandle;
import com.caldenix.aaron.share.ShareListener;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.CourseDownloader;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.widget.VideoPlayerIJKAcitivity;

/**
 * Shows a course's details and its video parts, and drives playback or download of those videos
 * through the shared CourseDownloader.
 */
public class CourseInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * loadingLayout is the download progress overlay and contentLayout is what it covers; the two
     * are always toggled together. relativeLayout is hidden when the detail came from the intent
     * and there is no network.
     */
    private ViewGroup loadingLayout, contentLayout, relativeLayout;
    /**
     * progressBar and pageIndexView belong to the download overlay and are reset to 0 and "1/N"
     * each time a download is shown.
     */
    ProgressBar progressBar;
    TextView pageIndexView;

    /**
     * Taken from the required "course" extra; the activity finishes in onCreate if the extra is
     * absent, so later code uses it without a null check.
     */
    private Course course;
    /**
     * May stay null until the request completes, which is why nearly every handler checks it
     * before use.
     */
    CourseDetail courseDetail;
    /**
     * Built once in onCreate and resent as-is by the retry button; its URL also serves as the
     * DataPool cache key.
     */
    ServiceCommand courseRequest;
    private Button downloadButton;
    /**
     * Non-null only while a share dialog is open, so repeated taps on share do not stack dialogs;
     * the dismiss listener resets it.
     */
    ShareDialogFragment shareDialog;
    /**
     * Maps each Video to its row view. Iteration order is not the course order, which is fine
     * because readers only check every entry.
     */
    private Map<Video, View> videoViews = new HashMap<Video, View>();
    /**
     * Set only when the detail had to be requested over the network, so onDestroy unregisters only
     * in that case.
     */
    private BroadcastReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_information);

        // Everything below dereferences course, so without the extra the activity ends here.
        if (getIntent() == null || !getIntent().hasExtra("course")) {
            finish();
            return;
        }

        course = getIntent().getParcelableExtra("course");
        // Optional; when it is absent the cache and then the network are tried.
        courseDetail = getIntent().getParcelableExtra("courseDetail");
        initViews();

        // Created before the branches so the retry button in onClick can resend it whichever path
        // loaded the detail.
        courseRequest = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL, course.getId());
        if (courseDetail != null) {
            bindDetail(courseDetail);
            if (!NetworkUtils.isNetworkConnected(this)) {
                relativeLayout.setVisibility(View.GONE);
            }
        } else {
            // Looks up a detail cached under the same URL TiaoBaService would request.
            courseDetail = DataPool.getInstance().getCourseDetailFromCache(TiaoBaService.buildUrlFromServiceCommand(courseRequest));
            if (courseDetail != null) {
                bindDetail(courseDetail);
            } else {
                // The receiver is registered before the command is sent, so a completion broadcast
                // that arrives quickly is still received.
                finishReceiver = new CourseDetailReceiver(this);
                LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                        new IntentFilter("action.finished."));

                TiaoBaService.sendCommand(this, courseRequest);
            }
        }

        // record a view only on first creation
        if (savedInstanceState == null) {
            new TiaoBaCountDbHelper(this).insertCount(course.getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the detail came from the intent or cache, since no receiver was registered
        // then.
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
        // Clears the download listener so CourseDownloader stops calling back into this finished
        // activity.
        CourseDownloader.getInstance().setCourseDownloadListener(null);
    }

    private void initViews() {
        loadingLayout = (ViewGroup) findViewById(R.id.loading_progress_layout);
        pageIndexView = (TextView) findViewById(R.id.loading_page_index);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        downloadButton = (Button) findViewById(R.id.download);
        contentLayout = (ViewGroup) findViewById(R.id.content_layout);
        relativeLayout = (ViewGroup) findViewById(R.id.relative);
        // The "hideRelative" extra hides the course content block and its divider; it defaults to
        // showing them.
        if (getIntent().getBooleanExtra("hideRelative", false)) {
            findViewById(R.id.course_content).setVisibility(View.GONE);
            findViewById(R.id.divider).setVisibility(View.GONE);
        }

        // Only the retry view gets a listener here; the other ids handled in onClick get none in
        // this method.
        findViewById(R.id.loading_retry).setOnClickListener(this);
    }

    /**
     * Used by retry: content is made INVISIBLE rather than GONE so it keeps its space, and the
     * error view is hidden.
     */
    private void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.INVISIBLE);
        findViewById(R.id.error).setVisibility(View.GONE);
    }

    /**
     * Mirror of showLoading for a failed load: error shown, content kept in place but invisible,
     * loading removed.
     */
    final void showError() {
        findViewById(R.id.error).setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.INVISIBLE);
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    /**
     * Fills the content view from the detail and reattaches to any download of this course already
     * running in CourseDownloader.
     */
    void bindDetail(CourseDetail detail) {
        // Switches from the loading or error state to content before filling it.
        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.error).setVisibility(View.GONE);
        View content = findViewById(R.id.content);
        content.setVisibility(View.VISIBLE);

        CourseInfo courseInfo = detail.getTeach();
        ImageView thumbView = (ImageView) content.findViewById(R.id.thumb);
        Glide.with(this).load(courseInfo.getThumb()).into(thumbView);
        TextView title = (TextView) content.findViewById(R.id.title);
        // For type "1" the leading "0" is a placeholder that the span over index 0 to 1 draws as
        // the icon_pk image; for title "Salsa" the text is "0 Salsa" shown as icon, space, title.
        if ("1".equals(courseInfo.getType())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("0 " + courseInfo.getTitle());
            ImageSpan is = new ImageSpan(this, R.drawable.icon_pk, ImageSpan.ALIGN_BASELINE);
            ssb.setSpan(is, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(ssb);
        } else {
            title.setText(courseInfo.getTitle());
        }
        // Reads the courseDetail field, not the detail parameter; onCreate assigns the field
        // before every call here.
        updateDownloadButton();

        ((TextView) content.findViewById(R.id.play_count)).setText(course.getHits());
        ((TextView) content.findViewById(R.id.course_description)).setText(courseInfo.getContent());

        ViewGroup videoPartLayout = (ViewGroup) content.findViewById(R.id.video_part_layout);
        LayoutInflater inflater = getLayoutInflater();
        // A null list creates no rows, which leaves videoViews empty and makes allVideosReady
        // return true.
        final List<Video> videos = detail.getVideo();
        if (videos != null) {
            final int count = videos.size();
            for (int i = 0; i < count; i++) {
                final Video video = videos.get(i);
                View videoItem = inflater.inflate(R.layout.list_item_video_part, videoPartLayout, false);
                // The tag lets the video_part_item branch of onClick recover which Video a tapped
                // row stands for.
                videoItem.setTag(video);
                videoViews.put(video, videoItem);
                ((TextView) videoItem.findViewById(R.id.video_part)).setText(video.getTitle());
                // Only the last row hides its divider; with 3 videos that is i = 2.
                if (i == count - 1) {
                    videoItem.findViewById(R.id.video_divider).setVisibility(View.GONE);
                }
                videoPartLayout.addView(videoItem);
            }
        }
        // Must run after all rows exist, since it sets each row's enabled state from the cached
        // files.
        updateVideoItems();

        Button relevantButton = (Button) findViewById(R.id.relative_course);
        // The button is disabled for a null or empty tag; openRelativeCourses repeats the same
        // check before navigating.
        if (courseInfo.getRelevant_tag() == null || courseInfo.getRelevant_tag().length() <= 0) {
            relevantButton.setEnabled(false);
        } else {
            relevantButton.setEnabled(true);
        }
        Button playButton = (Button) content.findViewById(R.id.play);
        // Depends on updateVideoItems having just run; with 2 of 3 videos cached one row is
        // disabled and the "not downloaded" label is used.
        if (allVideosReady()) {
            playButton.setText(getString(R.string.watch_course, courseInfo.getLength()));
        } else {
            playButton.setText(getString(R.string.watch_course_not_downloaded, courseInfo.getLength()));
        }

        // Reattaches the overlay to a download of this course already running in CourseDownloader;
        // downloadVideo(null) and startAllDownloads(false) only install a listener and start
        // nothing new. Other statuses are left alone.
        CourseDownloader pm = CourseDownloader.getInstance();
        switch (pm.getDownloadStatus()) {
        case CourseDownloader.DOWNLOAD_STATUS_VIDEO:
            if (pm.isCourseDetailDownloading(detail)) {
                downloadVideo(null);
            }
            break;
        case CourseDownloader.DOWNLOAD_STATUS_VIDEOS:
            if (pm.isCourseDetailDownloading(detail)) {
                startAllDownloads(false);
            }
            break;
        }
    }

    /**
     * True when every row is enabled, meaning every video file is cached; also true when there are
     * no rows.
     */
    private boolean allVideosReady() {
        for (View videoView : videoViews.values()) {
            if (!videoView.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first video decides the button: cached gives the watch background, otherwise the
     * download background. Without a detail or videos the button is left unchanged.
     */
    final void updateDownloadButton() {
        if (courseDetail == null || courseDetail.getTeach() == null || courseDetail.getVideo() == null
                || courseDetail.getVideo().isEmpty()) {
            return;
        }

        Video video = courseDetail.getVideo().get(0);
        File videoFile = VideoCache.getVedioFile(this, courseDetail.getTeach().getId(), video.getId());
        if (videoFile.exists()) {
            downloadButton.setBackgroundResource(R.drawable.btn_watch_background);
        } else {
            downloadButton.setBackgroundResource(R.drawable.btn_download_background);
        }
    }

    /**
     * Enables a row only when its video file exists in VideoCache under this course id; entries
     * without a view are skipped.
     */
    final void updateVideoItems() {
        if (courseDetail == null || courseDetail.getTeach() == null) {
            return;
        }
        String courseId = courseDetail.getTeach().getId();
        Iterator<Video> iter = videoViews.keySet().iterator();
        while (iter.hasNext()) {
            Video video = iter.next();
            View videoView = videoViews.get(video);
            if (videoView == null) {
                continue;
            }
            if (VideoCache.getVedioFile(this, courseId, video.getId()).exists()) {
                videoView.setEnabled(true);
            } else {
                videoView.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        // Retry shows the loading state and resends the same request built in onCreate.
        case R.id.loading_retry:
            showLoading();
            TiaoBaService.sendCommand(this, courseRequest);
            break;
        case R.id.share:
            // A dialog is built only when none is open and the detail is loaded, because its text
            // and id come from the detail.
            if (shareDialog == null && courseDetail != null) {
                Bitmap bitmap = null;
                Drawable drawable = ((ImageView) findViewById(R.id.thumb)).getDrawable();
                // A Glide-loaded thumbnail is scaled to 30 percent per side for sharing, e.g.
                // 600x400 becomes 180x120; any other drawable, or none, falls back to the app
                // logo.
                if (drawable != null && drawable instanceof GlideBitmapDrawable) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(0.3f, 0.3f);
                    Bitmap b = ((GlideBitmapDrawable) ((ImageView) findViewById(R.id.thumb)).getDrawable()).getBitmap();
                    bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo);
                }
                LogUtils.logDebug("bitmap is recycled: " + bitmap.isRecycled());
                shareDialog = ShareDialogFragment.newInstance(courseDetail.getTeach().getNicheng(),
                        "http://m.course-share.example/teach/show/" + courseDetail.getTeach().getId(), courseDetail.getTeach().getId(),
                        courseDetail.getTeach().getTitle(), courseDetail.getTeach().getContent(), bitmap, null, false,
                        false, ShareDialogFragment.TypeCourse);
                // Clearing the field on dismiss lets the next tap on share build a fresh dialog.
                shareDialog.setShareListener(new ShareListener() {
                    @Override
                    public void onDismiss(ShareHandle handler) {
                        handler.setShareListener(null);
                        shareDialog = null;
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
            }
            break;
        // The download button and the thumbnail behave the same: play the first video if cached,
        // else download it.
        case R.id.download:
        case R.id.thumb:
            playOrDownload();
            break;
        case R.id.play:
            // With every video cached the player gets the full list from index 0; otherwise the
            // user is offered a download of all of them.
            if (allVideosReady()) {
                VideoPlayerIJKAcitivity.startActivity(this, (ArrayList<Video>) courseDetail.getVideo(), 0);
            } else {
                promptDownloadAll();
            }
            break;
        case R.id.relative_course:
            openRelativeCourses();
            break;
        // Hides the overlay first, then cancels only when CourseDownloader is busy and the
        // download belongs to this course.
        case R.id.loading_cancel:
            showContentLayout();
            if (courseDetail != null && courseDetail.getTeach() != null && courseDetail.getVideo() != null) {
                CourseDownloader pm = CourseDownloader.getInstance();
                if (pm.getDownloadStatus() != CourseDownloader.DOWNLOAD_STATUS_NONE && pm.isCourseDetailDownloading(courseDetail)) {
                    pm.cancelDownload(true);
                }
            }
            break;
        // Plays only cached parts: the player gets the cached videos in course order, starting at
        // the tapped one. With A, B, C where A and C are cached, tapping C gives [A, C] and p = 1.
        case R.id.video_part_item:
            if (courseDetail != null) {
                Video video = (Video) v.getTag();
                CourseInfo courseInfo = courseDetail.getTeach();
                List<Video> videos = courseDetail.getVideo();
                if (courseInfo != null && videos != null && video != null) {
                    if (VideoCache.getVedioFile(this, courseInfo.getId(), video.getId()).exists()) {
                        ArrayList<Video> available = new ArrayList<Video>();
                        for (Video v1 : videos) {
                            if (VideoCache.getVedioFile(this, courseInfo.getId(), v1.getId()).exists()) {
                                available.add(v1);
                            }
                        }
                        int p = available.indexOf(video);
                        VideoPlayerIJKAcitivity.startActivity(this, available, p);
                    } else {
                        Toast.makeText(this, R.string.toast_mp4_does_not_exist, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    /**
     * Covers the content with the download overlay; its visibility is the busy guard checked by
     * playOrDownload and promptDownloadAll.
     */
    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
    }

    private boolean isLoadingLayoutVisible() {
        return loadingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Hides the download overlay and shows the content again.
     */
    final void showContentLayout() {
        loadingLayout.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the first video if it is cached; otherwise starts its download unless a download is
     * showing or CourseDownloader is busy.
     */
    private void playOrDownload() {
        if (courseDetail == null || courseDetail.getTeach() == null || courseDetail.getVideo() == null
                || courseDetail.getVideo().isEmpty()) {
            return;
        }

        final Video video = courseDetail.getVideo().get(0);
        File videoFile = VideoCache.getVedioFile(this, courseDetail.getTeach().getId(), video.getId());
        if (videoFile.exists()) {
            // The cached file's absolute path is set on the first Video before it is handed to the
            // player.
            courseDetail.getVideo().get(0).setPath(videoFile.getAbsolutePath());
            VideoPlayerIJKAcitivity.startActivity(this, courseDetail, video, false);
        } else {
            // A visible overlay means a download on this screen is already under way.
            if (isLoadingLayoutVisible()) {
                return;
            }

            // CourseDownloader is busy with some download, possibly of another course, so nothing
            // new starts.
            if (CourseDownloader.getInstance().getDownloadStatus() != CourseDownloader.DOWNLOAD_STATUS_NONE) {
                Toast.makeText(getApplicationContext(), R.string.warning_no_auto_download, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only when the device is connected but not on Wi-Fi is a confirmation shown,
            // including the course size; on Wi-Fi or with no connection the download starts at
            // once.
            if (NetworkUtils.isNetworkConnected(this) && !NetworkUtils.isWifiConnected(this)) {
                new AlertDialog.Builder(this)
                        .setTitle(R.string.not_wifi)
                        .setMessage(getString(R.string.download_video_confirm, courseDetail.getTeach().getSize()))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadVideo(video);
                            }
                        }).setNegativeButton(R.string.cancel, null).show();
            } else {
                downloadVideo(video);
            }
        }
    }

    /**
     * Shows the overlay as "1/1" at 0 and installs a single-video listener. With a video it also
     * starts that download; with null, used by bindDetail to reattach, it only listens.
     */
    private void downloadVideo(final Video video) {
        showLoadingLayout();
        pageIndexView.setText("1/1");
        progressBar.setProgress(0);

        if (video != null) {
            CourseDownloader.getInstance().setCourseDownloadListener(new VideoDownloadListener(this, true, video));
            CourseDownloader.getInstance().downladSingleVideo(course, courseDetail, video);
        } else {
            CourseDownloader.getInstance().setCourseDownloadListener(new VideoDownloadListener(this, false, null));
        }
    }

    /**
     * Same guards as playOrDownload: needs videos, no download in progress, and CourseDownloader
     * idle.
     */
    private void promptDownloadAll() {
        if (courseDetail == null || courseDetail.getTeach() == null || courseDetail.getVideo() == null
                || courseDetail.getVideo().isEmpty()) {
            return;
        }

        if (isLoadingLayoutVisible()) {
            return;
        }

        if (CourseDownloader.getInstance().getDownloadStatus() != CourseDownloader.DOWNLOAD_STATUS_NONE) {
            Toast.makeText(getApplicationContext(), R.string.warning_no_auto_download, Toast.LENGTH_SHORT).show();
            return;
        }

        // On a connection that is not Wi-Fi the user confirms first; otherwise the full download
        // starts directly.
        if (NetworkUtils.isNetworkConnected(this) && !NetworkUtils.isWifiConnected(this)) {
            new AlertDialog.Builder(this).setTitle(R.string.not_wifi).setMessage(R.string.download_teach_confirm)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startAllDownloads(true);
                        }
                    }).setNegativeButton(R.string.cancel, null).show();
        } else {
            startAllDownloads(true);
        }
    }

    /**
     * Shows the overlay with the video count, e.g. "1/4" for four videos, and installs a
     * CourseDownloadListener. start is false when bindDetail reattaches to a running download, so
     * no second download begins.
     */
    private void startAllDownloads(boolean start) {
        showLoadingLayout();
        pageIndexView.setText("1/" + courseDetail.getVideo().size());
        progressBar.setProgress(0);

        CourseDownloader pm = CourseDownloader.getInstance();
        pm.setCourseDownloadListener(new CourseDownloadListener(this));
        if (start) {
            pm.downloadVideos(course, courseDetail);
        }
    }

    /**
     * Opens the related course list for this course's tag and id; it does nothing without a detail
     * or with an empty tag.
     */
    private void openRelativeCourses() {
        if (courseDetail == null || courseDetail.getTeach() == null) {
            return;
        }
        String relevantTag = courseDetail.getTeach().getRelevant_tag();
        if (relevantTag == null || relevantTag.length() <= 0) {
            return;
        }
        RelativeCourseListActivity.start(this, relevantTag, courseDetail.getTeach().getId());
    }
}
