/*
 * Keeps one shared IjkMediaPlayer and routes its output either to a SurfaceView holder
 * (small-screen mode) or to a TextureView's Surface (full-screen mode), sizing the view to the
 * video's aspect ratio. openVideo releases any previous player, builds a new one, attaches the
 * current output and calls prepareAsync; the prepared callback marks the player usable and calls
 * start, which plays only while the host is resumed. onPause schedules a delayed pause that
 * onResume cancels, and onResume restarts anything left paused. A playlist copy with a current
 * index drives playVideo, nextVideo and lastVideo, deferring playback while an old player is torn
 * down.
 */
package com.caldenix.arron.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.event.VideoNextLastEvent;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.video.MySensorListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Every playback control method below checks isInPlaybackState before touching the native player,
 * so calls made before preparation or after release do nothing.
 */
@SuppressLint("NewApi")
public class VideoBase implements MediaController.MediaPlayerControl {

	public static final String tag = "VideoBase";

	private static String TAG = tag;

	/**
	 * Used for audio focus, toasts and reopening; isChangeURI treats a null value as a changed
	 * URI.
	 */
	private Context mContext;

	private static VideoBase videoBase = null;

	/**
	 * Double-checked lazy creation; only the Context from the very first call builds FileRoot and
	 * the sensor listener, and later arguments are ignored.
	 */
	public static VideoBase getVideoBase(Context mContext) {
		if (videoBase == null) {
			synchronized (VideoBase.class) {
				if (videoBase == null) {
					videoBase = new VideoBase(mContext);
				}
			}
		}
		return videoBase;
	}

	/**
	 * Supplies the cache root that isLocalUrl compares paths against.
	 */
	FileRoot fileRoot;

	private VideoBase(Context context) {
		fileRoot = new FileRoot(context);
		// Receives onPause/onResume forwarding and the rotation callbacks set below.
		sensorListener = new MySensorListener(context);
	}

	MySensorListener sensorListener;

	public void setSensorLandspace(MySensorListener.ScreenChangeSensorLandspace sensorLandspace) {
		this.sensorListener.setSensorLandspace(sensorLandspace);
	}

	public void setSensorPortrait(MySensorListener.ScreenChangeSensorPortrait sensorPortrait) {
		this.sensorListener.setSensorPortrait(sensorPortrait);
	}

