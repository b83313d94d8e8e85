/*
 * Shows one course's detail screen: a video cover with play controls above a two-page pager
 * holding a course-info tab and a comment tab. onCreate reads the course from the intent and
 * builds a single ServiceCommand. loadCourseDetail then takes the detail from the intent, from the
 * DataPool cache or from TiaoBaService, and showCourseDetail either builds the tabs or, while
 * reloadPending is set, feeds the new detail into the existing fragments. reloadPending is raised
 * by refreshCourseDetail and onItemChange, and onResume keeps resending the request while it stays
 * raised. Like, share, comment and download taps pass network and login checks first, and taps
 * outside an open comment input close it in dispatchTouchEvent.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lidroid.xutils.ViewUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.constant.WBConstants;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.share.ShareHandle;
import com.caldenix.aaron.share.ShareListener;
import com.caldenix.aaron.db.TiaoBaCountDbHelper;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.fragment.CourseCommentFragment;
import com.caldenix.aaron.fragment.CourseInfoFragment;
import com.caldenix.aaron.fragment.VideoPlayerFragment;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.model.Lover;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.CourseDownloader;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.DensityUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.view.ImageViewX;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.widget.VideoPlayerIJKAcitivity;

/**
 * Acts as its own listener for pager paging, for every clickable view routed through onClick, for
 * the radio tabs and for Weibo share results.
 */
public class CourseDetailTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, IWeiboHandler.Response {
	private ViewGroup errorLayout;
	private View progressView;
	private View footerView;

	private ViewGroup playOverlay;
	private View priceView;
	private View tagView;
	private View infoView;
	private View shareView;

	private ViewGroup containerLayout;
	private RadioGroup tabGroup;
	private ViewPager viewPager;
	private View indicatorView;

	private FrameLayout videoContainer;
	private int screenWidth;
	private int headerHeight;

	// video controllers
	private ImageViewX coverImage;
	private Button playButton;

	private ViewGroup commentPanel;
	private TextView likeView;

	private CoursePagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	private CourseInfoFragment courseInfoFragment;
	private CourseCommentFragment commentFragment;

	private Course course;
	CourseDetail courseDetail;
	ServiceCommand request;
	private FinishedReceiver shareReceiver;
	/**
	 * While true, the next detail goes into the fragments already shown instead of through
	 * setupTabs. refreshCourseDetail and onItemChange set it; loadCourseDetail and
	 * applyCourseDetail clear it.
	 */
	private boolean reloadPending = false;
	/**
	 * True once VideoCacheDbManager lists this course or setCached(true) runs; downloadCourse then
	 * only shows a toast.
	 */
	private boolean cachedCourse;
	/**
	 * Mirrors the server's islike value ("1" means liked), and toggleLike flips it locally.
	 */
	private boolean liked;

	/**
	 * Each of the three layout helpers makes exactly one of the loading, content and retry layouts
	 * visible.
	 */
	private void showRetryLayout() {
		findViewById(R.id.retry_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.content_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
	}

	final void showLoadingLayout() {
		findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.content_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.retry_layout).setVisibility(View.GONE);
	}

	final void showContentLayout() {
		findViewById(R.id.loading_layout).setVisibility(View.GONE);
		findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.retry_layout).setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on for as long as this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Without a "course" extra the activity finishes before any layout is set, so
		// shareReceiver stays null and onDestroy skips unregistering.
		if (!getIntent().hasExtra("course")) {
			finish();
		} else {
			setContentView(R.layout.activity_course_tab);
			ViewUtils.inject(this);

			course = (Course) getIntent().getParcelableExtra("course");
			if (getIntent().hasExtra("courseDetail")) {
				courseDetail = (CourseDetail) getIntent().getParcelableExtra("courseDetail");
			}
			// When set, setupTabs passes the flag to the comment fragment and moves the pager to
			// page 1.
			if (getIntent().hasExtra("gotoComment")) {
				gotoComment = getIntent().getBooleanExtra("gotoComment", false);
			}
			// One request object is kept, so onResume, the retry button and clearCourseCache all
			// use the same cache key from TiaoBaService.buildUrlFromServiceCommand.
			request = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL, course.getId());

