/*
 * Plays one audio track at a time with libVLC, loading each path on a worker thread and reporting
 * every stage to a MusicListenerEvent. startPlayPath leads to startInitPlayPath, which builds the
 * player when none exists; a worker then sets the media and calls play. libVLC events come back
 * through onEventNative, which updates the playing and seek flags, the static time state, the wake
 * lock, audio focus and the total play time. A path asked for while another is still loading is
 * queued, then played or loaded once the current load reaches setMedia.
 */
package com.caldenix.arron.video.lvc.music;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;

import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ThreadUtils;

import java.io.File;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.util.VLCInstance;

public class MusicPlayer implements MusicPlayerControl {
	//音乐播放器
	private MediaPlayer mMediaPlayer;
	private LibVLC libVLC;
	private Context context;
	AudioControl audioControl;

	//判断是否可以操作
	private boolean canSeek = false;
	/**
	 * Mirrors the last value passed to stayAwake, not whether the lock is really held.
	 */
	boolean isAwakeLock; //是否处于唤醒状态
	/**
	 * Set by setVideoMediaPause while a track is still loading, so the next Playing event pauses
	 * right away instead of taking audio focus; cleared at each new load.
	 */
	boolean setVideoPause; //视频播放时，是否需要强制暂停, 延时暂停成功后，重置

	private MusicListenerEvent musicListenerEvent;
	/**
	 * Compared with new requests to spot a repeat while loading, and reset when a load fails.
	 */
	private String courentPath; //当前加载音乐的路径, 对比加载音乐是否在加载未完成的状态
	/**
	 * True from the start of a load until the first Playing event.
	 */
	private boolean isInitMusic; //是否在加载音乐中, 初始为false

	/**
	 * True from the start of a worker's load until its setMedia returns; requests in this window
	 * are queued, not started.
	 */
	private boolean isInitMedia;//是否媒体加载ing, 初始为false
	private String reSetPath; //等待加载的新路径
	/**
	 * True when the queued reSetPath must be loaded next instead of playing the current one.
	 */
	private boolean isResetPath;//是否重新加载
	/**
	 * When set, startInitPlayPath does nothing.
	 */
	private boolean isErrorSupport = false;//是否不支持该cpu

	 PowerManager.WakeLock mWakeLock; //唤醒锁

	private String tag = "MusicPlayer";

	/**
	 * These statics are shared by all instances and read through the static getters.
	 */
	private static boolean isPlaying;
	private static long mDuration, mPosition;
	/**
	 * A Playing event while this is false stops the player at once.
	 */
	private static boolean isRun; //运行的界面是否为音频播放器或音频列表界面

	/**
	 * Milliseconds of play added up at each pause, stop or getZhugeTime call.
	 */
	private long zhugeTime = 0; //该会话周期内，音乐播放的时长
	/**
	 * Wall-clock start of the current playing stretch, or 0 when none is counted.
	 */
	private long startTime; //播放开始时，进行赋值
	/**
	 * Reset to 1.0 on each load and returned while the player cannot seek.
	 */
	float speed = 1.0f;

	/**
	 * The wake lock is created here but not acquired; starting a load acquires it.
	 */
	public MusicPlayer(Context activity, MusicListenerEvent musicListenerEvent) {
		super();
		this.musicListenerEvent = musicListenerEvent;
		newInit(activity);
		setWakeMode(activity);
	}

	public static void setIsRun(boolean isRun) {
		MusicPlayer.isRun = isRun;
	}