	/**
	 * Makes the hardware volume keys adjust the music stream, the same stream the player is set to
	 * use.
	 */
	public void initMusic(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public interface OnFragmentVideoContullerListener {
		void playVideo(Video video);

		void playListIndex(List<Video> list, int index);
	}

	/**
	 * Invoked by playVideo only in full-screen mode, before the new path is opened.
	 */
	public interface VideoStart {
		void openVieo(Video video);
	}

	/**
	 * mCurrentState uses ERROR through PLAYBACK_COMPLETED; mPlayState uses PAUSED and PLAYING;
	 * mCurrentLifely uses ON_PAUSED and ON_RESUME.
	 */
	private static final int STATE_ERROR = -1;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int STATE_PLAYING = 3;
	private static final int STATE_PAUSED = 4;
	private static final int STATE_PLAYBACK_COMPLETED = 5;
	private static final int STATE_SUSPEND = 6;
	private static final int STATE_RESUME = 7;
	private static final int STATE_SUSPEND_UNSUPPORTED = 8;
	private static final int STATE_ON_PAUSED = 9;
	private static final int STATE_ON_RESUME = 10;

	private static final int STOP = 1;

	/**
	 * Runs the delayed pause posted by onPause on the looper of the thread that created the
	 * singleton.
	 */
	private Handler handlerOnStop = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case STOP:

				// Set before pause() so onResume restarts playback even when pause() found no
				// playable player.
				mPlayState = STATE_PAUSED;

				pause();
				LogUtils.i("mMediaPlayer.Handler.handlerOnStop");
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Only stores the path; nothing is opened until a later openVideo.
	 */
	private void nextVideo(String path) {
		this.setVideoPath(path);
	}

	public void onPause() {

		// Marking the lifecycle paused first makes start() refuse to play from now on, including
		// from onPrepared and seek completion.
		mCurrentLifely = STATE_ON_PAUSED;

		// The 500 ms delay lets an immediate onResume cancel the pause, so a quick pause/resume
		// does not interrupt playback.
		handlerOnStop.sendEmptyMessageDelayed(STOP, 500);

		sensorListener.onPause();

	}

	/**
	 * Full-screen output surface; openVideo attaches it when smallScreen is false.
	 */
	private Surface mSurface = null;

	private IjkMediaPlayer mMediaPlayer = null;
	private int mVideoWidth;
	private int mVideoHeight;

	/**
	 * The surface is swapped only when the player is prepared and the surface is valid; otherwise
	 * the call is ignored.
	 */
	public void setSufaceCourrent(Surface surface) {
		if (isInPlaybackState()) {
			if (surface != null) {
				if (surface.isValid()) {
					mSurface = surface;
					mMediaPlayer.setSurface(mSurface);
				}
			}
		}
	}

	/**
	 * Set by surfaceChanged, but the TextureView setVideoLayout overwrites them with the video
	 * size; the ORIGIN layout reads them.
	 */
	private int mSurfaceWidth;
	private int mSurfaceHeight;

	private MediaController mMediaController;
	private MediaPlayer.OnCompletionListener mOnCompletionListener;
	private MediaPlayer.OnPreparedListener mOnPreparedListener;
	private int mCurrentBufferPercentage;
	private MediaPlayer.OnErrorListener mOnErrorListener;
	private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
	private MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
	/**
	 * Cached duration; -1 means unknown and forces getDuration to ask the player again.
	 */
	private long mDuration;

	private View mMediaBufferingIndicator;

	private String mPath;

	/**
	 * True only between onPrepared and release; isInPlaybackState and seekTo both require it.
	 */
	private boolean isStateInit = false;

	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;
	public static final int VIDEO_LAYOUT_ZOOM = 3;
	public static final int VIDEO_LAYOUT_FIT_PARENT = 4;
	private int mCurrentState = 0;

	/**
	 * Starts at 0, which is neither ON_RESUME nor ON_PAUSED, so start() does nothing until
	 * onResume has run once.
	 */
	private int mCurrentLifely = 0;
	/**
	 * Remembers that playback was paused by the lifecycle, so onResume knows to call start().
	 */
	private int mPlayState = 0;

	public void onResume() {

		// Cancels a pause still pending from a recent onPause.
		handlerOnStop.removeMessages(STOP);

		// Must be set before start(), which plays only in ON_RESUME.
		mCurrentLifely = STATE_ON_RESUME;

		sensorListener.onResume();

		if (mPlayState == STATE_PAUSED) {

			start();
		}
	}

	/**
	 * Detaches the output while keeping the player prepared, so a new surface can be attached
	 * later.
	 */
	public void releaseDisplay() {
		if (isInPlaybackState()) {
			mMediaPlayer.setSurface(null);
		}
	}

	/**
	 * Last layout applied; reapplied on surface and size changes.
	 */
	private int mVideoLayout = VIDEO_LAYOUT_SCALE;

	private SurfaceView surfaceView;
	private TextureView textureView;

	private SurfaceHolder surfaceHolder;

	/**
	 * The layout is recomputed only in small-screen mode once a size is known; before onPrepared
	 * the video is 0x0 and nothing changes.
	 */
	public void surfaceChanged(SurfaceHolder surfaceHolder, int width, int height) {
		mSurfaceWidth = width;
		mSurfaceHeight = height;
		LogUtils.i("-----surfaceChanged----");
		if (mVideoWidth * mVideoHeight != 0 && smallScreen) {
			setVideoLayout(mVideoLayout);
		}
	}

	public void surfaceDestroyed(SurfaceTexture surface) {
	}

	/**
	 * Switches to full-screen TextureView mode; with no player it still sets the flags but leaves
	 * mSurface unchanged and returns false.
	 */
	public boolean surfaceCreatedFill(Surface surface, TextureView mTextureView) {
		changeScreen = true;
		this.textureView = mTextureView;
		smallScreen = false;
		if (mMediaPlayer != null) {
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				adjustAspectRatio(textureView, mVideoWidth, mVideoHeight);
			}
			mSurface = surface;
			mMediaPlayer.setSurface(surface);
			return true;
		}
		return false;
	}

