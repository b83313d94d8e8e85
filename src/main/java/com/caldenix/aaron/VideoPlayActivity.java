/*
 * Plays either one local video file or a course playlist of downloaded videos, depending on which
 * extras the launching intent carries. Playback starts from surfaceCreated. A single file is
 * prepared synchronously and started at once. A playlist entry is prepared with prepareAsync, and
 * MediaPlayerStatusChangeListener.onPrepared finishes starting it. curIndex, curPosition and
 * playStatus are shared by the lifecycle callbacks, the listeners and the saved-instance bundle,
 * so a position recorded on stop or surface loss is sought to on the next start.
 */
package com.caldenix.aaron;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoPlayActivity extends BaseActivity implements
		SurfaceHolder.Callback {
	/**
	 * The EXTRA_SAVED_ keys are used only in the instance-state bundle; the other keys are intent
	 * extras written by playVideoFile and playVideoList.
	 */
	private static final String EXTRA_VIDEL_LIST = "videoList";
	private static final String EXTRA_SAVED_CUR_POSITION = "curPosition";
	private static final String EXTRA_SAVED_CUR_INDEX = "curIndex";
	private static final String EXTRA_COURSE_ID = "courseId";
	private static final String EXTRA_COURSE_INDEX = "courseIndex";
	private static final String EXTRA_TEMP_VIDEO_PATH = "tempVideoPath";
	private static final String EXTRA_TEMP_VIDEO_NAME = "tempVideoName";
	private static final String EXTRA_SAVED_PLAY_STATUS = "playStatus";

	private MediaPlayer mMediaPlayer;
	private SurfaceHolder mSurfaceHolder;
	/**
	 * Holds milliseconds from getCurrentPosition; a value above zero is sought to on the next
	 * start and then reset to 0.
	 */
	private int curPosition;// 当前视频的位置
	/**
	 * A value of -1 sends surfaceCreated to the single-file path and makes playVedio() and
	 * onPrepared do nothing.
	 */
	private int curIndex = -1;// 当前在播放第几个视频，如有视频需要播放，该值需设置为0
	private SeekBar mCtrSeekbar;
	private SimpleDateFormat sFormat = new SimpleDateFormat("mm:ss",
			Locale.getDefault());// 时间输出格式
	private TextView mVideoCurTimeTextView;
	private TextView mVideoRemainTimeWhenPausedTextView;
	private Handler handler;
	private Runnable updateProgressTask;
	private TextView mVideoCurTimeWhenPausedTextView;

	/**
	 * onCompletion only advances the playlist while this is true.
	 */
	private boolean surfaceCreated;// surface是否被建立

	// 临时播放的视频，不在播放列表之中
	private String tempVideoPath;// 要播放的文件地址
	private String tempVideoName;// 要播放的视频的名称
	private TextView mVideoNameTextView;
	private ViewGroup mVideoPauseViewGroup;

	/**
	 * Single-file mode: no list is passed, so the next and previous buttons stay hidden.
	 */
	public static void playVideoFile(Context ctx, String videoPath,
			String videoTitle) {
		ctx.startActivity(new Intent(ctx, VideoPlayActivity.class).putExtra(
				EXTRA_TEMP_VIDEO_PATH, videoPath).putExtra(
				EXTRA_TEMP_VIDEO_NAME, videoTitle));
	}

	public static void playVideoList(Context ctx, String courseId,
			List<Video> videoList, int index) {
		// The list is copied into an array so it can travel as a Parcelable array extra, which
		// onCreate reads back with getParcelableArrayExtra.
		Video[] vList = new Video[videoList.size()];
		videoList.toArray(vList);
		ctx.startActivity(new Intent(ctx, VideoPlayActivity.class).putExtra(
				EXTRA_COURSE_ID, courseId).putExtra(EXTRA_VIDEL_LIST, vList)
				.putExtra(EXTRA_COURSE_INDEX, index));
	}

	private static final int PLAY_STATUS_STOP = 0;
	private static final int PLAY_STATUS_PLAY = 1;
	private static final int PLAY_STATUS_PAUSE = 2;
	private int playStatus = PLAY_STATUS_STOP;

	/**
	 * This starts as an empty array so the length checks in playNext and playVedio work when no
	 * playlist was passed.
	 */
	private Video[] mVideoList = new Video[0];
	private String mCourseId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_play);
		LogUtils.logInfo("OnCreate : " + (savedInstanceState != null));
		setupViews();
		SurfaceView surfaceView = (SurfaceView) this
				.findViewById(R.id.surfaceView);
		mSurfaceHolder = surfaceView.getHolder();
		// Older Android releases need the push-buffer surface type for a MediaPlayer display.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceHolder.setKeepScreenOn(true);
		// Playback is not started here; setDisplay needs a ready surface, so surfaceCreated starts
		// it.
		mSurfaceHolder.addCallback(this);
		sFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		mMediaPlayer = new MediaPlayer();

		MediaPlayerStatusChangeListener playChangeListener = new MediaPlayerStatusChangeListener();
		mMediaPlayer.setOnPreparedListener(playChangeListener);
		mMediaPlayer.setOnCompletionListener(playChangeListener);
		mMediaPlayer.setOnErrorListener(playChangeListener);
		mMediaPlayer.setOnInfoListener(playChangeListener);

		handler = new Handler();
		updateProgressTask = new UpdateProgressTask();

		Intent intent = getIntent();
		// When both kinds of extra are present, the single-file path wins.
		if (intent != null) {
			if (intent.hasExtra(EXTRA_TEMP_VIDEO_PATH)) {
				// 播放临时的文件
				curIndex = -1;
				tempVideoPath = intent.getStringExtra(EXTRA_TEMP_VIDEO_PATH);
				tempVideoName = intent.getStringExtra(EXTRA_TEMP_VIDEO_NAME);
			} else if (intent.hasExtra(EXTRA_VIDEL_LIST)) {
				// The returned array is of type Parcelable[], not Video[], so each element is cast
				// one at a time instead of casting the whole array.
				Parcelable[] params = intent
						.getParcelableArrayExtra(EXTRA_VIDEL_LIST);
				if (params != null) {
					mVideoList = new Video[params.length];
					for (int i = 0, mLen = params.length; i < mLen; i++) {
						mVideoList[i] = (Video) params[i];
					}
					mCourseId = intent.getStringExtra(EXTRA_COURSE_ID);
					// The index is not range-checked here; an out-of-range value fails in
					// playVedio when it reads mVideoList[curIndex].
					curIndex = intent.getIntExtra(EXTRA_COURSE_INDEX, 0);

					findViewById(R.id.imgBtn_playNext).setVisibility(
							View.VISIBLE);
					findViewById(R.id.imgBtn_playPrev).setVisibility(
							View.VISIBLE);
				}
			}
		} else {
			finish();
		}
		// This receiver is unregistered in onDestroy; the two calls have to stay paired.
		registerScreenBroadcastReceiver();
		// ----------read saved state-------------
		if (savedInstanceState != null) {
			curPosition = savedInstanceState
					.getInt(EXTRA_SAVED_CUR_POSITION, 0);
			playStatus = savedInstanceState.getInt(EXTRA_SAVED_PLAY_STATUS, PLAY_STATUS_STOP);
			curIndex = savedInstanceState.getInt(EXTRA_SAVED_CUR_INDEX, -1);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_SAVED_CUR_POSITION, curPosition);
		outState.putInt(EXTRA_SAVED_PLAY_STATUS, playStatus);
		outState.putInt(EXTRA_SAVED_CUR_INDEX, curIndex);
		LogUtils.logInfo("onSaveInstanceState");
	}

	@Override
	protected void onStart() {
		LogUtils.logInfo("onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		LogUtils.logInfo("onStop");
		// The position is recorded only when the player is playing or paused; after a stop,
		// curPosition keeps its old value.
		if (mMediaPlayer.isPlaying() || PLAY_STATUS_PAUSE == playStatus) {
			curPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.pause();
		}
		super.onStop();
	}

	private ScreenBroadcastReceiver mScreenBroadcastReceiver = new ScreenBroadcastReceiver();

	private void registerScreenBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		intentFilter.addAction(Intent.ACTION_USER_PRESENT);
		this.registerReceiver(mScreenBroadcastReceiver, intentFilter);
	}

	private void unregisterScreenBroadcastReceiver() {
		this.unregisterReceiver(mScreenBroadcastReceiver);
	}

	@Override
	protected void onDestroy() {
		LogUtils.logInfo("onDestroy");
		// The callback is removed before release so that UpdateProgressTask cannot query a
		// released player.
		handler.removeCallbacks(updateProgressTask);
		stopVedio();
		mMediaPlayer.release();
		super.onDestroy();
		unregisterScreenBroadcastReceiver();
	}

	private void setupViews() {
		mVideoCurTimeWhenPausedTextView = (TextView) findViewById(R.id.txt_playProgressTimeWhenPause);
		mVideoRemainTimeWhenPausedTextView = (TextView) findViewById(R.id.txt_remainProgressTimeWhenPause);
		mCtrSeekbar = (SeekBar) findViewById(R.id.seek_ctrlbar);
		mCtrSeekbar.setOnSeekBarChangeListener(new VideoProgressChangeListener());
		mVideoNameTextView = (TextView) findViewById(R.id.txt_videoName);
		mVideoPauseViewGroup = (ViewGroup) findViewById(R.id.layout_pauseStatus);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Single-file mode is used only when no list index is set and a path was given.
		if (curIndex == -1 && tempVideoPath != null) {
			playVedio(tempVideoPath);
		} else {
			playVedio();
		}
		surfaceCreated = true;
		LogUtils.logErr("surfaceCreated" + curPosition);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		LogUtils.logErr("surfaceChanged: width->" + width + "height->" + height);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtils.logErr("surfaceDestroyed");
		// The current position is saved so that the next surfaceCreated can seek back to it;
		// playStatus is left as it was.
		surfaceCreated = false;
		if (mMediaPlayer.isPlaying()) {
			curPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.pause();
		} else if (PLAY_STATUS_PAUSE == playStatus) {
			curPosition = mMediaPlayer.getCurrentPosition();
			mMediaPlayer.pause();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topBack:
			finish();
			break;
		case R.id.surfaceView:
			// The tap toggles on whether the pause overlay is visible, not on playStatus.
			if (mVideoPauseViewGroup.getVisibility() == View.VISIBLE) {
				resumeVideo();
			} else {
				pauseVideo();
			}
			break;
		case R.id.imgBtn_playNext:
			playNext();
			break;
		case R.id.imgBtn_playPrev:
			playPrev();
			break;
		default:
			break;
		}
	}

	private void pauseVideo() {
		// The method only acts while playing, so the overlay and the PAUSE status are set only
		// from a playing state.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			mVideoPauseViewGroup.setVisibility(View.VISIBLE);
			playStatus = PLAY_STATUS_PAUSE;
		}
	}

	private void resumeVideo() {
		mMediaPlayer.start();
		mVideoPauseViewGroup.setVisibility(View.GONE);
		playStatus = PLAY_STATUS_PLAY;
	}

	private void stopVedio() {
		// playStatus becomes STOP even when the player was not playing.
		if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		}
		playStatus = PLAY_STATUS_STOP;
	}

	private void playNext() {
		// For example, with 3 videos and curIndex 2, 3 < 3 fails and the "already last" toast
		// shows.
		if ((curIndex + 1) < mVideoList.length) {
			++curIndex;
			mVideoPauseViewGroup.setVisibility(View.GONE);
			playVedio();
		} else {
			Toast.makeText(getApplicationContext(), R.string.info_already_last,
					Toast.LENGTH_SHORT).show();
		}
	}

	private void playPrev() {
		if ((curIndex - 1) >= 0) {
			--curIndex;
			mVideoPauseViewGroup.setVisibility(View.GONE);
			playVedio();
		} else {
			Toast.makeText(getApplicationContext(), R.string.info_alread_first,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Plays the list entry's downloaded file of the course asynchronously; onPrepared finishes the
	 * start.
	 */
	private void playVedio() {
		try {
			// Guards single-file mode and an empty list before the array is indexed.
			if (-1 == curIndex || mVideoList.length == 0) {
				Toast.makeText(this, R.string.err_no_vedio_to_play,
						Toast.LENGTH_SHORT).show();
				return;
			}
			mMediaPlayer.reset();
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// The path comes from VideoCache, keyed by course id and video id. A missing or
			// unreadable file shows up as an exception from setDataSource, which is caught below
			// and printed.
			mMediaPlayer.setDataSource(VideoCache.getVedioFile(this, mCourseId,
					mVideoList[curIndex].getId()).getAbsolutePath());
			mMediaPlayer.setDisplay(mSurfaceHolder);
			// prepareAsync returns at once; onPrepared continues the start later.
			mMediaPlayer.prepareAsync();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void playVedio(String vedioFilePath) {
		try {
			File file = new File(vedioFilePath);
			if (!file.exists()) {
				Toast.makeText(this, R.string.err_not_find_file,
						Toast.LENGTH_SHORT).show();
				return;
			}
			mMediaPlayer.reset();
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(vedioFilePath);
			mMediaPlayer.setDisplay(mSurfaceHolder);
			// A synchronous prepare blocks until the player is ready, so the duration is known on
			// the next line.
			mMediaPlayer.prepare();
			int total = mMediaPlayer.getDuration();
			// The SeekBar max is the duration in milliseconds, so its progress maps directly to a
			// playback position.
			mCtrSeekbar.setMax(total);
			mMediaPlayer.start();
			playStatus = PLAY_STATUS_PLAY;

			mVideoNameTextView.setText(tempVideoName);
			if (curPosition > 0) {
				mMediaPlayer.seekTo(curPosition);
				curPosition = 0;
			}

			// A visible overlay means the user had paused; pausing again after start keeps that
			// state across a restart.
			if (mVideoPauseViewGroup.getVisibility() == View.VISIBLE) {
				pauseVideo();
			}
			handler.postDelayed(updateProgressTask, 1000);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private class MediaPlayerStatusChangeListener implements
			MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
			MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
		@Override
		public void onPrepared(MediaPlayer mp) {
			// Single-file mode is skipped here because playVedio(String) already started playback
			// itself.
			if (-1 != curIndex) {
				int total = mMediaPlayer.getDuration();
				mCtrSeekbar.setMax(total);
				mp.start();
				playStatus = PLAY_STATUS_PLAY;

				Video video = mVideoList[curIndex];
				mVideoNameTextView.setText(video.getTitle());
				if (curPosition > 0) {
					mMediaPlayer.seekTo(curPosition);
					curPosition = 0;
				}

				if (mVideoPauseViewGroup.getVisibility() == View.VISIBLE) {
					pauseVideo();
				}
				handler.postDelayed(updateProgressTask, 1000);
			}
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			// Progress updates stop and the bar resets before the next video or before finishing.
			handler.removeCallbacks(updateProgressTask);
			mCtrSeekbar.setProgress(0);
			if (tempVideoPath != null && curIndex == -1) {
				// 播放临时视频，播放完后，直接退出
				Toast.makeText(VideoPlayActivity.this,
						R.string.completion_hint, Toast.LENGTH_LONG).show();
				VideoPlayActivity.this.finish();
			} else {
				// While the surface is gone, completion neither advances nor finishes.
				if (surfaceCreated) {
					if ((curIndex + 1) < mVideoList.length) {
						playNext();
					} else {
						Toast.makeText(VideoPlayActivity.this,
								R.string.completion_hint, Toast.LENGTH_LONG)
								.show();
						VideoPlayActivity.this.finish();
					}
				}
			}
		}

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			if (MediaPlayer.MEDIA_INFO_NOT_SEEKABLE == what) {
				Toast.makeText(VideoPlayActivity.this,
						R.string.info_media_not_seekable, Toast.LENGTH_SHORT)
						.show();
			}
			// Returning false lets other info handling proceed as normal.
			return false;
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			String errs = "";
			// Unknown errors leave errs empty, so no toast shows; only a dead media server is
			// reported.
			if (MediaPlayer.MEDIA_ERROR_UNKNOWN == what) {

			} else if (MediaPlayer.MEDIA_ERROR_SERVER_DIED == what) {
				errs = getResources().getString(R.string.err_media_server_died);
			}
			if (errs.length() > 0) {
				Toast.makeText(getApplicationContext(), "media err: " + errs,
						Toast.LENGTH_SHORT).show();
			}
			// Returning false makes MediaPlayer call the OnCompletionListener after the error.
			return false;
		}
	}

	private class UpdateProgressTask implements Runnable {
		@Override
		public void run() {
			// Progress is in milliseconds; the task reposts itself every second until it is
			// removed.
			mCtrSeekbar.setProgress(mMediaPlayer.getCurrentPosition());
			handler.postDelayed(this, 1000);
		}
	}

	private class VideoProgressChangeListener implements
			android.widget.SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// A seek on release happens only while playing or paused, then the progress loop
			// resumes.
			if (mMediaPlayer.isPlaying() || PLAY_STATUS_PAUSE == playStatus) {
				mMediaPlayer.seekTo(seekBar.getProgress());
				handler.post(updateProgressTask);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (mMediaPlayer.isPlaying() || PLAY_STATUS_PAUSE == playStatus) {
				// Updates stop while dragging so the loop does not move the thumb under the
				// finger.
				handler.removeCallbacks(updateProgressTask);
			}
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// The formatter is set to UTC, so milliseconds read as elapsed time: max 125000 with
			// progress 83000 shows "01:23" and "- 00:42".
			String time = sFormat.format(progress);
			mVideoCurTimeWhenPausedTextView.setText(time);
			mVideoRemainTimeWhenPausedTextView.setText("- "
					+ sFormat.format(seekBar.getMax() - progress));
		}

	}

	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			// Only screen-off acts: it pauses and shows the overlay, so the video stays paused
			// after unlocking.
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
				LogUtils.logErr("screen off broadcast");
				mMediaPlayer.pause();
				mVideoPauseViewGroup.setVisibility(View.VISIBLE);
				playStatus = PLAY_STATUS_PAUSE;
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁

			}
		}
	}

}
