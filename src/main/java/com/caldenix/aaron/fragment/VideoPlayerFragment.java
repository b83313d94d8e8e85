/*
 * Plays video from the shared VideoPlayService on a SurfaceView and drives it from a control bar
 * that has a windowed layout and a full-screen layout with previous and next buttons. One of the
 * two play overloads gives the service either a list of locally cached files or a single preview
 * URL. playVedio then shows a spinner until onPrepared resumes playback and starts a one-second
 * progress loop on the handler. Touching the surface toggles the bar, and horizontal drags seek.
 * onPause, onResume and a screen-off broadcast pause or restore playback, and the host activity
 * must be a CourseDetailTabActivity.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.VideoPlayService;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoPlayerFragment extends Fragment implements View.OnClickListener, SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Root view inflated in onCreateView; viewInit looks up every child view from it, so it must
     * be set first.
     */
    private View layout;
    private ViewGroup mVideoPlayerController;// 视频播放控制器
    private ViewGroup mFullScreenController;// 全屏控制工具条
    private SurfaceView mSurfaceView;// 视频画面显示
    private SurfaceHolder mSurfaceHolder;
    private boolean isFullScreen = false;// 是否正在全屏播放
    private ImageView mPlayButton;// 窗口播放或暂停按钮
    private TextView mTitle;// 视频标题

    // 时间格式
    private SimpleDateFormat sFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    // 窗口播放控制栏
    private TextView mPlayTime;// 正在播放时间
    private TextView mLeftTime;// 剩余播放时间
    private SeekBar mSeekBar;// 视频播放进度
    private ImageView mFullScreenBtn;// 全屏播放按钮

    // 全屏控制栏
    private ImageView mFullScreenTopBack;// 全屏返回按钮
    private ImageView mFullScreenPreButton;// 全屏上一部按钮
    private ImageView mFullScreenPlayButton;// 全屏播放暂停按钮
    private ImageView mFullScreenNextButton;// 全屏下一步按钮

    /**
     * Set by the show methods and cleared by hideController; the touch listener reads it to decide
     * between showing the bar and starting a drag.
     */
    private boolean isControllerShow = false;

    /**
     * Obtained in onCreate from VideoPlayService.getInstance(), so every call here acts on that
     * one service instance.
     */
    private VideoPlayService mVideoPlayService;
    private VideoProgressChangeListener videoProgressChangeListener;
    private Handler handler;
    /**
     * Reschedules itself every second once posted, so each start needs a matching
     * handler.removeCallbacks to stop it.
     */
    private UpdateProgressTask updateProgressTask;
    private boolean isShouldResumePlay = false;// 视图因为无焦点暂停播放的标志

    /**
     * Receives previous and next requests and the completion cover; set in onAttach.
     */
    private CourseDetailTabActivity courseDetailTabActivity;

    /**
     * Kept index-aligned with the file list given to the service, so the service's getCurIndex()
     * selects the matching Video here; null in preview mode.
     */
    private List<Video> videos;

    public static final int SHOW_LOADING = 0;
    public static final int CANCEL_LOADING = 1;
    private View loadingProgressBar;

    /**
     * Registered in onCreate and unregistered in onDestroy, on the same activity.
     */
    private ScreenBroadcastReceiver mScreenBroadcastReceiver = new ScreenBroadcastReceiver();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a CourseDetailTabActivity.
        courseDetailTabActivity = (CourseDetailTabActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the device lock even while FLAG_KEEP_SCREEN_ON, added later by playVedio, holds the
        // screen on.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        mVideoPlayService = VideoPlayService.getInstance();
        updateProgressTask = new UpdateProgressTask();
        handler = new Handler();
        // Millisecond counts are formatted as dates, so UTC keeps the local offset out: 65000 ms
        // prints as "01:05".
        sFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        registerScreenBroadcastReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the inflated view to container.
        layout = inflater.inflate(R.layout.fragment_video_player, container, false);
        viewInit();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 显示界面，重新抢占焦点播放视频（状态 2 表示已暂停）
        if (isShouldResumePlay && mVideoPlayService.getPlayStatus() == VideoPlayService.PLAY_STATUS_PAUSE) {
            resumeVideo();
            isShouldResumePlay = false;
            // 并重新启动进度更新任务
            handler.post(updateProgressTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 状态 1 表示正在播放
        if (mVideoPlayService != null && mVideoPlayService.getPlayStatus() == VideoPlayService.PLAY_STATUS_PLAY) {
            pauseVideo();
            isShouldResumePlay = true;
            // 停止进度更新任务
            handler.removeCallbacks(updateProgressTask);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止进度更新任务
        handler.removeCallbacks(updateProgressTask);

        stopVedio();
        // Must pair with the registration in onCreate, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterScreenBroadcastReceiver();
    }

    /*
     * 注册屏幕状态广播接收者
     */
    private void registerScreenBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        getActivity().registerReceiver(mScreenBroadcastReceiver, intentFilter);
    }

    /*
     * 注销屏幕状态广播接收者
     */
    private void unregisterScreenBroadcastReceiver() {
        getActivity().unregisterReceiver(mScreenBroadcastReceiver);
    }

    private void viewInit() {
        mSurfaceView = (SurfaceView) layout.findViewById(R.id.my_surfaceView);
        mSurfaceView.setOnTouchListener(screenTouchListener);
        mSurfaceHolder = mSurfaceView.getHolder();

        WindowManager windowManager = (WindowManager) courseDetailTabActivity
                .getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        // Gives the surface a 16:9 buffer at screen width; with integer division, a width of 1080
        // gives 1080*9/16 = 607.
        mSurfaceHolder.setFixedSize(width, width * 9 / 16);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setKeepScreenOn(true);
        // surfaceCreated hands the holder and the listeners to the service once the surface
        // exists.
        mSurfaceHolder.addCallback(this);

        mVideoPlayerController = (ViewGroup) layout.findViewById(R.id.player_controller);

        mFullScreenTopBack = (ImageView) layout.findViewById(R.id.player_fullscreen_top_back);
        mFullScreenTopBack.setOnClickListener(this);
        mTitle = (TextView) layout.findViewById(R.id.player_top_title);

        mFullScreenController = (ViewGroup) layout.findViewById(R.id.player_fullscreen_controller);
        mFullScreenPreButton = (ImageView) layout.findViewById(R.id.player_fullscreen_pre);
        mFullScreenPreButton.setOnClickListener(this);
        mFullScreenPlayButton = (ImageView) layout.findViewById(R.id.player_fullscreen_play);
        mFullScreenPlayButton.setOnClickListener(this);
        mFullScreenNextButton = (ImageView) layout.findViewById(R.id.player_fullscreen_next);
        mFullScreenNextButton.setOnClickListener(this);

        mPlayTime = (TextView) layout.findViewById(R.id.player_time);
        mLeftTime = (TextView) layout.findViewById(R.id.player_left_time);
        mSeekBar = (SeekBar) layout.findViewById(R.id.player_seekbar);
        videoProgressChangeListener = new VideoProgressChangeListener();
        mSeekBar.setOnSeekBarChangeListener(videoProgressChangeListener);

        mFullScreenBtn = (ImageView) layout.findViewById(R.id.player_fullscreen);
        mFullScreenBtn.setOnClickListener(this);

        mPlayButton = (ImageView) layout.findViewById(R.id.player_window_play);
        mPlayButton.setOnClickListener(this);

        loadingProgressBar = layout.findViewById(R.id.player_progress_bar);
    }

    /**
     * 显示窗口控制条
     */
    public void showWindowController() {
        // The windowed layout reuses the same bar but hides the back arrow and full-screen strip
        // and shows the window play button.
        isControllerShow = true;
        mVideoPlayerController.setVisibility(View.VISIBLE);
        mFullScreenTopBack.setVisibility(View.GONE);
        mFullScreenController.setVisibility(View.GONE);
        mPlayButton.setVisibility(View.VISIBLE);
    }

    /**
     * 显示全屏控制条
     */
    public void showFullScreenController() {
        // The full-screen layout shows the back arrow and the strip holding previous, play and
        // next, and hides the window play button.
        isControllerShow = true;
        mVideoPlayerController.setVisibility(View.VISIBLE);
        mFullScreenTopBack.setVisibility(View.VISIBLE);
        mFullScreenController.setVisibility(View.VISIBLE);
        mPlayButton.setVisibility(View.GONE);
    }

    /**
     * 隐藏整个控制栏
     */
    public void hideController() {
        isControllerShow = false;
        mVideoPlayerController.setVisibility(View.GONE);
    }

    /**
     * 禁用上一部、下一步 按钮
     */
    public void hidePreAndNext() {
        mFullScreenPreButton.setEnabled(false);
        mFullScreenNextButton.setEnabled(false);
    }

    /**
     * 启用上一步 下一步 按钮
     */
    public void showPreAndNext() {
        mFullScreenPreButton.setEnabled(true);
        mFullScreenNextButton.setEnabled(true);
    }

    /**
     * Posted 5 seconds after the bar appears, and at once on a tap-up while it is shown.
     */
    private Runnable hideControllerRunnable = new Runnable() {

        @Override
        public void run() {
            hideController();
        }
    };

    /**
     * 窗口全屏切换
     */
    public void switchFullScreen() {
        // Orientation, title size, toggle icon and bar layout change together; the flag is flipped
        // last, and the show methods don't read it.
        if (isFullScreen) {
            mTitle.setTextSize(13);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mFullScreenBtn.setImageResource(R.drawable.full_screen);
            showWindowController();
            isFullScreen = false;
        } else {
            mTitle.setTextSize(18);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mFullScreenBtn.setImageResource(R.drawable.exit_full_screnen);
            showFullScreenController();
            isFullScreen = true;
        }
    }

    /**
     * 是否正在全屏播放
     *
     * @return true false
     */
    public boolean isFullScreen() {
        return isFullScreen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The back arrow only appears in full screen, so toggling here always returns to portrait.
        case R.id.player_fullscreen_top_back:// 窗口全屏/非全屏切换
            switchFullScreen();
            break;

        case R.id.player_window_play:
        case R.id.player_fullscreen_play:// 播放暂停切换
            // Any status other than paused, stopped included, leads to pauseVideo.
            if (mVideoPlayService.getPlayStatus() == VideoPlayService.PLAY_STATUS_PAUSE) {
                resumeVideo();
            } else {
                pauseVideo();
            }
            break;

        case R.id.player_fullscreen:// 窗口全屏/非全屏切换
            switchFullScreen();
            break;

        case R.id.player_fullscreen_pre:// 播放上一个
            courseDetailTabActivity.pre();
            break;
        case R.id.player_fullscreen_next:// 播放下一个
            courseDetailTabActivity.next();
            break;
        default:
            break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The service receives the holder and this fragment's completion, seek and prepared
        // callbacks only after the surface exists.
        mVideoPlayService.setSurfaceHolder(mSurfaceHolder);
        mVideoPlayService.setOnCompletionListener(this);
        mVideoPlayService.setOnSeekCompleteListener(this);
        mVideoPlayService.setOnPreparedListener(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    // ******************** 视频播放 start *********************
    /**
     * 播放上一段视频
     */
    public Video playPrev() {

        // On success the title and stats event come from videos at the service's current index,
        // which relies on the alignment set up in play(int, String, List); returns null with a
        // toast when there is no previous video.
        if (mVideoPlayService.playPrev()) {
            mSeekBar.setMax(mVideoPlayService.getDuration());
            resumeVideo();
            mTitle.setText(videos.get(mVideoPlayService.getCurIndex()).getTitle());
            StatService.onEvent(getActivity(), "video_play",
                    videos.get(mVideoPlayService.getCurIndex()).getId());
            return videos.get(mVideoPlayService.getCurIndex());
        } else {
            Toast.makeText(getActivity(), R.string.info_alread_first, Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * 播放下一段视频，返回正在播放的视频，没有下一段时返回null
     */
    public Video playNext() {
        // Same as playPrev, except that on failure a null videos list means the preview has ended,
        // and a list means its last item has played.
        if (mVideoPlayService.playNext()) {
            mSeekBar.setMax(mVideoPlayService.getDuration());
            resumeVideo();
            mTitle.setText(videos.get(mVideoPlayService.getCurIndex()).getTitle());
            StatService.onEvent(getActivity(), "video_play",
                    videos.get(mVideoPlayService.getCurIndex()).getId());
            return videos.get(mVideoPlayService.getCurIndex());
        } else {
            if (videos == null) {
                Toast.makeText(getActivity(), "预览播放完成", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), R.string.info_already_last, Toast.LENGTH_SHORT)
                        .show();
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            }
            return null;
        }
    }

    public void playVedio() {
        // The spinner stays up until onPrepared or onSeekComplete hides it.
        showLoadingProgress();
        mSurfaceView.setVisibility(View.VISIBLE);
        mVideoPlayService.playVedio();
        // Keeps the screen on while playing; FLAG_ALLOW_LOCK_WHILE_SCREEN_ON from onCreate still
        // lets the device lock.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopVedio() {
        mVideoPlayService.stopVedio();
    }

    /**
     * //使用不同方式设置不同的当前视频源进行播放
     *
     * @param currentIndex 当前视频
     * @param courseId 课程id
     * @param videos 视频列表
     */
    public void play(int currentIndex, String courseId, List<Video> videos) {
        // Keeps only videos whose cached file exists, adding each to files and this.videos
        // together so one index fits both. currentIndex indexes the filtered list: with input [A,
        // B, C] and B not cached, the list is [A, C] and index 1 is C. An empty result makes get
        // throw IndexOutOfBoundsException.
        List<File> files = new ArrayList<>();
        this.videos = new ArrayList<>();
        if (videos != null) {
            for (Video video : videos) {
                File file = VideoCache.getVedioFile(getActivity(), courseId, video.getId());
                if (file.exists()) {
                    files.add(file);
                    this.videos.add(video);
                }
            }
        }
        mTitle.setText(this.videos.get(currentIndex).getTitle());
        mVideoPlayService.setmVideoList(files);
        mVideoPlayService.setCurrentVideo(files.get(currentIndex));
        playVedio();
        showPreAndNext();
        StatService.onEvent(getActivity(), "video_play", this.videos.get(currentIndex).getId());
    }

    /**
     * 播放试看视频
     */
    public void play(Video mVideo) {
        // Clearing the list and current file makes the service use the URL set next; previous and
        // next are disabled for a single preview.
        this.videos = null;
        mVideoPlayService.setmVideoList(null);
        mVideoPlayService.setCurrentVideo(null);
        mTitle.setText(mVideo.getTitle());
        mVideoPlayService.setCurrentUrl(mVideo.getPath());
        playVedio();
        hidePreAndNext();
        StatService.onEvent(getActivity(), "demo_vdieo", mVideo.getId());
    }

    // ****************** 视频播放 Listener *****************

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A preview or a one-item list shows the completion cover; next() is asked for in every
        // case.
        if (videos == null || videos.size() == 1) {
            courseDetailTabActivity.showPreCompleteCover();
        }
        courseDetailTabActivity.next();
    }

    public void showLoadingProgress() {
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        hideLoadingProgress();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation completing starts playback, sizes the seek bar to the duration in ms, and
        // starts the progress loop.
        resumeVideo();
        hideLoadingProgress();
        mSeekBar.setMax(mVideoPlayService.getDuration());
        // 启动进度更新任务
        handler.post(updateProgressTask);
    }

    public void seekTo(int msec) {
        // The spinner shows until onSeekComplete.
        showLoadingProgress();
        mVideoPlayService.seekTo(msec);
    }

    public void resumeVideo() {
        // Only the play button of the current layout gets the pause icon; the other layout's
        // button keeps its old icon.
        if (isFullScreen) {
            mFullScreenPlayButton.setImageResource(R.drawable.selector_btn_pause);
        } else {
            mPlayButton.setImageResource(R.drawable.selector_btn_pause);
        }
        mVideoPlayService.resumeVideo();
    }

    public void pauseVideo() {
        if (isFullScreen) {
            mFullScreenPlayButton.setImageResource(R.drawable.selector_btn_play);
        } else {
            mPlayButton.setImageResource(R.drawable.selector_btn_play);
        }
        mVideoPlayService.pauseVideo();
    }

    /**
     * Stops the progress loop while the thumb is dragged so ticks don't move it, then seeks to the
     * dropped position and restarts the loop.
     */
    private class VideoProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            seekTo(seekBar.getProgress());
            handler.post(updateProgressTask);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            handler.removeCallbacks(updateProgressTask);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The mm:ss pattern formats the ms value as a Date in UTC: minutes wrap at 60, so
            // durations of an hour or more show only the minute remainder.
            String curProgressTime = sFormat.format(progress);
            mPlayTime.setText(curProgressTime);
            // Remaining time is max minus progress: with max 300000 and progress 65000 it shows "-
            // 03:55".
            mLeftTime.setText("- " + sFormat.format(seekBar.getMax() - progress));
        }
    }

    /**
     * Each tick copies the player position into the seek bar, which fires onProgressChanged to
     * refresh both time labels, then reposts itself 1000 ms later.
     */
    private class UpdateProgressTask implements Runnable {
        @Override
        public void run() {
            mSeekBar.setProgress(mVideoPlayService.getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    }

    /**
     * Raw X of the last touch point used as the drag baseline; it is reset after each seek step.
     */
    private float scollStartPos;
    private View.OnTouchListener screenTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false passes the event on to the view's own touch handling.
            boolean consumeEvent = true;

            switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A tap-up on a shown bar cancels the pending delayed hide and hides at once. It
                // then falls into the DOWN case, where the flag is still true because the hide has
                // only been posted, so it records the X position.
                if (isControllerShow) {
                    handler.removeCallbacks(hideControllerRunnable);
                    handler.post(hideControllerRunnable);
                }
                // fallthrough
            case MotionEvent.ACTION_DOWN:
                if (isControllerShow) {
                    scollStartPos = event.getRawX();
                } else {
                    if (isFullScreen) {
                        showFullScreenController();
                    } else {
                        showWindowController();
                    }
                    handler.postDelayed(hideControllerRunnable, 5000);
                    consumeEvent = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int moveLength = (int) (event.getRawX() - scollStartPos);
                // Moves under 2 px are ignored as jitter.
                if (Math.abs(moveLength) < 2) {
                    consumeEvent = false;
                } else {
                    // Offset = drag / screen width * duration * 0.5, so a drag across the whole
                    // screen seeks half the video. With width 1080, a 216 px drag and 600000 ms
                    // duration, the offset is 0.2 * 600000 * 0.5 = 60000 ms.
                    int change = mVideoPlayService.getCurrentPosition()
                            + (int) ((event.getRawX() - scollStartPos)
                                    / getResources().getDisplayMetrics().widthPixels
                                    * mVideoPlayService.getDuration() * 0.5f);
                    // Resetting the baseline makes each MOVE add only its new distance, not the
                    // whole distance since the touch began.
                    scollStartPos = event.getRawX();
                    seekTo(change);
                    // Moves the thumb right away, and onProgressChanged updates the labels before
                    // the next tick.
                    mSeekBar.setProgress(change);
                }
                break;

            default:
                consumeEvent = false;
                break;
            }
            return consumeEvent;
        }
    };

    /**
     * 屏幕状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            // Only screen-off acts; screen-on and unlock do nothing. The pause here doesn't set
            // isShouldResumePlay, so onResume won't restart playback paused by this receiver.
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                LogUtils.logErr("screen off broadcast");
                pauseVideo();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {// 解锁
            }
        }

    }
}