	/**
	 * Unlike surfaceCreatedFill it stores the surface even with no player, so the next openVideo
	 * attaches it; the context is recorded only when no player exists.
	 */
	public boolean surfaceCreatedFill2(Context context, Surface surface, TextureView mTextureView) {
		this.textureView = mTextureView;
		smallScreen = false;
		mSurface = surface;
		if (mMediaPlayer != null) {
			if (mVideoWidth != 0 && mVideoHeight != 0) {
				adjustAspectRatio(textureView, mVideoWidth, mVideoHeight);
			}
			mMediaPlayer.setSurface(surface);
			return true;
		}
		this.mContext = context;
		return false;
	}

	public boolean changeScreen = false;

	/**
	 * True routes output through surfaceHolder and setVideoLayout; false through mSurface and
	 * adjustAspectRatio.
	 */
	private boolean smallScreen = true;

	public void setChangeScree(boolean isChange) {
		changeScreen = isChange;
	}

	public boolean changedScreen() {
		return changeScreen;
	}

	/**
	 * Returns false only when a path and context are both set and the stored path equals uri; e.g.
	 * stored "a" with uri "a" gives false, uri "b" or null gives true.
	 */
	public boolean isChangeURI(String uri) {

		if (StringUtils.isNull(mPath) || mContext == null) {
			return true;
		} else {
			if (!mPath.equals(uri)) {
				return true;
			}
		}
		return false;
	}

	public String getPath() {
		return mPath;
	}

	/**
	 * The parameter shadows the mPath field; openVideo stores it.
	 */
	public void reOpenVideo(String mPath, Context context, SurfaceHolder surfaceHolder, SurfaceView surfaceView) {

		changeScreen = false;
		smallScreen = true;

		this.mContext = context;
		this.surfaceView = surfaceView;
		this.surfaceHolder = surfaceHolder;

		openVideo(context, mPath);
	}

	/**
	 * Prepares small-screen mode without opening anything; the context is taken from the view.
	 */
	public void initBase(SurfaceHolder surfaceHolder, SurfaceView surfaceView) {
		changeScreen = false;
		smallScreen = true;
		this.surfaceView = surfaceView;
		this.surfaceHolder = surfaceHolder;
		mContext = surfaceView.getContext();
	}

	/**
	 * Reattaches an existing player to the new holder; with no player it reopens the stored path,
	 * which openVideo ignores when that path is empty.
	 */
	public void surfaceCreatedSmall(SurfaceHolder surfaceHolder, SurfaceView surfaceView) {
		changeScreen = false;
		smallScreen = true;
		this.surfaceView = surfaceView;
		this.surfaceHolder = surfaceHolder;
		if (mMediaPlayer != null) {
			if (mVideoWidth * mVideoHeight != 0) {
				setVideoLayout(mVideoLayout);
			}

			mMediaPlayer.setDisplay(surfaceHolder);
			if (mMediaController != null) {
				mMediaController.hide();
			}
		} else {
			LogUtils.i(TAG, "---------surfaceCreated  openVideo---------");
			openVideo(surfaceView.getContext(), mPath);

		}
	}

	/**
	 * Clears per-video state but keeps mPath, mContext and the surfaces so the same video can be
	 * reopened; synchronized with start and pause.
	 */
	public synchronized void release() {
		LogUtils.i("*****release   mMediaPlayer == null");
		isStateInit = false;
		changeScreen = false;
		speedMedia = 1f;
		mDuration = -1;
		mCurrentBufferPercentage = 0;
		canChangeScreen = false;
		if (mMediaPlayer != null) {
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
			// Size and state are reset only when a player existed.
			mVideoWidth = 0;
			mVideoHeight = 0;
			mCurrentState = STATE_IDLE;
		}
	}

	private boolean mHardwareDecoder = false;

	/**
	 * Returns a new default-configured player on each call.
	 */
	private IjkMediaPlayer getIJKPlayer() {
		LogUtils.i(TAG, "mHardwareDecoder1=" + mHardwareDecoder);
		IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

		return ijkMediaPlayer;

	}

	/**
	 * True only for a path that does not begin with "http" and lies under the cache root; e.g.
	 * "<cache>/v.mp4" gives true, any http or https URL gives false.
	 */
	public boolean isLocalUrl(String path) {
		if (!path.startsWith("http")) {

			File cacheDir = fileRoot.getRootCacheDir();
			if (cacheDir != null && path.startsWith(cacheDir.getAbsolutePath())) {
				return true;
			}
		}
		return false;
	}

