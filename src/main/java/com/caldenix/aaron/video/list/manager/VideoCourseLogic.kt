/*
 * Drives a course video player inside a frame layout: it inflates the landscape player layout,
 * connects both controllers and the player's media callbacks to itself, and steps through a
 * course's video list. Picking an item runs checkIndexVideoError (range, VIP, path and network
 * gates), then initListIndex (index, mirror, speed, path, tracking), then checkNetWorkPlay, which
 * may ask about mobile data before startPlay. startPlay either plays locally or sends the path to
 * the TV manager, then notifies OnRefreshVideo listeners and reports watch history. The
 * mediaListenerEvent object turns stop, error, init and buffering callbacks into list advancing,
 * error or loading views, and closing. Timing fields are set when playback starts and read when it
 * ends, so each playTimeStart should be paired with a playTimeOver.
 */
package com.caldenix.aaron.video.list.manager

import android.content.Context
import android.net.TrafficStats
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.welranix.adapter.utils.format2
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.App
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.HistoryController
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.mode.dao.CourseDetail
import com.caldenix.aaron.mode.dao.VideoDao
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.DialogUtils
import com.caldenix.aaron.utils.NetworkUtils
import com.caldenix.aaron.video.base.MediaListenerEvent
import com.caldenix.aaron.video.base.PlayerBase
import com.caldenix.aaron.video.base.YylVideoView
import com.caldenix.aaron.video.list.MediaControllerMax
import com.caldenix.aaron.video.list.MediaControllerSmall
import com.caldenix.aaron.video.list.TVideoPlayer
import com.caldenix.aaron.video.list.impl.VideoPlayerOnClickEventListener
import com.caldenix.aaron.video.list.impl.VideoState
import com.caldenix.aaron.video.tv.TvManage
import com.caldenix.aaron.video.tv.TvDialog
import com.caldenix.aaron.view.DraweeView
import com.caldenix.base.AppConfigBase
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt._toast

import java.io.File
import java.math.BigDecimal

import kotlinx.android.synthetic.main.yyl_videoplayer_window_max.view.*
import org.xutils.x

/**
 * Abstract: subclasses supply window switching, tracking and autoplay through the hooks below, and
 * act as the click listener for both controllers, which is why each constructor passes this to
 * setOnClickListenerEvent.
 */
abstract class VideoCourseLogic : FrameLayout, VideoPlayerOnClickEventListener {

	/**
	 * Called when the player fails to open while in the List state.
	 */
	abstract fun onDetachedLastListMinView()

	/**
	 * Called by finishVideo only after isFullScreenState has been cleared, so the implementation
	 * sees the new state.
	 */
	abstract fun changeWindowsState()

	/**
	 * Called after a successful open in the List, School, Elegent and GAME states, before the
	 * loading view is shown.
	 */
	abstract fun onVideoOpenSuccess()

	abstract fun onVideoOpenStartPlay()

	/**
	 * Receives every open result from eventPlayInit, success or failure.
	 */
	abstract fun sendServerTruckEvent(success: Boolean)

	/**
	 * Called by setSchoolToVideo only when no pay or job overlay blocks playback.
	 */
	abstract fun autoPlay()

	/**
	 * Called after a TV cast has been started from startPlay.
	 */
	abstract fun trackTv()

	/**
	 * Installed as min_TvView's trackEvent in every constructor.
	 */
	abstract fun trackTvMirror()

	/**
	 * Resolves the hosting activity on first use, unwrapping one ContextThemeWrapper level; the
	 * final branch casts anyway, so a context of any other kind throws ClassCastException on first
	 * access.
	 */
	val aty: BaseActivity by lazy {
		if (context is BaseActivity) context as BaseActivity else if (context is ContextThemeWrapper) (context as ContextThemeWrapper).baseContext as BaseActivity else context as BaseActivity
	}
	/**
	 * Chooses the branch taken by the media callbacks, startPlay, showLoading and
	 * setBufferingText.
	 */
	var videoState = VideoState.IDLE
	val playerBase: PlayerBase
	val controllerMaxView: MediaControllerMax
	val controllerMinView: MediaControllerSmall //小屏幕的控制器

