/*
 * Callback contract from the player to its listener. The error codes 1 to 4 are passed as the
 * first argument of eventError. MusicPlayer raises these events and MusicEventView reacts to them.
 */
package com.caldenix.arron.video.lvc.music;

public interface MusicListenerEvent {
	/** 链接为空*/
	public static final int errorNull = 1;
	/** 未知错误*/
	public static final int errorNone = 2;
	/** 文件丢失 */
	public static final int errorFileNull = 3;
	/** 网络原因 */
	public static final int errorNet = 4;

	/*** 缓冲事件 */
	public void eventBuffing(int progress, boolean show);

	/*** 开始加载事*/
	public void eventLoading(boolean startLoading);

	/** 实际播放结束*/
	public void eventStop();

	/** 播放错误*/
	public void eventError(int error, boolean show);

	/*** 开始播放时间*/
	public void eventPlay();

	/**** 暂停事件*/
	public void eventPause();

}