	public void openVideo(Context context, String path) {

		if (context == null || StringUtils.isNull(path)) {
			LogUtils.i("********---openVideo---null---*******");
			return;
		}
		mContext = context;
		mPath = path;

		// Releasing first frees the previous native player and clears isStateInit, so controls are
		// no-ops until the new one prepares.
		release();

		try {

			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			// Requested with no listener, so focus loss produces no callback here.
			am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

			mMediaPlayer = getIJKPlayer();

			// The output is chosen by mode; if the matching holder or surface is null the player
			// starts without one until a surface-created call attaches it.
			if (smallScreen) {
				if (surfaceHolder != null) {
					mMediaPlayer.setDisplay(surfaceHolder);
				}
			} else {
				if (mSurface != null) {
					mMediaPlayer.setSurface(mSurface);
				}

			}

			mMediaPlayer.setScreenOnWhilePlaying(true);

			mMediaPlayer.setOnPreparedListener(mPreparedListener);
			mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
			mMediaPlayer.setOnCompletionListener(mCompletionListener);
			mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
			mMediaPlayer.setOnErrorListener(mErrorListener);
			mMediaPlayer.setOnInfoListener(mInfoListener);
			mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setDataSource(mPath);
			// Asynchronous preparation; completion arrives in mPreparedListener, and PREPARING
			// keeps isInPlaybackState false until then.
			mMediaPlayer.prepareAsync();
			mCurrentState = STATE_PREPARING;

			if (mMediaBufferingIndicator != null) {
				mMediaBufferingIndicator.setVisibility(View.VISIBLE);

			}

		} catch (UnsatisfiedLinkError e) {
			// Native library load failure: auto-play is switched off in preferences and a short
			// toast is shown, with no error callback.
			SharedPreferenceCache.setAutoPlayVideo(mContext, false);
			Toast.makeText(mContext, "数据异常或不支持的CPU，请重启应用尝试", Toast.LENGTH_SHORT).show();

		} catch (Exception ex) {
			ex.printStackTrace();
			// Other failures are routed through the error listener, which releases the player and
			// notifies the outer listener.
			mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

		}

	}