	val videoPlayerView: TVideoPlayer

	val videoViewSurface: YylVideoView

	val layoutMaxView: FrameLayout //横屏模式下视频外层界面

	val maxLayoutCover: DraweeView //横屏模式下视频封面图

	var schoolDetails: CourseDetail? = null// 数据

	/**
	 * Sent with idol tracking in paidEnd.
	 */
	private var videoID = ""
	/**
	 * Passed to the VIP purchase screen from the VIP buy button.
	 */
	private var schoolID = ""
	var currentIndex: Int = 0
	/**
	 * Tracks currentIndex on each selection, but refreshSchoolVideoInit sets it to -1 so the "same
	 * index and prepared" shortcut in startPlayVideoIndex does not swallow a replay.
	 */
	private var currentIndex2: Int = 0
	var videoItemTime: Long = 0

	var paidTime: Long = 0
	var videoTime: Long = 0
	/**
	 * When true, canNext always refuses, so neither the next button nor auto-advance can move
	 * forward.
	 */
	private var isCharge99: Boolean = false
	var vipShowState: Boolean = false

	/**
	 * Set by schoolBackPressed and never cleared here; afterwards refreshSchoolVideoInit hides the
	 * pay overlay instead of showing it.
	 */
	private var isFinish: Boolean = false

	/**
	 * Gates the stop, error and event callbacks, which do nothing while it is false; only
	 * eventPlayInit sets it.
	 */
	var isVideoOpened: Boolean = false //视频是否打开

	var isFullScreenState = false // 是否全屏状态

	/**
	 * Must be true for the speed runnable to update the buffering text.
	 */
	var isResume = false

	/**
	 * True when the current path is a local file or the app proxy has it cached; it skips network
	 * checks in checkNetWorkPlay and the speed readout.
	 */
	var isDownloadVideo = false

	//播放窗口
	var minListWindowView: VideoPlayerWindowMinView? = null

	/**
	 * Listeners get the current index when playback starts and -1 when the selection is reset.
	 */
	private val onRefreshVideo = ArrayList<OnRefreshVideo>()

	//视频打开回调通知
	private val mediaListenerEvent = object : MediaListenerEvent {
		// In School states, ends timing and either moves to the next item or wraps to index 0; for
		// example with 3 items at index 2 canNext is false, so index 0 plays. Other states, or
		// School without details, fall through to the open-failure path.
		override fun eventStop() {
			if (!isVideoOpened) return
			when (videoState) {
				VideoState.School, VideoState.SchoolFull -> {
					schoolDetails?.let {
						playTimeOver()
						if (canNext(it.video_items)) {
							post { next(it.video_items) }
						} else {
							post { startPlayVideoIndex(0) }
						}
						return
					}
				}
				else -> {
				}
			}
			post { eventPlayInit(false) }
		}

		//错误回调
		override fun eventError(state: Boolean, msg: String, error: Int) {
			// Posted, so isVideoOpened is checked again when the block actually runs.
			post {
				if (!isVideoOpened) return@post
				showLoading(false)
				closeControllerView()
				video_error_layout.visibility = if (state) View.VISIBLE else View.GONE
				minListWindowView?.showError(state)
			}
		}

		//播放准备好开始播放的回调
		override fun eventPlayInit(info: Boolean) {
			// The open result is recorded and reported before any branching, so
			// sendServerTruckEvent sees both successes and failures.
			isVideoOpened = info
			sendServerTruckEvent(info)
			if (info) {
				playTimeStart()
				minListWindowView?.showError(false)
				video_error_layout.visibility = View.GONE
				when (videoState) {
					VideoState.List, VideoState.School, VideoState.Elegent, VideoState.GAME -> {
						onVideoOpenSuccess()
						showLoading(true)
					}
					else -> {
					}
				}
			} else {
				// Failure handling per state: List detaches the mini window, School stops timing,
				// shows the cover and re-applies overlays, and the full-screen states finish the
				// activity.
				when (videoState) {
					VideoState.List -> {
						onDetachedLastListMinView()
					}
					VideoState.School -> {
						playTimeOver()
						finishVideo()
						refreshSchoolVideoInit()
					}
					VideoState.Elegent -> {
						finishVideo()
					}
					VideoState.GAME -> {
						finishVideo()
					}
					VideoState.SchoolFull, VideoState.ElegentFull -> {
						playTimeOver()
						aty?.finish()
					}
					else -> {
					}
				}
				return
			}
		}

		//播放器事件回调
		override fun eventEvent(event: Int, isShow: Boolean) {
			// Posted and gated on isVideoOpened like eventError; codes other than the three listed
			// are ignored.
			post {
				if (!isVideoOpened) return@post
				when (event) {
					-10009 -> { //开始播放，计时并隐藏加载
						playTimeStart()
						onVideoOpenStartPlay()
						showLoading(false)
					}
					-1002 -> {
						showLoading(false)
					}
					-1001 -> {
						showLoading(true)
					}
					else -> {

					}
				}
			}
		}
	}