	/**
	 * 初始化锁
	 * @param context
	 */
	public  void setWakeMode(Context context) {
		// Replaces any existing lock and acquires the new one only if the old one was held, so a
		// call during playback keeps the device awake.
		boolean washeld = false;
		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				washeld = true;
				mWakeLock.release();
			}
			mWakeLock = null;
		}
		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, MusicPlayer.class.getName());
		// Not reference counted, so one release frees the lock however many times it was acquired.
		mWakeLock.setReferenceCounted(false);
		if (washeld) {
			mWakeLock.acquire();
		}
	}

	/**
	 * 开始唤醒
	 */
	private void stayAwake(boolean awake) {
		// Acquires or releases only when the held state differs from the request.
		if (mWakeLock != null) {
			if (awake && !mWakeLock.isHeld()) {
				mWakeLock.acquire();
			} else if (!awake && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
		}
		isAwakeLock = awake;
	}


	/**
	 * Any throwable from the CPU check or focus setup, even an Error, marks the player unsupported
	 * instead of propagating; context and audioControl are then left unset.
	 */
	public void newInit(Context context) {
		try {
			if (VLCInstance.testCompatibleCPU(context)) {
				isErrorSupport = false;
				this.context = context;

				//初始化音频焦点控制
				audioControl = new AudioControl(context,this);
			} else {
				errorWindow(context);
			}
		} catch (IllegalStateException e) {
			errorWindow(context);
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			errorWindow(context);
		}catch(Error e) {
			errorWindow(context);
		}
	}

	private void errorWindow(Context context) {
		isErrorSupport = true;
	}

	public void onDestory() {
		ThreadUtils.execute(new Runnable() {

			@Override
			public void run() {
				LogUtils.i(tag, "onDestory stop");
				if (mMediaPlayer != null) {
					mMediaPlayer.stop();
				}
			}
		});

		ThreadUtils.execute(new Runnable() {

			@Override
			public void run() {
				LogUtils.i(tag, "onDestory release()");
				release();
			}
		});
	}

	public void onStop() {
	}

	/**
	 * Example: while track A loads, a request for B sets reSetPath to B and isResetPath to true,
	 * then returns. When A's worker finishes setMedia, it sees the flag and calls
	 * startInitPlayPath(B) instead of playing A. Another request for A sets the flag to false, so
	 * A plays.
	 */
	private void startInitPlayPath(final String path) {
		if (isErrorSupport == false) {

			// The lock is taken first so the load itself keeps the CPU running.
			if (!isAwakeLock) { //启动唤醒锁
				stayAwake(true);
			}

			// The player and LibVLC are built here on the first load and again after release.
			if (mMediaPlayer == null) {
				opendVideo();
			}
			if (StringUtils.isNull(path)) {
				musicListenerEvent.eventError(MusicListenerEvent.errorNull,false);
			} else {
				//开启新的线程初始化昔媒体对象
				if (isInitMedia && path.equals(courentPath)) {//当前加载中，直接跳出，不需要重新加载
					LogUtils.i(tag, "----相同的加载路径----");
					reSetPath = path;
					isResetPath = false;
					return;
				}
				else{
					if (isInitMedia) { //当前加载中，切换路径
						reSetPath = path;
						isResetPath = true;
						LogUtils.i(tag, "-----加载中切换音乐---");
						return;
					}
				}
				// The worker does the blocking parts, such as parsing a URL and setMedia.
				ThreadUtils.execute(new Runnable() { //新的媒体加载，正常执行

					@Override
					public void run() {

						if (StringUtils.isNull(path)) {
							musicListenerEvent.eventError(MusicListenerEvent.errorNull,false);
						} else {
							courentPath = path;
							// Marked before any callback, so a request arriving from now on is
							// queued.
							isInitMedia = true;
							musicListenerEvent.eventBuffing(0, true);
							musicListenerEvent.eventLoading(true);

							setVideoPause = false;
							isInitMusic = true;
							speed = 1.0f;
							isPlaying = false;
							canSeek = false;
							Media media;
							LogUtils.i(tag, "media starts1");
							// Any path starting with "http" is streamed; every other path is
							// opened as a local file.
							if (path.startsWith("http")) {
								Uri uri = Uri.parse(path);
								// A URL with no host, or no network, fails as errorNet and clears
								// the load state so the next request starts fresh.
								if(uri.getHost()!=null && NetworkUtils.isNetworkConnected(context)) {
									//连接网络, 执行此if内代码
									media = new Media(libVLC, uri);
									LogUtils.i(tag, "media1.parse()="+media.parse());
									LogUtils.i(tag, "media1.getType()="+media.getType());
									LogUtils.i(tag, "media1.getState()="+media.getState());
								}else{
									musicListenerEvent.eventError(MusicListenerEvent.errorNet, false);
									reSetInitState();
									return;
								}
							} else {
								File file = new File(path);
								if (file.exists()) {
									media = new Media(libVLC, path);
								} else {
									LogUtils.i(tag, "文件错误");
									musicListenerEvent.eventError(MusicListenerEvent.errorFileNull, false);
									reSetInitState();
									return;
								}
							}
							LogUtils.i(tag, "media starts2");
							mMediaPlayer.setMedia(media);
							LogUtils.i(tag, "media starts3");
							// Zeroed here; the Opening and TimeChanged events fill them in again.
							reSetDuration();
							musicListenerEvent.eventLoading(false);
							isInitMedia = false;
							if (isResetPath) { //切换新的路径
								LogUtils.i(tag, "---重新加载新路径---");
								isResetPath = false;
								if (path.equals(reSetPath)) {
									mMediaPlayer.play();
								} else {
									// Starts a fresh worker for the queued path; the media just
									// set stays in the player without playing.
									startInitPlayPath(reSetPath);
								}
							} else {
								mMediaPlayer.play();
							}
						}
					}
				});

			}
		}
	}

	/**
	 * Clears load tracking after a failure so a retry of the same path is not taken for a repeat;
	 * isInitMusic is left as it was.
	 */
	private void reSetInitState() {
		courentPath = "";
		isInitMedia = false;
		isResetPath = false;
		reSetDuration();
	}

	@Override
	public void startPlayPath(MusicDao musicDao) {
		final String path = musicDao.getFile();
		startInitPlayPath(path);
	}

	/**
	 * 重新开始播放，用于消息接收处的播放继续操作
	 */
	@Override
	public void reStartPlay() { //只有在播放面板时，方触发该事件
		// Sets the media the player already holds again and plays it; nothing happens when no
		// media was loaded or isRun is false.
		if (isRun && mMediaPlayer != null) {
			org.videolan.libvlc.interfaces.IMedia mediaOld = mMediaPlayer.getMedia();
			LogUtils.i(tag, "reStartPlay mediaOld=" + mediaOld);
			if (mediaOld != null) {
				mMediaPlayer.setMedia(mediaOld);
				mMediaPlayer.play();
			}
		}
	}

	/**
	 * Every libVLC event on this player goes to onEventNative.
	 */
	private void opendVideo() {
		libVLC = new LibVLC(context);
		mMediaPlayer = new MediaPlayer(libVLC);
		mMediaPlayer.setEventListener(new MediaPlayer.EventListener() {

			@Override
			public void onEvent(MediaPlayer.Event event) {
				onEventNative(event);
			}
		});
	}

	/**
	 * The media is detached before the player is freed. Both references are nulled so the next
	 * load builds them again.
	 */
	private void release() {
		if (mMediaPlayer != null) {
			LogUtils.i(tag, "release setMedia0");
			if (mMediaPlayer != null) {
				mMediaPlayer.setMedia(null);
			}
			LogUtils.i(tag, "release setMedia1");
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		if (libVLC != null) {
			libVLC.release();
			libVLC = null;
		}
		stayAwake(false);
	}

	/**
	 * 获取已播放总时长(毫秒)
	 * @return
	 */
	public long getZhugeTime() {
		// This call counts as a pause: the running stretch is added in and startTime goes to 0, so
		// time after it is not counted until the next Playing event.
		zhugePlayTime(false);//获取一次，强制更新一次
		return zhugeTime;
	}

	/**
	 * 每次开始播放或开始暂停，都记录一次
	 * @param startOrPause  ture为开始播放， flase为暂停
	 */
	private void zhugePlayTime( boolean startOrPause) {
		// Example: Playing at t=1000 and Paused at t=4000 adds 3000 and sets startTime to 0. A
		// second Paused adds nothing, and a Playing while already counting adds the time so far
		// and restarts the count.
		if (startOrPause) {
			//开始播放的状态
			if (startTime>0) {
				//播放中
				zhugeTime+=System.currentTimeMillis() - startTime;
			}
			startTime = System.currentTimeMillis();
		} else {
			//暂停中
			if (startTime>0) {
				//播放中
				zhugeTime+=System.currentTimeMillis() - startTime;
			}
			startTime = 0;
		}
	}

	private void onEventNative(MediaPlayer.Event event) {
		switch (event.type) {
		case MediaPlayer.Event.Opening:
			// 开始打开媒体
			isPlaying = false;
			canSeek = false;
			// Stores the current length with position 0.
			setStatic(0);
			musicListenerEvent.eventBuffing(0, true);
			break;
		case MediaPlayer.Event.EncounteredError:
			isPlaying = false;
			canSeek = false;
			// Clears load tracking so the next request is not queued behind a failed load.
			reSetInitState();
			LogUtils.i(tag, "EncounteredError" + event.getVoutCount());
			// 播放器错误
			musicListenerEvent.eventBuffing(0, false);
			musicListenerEvent.eventError(MusicListenerEvent.errorNone, false);
			break;
		case MediaPlayer.Event.Paused:
			isPlaying = false;
			musicListenerEvent.eventPause();
			LogUtils.i(tag, "Paused" + event.getVoutCount());
			zhugePlayTime(false);
			break;
		case MediaPlayer.Event.Playing:
			// The wake lock is held while a track plays and let go when it stops (Stopped).
			stayAwake(true);
			isInitMusic = false;
			isPlaying = true;
			canSeek = true;
			zhugePlayTime(true);
			musicListenerEvent.eventPlay();
			LogUtils.i(tag, "Playing" + event.getVoutCount());
			musicListenerEvent.eventBuffing(0, false);
			// The stop raises a Stopped event, which releases the wake lock and reports eventStop;
			// focus is still requested below unless a deferred pause is set.
			if (!isRun && mMediaPlayer != null) { 
				mMediaPlayer.stop();//界面非播放及列表时，直接不允许播放(处理选中音乐的加载现象)
				LogUtils.i(tag, "初始化中---强制关闭窗口2");
			}
			// A pause deferred during loading takes the place of the focus request.
			if (setVideoPause && mMediaPlayer != null) {
				mMediaPlayer.pause();
				setVideoPause = false;
				LogUtils.i(tag, "音乐开始---强制暂停");
			}
			else {

				audioControl.requestAudioFocus();//获取唯一播放权限
			}
			break;
		case MediaPlayer.Event.Stopped:
			stayAwake(false);
			isPlaying = false;
			canSeek = false;
			zhugePlayTime(false);
			musicListenerEvent.eventStop();
			LogUtils.i(tag, "Stopped " + event.getVoutCount());
			break;
		case MediaPlayer.Event.EndReached:
			LogUtils.i(tag, "EndReached" + event.getVoutCount());
			break;
		case MediaPlayer.Event.ESAdded:
			LogUtils.i(tag, "ESAdded" + event.getVoutCount());
			break;

		case MediaPlayer.Event.ESDeleted:
			LogUtils.i(tag, "ESDeleted" + event.getVoutCount());
			break;
		case MediaPlayer.Event.Vout:
			LogUtils.i(tag, "Vout" + event.getVoutCount());
			break;
		case MediaPlayer.Event.TimeChanged:
			// 获取播放时间变化，
			setStatic(event.getTimeChanged());
			break;
		case MediaPlayer.Event.PositionChanged:
			break;
		case MediaPlayer.Event.SeekableChanged:
			//当媒体文件，可以搜索播放时，调用此事件
			LogUtils.i(tag, "SeekableChanged269"+"  count="+event.getVoutCount());
			break;
		case MediaPlayer.Event.PausableChanged:
			//可暂停状态变化时，进行的调用
			LogUtils.i(tag, "PausableChanged270"+"  count="+event.getVoutCount());
			break;
		default :
			LogUtils.i(tag, "event.type="+event.type +" getVoutCount=" + event.getVoutCount());
		}
	}

	/**
	 * True as soon as the player object exists, even with no media set.
	 */
	public boolean isInPlaybackState() {
		return (mMediaPlayer != null);
	}

	@Override
	public void start() {
		if (isInPlaybackState()) {
			mMediaPlayer.play();
		}
	}

	@Override
	public void pause() {
		if (isInPlaybackState()) {
			// canSeek is set only by a Playing event, so pauses before the first one are ignored.
			if (canSeek) {
				mMediaPlayer.pause();
			}
		}
	}

	/**
	 * 获取音乐静态时长
	 * @return
	 */
	public static long getStaticDuration() {
		return mDuration;
	}

	/**
	 * 获取音乐静态播放状态
	 * @return
	 */
	public static boolean getStaticIsPlaying() {
		return isPlaying;
	}

	/**
	 * 当前音乐静态播放位置
	 * @return
	 */
	public static long getStaticPosition() {
		return mPosition;
	}

	/**
	 * 设置音乐静态时长，播放位置
	 * @param audioPosition
	 */
	private void setStatic(long audioPosition) {
		mDuration = getDuration();
		mPosition = audioPosition;
	}

	/**
	 * 重置音乐总时长，静态播放位置
	 */
	private void reSetDuration() {
		mDuration = 0;
		mPosition = 0;
	}

	@Override
	public long getDuration() {
		if (isInPlaybackState()) {
			return mMediaPlayer.getLength();
		}
		return 0;
	}

	@Override
	public long getCurrentPosition() {
		if (isInPlaybackState()) {
			// getPosition is a fraction from 0 to 1; for example, a length of 200000 ms at 0.25
			// gives 50000.
			long time = (long) (getDuration() * mMediaPlayer.getPosition());
			return time;
		}
		return 0;
	}

	@Override
	public void seekTo(long pos) {
		if (isInPlaybackState()) {
			if (canSeek) {
				// Stored at once so static readers see the target before the next TimeChanged
				// event.
				mPosition = pos;
				// Converts milliseconds to a fraction; for example, 50000 over a length of 200000
				// gives 0.25.
				mMediaPlayer.setPosition((float) pos / getDuration());
				LogUtils.i("flost=" + (float) pos / getDuration());
			}
		}
	}

	@Override
	public boolean isPlaying() {
		// Reports false during loading, whatever libVLC itself reports.
		if (isInPlaybackState() && canSeek) {
			return mMediaPlayer.isPlaying();
		}
		return false;
	}

	@Override
	public int getBufferPercentage() {
		// Always 0; buffering is reported only through eventBuffing.
		return 0;
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop() {
		if (isInPlaybackState()) {
			mMediaPlayer.stop();
		}
	}

	@Override
	public boolean setPlaybackSpeedMedia(float speedMedia) {
		if (isInPlaybackState()) {
			if (canSeek) {
				this.speed = speedMedia;
				mMediaPlayer.setRate(speedMedia);
				// After the new rate, seeks to the position computed from length and fraction.
				seekTo(getCurrentPosition());
			}
			// Returns true whether or not the rate was applied.
			return true;
		}
		return true;
	}

	@Override
	public float getPlaybackSpeed() {
		if (isInPlaybackState() && canSeek) {//已经初始化可播放时
			return mMediaPlayer.getRate();
		}
		// Before the first Playing event this returns the cached speed, which each load resets to
		// 1.0.
		return speed;
	}

	//播放状态的视频，与音乐切换时，进行媒体播放操作(isPlay：当前是否继续播放视频)
	@Override
	public void setVideoMediaPause(boolean isPlay) {
		// With true, a playing track pauses now and a loading track gets a deferred pause for its
		// Playing event. With false, any deferred pause is cancelled.
		if (isPlay) {
			if (isPlaying) {//已经开始，直接暂停
				if (mMediaPlayer != null) {
					mMediaPlayer.pause();
				}
			} else {
				if (isInitMusic) {//加载中
					setVideoPause = true;
				}
			}
		} else {
			setVideoPause = false;
		}
	}

}
