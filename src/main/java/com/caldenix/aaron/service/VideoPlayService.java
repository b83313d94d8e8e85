/*
 * Wraps one shared MediaPlayer in a lazily created singleton that plays a local file, a URL or an
 * asset descriptor on a SurfaceHolder. Callers set a source and the surface, call playVedio to
 * prepare, then call resumeVideo to start. Pause, resume and stop update playStatus, which gates
 * seekTo, getDuration and getCurrentPosition. stopVedio releases and nulls the player, after which
 * getInstance builds a fresh instance and setSurfaceHolder builds a fresh player. Listeners belong
 * to the current player object, so they must be set again whenever a new player is created.
 */
package com.caldenix.aaron.service;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.File;
import java.util.List;

public class VideoPlayService {

	/**
	 * Highest-priority source in playVedio; playNext and playPrev also replace it with an entry
	 * from the video list.
	 */
	private File currentVideo;
	private String currentUrl;
	private AssetFileDescriptor assertFileDescriptor;
	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mMediaPlayer;
	private List<File> mVideoList;
	/**
	 * Starts at -1; playNext and playPrev recompute it from currentVideo's position in the list
	 * rather than reading the stored value.
	 */
	private int curIndex = -1;
	
	public static final int PLAY_STATUS_STOP = 0;
	public static final int PLAY_STATUS_PLAY = 1;
	public static final int PLAY_STATUS_PAUSE = 2;
	/**
	 * Changed only by pauseVideo, resumeVideo and stopVedio; playVedio leaves it as it is.
	 */
	private int playStatus = PLAY_STATUS_STOP;

	private static VideoPlayService videoPlayService;

	private VideoPlayService() {
		mMediaPlayer = new MediaPlayer();
	}