	/**
	 * Asks for the PHONE permission group, then shows the TV dialog; on a positive choice it shows
	 * the mirror view if mirroring is already active, otherwise startPlay, which casts when
	 * TvManage is alive. Denial does nothing.
	 */
	override fun onShowTV(isFullSate: Boolean) {
		PermissionUtils.permission(PermissionConstants.PHONE).callback(object : PermissionUtils.SimpleCallback {
			override fun onGranted() {
				TvDialog.show(context, {
					if (it) {
						if (TvManage.instance.isMirrorState()) {
							showTvState()
						} else {
							startPlay()
						}
					}
				})
			}

			override fun onDenied() {
			}
		}).request()
	}

	/**
	 * tv控制器，返回键接管
	 */
	fun onTvBackPressed(): Boolean {
		return min_TvView.onBackPressed()
	}

	/**
	 * 显示mirror模式
	 */
	fun showTvState() {
		// Local playback stops before the TV view is shown, sized by the current full-screen flag.
		playerBase.onStop()
		min_TvView.onShow(isFullScreenState)
	}

	fun setVideoPath(path: String) {
		// A missing local file is checked against the app proxy's cache; the combined result
		// becomes isDownloadVideo before the path is handed to the player.
		var isCache = File(path).exists()
		if (!isCache) {
			val proxy = (org.xutils.x.app() as App).proxy
			if (proxy != null) {
				isCache = proxy.isCached(path)
			}
		}
		isDownloadVideo = isCache
		playerBase.setPath(path)
	}

