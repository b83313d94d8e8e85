/*
 * A FrameLayout that wraps a texture-view media player and its controller helper, and plays either
 * one recommended item (setData) or one video from a course list (initCourseDetailList /
 * playCourseDetailList) with next and previous stepping. A single click listener handles the
 * controller buttons: screen casting via a QR scan, loop mode, mirror, next/last, back and share.
 * The host must forward onPause, onResume, onStop and onDestroy, because isResume, set by the
 * first two, decides whether a delayed start plays or releases. The isVideo flag, set by the last
 * data call, picks the mode for sharing, saved history and what happens when a video ends.
 */
package com.caldenix.arron.video.lvc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.tiaoba.scan.MipcaActivityCapture;
import com.tiaoba.scan.OnScanFinished;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.HistoryController;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.event.MediaEventRelease;
import com.caldenix.aaron.event.VideoNextLastEvent;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnRequestCallBack;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.tools.UserRequest;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerTextureView;
import com.caldenix.arron.video.lvc.listeners.VideoListenerLogic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VideoViewTiaoBa extends FrameLayout {

	private MediaPlayerTextureView mediaPlayerLogic;
	private VideoListenerLogic videoListenerLogic;
	private String tag = VideoViewTiaoBa.class.getSimpleName();
	private boolean isResume = false;
	private String msgTrack = "";

	// Starts playback if the view is resumed, otherwise releases the player
	@SuppressLint("HandlerLeak")
	private final Handler handlerStart = new Handler() {
		// Runs 400 ms after delayedStart, so isResume is read when the message fires, not when it
		// was scheduled.
		public void handleMessage(Message msg) {
			if (isResume) {
				startPlay();
			} else {
				videoListenerLogic.onEventMainThread(new MediaEventRelease());
			}
		};
	};
	
	public VideoViewTiaoBa(Context context) {
		super(context);
		initView(context);
	}

	public VideoViewTiaoBa(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public VideoViewTiaoBa(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private Context context;

	/**
	 * The layout is inflated with attachToRoot false and then added at MATCH_PARENT. In edit mode
	 * it returns before videoListenerLogic is created, so that field stays null in layout
	 * previews.
	 */
	private void initView(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.video_view_logic, this, false);
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		mediaPlayerLogic = (MediaPlayerTextureView) view
				.findViewById(R.id.mediaplayerlogic);
		if (isInEditMode())
			return;
		videoListenerLogic = new VideoListenerLogic(view, mediaPlayerLogic,this);
		videoListenerLogic.setFullOnClickItem(fullOnClickItem);
		videoListenerLogic.setLoop(SharedPreferenceCache
				.getSingleCyclePlay(context));

	}

	/**
	 * Passed to VideoListenerLogic in initView and dispatched by the clicked view's id.
	 */
	private final View.OnClickListener fullOnClickItem = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.mediacontroller_projection:
				if (!TiaoBaApplication.isLogin()) {
					Toast.makeText(context, "请先登录!", Toast.LENGTH_SHORT).show();
				} else {
					ToolsEventTrack.onEvent(context, "投屏的点击量");
					MipcaActivityCapture.start(context,
							new OnScanFinished() {
								@Override
								public void onFinished(
										final MipcaActivityCapture activityCapture,
										String result) {
									activityCapture.showLoading();
									// The scanned result, the public id and "school" or "elegant"
									// (chosen by isVideo) form the request URL. Both callbacks
									// hide the loading state and finish the scanner, so it closes
									// on success and on failure.
									HttpTools.onGet(new Protocol().getScanUrl(
											result, id, isVideo ? "school" : "elegant"),
											new OnRequestCallBack() {
												@Override
												public void onSuccess(
														String response) {
													Log.i("tag:::var1", response);
													activityCapture.hideLoading();
													Toast.makeText(context, "大屏模式已开启",
															Toast.LENGTH_SHORT)
															.show();
													activityCapture.finish();
												}

												@Override
												public void onFailure(
														String error) {
													activityCapture.hideLoading();
													Toast.makeText(context, "大屏模式开启失败",
															Toast.LENGTH_SHORT)
															.show();
													activityCapture.finish();
												}
											});
								}
							});
				}
				break;
			case R.id.mediacontroller_playmode:
				// Flips the stored preference, then applies the new value to the button's
				// selection and to the player loop so all three agree.
				boolean singleCyclePlay = !SharedPreferenceCache
						.getSingleCyclePlay(context);
				SharedPreferenceCache.setSingleCyclePlay(context, singleCyclePlay);
				view.setSelected(singleCyclePlay);
				videoListenerLogic.setLoop(singleCyclePlay);
				if (singleCyclePlay)
					toast("当节循环");
				else
					toast("顺序播放");
				break;
			case R.id.mediacontroller_mirror:
				// The player mirror and the button selection are each toggled from their own
				// current value, not from each other.
				boolean mirror = !mediaPlayerLogic.getMirror();
				boolean selected = !view.isSelected();
				mediaPlayerLogic.setMirror(mirror);
				view.setSelected(selected);
				ToolsEventTrack.onEvent(context, "播放器_镜面点击");
				break;
			case R.id.mediacontroller_next:
				if (isVideo)
					next();
				break;
			case R.id.mediacontroller_last:
				if (isVideo)
					last();
				break;
			case R.id.mediacontroller_back:
				if (fullMode) {
					((Activity) getContext()).finish();
				} else {
					videoListenerLogic.setFullscreen(false);
				}
				break;
			case R.id.mediacontroller_share:
				shareInfo();
				break;
			}
		}
	};

	private boolean isVideo;
	private RecommentInfo recommentInfo;

	/**
	 * Single-item mode. isVideo is cleared before setVideoId, so the player receives false, and
	 * the previous/next buttons are hidden. The tracking key becomes "s_" plus the item id.
	 */
	public void setData(RecommentInfo info) {
		recommentInfo = info;
		videoListenerLogic.setCover(info.getThumb());
		videoListenerLogic.hideLastNext();
		isVideo = false;
		videoListenerLogic.setMid(id);
		videoListenerLogic.setIsSchool(false);
		mediaPlayerLogic.setVideoId(isVideo, info.getId());
		mediaPlayerLogic.setPath(info.getFile());
		msgTrack = "s_" + info.getId();// elegant
	}

	/**
	 * Starts the player before the controller. The extra tracking event is sent only in full mode.
	 */
	public void startPlay() {
		mediaPlayerLogic.startPlay();
		videoListenerLogic.startPlay();
		ToolsEventTrack.onEvent(getContext(), "单节视频播放量", msgTrack);
		if (fullMode)
			ToolsEventTrack.onEvent(getContext(), "我的_下载课程_课程播放量",
					msgTrack);
	}

	/**
	 * Returns false after using the back press to leave fullscreen. True tells the caller it may
	 * handle back itself.
	 */
	public boolean canBack() {
		if (videoListenerLogic.isFullScreen()) {
			videoListenerLogic.setFullscreen(false);
			return false;
		}
		return true;
	}

	/**
	 * Cover and teach id are set only when coming from non-course mode, so courseDetail must be
	 * non-null on that first call. Later calls in course mode keep the first cover.
	 */
	public void initCourseDetailList(CourseDetail courseDetail,
			List<Video> listVideos, int index) {
		if (!isVideo)
		{
			videoListenerLogic.setCover(courseDetail.getTeach().getThumb());
			mediaPlayerLogic.setVideoId(true, courseDetail.getTeach().getId());}
		isVideo = true;
		videoListenerLogic.setIsSchool(isVideo);
		videoListenerLogic.setMid(id);
		this.courseDetail = courseDetail;
		initListIndex(listVideos, index);
	}

	public void playCourseDetailList(CourseDetail courseDetail,
			List<Video> listVideos, int index) {
		initCourseDetailList(courseDetail, listVideos, index);
		EventBus.getDefault().post(new VideoNextLastEvent(courrentVideo));
		delayedStart();
	}

	/**
	 * Removing the pending message first means rapid next/last taps collapse into one start, 400
	 * ms after the last tap.
	 */
	private void delayedStart(){
		handlerStart.removeMessages(0);
		handlerStart.sendEmptyMessageDelayed(0,400);
	}
	
	public String id;
	private final List<Video> listVideos = new ArrayList<Video>();
	private int currentIndex = 0;
	private Video courrentVideo;
	private CourseDetail courseDetail;

	/**
	 * A null or empty list leaves all state unchanged. Otherwise index must lie within the list,
	 * or get throws.
	 */
	private void initListIndex(List<Video> videos, int index) {
		if (videos == null || videos.size() == 0)
			return;
		currentIndex = index;
		courrentVideo = videos.get(currentIndex);
		// A reversion of "1" sets the controller's mirror state, while the player's mirror is
		// reset to off for every new video.
		boolean mirror = "1".equals(courrentVideo.getReversion());
		videoListenerLogic.setMirrorState(mirror);
		mediaPlayerLogic.setMirror(false);
		videoListenerLogic.setFileName(courrentVideo.getTitle());
		mediaPlayerLogic.setPath(courrentVideo.getPath());

		// Clearing then refilling would empty the source if it were listVideos itself, which is
		// why next and last pass a copy.
		listVideos.clear();
		listVideos.addAll(videos);
		
		videoListenerLogic.showNext(canNext());
		videoListenerLogic.showLast(canLast());
		// For example, tid 7 and id 42 give the key "C_7_42".
		msgTrack = "C_" + courrentVideo.getTid() + "_" + courrentVideo.getId();
	}
	
	/**
	 * Re-announces the current video only in course mode and only once one has been chosen.
	 */
	public void pushVideo(){
		if (isVideo && courrentVideo != null)
			EventBus.getDefault().post(new VideoNextLastEvent(courrentVideo));
			
	}
	
	private void next() {
		if (canNext()) {
			// Rebuilds from a copy at index + 1, announces the new video, then schedules a start
			// instead of playing at once.
			initListIndex(new ArrayList<Video>(listVideos), currentIndex + 1);
			EventBus.getDefault().post(new VideoNextLastEvent(courrentVideo));
			delayedStart();
		}
	}

	private void last() {
		if (canLast()) {
			initListIndex(new ArrayList<Video>(listVideos), currentIndex - 1);
			EventBus.getDefault().post(new VideoNextLastEvent(courrentVideo));
			delayedStart();
		}
	}

	private boolean canNext() {
		// With size 3, index 1 gives 2 < 3, true, and index 2 gives false. An empty list always
		// yields true.
		return (currentIndex + 1 < listVideos.size() || listVideos.size() <= 0);
	}

	private boolean canLast() {
		// Index 0 gives false unless the list is empty.
		return (currentIndex - 1 >= 0 || listVideos.size() <= 0);
	}

	private void toast(String message) {
		ToastUtils.showToast(getContext(), message);
	}

	/**
	 * With isResume false, a start still pending in handlerStart releases the player instead of
	 * playing.
	 */
	public void onPause() {
		isResume = false;// 是否resume
		videoListenerLogic.onPause();
		mediaPlayerLogic.onPause();
	}

	public void onResume() {
		isResume = true;// 是否resume
		videoListenerLogic.onResume();
		mediaPlayerLogic.onResume();
	}

	public void onStop() {
		videoListenerLogic.onStop();
		mediaPlayerLogic.onStop();
	}

	/**
	 * Course mode saves the teach and the current index, and single-item mode saves the
	 * recommended item. Nothing is saved if the matching object was never set.
	 */
	public void onDestroy() {
		if (isVideo) {
			if (courseDetail != null)
				new HistoryController().saveHistory(courseDetail.getTeach(),
						currentIndex);
		} else {
			if (recommentInfo != null)
			new HistoryController().saveHistory(recommentInfo);
		}
		videoListenerLogic.onDestory();
	}

	/**
	 * In course mode playback advances automatically while a next video exists. After the last
	 * one, full mode closes the activity. Otherwise the view leaves fullscreen and releases the
	 * player by calling the controller's event handler directly.
	 */
	public void onVideoStop() {
		if (isVideo) {
			if (canNext())
				next();
			else if (fullMode)
				((Activity) getContext()).finish();
			else {
				if (videoListenerLogic.isFullScreen())
					videoListenerLogic.setFullscreen(false);
				videoListenerLogic.onEventMainThread(new MediaEventRelease());
			}
		} else {
			if (videoListenerLogic.isFullScreen())
				videoListenerLogic.setFullscreen(false);
			videoListenerLogic.onEventMainThread(new MediaEventRelease());
		}
	}

	/**
	 * Casts the stored context, so the view must be hosted in a FragmentActivity for sharing to
	 * work.
	 */
	private void shareInfo() {
		if (isVideo) {
			UserRequest.shareRecommentInfo((FragmentActivity) context,
					courseDetail);
		} else {
			UserRequest.shareRecommentInfo((FragmentActivity) context,
					recommentInfo);
		}
	}

	public void setFullView(Activity activity) {
		videoListenerLogic.setFullView(activity);
	}

	private boolean fullMode = false;

	/**
	 * One-way switch: nothing here clears fullMode. Once set, back and end-of-list finish the
	 * activity.
	 */
	public void setFullMode() {
		fullMode = true;
		videoListenerLogic.setFullMode();
	}

}
