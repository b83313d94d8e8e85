/*
 * Shows another user's profile page, identified by the "userId" extra, or the viewer's own page
 * when that id is the logged-in user. onCreate inflates and injects the views, builds the
 * three-tab pager, and calls initpost; its response goes to initData, which fills the header and,
 * for users with auth 1, fetches an extra card through initPostInfo into the RecyclerView header.
 * That card panel can be dragged down to hide and brought back with a slide-in, gated by isAuth
 * and isSildeTop, which the app bar offset listener keeps current. Follow state changes go out
 * through TiaoBaService commands and come back as AttentionReslut events on EventBus.
 */
package com.caldenix.aaron.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import android.support.design.widget.TabLayout;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.FanAndAttentionActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.mynew.ViewPagerAdapter;
import com.caldenix.aaron.adapter.mynew.VisitingVAdapter;
import com.caldenix.aaron.dialog.DialogReport;
import com.caldenix.aaron.fragment.CourseListOtherFragment;
import com.caldenix.aaron.fragment.mynew.LikeVideoListFragment;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.level.VisitingDao;
import com.caldenix.aaron.model.level.VisitingVinfo;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ImageViewX;
import com.caldenix.aaron.view.swipe.MyRefreshView;

import de.greenrobot.event.EventBus;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class VisitingActivity extends BaseFragmentActivity {

	@ViewInject(R.id.visiting_appbar)
	private AppBarLayout appBarLayout;
	@ViewInject(R.id.visiting_collapse_toolbar)
	CollapsingToolbarLayout collapsingtoolbar;
	@ViewInject(R.id.visiting_title)
	private TextView title;
	@ViewInject(R.id.visiting_thumb_heard)
	private ImageViewX thumbIMG;
	@ViewInject(R.id.visiting_title_v)
	private ImageView title_v;

	@ViewInject(R.id.visiting_fans)
	private TextView fans;
	@ViewInject(R.id.visiting_att)
	private TextView att;
	@ViewInject(R.id.visiting_like)
	private TextView like;
	@ViewInject(R.id.visiting_address)
	private TextView address;
	@ViewInject(R.id.visiting_info)
	private TextView info;

	@ViewInject(R.id.visiting_toolbar)
	private Toolbar toolbar;
	@ViewInject(R.id.visiting_tool_title)
	private TextView tool_title;
	@ViewInject(R.id.visiting_attention_btn)
	private ImageButton attention_btn;
	@ViewInject(R.id.visiting_private_msg)
	private ImageButton private_msg;
	@ViewInject(R.id.visiting_topRight)
	private ImageButton topRight;
	@ViewInject(R.id.visiting_smartTabLayout)
	private TabLayout smartTabLayout;
	@ViewInject(R.id.visiting_viewpager)
	private ViewPager viewPager;
	/**
	 * First pager fragment, kept so initData can pass it the auth flag once the profile arrives.
	 */
	private LikeVideoListFragment instance;
	@ViewInject(R.id.visiting_recyclerview)
	private RecyclerView recyclerView;
	private VisitingVAdapter vAdapter;
	@ViewInject(R.id.visiting_more_up)
	private View more_up;
	@ViewInject(R.id.visiting_more)
	private ImageView more;
	@ViewInject(R.id.visiting_list_layout)
	private LinearLayout list_layout;
	@ViewInject(R.id.visiting_swipe_refresh)
	private MyRefreshView swipe_refresh;
	/**
	 * Collapse range of the app bar in pixels (app bar height minus toolbar height), measured 200
	 * ms after initView; stays 0 until then.
	 */
	private int height;
	/**
	 * The two halves of the looping hint animation on the more arrow; animListener compares
	 * against these fields to decide which half plays next.
	 */
	private Animation animation1;
	private Animation animation2;

	@ViewInject(R.id.layout_progress)
	private View layout_progress;
	@ViewInject(R.id.layout_errPage)
	private View layout_errPage;

	private String userId;
	/**
	 * Tab to open on, taken from the "tab" extra; only 0 to 2 selects a page, and the default -1
	 * leaves the pager on its first tab.
	 */
	private int tabIndex = -1;
	/**
	 * Becomes true once profile loading has finished: at once for users without auth, or after the
	 * extra card request succeeds or fails. onResume waits for it before re-rendering the own
	 * profile.
	 */
	private boolean  isPostStateOver = false;
	/**
	 * True only while the card panel may be dragged, meaning the user has auth and the app bar is
	 * fully expanded.
	 */
	private boolean  isSildeTop = false;
	/**
	 * Drag distance past which releasing hides the panel; initSwipeView replaces this with 100 dp
	 * in pixels.
	 */
	private float  moveOffset = 100;
	private boolean isAuth = false;
	private boolean isChange = false;//判断是否进入修改头像界面
	/**
	 * Opens the page for userId from an Activity context, with no tab or change extras.
	 */
	public static void startActivity(Context context,String userId) {
		Intent intent=new Intent(context, VisitingActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK so a Context that is not an Activity can start the page.
	 */
	public static void start(Context context,String userId) {
		Intent intent=new Intent(context, VisitingActivity.class);
		intent.putExtra("userId", userId);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Same as the two-argument form, but also selects the pager tab at index tab (0 to 2).
	 */
	public static void startActivity(Context context, String userId, int tab) {
		Intent intent=new Intent(context, VisitingActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("tab", tab);
		context.startActivity(intent);
	}

	/**
	 * Passing change as true makes onRestart reload the face and cover once
	 * TiaoBaApplication.faceChanged has been set.
	 */
	public static void startActivity(Context context, String userId, boolean change) {
		Intent intent=new Intent(context, VisitingActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("change", change);
		context.startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId=getIntent().getStringExtra("userId");
		// Without a user id there is nothing to load, so the activity closes before any layout is
		// set.
		if (StringUtils.isNull(userId)){
			finish();
		}else {
			zhonghi = Typeface.createFromAsset(context.getAssets(),"fonts/zhonghi.TTF");
			lanting = Typeface.createFromAsset(context.getAssets(),"fonts/lanting.TTF");
			tabIndex = getIntent().getIntExtra("tab", -1);
			isChange = getIntent().getBooleanExtra("change", false);
			// The layout must be set before ViewUtils.inject, which resolves the @ViewInject
			// fields from it, and both must run before initView uses those views.
			setContentView(R.layout.activity_visiting);
			EventBus.getDefault().register(this);
			ViewUtils.inject(this);
			initView();
			initpost();
		}
	}
	private Typeface lanting;
	private Typeface zhonghi;

	/**
	 * Snaps the dragged panel back: resets the scroll offset that moveChildView applied and
	 * animates from y to 0 over 200 ms, so the jump does not show.
	 */
	private void showUpViewAnimation(float y) {
		float toY60 = 0f;
		TranslateAnimation mHiddenActionUpAnim1 = new TranslateAnimation(0, 0f, y, toY60);
		mHiddenActionUpAnim1.setDuration(200);
		list_layout.scrollTo(0, 0);
		list_layout.startAnimation(mHiddenActionUpAnim1);
	}
	/**
	 * Slides the panel from y down by its own height over one second, then hideUpView hides it;
	 * passing 0 starts from the resting position. The scrollTo(0, 0) clears the drag offset so the
	 * translation alone carries the motion.
	 */
	private void hideUpViewAnimation(float y) {
		float toY30 = list_layout.getHeight();
		TranslateAnimation mHiddenActionUpAnim = new TranslateAnimation(0, 0f, y, toY30);
		mHiddenActionUpAnim.setDuration(1000);
		mHiddenActionUpAnim.setInterpolator(new AccelerateInterpolator());
		mHiddenActionUpAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				hideUpView();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		list_layout.scrollTo(0, 0);
		list_layout.startAnimation(mHiddenActionUpAnim);
		more.setVisibility(View.GONE);
	}
	/**
	 * Last vertical offset reported by the app bar: 0 when fully expanded, down to -height when
	 * collapsed.
	 */
	private int offsetAppbar = 0;
	/**
	 * Brings the panel back. When the app bar is close to collapsed it is expanded first, for
	 * example with height 600 an offset of -560 passes the -550 check. The panel then slides up
	 * from its full height over one second, and only when that ends do the more arrow and its loop
	 * start.
	 */
	private void showUpViewBtn() {
		if (offsetAppbar <= -height + 50) {
			appBarLayout.setExpanded(true, true);
			recyclerView.smoothScrollToPosition(0);
		}
		TranslateAnimation mHiddenActionUp = new TranslateAnimation(0, 0,swipe_refresh.getHeight(),0);
		mHiddenActionUp.setDuration(1000);
		mHiddenActionUp.setInterpolator(new AccelerateDecelerateInterpolator());
		mHiddenActionUp.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				more.setVisibility(View.VISIBLE);
				setMoreAnimation();
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		list_layout.scrollTo(0, 0);
		swipe_refresh.setVisibility(View.VISIBLE);
		swipe_refresh.startAnimation(mHiddenActionUp);
		more_up.setVisibility(View.GONE);
	}

	/**
	 * End state of a hidden panel: refresh view gone, and the more_up control shown so
	 * showUpViewBtn can be reached again.
	 */
	private void hideUpView() {
		swipe_refresh.setVisibility(View.GONE);
		more_up.setVisibility(View.VISIBLE);
		more.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-renders the own profile from the login user, for example after it was edited
		// elsewhere, but only once the first load is done, so network data does not overwrite it
		// mid-load.
		if (isPostStateOver && TiaoBaApplication.isLoginUser(userId)) {
			initDataTiaoBaUser(TiaoBaApplication.getLoginUser());
		}
		// A non-null static list from UserDataActivity replaces the adapter's items on every
		// resume.
		if (UserDataActivity.teach != null) {
			vAdapter.clearAllItem();
			vAdapter.addAllItemNotify(UserDataActivity.teach);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		vAdapter = new VisitingVAdapter(this);
		recyclerView.setAdapter(vAdapter);
		// Three tabs: works and favourites from LikeVideoListFragment with types 1 and 2, and
		// courses from CourseListOtherFragment, all for the same userId.
		ViewPagerAdapter adapterPager = new ViewPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapterPager);
		ArrayList<String> titleList = new ArrayList<>();
		titleList.add("  作品  ");
		titleList.add("  收藏  ");
		titleList.add("  课程  ");
		ArrayList<Fragment> fragments = new ArrayList<>();
		instance = LikeVideoListFragment.getInstance(1,userId);
		fragments.add(instance);
		fragments.add(LikeVideoListFragment.getInstance(2,userId));
		fragments.add(CourseListOtherFragment.getInstance(userId));
		adapterPager.addItems(fragments, titleList);
		smartTabLayout.setupWithViewPager(viewPager);
		if (tabIndex != -1 && tabIndex < 3 && tabIndex >= 0) viewPager.setCurrentItem(tabIndex, false);
		// Delayed so the app bar and toolbar have been laid out and report real sizes.
		appBarLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				height = appBarLayout.getHeight() - toolbar.getMeasuredHeight();
				LogUtils.i("height=" + height);
			}
		}, 200);
		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			private boolean first = true;
			// Pixels between the bottom of the avatar and the bottom of the toolbar on screen,
			// measured on the first offset callback.
			int tsheight;
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				offsetAppbar = verticalOffset;
				// The pull-down gesture works only for users with auth and only while the app bar
				// is fully expanded.
				setSildeEnable(isAuth && verticalOffset == 0);
				onceData();
				float set = Math.abs((float) verticalOffset);
				// The toolbar title appears once the collapse is within 50 px of the avatar
				// passing under the toolbar, for example with tsheight 300 from an offset of -250
				// onward.
				if (set >= tsheight - 50) {
					tool_title.setVisibility(View.VISIBLE);
				} else {
					tool_title.setVisibility(View.GONE);
				}
			}
			// Measures tsheight once; after that first call the on-screen rectangles are not read
			// again.
			private void onceData() {
				if (first) {
					Rect rect = new Rect();
					thumbIMG.getGlobalVisibleRect(rect);
					Rect recte = new Rect();
					toolbar.getGlobalVisibleRect(recte);
					tsheight = rect.bottom - recte.bottom;
					first = false;
				}
			}
		});
	}

	private void setSildeEnable(boolean enable) {
		// only a change: the app bar reports its offset on every layout pass
		if (swipe_refresh.isEnabled() != enable) {
			swipe_refresh.setEnabled(enable);
		}
		isSildeTop = enable;
	}

	@SuppressLint("SetTextI18n")
	private void initDataTiaoBaUser(TiaoBaUser user) {
		title.setText(user.getName());
		tool_title.setText(user.getName());
		address.setText(user.getProvince() + "   " + user.getCity());
		info.setText(user.getDescription());
		if (StringUtils.isNull(user.getDescription())) {
			info.setText("快给自己添加一个给力的签名吧...");
		}
		HttpTools.setBitmap(this, user.getCover(), R.drawable.img_user_icon_default_big, thumbIMG);
		if (user.getAuth() == 1 && mySummary != null) {
			mySummary.setText(user.getSummary());
		}
	}

	@SuppressLint("SetTextI18n")
	private void initData(VisitingDao visitingDao) {
		this.visitingDao = visitingDao;
		fans.setText(StringUtils.getOmitChar(visitingDao.getFans_count()));
		att.setText(StringUtils.getOmitChar(visitingDao.getAttention_count()));
		like.setText(StringUtils.getOmitChar(visitingDao.getUser_like_count()));
		title.setText(visitingDao.getInfo().getNicheng());
		tool_title.setText(visitingDao.getInfo().getNicheng());
		HttpTools.setBitmap(this, visitingDao.getInfo().getCover(), R.drawable.img_user_icon_default_big, thumbIMG);
		String add=StringUtils.isNull(visitingDao.getInfo().getProvince()) ? "火星" : visitingDao.getInfo().getProvince();
		address.setText(add + "   " + visitingDao.getInfo().getCity());
		info.setText(visitingDao.getInfo().getDesc());

		if (StringUtils.isNull(visitingDao.getInfo().getDesc())) {
			info.setText("快给自己添加一个给力的签名吧...");
		}

		// On your own page the follow and message buttons make no sense, so only the top-right
		// button is shown.
		if (TiaoBaApplication.isLoginUser(userId)){
			attention_btn.setVisibility(View.GONE);
			private_msg.setVisibility(View.GONE);
			topRight.setVisibility(View.VISIBLE);
		}else {
			attention_btn.setVisibility(View.VISIBLE);
			private_msg.setVisibility(View.VISIBLE);
			topRight.setVisibility(View.GONE);
			if (visitingDao.getIsattention() == 2) {//互相关注
				attention_btn.setImageLevel(3);
			}else {//关注
				attention_btn.setImageLevel(visitingDao.getIsattention() == 1 ? 1 : 2);
			}

		}
		// For users with auth the extra card is fetched. The owner sees the panel open with the
		// animated arrow; visitors get a tracking event and the panel slides away 200 ms later,
		// leaving more_up to reopen it.
		if (visitingDao.getInfo().getIsauth() == 1) {
			instance.setIsAuth(true);
			isAuth = true;
			title_v.setVisibility(View.VISIBLE);
			initPostInfo();
			if (TiaoBaApplication.isLoginUser(userId)) {
				more_up.setVisibility(View.GONE);
				more.setVisibility(View.VISIBLE);
				setMoreAnimation();
			}else {
				more_up.setVisibility(View.VISIBLE);
				more.setVisibility(View.GONE);
				ToolsEventTrack.onEvent(context,"个人主页_名片点击");
				swipe_refresh.postDelayed(new Runnable() {
					@Override
					public void run() {
						hideUpViewAnimation(0);
					}
				},200);
			}
			initSwipeView();
		}else {
			isAuth = false;
			isPostStateOver = true;
			title_v.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
			more_up.setVisibility(View.GONE);
			swipe_refresh.setEnabled(false);
		}
		title.setTypeface(zhonghi);
		tool_title.setTypeface(lanting);
		fans.setTypeface(lanting);
		att.setTypeface(lanting);
		like.setTypeface(lanting);
		address.setTypeface(lanting);
	}


	/**
	 * Hooks MyRefreshView's drag into the panel. Example: at density 3 the threshold is 300 px, so
	 * releasing after a 350 px drag hides the panel and releasing after 200 px snaps it back.
	 */
	private void initSwipeView() {
		swipe_refresh.setNestedScrollingEnabled(true);
		moveOffset = getResources().getDisplayMetrics().density * 100;
		swipe_refresh.setMoveMode(new MyRefreshView.MoveMode() {
			@Override
			public void moveChildView(float distance) {
				if (isAuth && isSildeTop ){
					// Negative scroll shifts the panel content down by the drag distance so it
					// follows the finger.
					list_layout.scrollTo(0, -(int) distance);
				}else {
					// Outside the allowed state the gesture is cancelled and the view disabled
					// until the offset listener enables it again.
					swipe_refresh.setRefreshing(false);
					swipe_refresh.setEnabled(false);
				}

			}
			@Override
			public void moveFinish(float distance, boolean isTop) {
				if (isSildeTop && isAuth){
					if (distance > moveOffset) {
						hideUpViewAnimation(distance);
					} else {
						showUpViewAnimation(distance);
					}
				}else {
					Log.i("dddd", "isSildeTop"+distance);
					swipe_refresh.setEnabled(false);
				}

			}
		});

	}
	private VisitingDao visitingDao;
	/**
	 * Summary text inside the header card; null until initDataInfo runs, which initDataTiaoBaUser
	 * checks.
	 */
	private TextView mySummary;

	/**
	 * Builds the header card with dance and summary text, adds it above the list, then replaces
	 * the list items with the card's teach entries.
	 */
	private void initDataInfo(VisitingVinfo vinfo) {
		View view = LayoutInflater.from(this).inflate(R.layout.heard_visiting_v, recyclerView, false);
		TextView dance = (TextView) view.findViewById(R.id.item_visiting_v_dance);
		mySummary = (TextView) view.findViewById(R.id.item_visiting_v_info);
		dance.setText(vinfo.getDance());
		mySummary.setText(vinfo.getSummary());
		mySummary.setTypeface(lanting);
		dance.setTypeface(lanting);
		vAdapter.addHeaderView(view);
		vAdapter.clearAllItem();
		vAdapter.addAllItemNotify(vinfo.getTeach());
		isPostStateOver = true;
	}

	private void initPostInfo() {
		// Both outcomes mark loading as finished, so onResume is not blocked when the extra card
		// fails.
		HttpTools.onGet(TiaoBaApplication.protocol.getVisitingMore(userId), new OnResultT<VisitingVinfo>(VisitingVinfo.class) {
			@Override
			public void onSuccess1(VisitingVinfo vinfo) {
				initDataInfo(vinfo);
			}

			@Override
			public void onFailure1(String Tmsg) {
				isPostStateOver = true;
			}
		});
	}

	private void initpost() {
		// The progress view covers the page until a response; on failure the error page's retry
		// button calls this again.
		layout_progress.setVisibility(View.VISIBLE);
		layout_errPage.setVisibility(View.GONE);
		HttpTools.onGet(TiaoBaApplication.protocol.getVisiting(userId), new OnResultT<VisitingDao>(VisitingDao.class) {
			@Override
			public void onSuccess1(VisitingDao re) {
				layout_progress.setVisibility(View.GONE);
				layout_errPage.setVisibility(View.GONE);
				initData(re);
			}

			@Override
			public void onFailure1(String Tmsg) {
				layout_progress.setVisibility(View.GONE);
				layout_errPage.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// The global flag is cleared before reloading so that each avatar change triggers only one
		// reload.
		if (isChange && TiaoBaApplication.faceChanged) {
			TiaoBaApplication.faceChanged = false;//否则每次onRestart都会执行
			initpostSave();
		}
	}

	/**
	 * Refetches the profile only to copy the new face and cover into the application user and
	 * redraw the avatar; the rest of the page is not re-rendered.
	 */
	private void initpostSave() {
		layout_progress.setVisibility(View.VISIBLE);
		layout_errPage.setVisibility(View.GONE);
		HttpTools.onGet(TiaoBaApplication.protocol.getVisiting(userId), new OnResultT<VisitingDao>(VisitingDao.class) {
			@Override
			public void onSuccess1(VisitingDao re) {
				layout_progress.setVisibility(View.GONE);
				layout_errPage.setVisibility(View.GONE);
				TiaoBaUser tiaoBarUser = TiaoBaApplication.getTiaoBaUser();
				tiaoBarUser.setFace(re.getInfo().getFace());
				tiaoBarUser.setCover(re.getInfo().getCover());
				HttpTools.setBitmap(context, re.getInfo().getCover(), R.drawable.img_user_icon_default_big, thumbIMG);
			}

			@Override
			public void onFailure1(String Tmsg) {
				layout_progress.setVisibility(View.GONE);
				layout_errPage.setVisibility(View.VISIBLE);
			}
		});
	}


	@OnClick({R.id.visiting_fansclick,R.id.visiting_attclick,R.id.visiting_more
			,R.id.visiting_topBack,R.id.visiting_private_msg,R.id.visiting_attention_btn
			,R.id.visiting_topRight,R.id.visiting_more_up,R.id.btn_retry
									  })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.visiting_fansclick:
				FanAndAttentionActivity.startActivity(VisitingActivity.this, userId, FanAndAttentionActivity.TYPE_FANS);
				break;
			case R.id.visiting_attclick:
				FanAndAttentionActivity.startActivity(VisitingActivity.this, userId, FanAndAttentionActivity.TYPE_ATTENTION);
				break;
			case R.id.visiting_more:
				hideUpViewAnimation(0);
				break;
			case R.id.visiting_topBack:
				finish();
				break;
			case R.id.visiting_private_msg:
				// Reads nickname and face from visitingDao, which initData sets when the profile
				// loads.
				UserInfo userInfo = new UserInfo(userId,visitingDao.getInfo().getNicheng(),Uri.parse(visitingDao.getInfo().getFace()));
				ToolsEventTrack.onEvent(context,"访客页_私信点击");
				RongUtils.starChatActivity(context,userInfo);
				break;
			case R.id.visiting_attention_btn:
				attentionClick();
				break;
			case R.id.visiting_topRight:

				DialogReport dialogReport = new DialogReport(this);
                dialogReport.show();
				break;
			case R.id.visiting_more_up:
				showUpViewBtn();
				break;

			case R.id.btn_retry:
				initpost();
				break;
		}
	}

	/**
	 * Does nothing before the profile has loaded. Levels 1 and 2 both count as already following,
	 * so removing it asks for confirmation first; following again happens without a dialog.
	 */
	private void attentionClick() {
		if (visitingDao != null) {
			if (visitingDao.getIsattention() == 1 || visitingDao.getIsattention() == 2) {
				new AlertDialog.Builder(this)
						.setTitle(R.string.tip).setMessage(R.string.dialog_confirm_attention)
						.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// command 42: cancel attention
								ServiceCommand cancelAttentionServiceCommand = new ServiceCommand(ServiceCommand.CMD_CANCEL_ATTENTION_USER, userId);
								TiaoBaService.sendCommand(context, cancelAttentionServiceCommand);
								BaseFragmentActivity.sendIntentAttention(context, AttentionReslut.getAttention(userId, false));
							}
						}).setNegativeButton(R.string.cancel, null).show();
			} else {
				// command 41: add attention
				ServiceCommand getAttentionServiceCommand = new ServiceCommand(ServiceCommand.CMD_ATTENTION_USER, userId);
				TiaoBaService.sendCommand(this, getAttentionServiceCommand);
				BaseFragmentActivity.sendIntentAttention(this, AttentionReslut.getAttention(userId,true));
			}
		}
	}

	/**
	 * Invoked by EventBus on the main thread for AttentionReslut events; events for other users
	 * are ignored. The new state is saved as 1 or 0, so a mutual follow (2) ends as a plain follow
	 * and the icon shows level 1, not 3.
	 */
	public void onEventMainThread(AttentionReslut re) {
		if (visitingDao != null && userId.equals(re.getUid())) {
			attention_btn.setImageLevel(re.isAttention() ? 1 : 2);
			if (re.isAttention()) {
				visitingDao.setIsattention(1);
			} else {
				visitingDao.setIsattention(0);
			}
		}
	}


	/**
	 * Loads fresh copies of both animations each call and clears any running one before starting
	 * the first.
	 */
	private void setMoreAnimation() {
		animation1 = AnimationUtils.loadAnimation(this, R.anim.visiting_more_loop);
		animation1.setAnimationListener(animListener);
		animation2 = AnimationUtils.loadAnimation(this,R.anim.visiting_more_loop2);
		animation2.setAnimationListener(animListener);
		more.clearAnimation();
		more.startAnimation(animation1);
	}

	/**
	 * Alternates the two animations on the more arrow: each end starts the other. The loop stops
	 * once the arrow is no longer visible, for example after hideUpViewAnimation hides it.
	 */
	private final Animation.AnimationListener animListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}
		@Override
		public void onAnimationEnd(Animation animation) {
			if (animation.equals(animation1) && more.getVisibility() == View.VISIBLE) {
				more.startAnimation(animation2);
			} else if (animation.equals(animation2) && more.getVisibility() == View.VISIBLE) {
				more.startAnimation(animation1);
			}
		}
		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	};



	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