	/**
	 * All three constructors repeat the same wiring, so a change to one must be copied to the
	 * others; inflate has to run first because the synthetic view accessors read the inflated
	 * children.
	 */
	constructor(context: Context) : super(context) {
		//骨架
		inflate(context, R.layout.yyl_videoplayer_window_max, this)
		// The large controller and the surface share one player instance, so controls act on what
		// is displayed.
		controller_max.setVideoPlayer(tvideo_player_view.videoPlayer)
		tvideo_player_view.controllerMinView.setOnClickListenerEvent(this)
		tvideo_player_view.videoPlayer.setMediaListenerEvent(mediaListenerEvent)
		controller_max.setOnClickListenerEvent(this)
		// Tapping the error layout or the cover retries through the same network checks as a
		// normal start.
		video_error_layout.setOnClickListener { checkNetWorkPlay() }
		videoplayer_max_layout_cover.setOnClickListener { checkNetWorkPlay() }
		video_vip_buy.setOnClickListener{
			RouterApp.startVipActivity(it.context, "内容详情播放器", schoolID)
		}
		min_TvView.player = this
		min_TvView.trackEvent = {
			trackTvMirror()
		}
		//控制层
		playerBase = tvideo_player_view.videoPlayer
		controllerMaxView = controller_max
		controllerMinView = tvideo_player_view.controllerMinView
		videoPlayerView = tvideo_player_view
		videoViewSurface = tvideo_player_view.videoPlayer
		layoutMaxView = videoplayer_layout_max
		maxLayoutCover = videoplayer_max_layout_cover

	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		//骨架
		inflate(context, R.layout.yyl_videoplayer_window_max, this)
		controller_max.setVideoPlayer(tvideo_player_view.videoPlayer)
		tvideo_player_view.controllerMinView.setOnClickListenerEvent(this)
		tvideo_player_view.videoPlayer.setMediaListenerEvent(mediaListenerEvent)
		controller_max.setOnClickListenerEvent(this)
		videoplayer_max_layout_cover.setOnClickListener { checkNetWorkPlay() }
		video_error_layout.setOnClickListener { checkNetWorkPlay() }
		video_vip_buy.setOnClickListener{RouterApp.startVipActivity(it.context, "内容详情播放器", schoolID)}
		min_TvView.player = this
		min_TvView.trackEvent = {trackTvMirror()}
		//控制层
		playerBase = tvideo_player_view.videoPlayer
		controllerMaxView = controller_max
		controllerMinView = tvideo_player_view.controllerMinView
		videoPlayerView = tvideo_player_view
		videoViewSurface = tvideo_player_view.videoPlayer
		layoutMaxView = videoplayer_layout_max
		maxLayoutCover = videoplayer_max_layout_cover

	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		//骨架
		inflate(context, R.layout.yyl_videoplayer_window_max, this)
		controller_max.setVideoPlayer(tvideo_player_view.videoPlayer)
		tvideo_player_view.controllerMinView.setOnClickListenerEvent(this)
		tvideo_player_view.videoPlayer.setMediaListenerEvent(mediaListenerEvent)
		controller_max.setOnClickListenerEvent(this)
		videoplayer_max_layout_cover.setOnClickListener { checkNetWorkPlay() }
		video_error_layout.setOnClickListener { checkNetWorkPlay() }
		video_vip_buy.setOnClickListener{RouterApp.startVipActivity(it.context, "内容详情播放器", schoolID)}
		min_TvView.player = this
		min_TvView.trackEvent = {trackTvMirror()}

		//控制层
		playerBase = tvideo_player_view.videoPlayer
		controllerMaxView = controller_max
		controllerMinView = tvideo_player_view.controllerMinView
		videoPlayerView = tvideo_player_view
		videoViewSurface = tvideo_player_view.videoPlayer
		layoutMaxView = videoplayer_layout_max
		maxLayoutCover = videoplayer_max_layout_cover
	}

	fun schoolBackPressed() {
		// The pay overlay is hidden and playback stopped; isFinish then keeps later refreshes from
		// showing the overlay again.
		isFinish = true
		if (video_max_pay_layout.visibility != View.GONE) video_max_pay_layout.visibility = View.GONE
		playerBase.onStop()
	}

	fun setSchoolToVideo(resultT: CourseDetail, videoIndex: Int, isFull: Boolean, isShowAnimation: Boolean,
	                     isReloadCoverUrl: Boolean) {
		schoolDetails = resultT
		schoolID = resultT.id
		// The full flag picks SchoolFull, which makes an open failure finish the activity instead
		// of showing the cover.
		videoState = if (isFull) VideoState.SchoolFull else VideoState.School
		controllerMaxView.setVideoState(videoState)
		controllerMinView.setVideoState(videoState)
		if (isFull) {
			isFullScreenState = true
		} else {
			// Both branches load the cover; only the non-animated path forces it visible.
			if (isShowAnimation && AppConfigBase.animationON) {
				maxLayoutCover.setImageURI(resultT.detailsCover)
			} else {
				maxLayoutCover.setImageURI(resultT.detailsCover)
				maxLayoutCover.visibility = View.VISIBLE
			}
		}
		isCharge99 = resultT.isCharge99
		initListIndex(resultT.video_items, videoIndex)
		// Outside full screen, a course in isCharge980PayState shows the pay overlay without
		// autoplay; a job course autoplays only when purchased and started, e.g. purchased but not
		// started shows the overlay with title 1 invisible. Full screen always autoplays.
		if (resultT.isCharge980PayState && !isFull) {
			video_max_pay_layout.visibility = View.VISIBLE
			video_pay_share.setData(resultT)
			video_pay_title_1.text = resultT.title
			video_pay_title_2.text = resultT.vice_title
			if (resultT.vice_title.isNullOrEmpty()) video_pay_title_2.visibility = View.GONE
		} else if (resultT.isZuoye && !isFull) {
			if (resultT.isPurchased && resultT.isStartedJob) {
				autoPlay()
			} else {
				video_max_pay_layout.visibility = View.VISIBLE
				video_pay_share.setData(resultT)
				if (video_pay_title_1.visibility != View.INVISIBLE) video_pay_title_1.visibility = View.INVISIBLE
				video_pay_title_2.visibility = View.GONE
			}

		} else {
			autoPlay()
		}
	}