	/**
	 * Order matters: the ready flags are set before the size callback and start(), both of which
	 * depend on them.
	 */
	IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
		public void onPrepared(IMediaPlayer mp) {

			LogUtils.i("----OnPreparedListener---");

			mCurrentState = STATE_PREPARED;

			isStateInit = true;

			canChangeScreen = true;

			// Feeds the decoded size through the same path as a real size change so the view is
			// laid out before playback.
			mSizeChangedListener.onVideoSizeChanged(mp, mp.getVideoWidth(), mp.getVideoHeight(), 0, 0);

			if (mMediaController != null) {
				mMediaController.setEnabled(true);
			}

			// If the host paused during preparation, marking paused makes the next onResume start
			// playback.
			if (mCurrentLifely == STATE_ON_PAUSED) {
				mPlayState = STATE_PAUSED;
			}

			if (mMediaBufferingIndicator != null) {
				mMediaBufferingIndicator.setVisibility(View.GONE);
			}

			if (mOnPreparedListener != null) {
				// The outer listener receives null, not the player.
				mOnPreparedListener.onPrepared(null);
			}

			// Plays immediately only when resumed; otherwise onResume starts it.
			start();
		}
	};

	/**
	 * Logs two info codes and reports every event as handled.
	 */
	private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {

		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {

			switch (what) {
			case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
				LogUtils.i(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
				break;
			case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
				LogUtils.i(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
				break;
			default:
				break;
			}
			return true;
		}
	};

	IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
			// Reads the size back from the player rather than from the callback arguments.
			mVideoWidth = mp.getVideoWidth();
			mVideoHeight = mp.getVideoHeight();

			LogUtils.i("VideoBase", "mSizeChangedListener     mVideoWidth=" + mVideoWidth + "  mVideoHeight=" + mVideoHeight);
			if (mVideoWidth * mVideoHeight != 0) {
				if (smallScreen) {
					setVideoLayout(mVideoLayout);
				} else {
					adjustAspectRatio(textureView, mVideoWidth, mVideoHeight);
				}

			}
		}
	};

	/**
	 * Only records completion and hides the controller; advancing the playlist is left to the
	 * outer listener.
	 */
	private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
		public void onCompletion(IMediaPlayer mp) {

			mCurrentState = STATE_PLAYBACK_COMPLETED;

			if (mMediaController != null) {
				mMediaController.hide();
			}

			LogUtils.i("----OnCompletionListener---");

			if (mOnCompletionListener != null) {
				mOnCompletionListener.onCompletion(null);
			}
		}
	};

	/**
	 * After release() the state becomes IDLE when a player existed, so ERROR persists only when
	 * none did; the outer listener receives a null player.
	 */
	private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
		public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {

			mCurrentState = STATE_ERROR;

			if (mMediaBufferingIndicator != null) {
				mMediaBufferingIndicator.setVisibility(View.GONE);

			}

			release();

			if (mMediaController != null) {
				mMediaController.hide();
			}

			if (mOnErrorListener != null) {
				mOnErrorListener.onError(null, framework_err, impl_err);
			}
			return true;
		}
	};

	private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
		public void onBufferingUpdate(IMediaPlayer mp, int percent) {

			// Kept so getBufferPercentage can report the last value.
			mCurrentBufferPercentage = percent;
			if (mOnBufferingUpdateListener != null) {
				mOnBufferingUpdateListener.onBufferingUpdate(null, percent);
			}
		}
	};

	private IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener() {
		public void onSeekComplete(IMediaPlayer mp) {

			LogUtils.i("----OnSeekCompleteListener---");

			// Resumes after a seek only if it was playing; start() still requires the resumed
			// lifecycle.
			if (mCurrentState == STATE_PLAYING) {

				start();
			}

			if (mCurrentLifely == STATE_ON_PAUSED) {

				mPlayState = STATE_PAUSED;
			}

			if (mOnSeekCompleteListener != null) {
				mOnSeekCompleteListener.onSeekComplete(null);
			}

		}
	};

	/**
	 * True from onPrepared until release; read by isChangeScreen.
	 */
	private boolean canChangeScreen = false;

	/**
	 * Letterboxes via a transform matrix without changing the view's layout. Example: view
	 * 1080x1920, video 1920x1080 gives ratio 0.5625, height limit 607, so 1080x607 with yoff
	 * (1920-607)/2 = 656.
	 */
	private void adjustAspectRatio(TextureView mTextureView, int videoWidth, int videoHeight) {

		if (mTextureView != null && videoWidth * videoHeight != 0) {
			int viewWidth = mTextureView.getWidth();
			int viewHeight = mTextureView.getHeight();
			double aspectRatio = (double) videoHeight / videoWidth;

			int newWidth, newHeight;
			if (viewHeight > (int) (viewWidth * aspectRatio)) {
				// limited by narrow width; restrict height
				newWidth = viewWidth;
				newHeight = (int) (viewWidth * aspectRatio);
			} else {
				// limited by short height; restrict width
				newWidth = (int) (viewHeight / aspectRatio);
				newHeight = viewHeight;
			}
			int xoff = (viewWidth - newWidth) / 2;
			int yoff = (viewHeight - newHeight) / 2;
			LogUtils.i(TAG, "video=" + videoWidth + "x" + videoHeight + " view=" + viewWidth + "x" + viewHeight + " newView=" + newWidth + "x"
					+ newHeight + " off=" + xoff + "," + yoff);

			Matrix txform = new Matrix();
			mTextureView.getTransform(txform);
			// Scale is relative to the view size because the TextureView stretches its content to
			// fill itself before the transform.
			txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
			txform.postTranslate(xoff, yoff);
			mTextureView.setTransform(txform);
		}
	}

	/**
	 * Resizes the SurfaceView's layout params. Example: view 1080x1920, video 1920x1080 (ratio
	 * 1.78): SCALE gives 1080x607; ZOOM gives 3413x1920, overflowing the view.
	 */
	public void setVideoLayout(int layout) {
		if (surfaceView != null) {
			ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
			int windowWidth = surfaceView.getWidth();
			int windowHeight = surfaceView.getHeight();
			LogUtils.i("123------windowWidth=" + windowWidth + "  windowHeight=" + windowHeight);
			float mVideoAspectRatio = (float) mVideoWidth / mVideoHeight;
			float windowAspectRatio;
			// A zero height gives ratio 0 instead of dividing, which then counts as narrower than
			// any video.
			if (windowHeight == 0) {
				windowAspectRatio = 0;
			} else {
				windowAspectRatio = (float) windowWidth / windowHeight;
			}

			// ORIGIN applies only when the surface is smaller than the view in both dimensions;
			// otherwise it falls through to the scale branch.
			if (layout == VIDEO_LAYOUT_ORIGIN && mSurfaceWidth < windowWidth && mSurfaceHeight < windowHeight) {
				lp.width = (int) (mSurfaceHeight * mVideoAspectRatio);
				lp.height = mSurfaceHeight;
			} else if (layout == VIDEO_LAYOUT_ZOOM) {
				lp.width = windowAspectRatio > mVideoAspectRatio ? windowWidth : (int) (windowHeight * mVideoAspectRatio);
				lp.height = windowAspectRatio < mVideoAspectRatio ? windowHeight : (int) (windowWidth / mVideoAspectRatio);
			} else if (layout == VIDEO_LAYOUT_FIT_PARENT) {
				// Fits to the parent's size, rounding instead of truncating.
				ViewGroup parent = (ViewGroup) surfaceView.getParent();
				float w = parent.getWidth();
				float h = parent.getHeight();
				float windowAspectRatio1 = w / h;
				lp.width = (windowAspectRatio1 < mVideoAspectRatio) ? parent.getWidth() : Math.round(h * mVideoAspectRatio);
				lp.height = (windowAspectRatio1 > mVideoAspectRatio) ? parent.getHeight() : Math.round(w / mVideoAspectRatio);
			} else {
				boolean full = layout == VIDEO_LAYOUT_STRETCH;
				lp.width = (full || windowAspectRatio < mVideoAspectRatio) ? windowWidth : (int) (windowHeight * mVideoAspectRatio);
				lp.height = (full || windowAspectRatio > mVideoAspectRatio) ? windowHeight : (int) (windowWidth / mVideoAspectRatio);
			}
			surfaceView.setLayoutParams(lp);
			// Fixes the buffer at the video's native size so the surface scales it to the layout
			// size.
			surfaceView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
			mVideoLayout = layout;
		}
	}

	/**
	 * TextureView variant; it returns until a SurfaceTexture exists and has no FIT_PARENT branch,
	 * so that mode is sized like SCALE.
	 */
	public void setVideoLayout(int layout, TextureView textureView) {
		if (textureView == null || textureView.getSurfaceTexture() == null) {
			return;
		}
		ViewGroup.LayoutParams lp = textureView.getLayoutParams();

		int windowWidth = textureView.getWidth();
		float mVideoAspectRatio = (float) mVideoWidth / mVideoHeight;

		int windowHeight = textureView.getHeight();

		float windowAspectRatio = (float) windowWidth / windowHeight;

		boolean isWindow = windowAspectRatio > mVideoAspectRatio;

		LogUtils.i("windowRatio", "************mVideoAspectRatio=" + mVideoAspectRatio + "*videoRatio=" + mVideoAspectRatio + "*windowRatio="
				+ windowAspectRatio + "   lp=" + isWindow);

		LogUtils.i("windowHeight=" + windowHeight + "   textureView height=" + textureView.getHeight());

		// Overwrites the surface size with the video size, so ORIGIN compares the video's own size
		// with the view.
		mSurfaceHeight = mVideoHeight;
		mSurfaceWidth = mVideoWidth;

		if (layout == VIDEO_LAYOUT_ORIGIN && mSurfaceWidth < windowWidth && mSurfaceHeight < windowHeight) {
			lp.width = (int) (mSurfaceHeight * mVideoAspectRatio);
			lp.height = mSurfaceHeight;
		} else if (layout == VIDEO_LAYOUT_ZOOM) {
			lp.width = windowAspectRatio > mVideoAspectRatio ? windowWidth : (int) (windowHeight * mVideoAspectRatio);
			lp.height = windowAspectRatio < mVideoAspectRatio ? windowHeight : (int) (windowWidth / mVideoAspectRatio);
		} else {
			boolean full = layout == VIDEO_LAYOUT_STRETCH;
			lp.width = (full || windowAspectRatio < mVideoAspectRatio) ? windowWidth : (int) (windowHeight * mVideoAspectRatio);
			lp.height = (full || windowAspectRatio > mVideoAspectRatio) ? windowHeight : (int) (windowWidth / mVideoAspectRatio);
		}
		textureView.setLayoutParams(lp);

		// The buffer size is set only above API 14.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			textureView.getSurfaceTexture().setDefaultBufferSize(mSurfaceWidth, mSurfaceHeight);
		}
		mVideoLayout = layout;

	}

	/**
	 * Stores the path for the next openVideo; surfaceCreatedSmall uses it when no player exists.
	 */
	public void setVideoPath(String path) {
		mPath = path;
	}

	/**
	 * Unlike release(), this leaves isStateInit, mDuration and the video size unchanged; the null
	 * player alone keeps isInPlaybackState false.
	 */
	public void stopPlayback() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
			mCurrentState = STATE_IDLE;
		}
	}

	/**
	 * A newly attached controller starts hidden; it is enabled once the player prepares.
	 */
	public void setMediaController(MediaController controller) {
		if (controller != null) {
			controller.hide();
		}
		mMediaController = controller;
	}

	/**
	 * Hidden at first; shown while preparing or while a playlist switch waits, hidden on prepare,
	 * start or error.
	 */
	public void setMediaBufferingIndicator(View bufferingIndicator) {

		mMediaBufferingIndicator = bufferingIndicator;
		if (bufferingIndicator != null) {
			bufferingIndicator.setVisibility(View.GONE);

		}
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {

		mOnPreparedListener = l;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {

		mOnErrorListener = l;
	}

	/**
	 * Does nothing unless the player is prepared and the host is resumed; mPlayState records
	 * PLAYING so onResume will not restart it.
	 */
	@Override
	public synchronized void start() {
		if (isInPlaybackState()) {

			if (mCurrentLifely == STATE_ON_RESUME) {

				mMediaPlayer.start();
				mPlayState = STATE_PLAYING;
				mCurrentState = STATE_PLAYING;
				if (mMediaBufferingIndicator != null) {
					mMediaBufferingIndicator.setVisibility(View.GONE);
				}

			}
		}
	}

	public void onDestroy() {
		// Set before the check, so the player pauses without being released.
		mCurrentState = STATE_PAUSED;

		if (isInPlaybackState()) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
			}
		}

	}

	/**
	 * Does not touch mPlayState; only the delayed STOP handler marks a lifecycle pause for
	 * onResume.
	 */
	@Override
	public synchronized void pause() {
		if (isInPlaybackState()) {

			mMediaPlayer.pause();
			mCurrentState = STATE_PAUSED;
		}
	}

	@Override
	public long getDuration() {
		if (isInPlaybackState()) {
			// Only positive values are cached, so a reported 0 is asked for again on the next
			// call.
			if (mDuration > 0) {
				return mDuration;
			}
			mDuration = mMediaPlayer.getDuration();
			return mDuration;
		}
		// Not playable: reports -1 and clears the cache.
		mDuration = -1;
		return mDuration;
	}

	@Override
	public long getCurrentPosition() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public void seekTo(long msec) {
		if (isInPlaybackState()) {
			// Already implied by isInPlaybackState.
			if (isStateInit) {
				mMediaPlayer.seekTo(msec);
			}
		}
	}

	@Override
	public boolean isPlaying() {

		return isInPlaybackState() && mMediaPlayer.isPlaying();
	}

	public boolean isChangeScreen() {

		return isInPlaybackState() && canChangeScreen;
	}

	/**
	 * Returns the last reported percentage while a player object exists, even before preparation.
	 */
	@Override
	public int getBufferPercentage() {
		if (mMediaPlayer != null) {
			return mCurrentBufferPercentage;
		}
		return 0;
	}

	/**
	 * Stored and returned as the speed; release() resets it to 1.
	 */
	private float speedMedia = 1;

	@Override
	public boolean setPlaybackSpeedMedia(float speed) {
		if (isInPlaybackState()) {
			speedMedia = speed;
			return true;
		} else {
			return false;
		}
	}

	@Override
	public float getPlaybackSpeed() {
		return speedMedia;
	}

	/**
	 * True in PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED (and the other non-excluded values)
	 * once preparation has finished.
	 */
	public boolean isInPlaybackState() {

		return (isStateInit && mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING);
	}

	/**
	 * Private copy of the playlist; callers' lists are copied in, never kept.
	 */
	private List<Video> listVideos = new ArrayList<Video>();
	private Video currentVideo;

	private RecommentInfo recommentInfo;
	private CourseDetail courseDetail;

	private int currentIndex = 0;

	/**
	 * Uses mContext, so initBase, reOpenVideo or an earlier openVideo must have set it; in full
	 * screen the listener and the event bus hear of the video before it opens.
	 */
	public void playVideo(Video video) {
		currentVideo = video;
		isCourse = true;
		if (!smallScreen && videoStart != null) {
			videoStart.openVieo(video);
			EventBus.getDefault().post(new VideoNextLastEvent(video));
		}

		openVideo(mContext, video.getPath());
		if (!smallScreen) {
			changeScreen = true;
		}

	}

	private VideoStart videoStart;

	public void setVideoStart(VideoStart videoStart) {
		this.videoStart = videoStart;
	}

	/**
	 * An index at or beyond the list size returns false and leaves currentIndex unchanged, though
	 * the list is replaced. With a player present it releases it and defers playback 1200 ms;
	 * removing earlier messages means rapid calls play only the last index.
	 */
	public boolean playListIndex(List<Video> videos, int index) {
		isCourse = true;
		listVideos.clear();
		listVideos.addAll(videos);
		if (listVideos.size() > index) {
			currentIndex = index;
			if (mMediaPlayer != null) {

				videoBase.release();

				handlerNext.removeMessages(1);
				handlerNext.sendEmptyMessageDelayed(1, 1200);
				if (mMediaBufferingIndicator != null) {
					mMediaBufferingIndicator.setVisibility(View.VISIBLE);
				}
			} else {
				playVideo(listVideos.get(currentIndex));
			}

			return true;
		}
		return false;
	}

	/**
	 * Plays the deferred video only when resumed; a message arriving while paused is dropped and
	 * nothing plays.
	 */
	private Handler handlerNext = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				if (mCurrentLifely == STATE_ON_RESUME) {
					if (mMediaBufferingIndicator != null) {
						mMediaBufferingIndicator.setVisibility(View.GONE);
					}
					if (listVideos.size() > currentIndex) {
						playVideo(listVideos.get(currentIndex));
					}
				}
				break;

			default:
				break;
			}

		};
	};

	public int getCurrentVideoIndex() {
		return currentIndex;
	}

	public int getVideoCount() {
		return listVideos.size();
	}

	/**
	 * Never returns null: an empty Video is returned before any video is played.
	 */
	public Video getCurrentVideo() {
		return currentVideo == null ? new Video() : currentVideo;

	}

	/**
	 * Example: with 3 videos at index 2, the index goes to 3, is stepped back to 2 and false is
	 * returned.
	 */
	public boolean nextVideo() {
		currentIndex++;

		Log.i("VideoBase", "nextVideo currentIndex=" + currentIndex);

		if (currentIndex >= listVideos.size()) {
			currentIndex--;
			return false;
		} else {

			// A copy is passed because playListIndex clears listVideos before adding the argument;
			// passing listVideos itself would empty the playlist.
			List<Video> temp = new ArrayList<Video>(listVideos);

			return playListIndex(temp, currentIndex);
		}

	}

	/**
	 * Example: at index 0 the index goes to -1, is reset to 0 and false is returned.
	 */
	public boolean lastVideo() {
		currentIndex--;

		Log.i("VideoBase", "nextVideo currentIndex=" + currentIndex);

		if (currentIndex < 0) {
			currentIndex = 0;
			return false;
		} else {
			List<Video> temp = new ArrayList<Video>(listVideos);
			return playListIndex(temp, currentIndex);
		}

	}

	/**
	 * Set true by playVideo and playListIndex; only setIsCourse clears it.
	 */
	private boolean isCourse = false;

	public void setIsCourse(boolean isCourse) {
		this.isCourse = isCourse;
	}

	public boolean isCourseVideo() {
		return isCourse;
	}

	/**
	 * Stored for callers; nothing in the player reads these two values.
	 */
	public RecommentInfo getRecommentInfo() {
		return recommentInfo;
	}

	public void setRecommentInfo(RecommentInfo recommentInfo) {
		this.recommentInfo = recommentInfo;
	}

	public CourseDetail getCourseDetail() {
		return courseDetail;
	}

	public void setCourseDetail(CourseDetail courseDetail) {
		this.courseDetail = courseDetail;
	}

}