			// for fragments
			initFragments();
			// Must run before loadCourseDetail, which can reach setupTabs at once when the detail
			// comes from the intent or the cache, and setupTabs needs the fragment list and
			// adapter made here.
			initViews();
			loadCourseDetail();
			// The count row is written only on a fresh start, not when the activity is recreated
			// from saved state.
			if (savedInstanceState == null) {
				new TiaoBaCountDbHelper(this).insertCount(course.getId());
			}

			afterCreate();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resends while a reload is still owed, for example after onItemChange flagged this course
		// while another screen was in front.
		if (reloadPending) {
			TiaoBaService.sendCommand(this, request);
		}
	}

	/**
	 * Refresh path: hides the progress view, stores the detail, updates like and cache state, and
	 * pushes the detail into the existing fragments (the info tab only for school courses). It
	 * then clears reloadPending so onResume stops resending.
	 */
	private void applyCourseDetail(CourseDetail teachDetail, boolean hasCourseInfo) {
		progressView.setVisibility(View.GONE);
		this.courseDetail = teachDetail;
		updateCourseStatus(teachDetail, hasCourseInfo);
		if (hasCourseInfo) {
			courseInfoFragment.onDataChanged(teachDetail);
		}
		commentFragment.onDataChanged(teachDetail);
		reloadPending = false;
	}

	private void initFragments() {
		courseInfoFragment = new CourseInfoFragment();
		commentFragment = new CourseCommentFragment();
	}

	/**
	 * The channel decides the tab set. With "school" the info fragment is added and the school
	 * button stays; with any other value or null, only the comment fragment exists and the share,
	 * tag and price views are hidden.
	 */
	void showCourseDetail(CourseDetail teachDetail) {
		String commenttype = teachDetail.getTeach().getChannel();
		boolean hasCourseInfo = commenttype != null && commenttype.equals("school");

		if (reloadPending) {
			applyCourseDetail(teachDetail, hasCourseInfo);
		} else {
			setupTabs(teachDetail, hasCourseInfo);
			updateCourseStatus(teachDetail, hasCourseInfo);
		}
	}

	/**
	 * The contains checks stop a fragment from being added twice if this runs again; both
	 * fragments get the same argument bundle.
	 */
	private void setupTabs(CourseDetail teachDetail, boolean hasCourseInfo) {
		Bundle args = new Bundle();
		args.putParcelable("courseDetail", teachDetail);
		args.putParcelable("course", course);
		if (hasCourseInfo) {
			if (!fragments.contains(courseInfoFragment)) {
				courseInfoFragment.setArguments(args);
				fragments.add(courseInfoFragment);
			}
		} else {
			courseInfoFragment.onAttach(this);
			shareView.setVisibility(View.GONE);
			tagView.setVisibility(View.GONE);
			priceView.setVisibility(View.GONE);
			// Moves the info view 80dp down, converted to pixels for the screen density.
			LinearLayout.LayoutParams infoLayoutParams = (LinearLayout.LayoutParams) infoView.getLayoutParams();
			infoLayoutParams.topMargin = DensityUtils.dp2px(CourseDetailTabActivity.this, 80.0f);
			infoView.setLayoutParams(infoLayoutParams);
		}

		if (!fragments.contains(commentFragment)) {
			// Only the comment fragment receives the gotoComment flag.
			args.putBoolean("gotoComment", gotoComment);
			commentFragment.setArguments(args);
			fragments.add(commentFragment);
		}

		// The adapter must be told after the shared list changes, or the pager keeps showing the
		// old page count.
		pagerAdapter.notifyDataSetChanged();

		// Page 1 is the comment tab when the info fragment was added before it.
		if (gotoComment) {
			viewPager.setCurrentItem(1);
		}

		((RadioButton) tabGroup.findViewById(R.id.tab_comment)).setText("评论 (" + teachDetail.getTeach().getComment_count()
				+ ")");
	}

	/**
	 * The count is kept as a string, so it is parsed, incremented and stored back: "12" becomes
	 * 13, stored as "13", and the tab label shows (13). A non-numeric value makes Integer.valueOf
	 * throw.
	 */
	public void increaseCommentCount() {
		int count = Integer.valueOf(courseDetail.getTeach().getComment_count()) + 1;
		courseDetail.getTeach().setComment_count(count + "");
		((RadioButton) tabGroup.findViewById(R.id.tab_comment)).setText("评论 (" + courseDetail.getTeach().getComment_count()
				+ ")");
	}

	/**
	 * Any islike value other than "1" counts as not liked. The cached check relies on
	 * Course.equals through List.contains.
	 */
	private void updateCourseStatus(CourseDetail teachDetail, boolean hasCourseInfo) {
		if (teachDetail.getTeach().getIslike().equals("1")) {
			liked = true;
		} else
			liked = false;
		updateLikeIcon();

		// A course not in the list leaves cachedCourse false but does not reset the school
		// button's look.
		cachedCourse = VideoCacheDbManager.getCachedCourseList(this).contains(course);
		if (cachedCourse) {
			setCached(true);
		}

		if (!hasCourseInfo) {
			findViewById(R.id.btn_school).setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (shareReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(shareReceiver);
		}
	}

	/**
	 * Tries three sources in order: the intent extra, the DataPool cache keyed by the URL built
	 * from request, and finally a service call. The share receiver is registered here and removed
	 * in onDestroy.
	 */
	private void loadCourseDetail() {
		shareReceiver = new FinishedReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(shareReceiver, new IntentFilter("action.finished."));
		// Cleared so that showCourseDetail takes the first-build path through setupTabs.
		reloadPending = false;

		if (courseDetail != null) {
			showCourseDetail(courseDetail);
		} else if ((courseDetail = DataPool.getInstance().getCourseDetailFromCache(
				TiaoBaService.buildUrlFromServiceCommand(request))) != null) {
			showCourseDetail(courseDetail);
		} else {
			TiaoBaService.sendCommand(this, request);
		}
	}
	

	/**
	 * Also creates the fragment list and pager adapter that setupTabs later fills.
	 */
	private void initViews() {
		showContentLayout();

		shareView = findViewById(R.id.share_panel);
		playOverlay = (ViewGroup) findViewById(R.id.play_overlay);
		priceView = findViewById(R.id.price_view);
		tagView = findViewById(R.id.btn_buy);
		errorLayout = (ViewGroup) findViewById(R.id.loading_layout);
		// The retry button is looked up inside the loading layout.
		errorLayout.findViewById(R.id.retry_button).setOnClickListener(this);
		infoView = findViewById(R.id.info_view);
		footerView = findViewById(R.id.footer);
		progressView = findViewById(R.id.progress);

		containerLayout = (ViewGroup) findViewById(R.id.container_layout);
		videoContainer = (FrameLayout) findViewById(R.id.video_container);
		coverImage = (ImageViewX) findViewById(R.id.cover);
		// shareCourse later reads this Glide-loaded drawable to build the share image.
		Glide.with(CourseDetailTabActivity.this).load(course.getThumb()).into(coverImage);
		
		playButton = (Button) findViewById(R.id.play_button);
		tabGroup = (RadioGroup) findViewById(R.id.tab_group);

		tabGroup.setOnCheckedChangeListener(this);
		indicatorView = findViewById(R.id.view_indicator);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setOnPageChangeListener(this);

		// The same list object is given to the adapter, so setupTabs adds pages by adding to this
		// list.
		fragments = new ArrayList<Fragment>(2);
		pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);

		commentPanel = (ViewGroup) findViewById(R.id.comment_panel);
		likeView = (TextView) findViewById(R.id.btn_like);

		// screenWidth sets the tab indicator offset in onPageSelected.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		headerHeight = videoContainer.getHeight();
	}

	/**
	 * When true, dispatchTouchEvent passes events straight through without the outside-tap check.
	 */
	boolean touchLocked = false;

	/**
	 * On ACTION_DOWN outside the input bar's hit rectangle while the input is open, it hides the
	 * keyboard, closes the input, restores the comment panel and consumes the event, so the tap
	 * does not also reach the view beneath.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchLocked || commentFragment == null) {
			return super.dispatchTouchEvent(event);
		}

		Rect panelRect = commentFragment.getCommendInputBarHitRect();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isCommentOpen() && !panelRect.contains((int) event.getX(), (int) event.getY())) {
				hideKeyboard();
				disableCommentInput();
				showCommentPanel();
				return true;
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ima_back_btn:
			finish();
			break;
		// Online with videos, the full player opens on the first video and a "preview_hit" event
		// is logged; online with none, a toast appears. Offline, the info fragment selects the
		// first video if one exists. play_button behaves the same.
		case R.id.cover:
			if (isNetworkAvailable()) {
				if (courseDetail != null && courseDetail.getVideo() != null && courseDetail.getVideo().size() != 0) {
	                Log.i("CourseDetail", courseDetail.getVideo().toString()+"");
					VideoPlayerIJKAcitivity.startActivity(context, courseDetail, courseDetail.getVideo().get(0), true);
					MobclickAgent.onEvent(CourseDetailTabActivity.this, "preview_hit");
				}else {
					Toast.makeText(context, "没有可播放的内容", Toast.LENGTH_SHORT).show();
				}
			} else if (courseDetail != null && courseDetail.getVideo() != null && courseDetail.getVideo().size() != 0) {
				courseInfoFragment.selectVideo(courseDetail.getVideo().get(0));
			}
			break;

		// The buy button and the school button both end in downloadCourse once network and login
		// pass.
		case R.id.btn_buy:
			if (checkNetworkOrToast() && checkLogin()) {
				downloadCourse();
			}
			break;
		// Plays the first video with the overlay hidden, passing false as the player flag where
		// the cover passes true.
		case R.id.info_view:
			if (checkNetworkOrToast() && courseDetail != null && courseDetail.getVideo() != null
					&& courseDetail.getVideo().size() != 0) {
				hidePlayOverlay();
				playVideo(courseDetail.getVideo().get(0));
			}
			break;
		case R.id.play_button:
			if (isNetworkAvailable()) {
			if (courseDetail != null && courseDetail.getVideo() != null && courseDetail.getVideo().size() != 0) {
                Log.i("CourseDetail", courseDetail.getVideo().toString()+"");
				VideoPlayerIJKAcitivity.startActivity(context, courseDetail, courseDetail.getVideo().get(0), true);
				MobclickAgent.onEvent(CourseDetailTabActivity.this, "preview_hit");
			}else {
				Toast.makeText(context, "没有可播放的内容", Toast.LENGTH_SHORT).show();
			}
			} else if (courseDetail != null && courseDetail.getVideo() != null && courseDetail.getVideo().size() != 0) {
				courseInfoFragment.selectVideo(courseDetail.getVideo().get(0));
			}
			break;
		// Shows the retry layout while the same request is resent.
		case R.id.retry_button:
			showRetryLayout();
			TiaoBaService.sendCommand(this, request);
			break;
		case R.id.btn_share:
			if (checkNetworkOrToast()) {
				shareCourse();
			}
			break;
		// Switches to the comment tab, then opens the input after a short delay.
		case R.id.btn_comment:
			if (checkNetworkOrToast() && checkLogin()) {
				switchTab(1);
				showCommentPanelDelayed();
			}
			break;
		case R.id.btn_like:
			if (checkNetworkOrToast() && checkLogin()) {
				toggleLike();
			}
			break;
		case R.id.btn_school:
			if (checkNetworkOrToast() && checkLogin()) {
				MobclickAgent.onEvent(this, "school_album_down", course.getId());
				downloadCourse();
			}
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Maps radio tabs to pager pages: course to 0, comments to 1.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.tab_course:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.tab_comment:
			viewPager.setCurrentItem(1, true);
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Shifts the indicator by half the screen width per page: with a width of 1080, page 1 gives
	 * scrollTo(-540, headerHeight). The radio listener is detached while checking, so
	 * onCheckedChanged does not call setCurrentItem back in a loop.
	 */
	@Override
	public void onPageSelected(int position) {
		indicatorView.scrollTo(-screenWidth / 2 * position, headerHeight);
		tabGroup.setOnCheckedChangeListener(null);
		switch (position) {
		case 0:
			((RadioButton) tabGroup.findViewById(R.id.tab_course)).setChecked(true);
			break;
		case 1:
			((RadioButton) tabGroup.findViewById(R.id.tab_comment)).setChecked(true);
			break;
		}
		tabGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * hideCoverImage hides the cover and the play button; hidePlayOverlay hides the overlay and
	 * the cover.
	 */
	public void hideCoverImage() {
		coverImage.setVisibility(View.GONE);
		playButton.setVisibility(View.GONE);
	}

	public void hidePlayOverlay() {
		playOverlay.setVisibility(View.GONE);
		coverImage.setVisibility(View.GONE);
	}

	/**
	 * The preview has played to its end: the play overlay comes back over the video area.
	 */
	public void showPreCompleteCover() {
		playOverlay.setVisibility(View.VISIBLE);
	}

	/**
	 * The player in the video area (VideoPlayerFragment) steps to the previous or next part; the
	 * course tab marks the part now playing.
	 */
	public void pre() {
		courseInfoFragment.setupVideoListStatus(getPlayerFragment().playPrev());
	}

	/**
	 * Same as pre in the forward direction; whatever playNext returns is handed to the course tab.
	 */
	public void next() {
		courseInfoFragment.setupVideoListStatus(getPlayerFragment().playNext());
	}

	/**
	 * Finds the player fragment hosted in video_container through the fragment manager.
	 */
	private VideoPlayerFragment getPlayerFragment() {
		return (VideoPlayerFragment) getSupportFragmentManager().findFragmentById(R.id.video_container);
	}

	/**
	 * After a log-in the detail is fetched again (liked and followed states are per user); the
	 * answer goes into the tabs already shown.
	 */
	public void refreshCourseDetail() {
		// Drops the cached copy under the same key that loadCourseDetail reads.
		clearCourseCache();
		reloadPending = true;
		TiaoBaService.sendCommand(this, request);
	}

	/**
	 * Returns -1 while the pager has no child views yet, so callers can tell the pages are not
	 * built.
	 */
	public int getCurrentTab() {
		if (viewPager != null && viewPager.getChildCount() > 0) {
			return viewPager.getCurrentItem();
		} else {
			return -1;
		}
	}

	/**
	 * Returns false, and does nothing, when already on that tab or when no pages exist.
	 */
	public boolean switchTab(int tabId) {
		if (getCurrentTab() != -1 && tabId != getCurrentTab()) {
			viewPager.setCurrentItem(tabId);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Collects the videos whose cached file exists, setting each one's local path. Example: with 5
	 * videos of which 3 are downloaded, a request for position 4 starts at 0, because indices in
	 * the shorter list no longer match.
	 */
	public void playDownloadedVideos(int position) {
		List<Video> localVideos = new ArrayList<Video>();
		for (int i = 0; i < courseDetail.getVideo().size(); i++) {
			File videoFile = VideoCache.getVedioFile(CourseDetailTabActivity.this, course.getId(), courseDetail
					.getVideo().get(i).getId());
			if (videoFile.exists()) {
				courseDetail.getVideo().get(i).setPath(videoFile.getAbsolutePath());
				localVideos.add(courseDetail.getVideo().get(i));
			}
		}

		if (localVideos.size() == 0) {
			Toast.makeText(context, "还未下载视频", Toast.LENGTH_SHORT).show();
		} else {
			// start from the requested position only when every video is available locally
			VideoPlayerIJKAcitivity.startActivity(CourseDetailTabActivity.this, (ArrayList<Video>) localVideos, localVideos.size() == courseDetail.getVideo().size() ? position : 0);
			
		}
	}

	public void playVideo(Video video) {
		VideoPlayerIJKAcitivity.startActivity(CourseDetailTabActivity.this, courseDetail, video, false);
	}

	/**
	 * Already-cached courses only get a toast; otherwise the info fragment starts the download.
	 */
	public void downloadCourse() {
		if (cachedCourse) {
			Toast.makeText(this, "此课程已经下载过了哦", Toast.LENGTH_SHORT).show();
		} else {
			courseInfoFragment.downloadOnClick();
		}
	}

	public void cancelDownload() {
		courseInfoFragment.cancelDownLoad();
	}

	/**
	 * Only the true case changes the school button (downloaded icon, red text); false just stores
	 * the flag.
	 */
	public void setCached(boolean cached) {
		cachedCourse = cached;
		if (cachedCourse) {
			TextView bt = (TextView) findViewById(R.id.btn_school);
			bt.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_school_downloaded, 0, 0);
			bt.setTextColor(Color.parseColor("#FF5656"));
		}
	}

	/**
	 * Returns true whenever the downloader reports any status other than DOWNLOAD_STATUS_NONE.
	 */
	public boolean isPlayerIdle() {
		int cState = CourseDownloader.getInstance().getDownloadStatus();
		return !(cState == CourseDownloader.DOWNLOAD_STATUS_NONE);
	}

	public void showCommentPanel() {
		commentPanel.setVisibility(View.VISIBLE);
	}

	public void hideCommentPanel() {
		commentPanel.setVisibility(View.GONE);
	}

	/**
	 * After 200 ms on the panel's handler, shows the input bar and hides the comment panel.
	 */
	public void showCommentPanelDelayed() {
		commentPanel.postDelayed(new Runnable() {
			@Override
			public void run() {
				enableCommentInput();
				hideCommentPanel();
			}
		}, 200);
	}

	public void enableCommentInput() {
		commentFragment.showCommendInputBar(true);
	}

	public void disableCommentInput() {
		commentFragment.showCommendInputBar(false);
	}

	/**
	 * Needs the focused view's window token, so with no focused view nothing happens.
	 */
	public void hideKeyboard() {
		if (getCurrentFocus() != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
	}

	public boolean isCommentOpen() {
		return commentFragment.commentInputBarIsShown();
	}

	/**
	 * Flips the state and icon at once, tells the comment fragment, and clears the cached detail
	 * so a later load fetches fresh data. It then adds or removes the current user in the lovers
	 * list and broadcasts the item change. The onClick path calls checkLogin first, so a login
	 * user exists there.
	 */
	public void toggleLike() {
		if (commentFragment != null) {
			liked = !liked;
			updateLikeIcon();
			commentFragment.likeThisCourse();
			clearCourseCache();
			TiaoBaUser user = TiaoBaApplication.getLoginUser();
			if (liked) {
				commentFragment.addLover(new Lover(user.getUid(), user.getPortraitUrl(), null));
			} else {
				commentFragment.removeLover(new Lover(user.getUid(), null, null));
			}

			BaseFragmentActivity.sendIntentItemChange(context, ItemChange.getCurseChange(courseDetail));
		}
	}

	public void updateLikeIcon() {
		if (liked) {
			likeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_liked, 0, 0);
		} else {
			likeView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_like, 0, 0);
		}
	}

	/**
	 * Non-null while a share dialog is open, which blocks a second one; cleared when sharing
	 * finishes.
	 */
	ShareDialogFragment shareDialog;

	/**
	 * A Glide-loaded cover is scaled to 30% for the share image, so 600x400 becomes 180x120.
	 * Without a Glide bitmap (not yet loaded or failed), the share_icon resource is used instead.
	 */
	public void shareCourse() {
		if (shareDialog == null && courseDetail != null) {
			Drawable drawable = ((ImageView) findViewById(R.id.cover)).getDrawable();
			Bitmap coverBitmap;
			if (drawable != null && drawable instanceof GlideBitmapDrawable) {
				Matrix matrix = new Matrix();
				matrix.postScale(0.3f, 0.3f);
				Bitmap sourceBitmap = ((GlideBitmapDrawable) (((ImageView) findViewById(R.id.cover)).getDrawable())).getBitmap();
				coverBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
			} else {
				coverBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
			}
			LogUtils.logDebug("bitmap is recycled: " + coverBitmap.isRecycled());
			shareDialog = ShareDialogFragment.newInstance(
					"http://m.app.example/teach/show/" + courseDetail.getTeach().getId(), courseDetail.getTeach()
							.getTitle(), courseDetail.getTeach().getContent(), coverBitmap, courseDetail.getTeach()
							.getThumb(), false, false, ShareDialogFragment.TypeCourse);

			// Clearing shareDialog lets the next share tap build a fresh dialog.
			shareDialog.setShareListener(new ShareListener() {
				@Override
				public void onShareFinished(ShareHandle handle) {
					handle.setListener(null);
					shareDialog = null;
				}
			});

			shareDialog.show(getSupportFragmentManager(), null);
		}
	}

	public void clearCourseCache() {
		com.caldenix.aaron.model.DataPool.getInstance().clearCourseDetailFromCache(TiaoBaService.buildUrlFromServiceCommand(request));
	}

	/**
	 * Opens the login screen and returns false, so the caller's action is dropped and the user
	 * must tap again after logging in.
	 */
	public boolean checkLogin() {
		if (!TiaoBaApplication.isLogin()) {
			startActivity(new Intent(this, LoginActivity.class));

			return false;
		}
		return true;
	}

	public boolean isNetworkAvailable() {
		return NetworkUtils.isNetworkConnected(this);
	}

	public boolean checkNetworkOrToast() {
		if (!isNetworkAvailable()) {
			Toast.makeText(this, "请检查网络是否正常", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Weibo delivers its share result as a new intent, which is handed to the open dialog with
	 * this activity as the response handler.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (shareDialog != null) {
			shareDialog.handleWeiboResponse(intent, this);
		}
	}

	/**
	 * Shows a toast for OK, cancel or fail and none for other codes; in every case the open dialog
	 * is then dismissed.
	 */
	@Override
	public void onResponse(BaseResponse arg0) {
		if (shareDialog != null) {
			switch (arg0.errCode) {
			case WBConstants.ErrorCode.ERR_OK:
				Toast.makeText(TiaoBaApplication.mAppContext, R.string.weibosdk_demo_toast_share_success,
						Toast.LENGTH_SHORT).show();
				break;
			case WBConstants.ErrorCode.ERR_CANCEL:
				Toast.makeText(TiaoBaApplication.mAppContext, R.string.weibosdk_demo_toast_share_canceled,
						Toast.LENGTH_SHORT).show();
				break;
			case WBConstants.ErrorCode.ERR_FAIL:
				Toast.makeText(TiaoBaApplication.mAppContext, R.string.weibosdk_demo_toast_share_failed,
						Toast.LENGTH_SHORT).show();
				break;
			}
			shareDialog.dismiss();
		}
	}

	public void openUserHome(UserInfo info) {
		Intent intent = new Intent(this, HomePageActivity.class);
		intent.putExtra("ExtraUserInfo", info);
		this.startActivity(intent);
	}
	private boolean gotoComment = false;
	public int selectedTab = 0;

	/**
	 * Only follow results for this course's author change the follow button: hidden when followed,
	 * shown otherwise.
	 */
	@Override
	protected void onAttentionResult(AttentionReslut obj) {
		if (obj.getUid().equals(courseDetail.getTeach().getUid())) {
			if (obj.isAttention()) {
				courseInfoFragment.setFollowButtonVisibility(View.GONE);
			} else {
				courseInfoFragment.setFollowButtonVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * A change to this course only sets reloadPending; the refetch happens in the next onResume.
	 */
	@Override
	protected void onItemChange(ItemChange obj) {
		if (obj.getId().equals(courseDetail.getTeach().getId())) {
			reloadPending = true;
		}
	}
}