	/**
	 * A null list does nothing; an out-of-range index only toasts, e.g. index 3 in a list of 3.
	 */
	private fun initListIndex(listVideos: List<VideoDao>?, index: Int) {
		listVideos?.apply {
			if (index < size && index >= 0) {
				currentIndex = index
				currentIndex2 = index
				val video = get(index)
				videoID = video.id
				controllerMaxView.setFileName(video.title)
				controllerMaxView.setVideoTag(video.video_tag)
				//根据状态添加 控制播放键盘的是否点击
				showNext(canNext(this))
				// A stored mirror preference of 1 inverts each item's own mirror flag; the
				// controllers show the preference itself.
				if (PrefCache.getMirror(context) == 1) {
					setMirror(true)
					playerBase.setMirror(!video.isMirror, false, false)
				} else {
					setMirror(false)
					playerBase.setMirror(video.isMirror, false, false)
				}
				setSpeed1X()
				val videoPath = video.file
				// setVideoPath updates isDownloadVideo before the tracking branch below uses it to
				// choose an event.
				setVideoPath(videoPath)
				if (schoolDetails?.isFree == true || schoolDetails?.isPurchased == true) {
					// Items with the id "-1" are not tracked.
					if ("-1" != video.id) {
						if (isDownloadVideo) Track
								.onEventCourseItemOnclick(context, video.sid, video.id) else Track
								.onEventCourseItem2Onclick(context, video.sid, video.id)
						Track.coursePlayItem(schoolDetails, currentIndex)
					}
				}
				if (schoolDetails != null && schoolDetails?.isLeanSchoolStatus == true) {
					schoolDetails?.let { DBTolls.getInstace().leanCourse(it, currentIndex) }
				}

			} else {
				_toast("不存在的视频")
			}

		}
	}

	/**
	 * Gates run before the index moves, so a blocked next item leaves the current one selected.
	 */
	fun next(listVideos: List<VideoDao>) {
		if (canNext(listVideos)) {
			if (checkIndexVideoError(currentIndex + 1)) return
			initListIndex(listVideos, currentIndex + 1)
			checkNetWorkPlay()
		}
	}

	/**
	 * Unlike next, no checkIndexVideoError gate is applied.
	 */
	fun last(listVideos: List<VideoDao>) {
		if (canLast(listVideos)) {
			initListIndex(listVideos, currentIndex - 1)
			checkNetWorkPlay()
		}
	}

	/**
	 * An empty list counts as able to advance; otherwise there must be a following item, e.g.
	 * index 1 of 3 gives true and index 2 gives false.
	 */
	fun canNext(listVideos: List<VideoDao>): Boolean {
		return if (isCharge99) {
			false
		} else if (currentIndex + 1 < listVideos.size || listVideos.isEmpty()) {
			true
		} else {
			false
		}
	}

	/**
	 * An empty list also counts as able to go back.
	 */
	fun canLast(listVideos: List<VideoDao>): Boolean {
		return if (currentIndex - 1 >= 0 || listVideos.isEmpty()) {
			true
		} else false
	}

