/*
 * Turns player callbacks into state posts through MusicPlayerLogic, error toasts and an
 * end-of-playback call on MusicPlayerController. Buffering state sits in a static flag that any
 * caller can read through isBuffing(). Errors clear that flag and are handed to the handler's
 * thread before they touch the UI.
 */
package com.caldenix.arron.video.lvc.music;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;

/**
 * 音乐播放事件回调
 *
 */
public class MusicEventView implements MusicListenerEvent {

	String tag = "MusicEventView";

	MusicPlayerController controller;
	Context context;

	private static boolean isBuffing;
	/**
	 * Bound to the looper of the thread that builds this view, so errors raised on a loading
	 * worker show their toast on that thread.
	 */
	Handler handlerMain = new Handler();

	public MusicEventView(MusicPlayerController controller, Context activity) {
		super();
		this.controller = controller;
		this.context = activity;
	}

	/**
	 * The flag is static, so every instance shares it and it is read without an instance.
	 */
	public static boolean isBuffing() {
		return isBuffing;
	}

	@Override
	public void eventBuffing(int progress, boolean show) {
		// Only a true value is posted. The end of buffering just clears the flag.
		isBuffing = show;
		if (show==true) {
			MusicPlayerLogic.postMusicBuffingStateEvent(show);
		}
		LogUtils.i(tag, "eventBuffing   show=" + show);
	}

	@Override
	public void eventLoading(boolean startLoading) {
		if (startLoading) {
			// The start of loading posts a video pause request. The end of loading posts nothing.
			MusicPlayerLogic.postPauseVideoEvent(true);
		}
		LogUtils.i(tag, "eventLoading   startLoading=" + startLoading);
	}

	@Override
	public void eventStop() {
		onOver(true);
	}

	private void onOver(boolean playOver) {
		controller.onPlayOver(playOver);
	}

	@Override
	public void eventError(final int error, boolean playOver) {
		isBuffing = false;
		handlerMain.post(new Runnable() {

			@Override
			public void run() {
				switch (error) {
				case errorNull:
					toast("地址无效");
					break;
				case errorNone:
					toast("未知错误");
					break;
				case errorFileNull:
					toast("文件丢失");
					break;
				// The address message shows only when NetworkUtils.isNetworkConnectedToast returns
				// true.
				case errorNet:
					//网络错误, 直接弹出提示框
					if(NetworkUtils.isNetworkConnectedToast(context)) {//如果没有网络的情况，直接弹出网络未连接的提示
						toast("网络地址无效");
					}
					break;
				default:
					break;
				}
			}
		});

	}

	public void toast(String content) {
		// Uses the application context, so the toast does not keep a reference to the context
		// passed in.
		Toast.makeText(context.getApplicationContext(), content, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void eventPlay() {
		MusicPlayerLogic.postMusicPlayingStateEvent(true);
	}

	@Override
	public void eventPause() {
		MusicPlayerLogic.postMusicPlayingStateEvent(false);
	}

}
