/*
 * Plays a video file named by the "output" extra in a square-sized surface and keeps a seek bar in
 * step with playback. On confirm, it encodes the file and opens ShootEditActivity with a VideoInfo
 * marked as coming from "albums". On cancel, after a confirmation dialog, it deletes the file,
 * posts CloseSelectVideoEvent and closes. onCreate checks the extras before building any views,
 * and onPrepared starts playback together with a thread that polls the position every 500 ms.
 * onVideoSizeChanged picks the surface size, onPause and onResume share mNeedResume so only a clip
 * that was playing gets resumed, onCompletion reopens the clip so it loops, and onError closes the
 * screen.
 */
package com.caldenix.arron.camera.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.Toast;

import camera.model.MediaObject;
import camera.utils.DeviceUtils;
import camera.utils.FFMpegUtils;
import camera.utils.FileUtils;
import camera.utils.StringUtils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ShootEditActivity;
import com.caldenix.aaron.event.CloseSelectVideoEvent;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.arron.camera.po.POThemeSingle;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.arron.camera.views.ThemeGroupLayout;
import com.caldenix.arron.camera.widget.BaseActivity;
import com.caldenix.arron.camera.widget.SurfaceVideoView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnVideoSizeChangedListener,
		View.OnClickListener, SurfaceVideoView.OnPlayStateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,MediaPlayer.OnCompletionListener {

	public final static int REQUEST_CODE_PICK_VIDEO = 1;
	private VideoInfo videoInfo = new VideoInfo();
	private ThemeGroupLayout mThemes;
	/**
	 * 按原视频比例显示
	 **/
	public final static int VIDEO_LAYOUT_ORIGIN = 0;
	/**
	 * 按原视频比例显示，不足的地方显示黑边
	 **/
	public final static int VIDEO_LAYOUT_SCALE = 1;
	/**
	 * 拉伸照片,与原比例无关 px= 按屏幕比例进行拉伸
	 */
	public final static int VIDEO_LAYOUT_STRETCH = 2;
	/**
	 * 缩放剧中显示
	 */
	public final static int VIDEO_LAYOUT_ZOOM = 3;

	/**
	 * Makes the surface exactly as large as the player view already is. onVideoSizeChanged selects
	 * it for any video that is not taller than it is wide.
	 */
	public final static int VIDEO_LAYOUT_FIT_PARENT = 4;

	SurfaceVideoView mPlayerView;

	String mPath;

	private int mVideoWidth;
	private int mVideoHeight;
	private int mSurfaceWidth; // 非满屏时surfaceview宽度
	private int mSurfaceHeight; // 非满屏时surfaceview高度
	private int mLeftMargin;
	/**
	 * Set only when onPause actually paused a running video, so onResume restarts playback only in
	 * that case.
	 */
	private boolean mNeedResume;
	/**
	 * Portrait videos keep this mode. Once a landscape video switches it to FIT_PARENT, it stays
	 * that way for later size callbacks.
	 */
	private int mVideoLayout = VIDEO_LAYOUT_SCALE;
	private ArrayList<POThemeSingle> mFilterList;
	private ThemeGroupLayout mFilters;
	/**
	 * Placed under the external cache when that storage is mounted and not removable, otherwise
	 * under the internal cache; see prepareActivity.
	 */
	private File mThemeCacheDir;
	private POThemeSingle mCurrentTheme;
	private View mFilterLayout;
	private View mPlayerStatus;
	private SeekBar mSeekBar;
	private MediaObject mMediaObject;
	/**
	 * Passed through unchanged as the VideoInfo length; this screen does not compute it.
	 */
	private String mTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a MediaObject the activity shows a toast and closes with a slide-down animation,
		// before any layout or player setup.
		mMediaObject = (MediaObject) getIntent().getSerializableExtra("extra_media_object");
		if (mMediaObject == null) {
			Toast.makeText(this, R.string.record_read_object_faild, Toast.LENGTH_SHORT).show();
			finish();
			overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
		} else {

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			mPath = getIntent().getStringExtra("output");
			mTime=getIntent().getStringExtra("time");

			// An empty path closes the screen before setContentView, so none of the views or
			// listeners below exist in that case.
			if (StringUtils.isEmpty(mPath)) {
				finish();
			} else {

				setContentView(R.layout.activity_video_player);

				mPlayerStatus = findViewById(R.id.play_status);

				mSeekBar = (SeekBar) findViewById(R.id.seekBar);
				mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Seeking happens only when the thumb is released. The bar's max is set to
						// the duration in onPrepared, so its progress is a position in
						// milliseconds.
						int max = mSeekBar.getProgress();

						if (mPlayerView != null) {
							mPlayerView.seekTo(max);
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					}
				});

				mPlayerView = (SurfaceVideoView) findViewById(R.id.video_view);

				mPlayerView.setZOrderOnTop(true);
				mPlayerView.setZOrderMediaOverlay(true);

				mPlayerView.setVideoPath(mPath);
				mPlayerView.setOnPlayStateListener(this);
				mPlayerView.setVerticalFadingEdgeEnabled(true);
				mPlayerView.setOnPreparedListener(this);
				mPlayerView.setOnVideoSizeChangedListener(this);// 视频大小
				mPlayerView.setOnPlayStateListener(this);
				mPlayerView.setOnErrorListener(this);
				mPlayerView.setOnClickListener(this);
				mPlayerView.setOnCompletionListener(this);

				// The height is set to the screen width in pixels before the first layout pass,
				// which is the window size setVideoLayout later measures against.
				mPlayerView.getLayoutParams().height = DeviceUtils.getScreenWidth(this);
				findViewById(R.id.txt_left).setOnClickListener(this);
				findViewById(R.id.txt_right).setOnClickListener(this);

				prepareActivity();
			}
		}
	}

	private boolean prepareActivity() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !isExternalStorageRemovable()) {
			mThemeCacheDir = new File(getExternalCacheDir(), THEME_DIR);
		} else {
			mThemeCacheDir = new File(getCacheDir(), THEME_DIR);
		}
		// 8 dp converted to pixels for the current screen density.
		mLeftMargin = DisplayUtils.dip2px(this, 8);
		return true;
	}

	public static boolean isExternalStorageRemovable() {
		// Uses the platform check on Gingerbread and later. Older devices count storage as
		// removable only when its state is MEDIA_REMOVED.
		if (DeviceUtils.hasGingerbread())
			return Environment.isExternalStorageRemovable();
		return Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState());
	}

	protected final static String THEME_DIR = "Theme";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_right:
			mPlayerView.pause();
			startEncoding();
			break;

		case R.id.video_view:
			if (mPlayerView.isPlaying()) {
				mPlayerView.pause();
			} else {
				mPlayerView.start();
			}
			break;
		case R.id.txt_left:
			dialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Zero-size callbacks are ignored, which also keeps the later ratio from dividing by a
		// zero height.
		if (0 == width || 0 == height) {
			return;
		}
		mVideoWidth = mp.getVideoWidth();
		mVideoHeight = mp.getVideoHeight();
		if (mVideoWidth * mVideoHeight == 0)
			return;

		// Example: a 720x1280 video is portrait and keeps the current mode, while a 1280x720 or
		// 720x720 video switches to FIT_PARENT.
		if (mVideoWidth < mVideoHeight) {
			setVideoLayout(mVideoLayout);
		} else {
			mVideoLayout = VIDEO_LAYOUT_FIT_PARENT;
			setVideoLayout(mVideoLayout);
		}
	}

	/**
	 * 按指定的 VIDEO_LAYOUT_* 模式计算播放器的宽高
	 */
	public void setVideoLayout(int layout) {

		if (mPlayerView == null)
			return;

		ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
		// These are the view's current laid-out sizes. Before the first layout they are 0, and
		// then windowRatio is 0.
		int windowWidth = mPlayerView.getWidth(), windowHeight = mPlayerView.getHeight();

		LogUtils.i("123------windowWidth=" + windowWidth + "  windowHeight=" + windowHeight);

		float windowRatio = (windowHeight == 0) ? 0 : windowWidth / (float) windowHeight;
		float videoRatio = mVideoWidth / (float) mVideoHeight;

		// ORIGIN applies only when the surface is smaller than the window on both sides. Otherwise
		// it falls through to the final branch and is scaled like SCALE.
		if ((layout == VIDEO_LAYOUT_ORIGIN) && (mSurfaceWidth < windowWidth && mSurfaceHeight < windowHeight)) {
			lp.width = (int) (mSurfaceHeight * videoRatio);
			lp.height = mSurfaceHeight;
		} else if (layout == VIDEO_LAYOUT_ZOOM) {
			// Fills the window and crops the overflow. Example: a 1080x1080 window (ratio 1) and a
			// 720x1280 video (ratio 0.5625) give a width of 1080 and a height of 1080/0.5625 =
			// 1920.
			lp.width = windowRatio > videoRatio ? windowWidth : (int) (videoRatio * windowHeight);
			lp.height = windowRatio < videoRatio ? windowHeight : (int) (windowWidth / videoRatio);
		} else if (layout == VIDEO_LAYOUT_FIT_PARENT) {
			lp.width = windowWidth;
			lp.height = windowHeight;
		} else {
			// Covers SCALE, STRETCH, any unknown value and ORIGIN when it does not fit. With the
			// same 1080x1080 window and 0.5625 video, SCALE gives 607x1080 (letterboxed), while
			// STRETCH fills the full 1080x1080.
			final boolean full = layout == VIDEO_LAYOUT_STRETCH;
			lp.width = full || (windowRatio < videoRatio) ? windowWidth : (int) (videoRatio * windowHeight);
			lp.height = full || (windowRatio > videoRatio) ? windowHeight : (int) (windowWidth / videoRatio);
		}
		mPlayerView.setLayoutParams(lp);
		// Fixes the buffer at the video's native resolution, so the surface scales those frames to
		// the size chosen above.
		mPlayerView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
		mVideoLayout = layout;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("wysaid", "activity onPause...");
		if (mPlayerView != null && mPlayerView.isPlaying()) {
			mNeedResume = true;
			mPlayerView.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mPlayerView != null && mNeedResume) {
			mNeedResume = false;
			// A player released while in the background has to be reopened; start alone is used
			// only when it still holds its media.
			if (mPlayerView.isRelease()) {
				mPlayerView.reOpen();
			} else {
				mPlayerView.start();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	private void startEncoding() {
		if (!isFinishing()) {
			new AsyncTask<Void, Integer, String>() {
				// Counter shared by the loop below. The loop publishes 1 to 99 at 60 ms intervals,
				// about 6 seconds in total, before encoding begins.
				int current = 0;
				String result = null;

				@Override
				protected String doInBackground(Void... params) {
					while (true) {
						current++;
						try {
							publishProgress(current);
							Thread.sleep(60);

							if (current > 99) {
								break;
							}

						} catch (Exception e) {
						}

						// This check ends the loop right after 99 has been published.
						if (current >= 99) {
							break;
						}
					}

					// Encoding starts only after the count finishes, so the dialog stays at 99 for
					// as long as the encode takes.
					result = FFMpegUtils.startEncoding(mPath);
					return result;
				}

				@Override
				protected void onProgressUpdate(Integer... values) {
					super.onProgressUpdate(values);
					// Runs on the UI thread, where the dialog message can be updated directly.
					int progress = values[0];
					if (mProgressDialog != null) {
						mProgressDialog.setMessage(getString(R.string.record_preview_encoding_format, progress));
					}

				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					hideProgress();
					Date date = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
					String saveTime = sdf.format(date);
					Intent intent=new Intent(VideoPlayerActivity.this,ShootEditActivity.class);
					videoInfo.setSource("albums");
					videoInfo.setFile(result);
					videoInfo.setLength(mTime);
					videoInfo.setTime(saveTime);
					// The gameId is copied from the launching intent and is null if that extra is
					// absent.
					videoInfo.setGameId(getIntent().getStringExtra("gameId"));
					intent.putExtra("video_info",videoInfo);
					startActivity(intent);
					// This screen is closed after handing off, so going back from the edit screen
					// does not return here.
					finish();
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showProgress("", getString(R.string.record_preview_encoding_format));
				}
			}.execute();
		}
	}

	/**
	 * OK deletes the file at mPath, posts CloseSelectVideoEvent so any subscribers can react, and
	 * closes the screen. Cancel only dismisses the dialog.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.are_u_sure_abandon_the_video);
		builder.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				FileUtils.deleteFile(mPath);
				EventBus.getDefault().post(new CloseSelectVideoEvent());
				finish();
			}
		});
		builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mPlayerView.setVolume(SurfaceVideoView.getSystemVolumn(this));
		mPlayerView.start();
		// Playback starts and then seeks to 0, so every preparation, including the reOpen in
		// onCompletion, plays from the beginning.
		mPlayerView.seekTo(0);

		// The max is the duration in milliseconds, which makes seek bar progress equal to the
		// playback position.
		mSeekBar.setMax(mPlayerView.getDuration());

		new Thread() {
			public void run() {
				try {
					// Polls every 500 ms until the activity is finishing. Any exception stops the
					// polling and prints its stack trace.
					while (!isFinishing()) {
						int current = mPlayerView.getCurrentPosition();
						mSeekBar.setProgress(current);
						sleep(500);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {

		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN: {
			// Volume keys go to the player view first, and then still get the default handling
			// below.
			mPlayerView.dispatchKeyEvent(this, event);
			break;
		}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onStateChanged(boolean isPlaying) {
		mPlayerStatus.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (!isFinishing()) {
			//播放失败
		}
		// Every playback error closes the screen. Returning false makes MediaPlayer also call
		// onCompletion, but by then the screen is finishing, so the clip is not reopened.
		finish();
		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (!this.isFinishing()) {
			// Reopening on completion makes the clip loop until the screen closes.
			mPlayerView.reOpen();
		}
	}
}