	/**
	 * Cached videos start at once; otherwise a true result from checkNetWorkOrToast stops here.
	 * Off wifi with isTip3g set, a dialog asks first, and accepting clears isTip3g so later starts
	 * skip the question.
	 */
	fun checkNetWorkPlay() {
		if (isDownloadVideo) {
			startPlay()
			return
		}
		if (NetworkUtils.checkNetWorkOrToast(this)) return
		if (isTip3g && !NetworkUtils.isWifiConnected(aty)) {
			DialogUtils.show3GDialog(aty, MaterialDialog.SingleButtonCallback { dialog, which ->
				when (which) {
					DialogAction.POSITIVE -> {
						isTip3g = false
						startPlay()
					}
					DialogAction.NEGATIVE -> {
						dialog.dismiss()
					}
					else -> {
					}
				}
			})
		} else {
			startPlay()
		}
	}


	fun showNext(isShow: Boolean) {
		controllerMinView.showNext(isShow)
		controllerMaxView.showNext(isShow)
	}

	fun showLast(isShow: Boolean) {
		controllerMinView.showLast(isShow)
		controllerMaxView.showLast(isShow)

	}

	fun setMirror(isMirror: Boolean) {
		controllerMinView.setMirrorState(isMirror)
		controllerMaxView.setMirrorState(isMirror)
	}

	fun setSpeed1X() {
		controllerMaxView.setSpeedState()
	}

	/**
	 * Leaves full screen through the hook, restores a clickable cover unless the VIP overlay is
	 * up, closes both controllers and shows the status bar again.
	 */
	fun finishVideo() {
		if (isFullScreenState) {
			isFullScreenState = false
			changeWindowsState()
		}
		if (!vipShowState) {
			maxLayoutCover.isClickable = true
			if (maxLayoutCover.visibility != View.VISIBLE) maxLayoutCover.visibility = View.VISIBLE
		}
		closeControllerView()
		_i("finishVideo")
		aty?.hideStatus(false)
	}


	fun closeControllerView() {
		controllerMinView.dettachWindow()
		controllerMaxView.dettachWindow()
	}

	override fun startPlayVideo() {
		playerBase.startPlay()
		refreshCourseVideo()
	}

	/**
	 * In List state it plays locally. Elsewhere a live TvManage gets the local file, the proxy URL
	 * when the proxy has it cached, or the original path; otherwise local playback resumes.
	 * Listeners are refreshed in every case.
	 */
	override fun startPlay() {
		when (videoState) {
			VideoState.List -> {
				playerBase.startPlay()
				refreshCourseVideo()
			}
			else -> {
				if (TvManage.instance.isLife()) {
					showVipLayout(false)
					showTvState()
					var videoPath = videoViewSurface.patch
					val isCache = File(videoPath).exists()
					if (!isCache) {
						val proxy = (org.xutils.x.app() as App).proxy
						if (proxy != null && proxy.isCached(videoPath)) {
							videoPath = proxy.getProxyUrl(videoPath)!!
						}
					}
					TvManage.instance.startPlay(videoPath)
					trackTv()

				} else {
					min_TvView.playVideo()
					playerBase.startPlay()
				}
				refreshCourseVideo()
			}
		}
	}

	/**
	 * Listeners accumulate, and adding the same one twice notifies it twice, until onDestory
	 * clears them.
	 */
	fun addRefreshVideo(refreshVideo: OnRefreshVideo) {
		onRefreshVideo.add(refreshVideo)
	}

	/**
	 * Saves history at the current index after dropping listeners.
	 */
	open fun onDestory() {
		onRefreshVideo.clear()
		schoolDetails?.let { HistoryController.saveHistory(it, currentIndex) }
	}

	/**
	 * Needs course details; returns early when the index is already selected and the player is
	 * prepared, and ends the running timing before switching.
	 */
	fun startPlayVideoIndex(index: Int) {
		_i("startPlayVideoIndex  currentIndex=$currentIndex   index=$index")
		schoolDetails?.let {
			if (currentIndex2 == index && playerBase.isPrepare() == true) return
			if (checkIndexVideoError(index)) return
			playTimeOver()
			initListIndex(schoolDetails?.video_items, index)
			checkNetWorkPlay()
		}
	}

