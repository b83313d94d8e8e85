/*
 * Requests and gives up Android audio focus for the music stream on behalf of a
 * MusicPlayerControl, and handles focus changes through one shared listener. When focus is lost
 * for good, the player is paused if it reports playing. Gaining focus or losing it for a short
 * time leaves playback as it is. The same listener object goes to both request and abandon, which
 * is how AudioManager pairs the two calls.
 */
package com.caldenix.arron.video.lvc.music;

import android.content.Context;
import android.media.AudioManager;

import com.caldenix.aaron.utils.LogUtils;

public class AudioControl {

	String TAG = "AudioControl";

	AudioManager audiomanage;
	Context context;
	MusicPlayerControl musicPlayerControl;

	public AudioControl(Context context, MusicPlayerControl musicPlayerControl) {
		super();
		this.context = context;
		this.musicPlayerControl = musicPlayerControl;
		// The AudioManager is fetched once here, and every later focus call goes through this
		// instance.
		audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void requestAudioFocus() {
		// A refused request is only logged, and playback goes ahead either way.
		int ret = audiomanage.requestAudioFocus(mAudioFocusChangeListener,// 当焦点改变的时候的回调的接口，会有四个值代表着获得了焦点，失去了焦点
				AudioManager.STREAM_MUSIC,// 设置音乐
				AudioManager.AUDIOFOCUS_GAIN);// 是什么类型的获得焦点，
		// GAIN代表能一直获得焦点直到我们放弃GainTransient是暂时获得焦点，可以去掉效果
		if (ret != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			// could not get audio focus.
			LogUtils.i(TAG, "request audio focus fail. " + ret);
		}
	}

	public void abandonAudioFocus() {
		audiomanage.abandonAudioFocus(mAudioFocusChangeListener);
	}

	/**
	 * 声音焦点监听事件
	 */
	private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
			case AudioManager.AUDIOFOCUS_GAIN:
				// 获得了Audio Focus
				break;

			case AudioManager.AUDIOFOCUS_LOSS:
				// 失去了Audio Focus，并将会持续很长的时间。
				// 因为要准备将要来的终结，所以这里要停止播放，
				// 释放资源
				if (musicPlayerControl.isPlaying()) {// 只有当音频文件处于播放的状态，才回去执行停止
					// MusicPlayer.pause also does nothing until the first Playing event, so a
					// focus loss during loading changes nothing.
					musicPlayerControl.pause();
				}
				break;
			// Both short-term losses fall through to the same empty branch, so the volume stays as
			// it is.
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT://临时失去
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: 
				// 我们现在仍在播放，
				// 但是要可以试着把音量降下来
				break;
			}

		}

	};

}