	public void onDestroy() {
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}
		videoPlayService = null;
	}

	public MediaPlayer getPlayer() {
		return mMediaPlayer;
	}

	public static VideoPlayService getInstance() {
		// A player set to null by stopVedio also triggers a new instance, which drops the old
		// source, list and listeners.
		if (videoPlayService == null || videoPlayService.mMediaPlayer == null) {
			videoPlayService = new VideoPlayService();
		}
		return videoPlayService;
	}

	/**
	 * 播放视频
	 */
	public void playVedio() {
		if (mMediaPlayer != null) {
			try {

				// reset returns the player to its idle state so a new data source can be set after
				// an earlier one.
				mMediaPlayer.reset();
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

				// Source priority is file, then non-empty URL, then asset descriptor; with none
				// set the player is only reset. The file is prepared synchronously and the others
				// asynchronously, so those are ready only once the OnPreparedListener fires.
				if (currentVideo != null) {
					mMediaPlayer.setDataSource(currentVideo.getAbsolutePath());
					mMediaPlayer.prepare();
				} else if(currentUrl != null && !currentUrl.isEmpty()){
					mMediaPlayer.setDataSource(currentUrl);
					mMediaPlayer.prepareAsync();
				} else if (assertFileDescriptor != null){
					mMediaPlayer.setDataSource(assertFileDescriptor.getFileDescriptor(),assertFileDescriptor.getStartOffset(),assertFileDescriptor.getLength());
					mMediaPlayer.prepareAsync();
				}
			} catch (Exception e) {
				// Any setup failure leads to one more async prepare and start attempt; a failure
				// there is only printed.
				try {

					mMediaPlayer.prepareAsync();
					mMediaPlayer.start();
				} catch (Exception e0) {
					e0.printStackTrace();
				}
				e.printStackTrace();
			}
		}
	}

	/**
	 * 暂停播放
	 */
	public void pauseVideo() {
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
			playStatus = PLAY_STATUS_PAUSE;
		}
	}

	/**
	 * 恢复播放
	 */
	public void resumeVideo() {
		if (mMediaPlayer != null) {
			mMediaPlayer.start();
			playStatus = PLAY_STATUS_PLAY;
		}
	}

	/**
	 * 停止播放
	 */
	public void stopVedio() {
		if (mMediaPlayer != null) {
			// stop is called only when playStatus is play or pause; release follows either way.
			if (playStatus != PLAY_STATUS_STOP) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.release();
			mMediaPlayer = null;
			playStatus = PLAY_STATUS_STOP;
		}
	}

	/**
	 * 当Activity的onPause生命周期被调用
	 */
	public void onActivityPause() {
		// Pauses without touching playStatus, so onActivityResume can tell whether playback should
		// restart.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
	}

	/**
	 * 当Activity的onResume生命周期被调用
	 */
	public void onActivityResume() {
		if (mMediaPlayer != null && playStatus == PLAY_STATUS_PLAY) {
			mMediaPlayer.start();
		}
	}

	/**
	 * 播放下一个
	 */
	public boolean playNext() {
		if (mMediaPlayer == null || mVideoList == null) {
			return false;
		}
		// indexOf returns -1 when currentVideo is not in the list, so playNext then moves to index
		// 0 and playPrev returns false. Example: with three videos and the current one at index 2,
		// 2 + 1 < 3 fails and playNext returns false.
		curIndex = mVideoList.indexOf(currentVideo);
		if (curIndex + 1 < mVideoList.size()) {
			currentVideo = mVideoList.get(++curIndex);
			playVedio();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 播放上一个
	 */
	public boolean playPrev() {
		if (mMediaPlayer == null || mVideoList == null) {
			return false;

		}
		curIndex = mVideoList.indexOf(currentVideo);
		if (curIndex - 1 >= 0) {
			currentVideo = mVideoList.get(--curIndex);
			playVedio();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 把当前播放的位置改到mesc毫秒
	 */
	public void seekTo(int mesc) {
		if (mMediaPlayer == null) {
			return;
		}

		// Seeking is applied only while playing or marked paused; in the stop state the request is
		// dropped.
		if (mMediaPlayer.isPlaying() || PLAY_STATUS_PAUSE == playStatus) {
			mMediaPlayer.seekTo(mesc);
		}
	}

	public int getDuration() {
		if (mMediaPlayer == null) {
			return 0;
		}
		// Returns 0 unless playStatus is play or pause, even if a source has already been
		// prepared.
		if (playStatus == PLAY_STATUS_PLAY || playStatus == PLAY_STATUS_PAUSE) {
			return mMediaPlayer.getDuration();
		}
		return 0;
	}

	public int getCurrentPosition() {
		if (mMediaPlayer == null) {
			return 0;
		}
		if (playStatus == PLAY_STATUS_PLAY || playStatus == PLAY_STATUS_PAUSE) {
			return mMediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	public void setSurfaceHolder(SurfaceHolder mSurfaceHolder) {
		this.mSurfaceHolder = mSurfaceHolder;

		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}

		// The surface is attached to the current player, including one created here after
		// stopVedio.
		mMediaPlayer.setDisplay(this.mSurfaceHolder);
	}

	public List<File> getmVideoList() {
		return mVideoList;
	}

	public void setmVideoList(List<File> mVideoList) {
		this.mVideoList = mVideoList;
	}

	public File getCurrentVideo() {
		return currentVideo;
	}

	public void setCurrentVideo(File currentVideo) {
		this.currentVideo = currentVideo;
	}

	public String getCurrentUrl() {
		return currentUrl;
	}

	public void setCurrentUrl(String currentUrl) {
		this.currentUrl = currentUrl;
	}

	public int getPlayStatus() {
		return playStatus;
	}

	public int getCurIndex() {
		return curIndex;
	}

	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}

	/**
	 * Does nothing when no player exists, so the listener is lost if set before the player is
	 * recreated.
	 */
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnCompletionListener(listener);
		}
	}

	public void setOnBufferingUpdateListener(
			MediaPlayer.OnBufferingUpdateListener listener) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnBufferingUpdateListener(listener);
		}
	}

	public void setOnSeekCompleteListener(
			MediaPlayer.OnSeekCompleteListener listener) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnSeekCompleteListener(listener);
		}

	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnPreparedListener(listener);
		}
	}

	public int getVideoHeight() {
		if (mMediaPlayer == null)
			return 0;
		return mMediaPlayer.getVideoHeight();
	}

	public int getVideoWidth() {
		if (mMediaPlayer == null)
			return 0;
		return mMediaPlayer.getVideoWidth();
	}
	public void setLooping(boolean loop){
		mMediaPlayer.setLooping(loop);
	}

	public AssetFileDescriptor getAssertFileDescriptor() {
		return assertFileDescriptor;
	}

	public void setAssertFileDescriptor(AssetFileDescriptor assertFileDescriptor) {
		this.assertFileDescriptor = assertFileDescriptor;
	}

	public void setOnVideoSizeChangeListener(MediaPlayer.OnVideoSizeChangedListener listener){
		if (mMediaPlayer != null){
			mMediaPlayer.setOnVideoSizeChangedListener(listener);
		}
	}
}