	fun showVipLayout(isShow: Boolean) {
		video_vip_layout.visibility = if (isShow) View.VISIBLE else View.GONE
	}

	/**
	 * Returns true to block playback. Checks run in order: range, VIP, empty path, then network
	 * for uncached files; e.g. index 5 of 5 items toasts and blocks. Without course details
	 * nothing is checked and it returns false.
	 */
	private fun checkIndexVideoError(index: Int): Boolean {
		schoolDetails?.let {
			_i(" index=$index")
			if (index < 0 || (it.video_items?.size ?: 0) <= index) {
				_toast("没有可播放的视频")
				return true
			}
			val videoDao = it.video_items?.get(index)
			// Courses in isVipFreeState skip the VIP gate; a true loginCheck counts as blocked,
			// and a non-VIP user gets the VIP overlay with playback stopped.
			if (videoDao?.isVip == true && !it.isVipFreeState) {
				if (aty.userStorage.loginCheck(aty)) return true
				if (!aty.userStorage.isVip) {
					vipShowState = true
					playerBase.onStop()
					showLoading(false)
					video_vip_layout.visibility = View.VISIBLE
					return true
				}

			}

			// Reaching here means the item passed the VIP gate, so a VIP overlay left from an
			// earlier item is removed.
			if (vipShowState) {
				if (video_vip_layout.visibility != View.GONE) video_vip_layout.visibility = View.GONE
				vipShowState = false
			}
			val videoPath = videoDao?.file
			if (TextUtils.isEmpty(videoPath)) {
				_toast("没有可播放的内容")
				return true
			}
			var isCache = File(videoPath).exists()
			if (!isCache) {
				val proxy = (org.xutils.x.app() as App).proxy
				if (proxy != null) {
					isCache = proxy.isCached(videoPath)
				}
			}
			if (!isCache) {
				if (NetworkUtils.checkNetWorkOrToast(aty)) return true
			}
		}

		return false
	}


	/**
	 * The pay overlay is hidden once playback starts, then listeners get the index and watch
	 * history is reported.
	 */
	fun refreshCourseVideo() {
		schoolDetails?.let {
			_i("refreshCourseVideo  currentIndex=$currentIndex   onRefreshVideo=${onRefreshVideo.size}")
			if (it.isCharge980PayState || it.isZuoye) {
				video_max_pay_layout.visibility = View.GONE
			}
			for (video in onRefreshVideo) {
				video.onRefresh(currentIndex)
			}
			ApiAssist.watchedCourseHistory(it, currentIndex)
		}

	}

	fun refreshSchool(schoolDetail: CourseDetail) {
		schoolDetails = schoolDetail
		refreshSchoolVideoInit()
	}

	/**
	 * isFinish decides whether the pay or job overlay is shown or hidden. currentIndex2 becomes -1
	 * only if at least one listener is registered, since it is set inside the loop.
	 */
	fun refreshSchoolVideoInit() {
		schoolDetails?.let {
			if (it.isCharge980PayState) {
				if (!isFinish && video_max_pay_layout.visibility != View.VISIBLE) video_max_pay_layout.visibility = View.VISIBLE
				else if (isFinish && video_max_pay_layout.visibility != View.GONE) video_max_pay_layout.visibility = View.GONE
			}
			if (it.isZuoye) {
				if (!it.isPurchased || !it.isStartedJob) {
					if (!isFinish && video_max_pay_layout.visibility != View.VISIBLE) video_max_pay_layout.visibility = View.VISIBLE
					else if (isFinish && video_max_pay_layout.visibility != View.GONE) video_max_pay_layout.visibility = View.GONE
				}
			}
			for (video in onRefreshVideo) {
				video.onRefresh(-1) //不选中任何
				currentIndex2 = -1 //不选中任何
			}
		}
	}

	/**
	 * Keeps a second speed loop from being posted while one is running.
	 */
	private var showSpeedIng: Boolean = false
	private var isShowBuffing: Boolean = false
	/**
	 * Total received bytes at the previous speed sample; 0 means no sample yet.
	 */
	private var preRxBytes: Long = 0

	/**
	 * The List state puts buffering in the full-screen layout or the mini window depending on
	 * isFullScreenState; other states use the full layout. Showing also starts the speed loop.
	 */
	fun showLoading(isShow: Boolean) {
		isShowBuffing = isShow
		_i("showLoading   $isShow")
		if (isShow) {
			when (videoState) {
				VideoState.List -> {
					if (isFullScreenState) {
						video_loading_layout.visibility = View.VISIBLE
						minListWindowView?.bufferLayout?.visibility = View.GONE
					} else {
						video_loading_layout.visibility = View.GONE
						minListWindowView?.bufferLayout?.visibility = View.VISIBLE
					}
				}
				else -> {
					video_loading_layout.visibility = View.VISIBLE
				}
			}
			postSpeed()
		} else {
			video_loading_layout.visibility = View.GONE
			when (videoState) {
				VideoState.List -> {
					minListWindowView?.bufferLayout?.visibility = View.GONE
				}
				else -> {
				}
			}
		}
	}

	private fun postSpeed() {
		if (showSpeedIng) return
		showSpeedIng = true
		post(speedRunable)
	}

	/**
	 * Reposts itself every 300 ms while buffering continues on an uncached video; once buffering
	 * ends it clears the flag and the text.
	 */
	private val speedRunable = object : java.lang.Runnable {
		override fun run() {
			if (isResume && isVideoOpened) {
				if (isShowBuffing && showSpeedIng && !isDownloadVideo) {
					setBufferingText(getNetSpeed())
					postDelayed(this, 300)
				} else {
					showSpeedIng = false
					setBufferingText("")
				}
			}
		}

	}

	fun setBufferingText(buffing: String) {
		when (videoState) {
			VideoState.List -> {
				if (isFullScreenState) {
					video_loading_text?.setText(buffing)
				} else minListWindowView?.bufferText?.setText(buffing)
			}
			else -> {
				video_loading_text?.setText(buffing)
			}
		}
	}

	/**
	 * Returns the device-wide received-byte change since the previous call; the first call gives
	 * 0. A change of 2,097,152 bytes is over 1024 KB and shows 2.0 MB/s; 51,200 bytes shows 50.0
	 * KB/s.
	 */
	fun getNetSpeed(): String {
		val curRxBytes = TrafficStats.getTotalRxBytes()
		if (preRxBytes == 0L) preRxBytes = curRxBytes
		val netSpeed = curRxBytes - preRxBytes
		preRxBytes = curRxBytes
		return if (netSpeed / 1024.0 > 1024.0) {
			val value = netSpeed / 1024.0 / 1024.0
			"${BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()} MB/s"
		} else {
			"${BigDecimal(netSpeed / 1024.0).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()} KB/s"
		}
	}

	//开始播放
	fun playTimeStart() {
		videoItemTime = System.currentTimeMillis()
		paidStart()

	}

	//结束播放
	fun playTimeOver() {
		schoolDetails?.let {
			// Whole minutes, truncated: 150,000 ms becomes 150 s, then 2.
			val res = (System.currentTimeMillis() - videoItemTime) / 1000 / 60
			Track.playTime2(it, currentIndex, res.toInt())
		}

		paidEnd()
	}

	/**
	 * Reads the duration at start; paidEnd reports nothing unless it is positive.
	 */
	open fun paidStart() {
		paidTime = System.currentTimeMillis()
		videoTime = playerBase.getDuration()
	}

	/**
	 * For unpurchased courses it reports elapsed over duration, e.g. 30,000 of 120,000 ms gives
	 * 0.25; idol courses also send elapsed milliseconds divided by 60.0, passed through format2.
	 */
	open fun paidEnd() {
		if (videoTime > 0) {
			schoolDetails?.let {
				val duration = System.currentTimeMillis() - paidTime
				if (!it.isPurchased) {
					val bigD = duration.toDouble() / videoTime
					Track.onTrackPayCourseTryLook(it.id, bigD)
				}
				if (it.isIdolType) {
					Track2.idol11(it.id, videoID, (duration / 60.0).format2())
				}
			}
		}
	}
}
