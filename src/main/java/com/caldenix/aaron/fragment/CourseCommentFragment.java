/*
 * Shows a course's comments in a pull-to-refresh, load-more list, with a header bar of liker
 * avatars, and lets the logged-in user post a comment or reply to one. Requests go out through
 * TiaoBaService as ServiceCommand objects. Results come back as local broadcasts to the static
 * receiver, which matches the returned command by equals. It then reads the comment page from the
 * DataPool cache, keyed by the URL built from that command, and updates the list the adapter
 * shares. onAttach, onCreate (commands and receiver), onCreateView (views) and onActivityCreated
 * (cache or first request) must run in that order.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.CourseCommentAdapter;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.library.pullandloadlistview.PullToRefreshListView;
import com.caldenix.aaron.model.CourseComment;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.Lover;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseCommentFragment extends Fragment implements View.OnClickListener,
		PullAndLoadListView.OnLoadMoreListener,
		PullToRefreshListView.OnRefreshListener,
		AdapterView.OnItemClickListener {

	/**
	 * Argument key. onCreate reads a parcelable CourseDetail under it, and buildServiceCommand
	 * needs its teach id, so the arguments must carry one.
	 */
	public static final String EXTRA_COURSE_DETAIL = "courseDetail";
	private CourseDetail mCourseDetail;
	/**
	 * Host activity, cast in onAttach, so any other host fails there with a ClassCastException. It
	 * provides network and login checks, keyboard and panel control, and opening user homes.
	 */
	private CourseDetailTabActivity courseDetailTabActivity;
	/**
	 * The adapter receives this same list and is refreshed with notifyDataSetChanged, so it is
	 * changed in place and never replaced.
	 */
	private List<CourseComment> mCourseCommentList = new ArrayList<CourseComment>(
			30);
	private View layout;
	private View commentBar;
	private EditText commentInput;
	private TextView commentSend;

	private View loverBar;
	private LinearLayout loverContainer;
	private TextView loverNum;

	private ImageView noCommentIcon;
	/**
	 * Likers in display order, newest at index 0. setupLoverBar creates it, and addLover and
	 * removeLover depend on that.
	 */
	private List<Lover> lovers;

	private ServiceCommand mSendCommentServiceCommand;
	private ServiceCommand mLikeServiceCommand;
	/**
	 * Downloads comment pages. onRefresh and onLoadMore rewrite its "page" parameter, and the URL
	 * built from it is also the cache key.
	 */
	private ServiceCommand mMainServiceCommand;
	private PullAndLoadListView pullAndLoadListView;
	/**
	 * Set when a request is sent. The receiver ignores results while it is false, and it is reset
	 * after each comment-list result is handled.
	 */
	private boolean mHasRequestServiceCommand;
	// Comments inserted locally by sendComment since the list was last loaded from page 1.
	private int mLocalCommentCount;

	private CourseCommentBroadcastReceiver mCourseCommentBroadcastReceiver;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		courseDetailTabActivity = (CourseDetailTabActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mCourseDetail = getArguments().getParcelable(EXTRA_COURSE_DETAIL);
		buildServiceCommand();
		mCourseCommentBroadcastReceiver = new CourseCommentBroadcastReceiver(
				this);
		// Results of every command sent from here arrive through this receiver.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				mCourseCommentBroadcastReceiver, new IntentFilter(
						"action.finished."));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.fragment_course_comment, container,
				false);
		viewInit();
		// The like list may be null, in which case the header stays hidden.
		if (mCourseDetail.getLike() != null) {
			setupLoverBar(mCourseDetail.getLike());
		}
		return layout;
	}

	public void onDataChanged(CourseDetail courseDetail) {
		mCourseDetail = courseDetail;
		if (courseDetail.getLike() != null) {
			setupLoverBar(courseDetail.getLike());
		}
		onRefresh();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 刚刚初始化读缓存
		if (mCourseCommentList.isEmpty()) {
			// With an empty list, the cached page-1 result is shown without a request, and only a
			// cache miss requests page 1. A non-empty list, as after view recreation, is shown
			// again as it is.
			List<CourseComment> courseList = DataPool.getInstance()
					.getCourseCommentListFromCache(
							TiaoBaService
									.buildUrlFromServiceCommand(mMainServiceCommand));
			if (courseList != null && courseList.size() > 0) {
				mCourseCommentList.addAll(courseList);
				// Re-enables load-more, since reaching the end of the list earlier may have
				// removed the listener.
				pullAndLoadListView.setOnLoadMoreListener(this);
				showCourseCommentList();
			} else {
				requestServiceCommand();
			}
		} else {
			showCourseCommentList();
		}
	}

	private void viewInit() {
		commentBar = layout.findViewById(R.id.course_comment_input_bar);
		commentInput = (EditText) layout
				.findViewById(R.id.course_comment_input);
		commentSend = (TextView) layout.findViewById(R.id.course_comment_send);
		commentSend.setOnClickListener(this);

		pullAndLoadListView = (PullAndLoadListView) layout
				.findViewById(R.id.list_comment);
		pullAndLoadListView.setOnLoadMoreListener(this);
		pullAndLoadListView.setOnRefreshListener(this);
		pullAndLoadListView.setOnItemClickListener(this);

		// The header is inflated detached and joins the list only when addLover adds the first
		// liker.
		loverBar = View.inflate(getActivity(),
				R.layout.course_comment_list_header, null);
		loverBar.setVisibility(View.GONE);
		loverContainer = (LinearLayout) loverBar
				.findViewById(R.id.lover_container);
		loverNum = (TextView) loverBar.findViewById(R.id.lover_num);

		noCommentIcon = (ImageView) layout.findViewById(R.id.img_no_comment);
	}

	// 用户收藏讲师头像栏的初始化
	private void setupLoverBar(List<Lover> lovers) {
		// Clears both the views and the list, so a repeat call from onDataChanged rebuilds the bar
		// instead of merging.
		loverContainer.removeAllViews();
		this.lovers = new ArrayList<Lover>();

		for (Lover lover : lovers) {
			addLover(lover);
		}
	}

	// 改变喜欢数
	private void changeLoverNum() {
		// 喜欢数量改变
		String num = getActivity().getResources().getString(
				R.string.lover_num, lovers.size());
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
				num);
		// Colors red the text from index 0 up to where the fixed suffix begins, which is the
		// formatted count.
		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0,
				num.indexOf("人喜欢"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		loverNum.setText(spannableStringBuilder);
	}

	// 添加收藏
	public void addLover(Lover lover) {
		// 验证这个lover不存在列表里
		if (lovers.contains(lover)) {
			// Duplicates, by Lover.equals, are ignored, so each liker gets one icon.
			return;
		}

		// 把Lover添加到列表里
		lovers.add(0, lover);

		// 第一行 第一个学员
		if (lovers.size() == 1) {
			// 如果没有被移除先移除
			pullAndLoadListView.removeHeaderView(loverBar);
			// Removing first means the header is never added twice. While it shows, the no-comment
			// icon moves to the bottom, and removeLover centers it again.
			pullAndLoadListView.addHeaderView(loverBar);
			changeNoCommentButtom();

		}

		changeLoverNum();
		loverBar.setVisibility(View.VISIBLE);

		View view = View.inflate(getActivity(), R.layout.item_user_icon, null);
		// The tag lets removeLover find this icon by Lover.equals.
		view.setTag(lover);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserInfo userInfo = new UserInfo(lover.getUid(),
						lover.getNicheng(), lover.getFace());
				courseDetailTabActivity.openUserHome(userInfo);
			}
		});
		CircularImageView userIcon = (CircularImageView) view
				.findViewById(R.id.img_user_icon);
		View isTeacher = view.findViewById(R.id.img_is_teacher);
		Glide.with(this).load(lover.getFace()).into(userIcon);

		// An auth value of "1" shows the teacher badge, and null or any other value hides it.
		if (lover.getAuth() != null && lover.getAuth().equals("1")) {
			isTeacher.setVisibility(View.VISIBLE);
		} else {
			isTeacher.setVisibility(View.GONE);
		}

		// Index 0 keeps the icons in the same newest-first order as lovers.
		loverContainer.addView(view, 0);
	}

	public void removeLover(Lover lover) {
		if (lovers.remove(lover)) {

			if (lovers.size() == 0) {
				pullAndLoadListView.removeHeaderView(loverBar);
				changeNoCommentCenter();
			}

			changeLoverNum();
			// Scans every icon and removes those whose tagged Lover equals the one removed.
			for (int i = 0; i < loverContainer.getChildCount(); i++) {
				if (lover.equals((Lover) loverContainer.getChildAt(i).getTag())) {
					loverContainer.removeViewAt(i);
				}
			}
		}
	}

	private void sendComment() {
		String comment = commentInput.getText().toString().trim();
		// trim never returns null, so only emptiness decides. A blank input shows a toast and
		// sends nothing.
		if (comment != null && !comment.isEmpty()) {
			// pid and pnicheng, if onItemClick stored them, are still in the params and go out
			// with id and content as a reply. For a top-level comment they are absent, so the
			// local copy gets null for both.
			mSendCommentServiceCommand.mCmdParams.put("id", mCourseDetail
					.getTeach().getId());
			mSendCommentServiceCommand.mCmdParams.put("content", comment);
			TiaoBaService.sendCommand(getActivity(),
					mSendCommentServiceCommand);

			TiaoBaUser tiaoBaUser = TiaoBaApplication.getLoginUser();
			// Inserted at the top right away, built from the login user's data, without waiting
			// for the server.
			mCourseCommentList.add(
					0,
					new CourseComment("刚刚", comment, tiaoBaUser
							.getPortraitUrl(), tiaoBaUser.getUid(),
							mSendCommentServiceCommand.mCmdParams.get("pid"),
							mSendCommentServiceCommand.mCmdParams
									.get("pnicheng"), tiaoBaUser.getName(), "0"));
			// Counts local inserts so onLoadMore can leave them out of its paging math. It is
			// reset when page 1 reloads.
			mLocalCommentCount++;
			showCourseCommentList();
			// Clearing drops the reply target, so the next comment is not sent as a reply. id and
			// content are put again on every send.
			mSendCommentServiceCommand.mCmdParams.clear();
			courseDetailTabActivity.hideKeyboard();
			courseDetailTabActivity.showCommentPanel();
			showCommendInputBar(false);
			// Drops the cached list so a later cache read does not show one without the new
			// comment.
			clearCacheComment();
			commentInput.setText("");
			commentInput.setHint(R.string.comment_hint);
		} else {
			Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		if (courseDetailTabActivity.checkNetworkOrToast()) {
			// The first positions hold header rows, so taps there are ignored, and so are taps
			// when the user is not logged in.
			if (position >= pullAndLoadListView.getHeaderViewsCount()
					&& courseDetailTabActivity.checkLogin()) {

				CourseComment courseComment = (CourseComment) parent
						.getItemAtPosition(position);
				showCommendInputBar(true);
				courseDetailTabActivity.showCommentPanelDelayed();
				commentInput.setHint("对" + courseComment.getNicheng() + "说：");
				// The tapped comment's id and nickname wait in the send command until the next
				// sendComment uses them.
				String pid = courseComment.getId();

				// 回复的内容的id
				mSendCommentServiceCommand.mCmdParams.put("pid", pid);

				// 回复那个人的昵称
				mSendCommentServiceCommand.mCmdParams.put("pnicheng",
						courseComment.getNicheng());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (courseDetailTabActivity.checkNetworkOrToast()) {
			switch (v.getId()) {
			case R.id.course_comment_send:
				sendComment();
				break;
			}
		}
	}

	public void showCommendInputBar(boolean isShow) {
		if (isShow) {
			commentBar.setVisibility(View.VISIBLE);
			InputMethodManager inputManager = (InputMethodManager) commentInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);

			// Making the field focusable and focusing it before showSoftInput lets the keyboard
			// open on it.
			commentInput.setFocusable(true);
			commentInput.setFocusableInTouchMode(true);
			commentInput.requestFocus();
			commentInput.requestFocusFromTouch();
			inputManager.showSoftInput(commentInput, 0);
		} else {
			commentBar.setVisibility(View.GONE);
		}
	}

	public boolean commentInputBarIsShown() {
		// Returns false before onCreateView has created the bar.
		return commentBar != null ? commentBar.isShown() : false;
	}

	public Rect getCommendInputBarHitRect() {
		// Stays empty before the bar exists. Otherwise it holds the bar's visible area in screen
		// coordinates.
		Rect outRect = new Rect();
		if (commentBar != null) {
			commentBar.getGlobalVisibleRect(outRect);
		}
		return outRect;
	}

	/**
	 * Runs once in onCreate and needs mCourseDetail and its teach object to be non-null. The list
	 * command starts at page 1.
	 */
	private void buildServiceCommand() {
		// 专门负责刷新评论列表的
		mMainServiceCommand = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_COURSE_COMMENT_LIST);
		mMainServiceCommand.mCmdParams.put("id", mCourseDetail.getTeach()
				.getId());
		mMainServiceCommand.mCmdParams.put("page", "1");

		// 喜欢课程command
		mLikeServiceCommand = new ServiceCommand(ServiceCommand.CMD_LIKE);
		mLikeServiceCommand.mCmdParam = mCourseDetail.getTeach().getId();

		// 发送评论command
		mSendCommentServiceCommand = new ServiceCommand(ServiceCommand.CMD_COMMENT);
	}

	/**
	 * The empty-state icon and the list swap visibility first. Then, if the list's
	 * HeaderViewListAdapter already wraps an adapter, that one is notified; otherwise a
	 * CourseCommentAdapter over the shared list is created once.
	 */
	private void showCourseCommentList() {
		if (mCourseCommentList.size() == 0) {
			showNoComment();
		} else {
			hideNoComment();
		}
		// The receiver can call this while the fragment has no activity, in which case the adapter
		// is left untouched.
		if (pullAndLoadListView != null && getActivity() != null) {
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) pullAndLoadListView
					.getAdapter();

			if (adapter != null && adapter.getWrappedAdapter() != null) {
				((BaseAdapter) adapter.getWrappedAdapter())
						.notifyDataSetChanged();
			} else {
				CourseCommentAdapter courseCommentAdapter = new CourseCommentAdapter(
						getActivity(), pullAndLoadListView, mCourseCommentList);
				pullAndLoadListView.setAdapter(courseCommentAdapter);
				courseCommentAdapter.notifyDataSetChanged();
			}
			pullAndLoadListView.setVisibility(View.VISIBLE);
		}
	}

	private void setOnLoadMoreListener(
			PullAndLoadListView.OnLoadMoreListener onLoadMoreListener) {
		if (pullAndLoadListView != null) {
			pullAndLoadListView.setOnLoadMoreListener(onLoadMoreListener);
		}
	}

	private void clearServiceCommand() {
		mHasRequestServiceCommand = false;
	}

	private void requestServiceCommand() {
		// Sets the flag so the receiver will accept the matching result.
		TiaoBaService.sendCommand(getActivity(), mMainServiceCommand);
		mHasRequestServiceCommand = true;
	}

	@Override
	public void onRefresh() {
		// Page 1 makes the receiver replace the list instead of appending.
		mMainServiceCommand.mCmdParams.put("page", "1");
		requestServiceCommand();
	}

	@Override
	public void onLoadMore() {
		if (pullAndLoadListView != null) {
			if (pullAndLoadListView.getAdapter() != null
					&& ((HeaderViewListAdapter) pullAndLoadListView
							.getAdapter()).getWrappedAdapter() != null) {

				// Pages hold 15 comments, and local inserts are excluded. With 30 remote comments,
				// 30 % 15 == 0, so page 30/15+1 = 3 is requested. With 37, the last page came back
				// short, so loading completes and the listener is removed. A size of 0 does
				// nothing.
				int size = mCourseCommentList.size() - mLocalCommentCount;
				if (size > 0) {
					if (size % 15 != 0) {
						pullAndLoadListView.onLoadMoreComplete();
						pullAndLoadListView.setOnLoadMoreListener(null);
					} else {
						mMainServiceCommand.mCmdParams.put("page", ""
								+ (size / 15 + 1));
						requestServiceCommand();
					}
				}
			}
		}
	}

	// 喜欢课程
	public void likeThisCourse() {
		TiaoBaService.sendCommand(getActivity(), mLikeServiceCommand);
		// Also sets the flag. The receiver's like branch only reads the network extra and changes
		// nothing.
		mHasRequestServiceCommand = true;
	}

	// 简单的解决办法
	public void changeNoCommentCenter() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noCommentIcon
				.getLayoutParams();
		// On RelativeLayout, a rule of 0 removes it, so the icon drops the bottom alignment and
		// centers with no margin. changeNoCommentButtom does the reverse with a bottom margin of
		// 10.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.bottomMargin = 0;
		noCommentIcon.setLayoutParams(layoutParams);
	}

	public void changeNoCommentButtom() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noCommentIcon
				.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.bottomMargin = 10;
		noCommentIcon.setLayoutParams(layoutParams);
	}

	public void showNoComment() {
		pullAndLoadListView.setVisibility(View.GONE);
		noCommentIcon.setVisibility(View.VISIBLE);
	}

	public void hideNoComment() {
		pullAndLoadListView.setVisibility(View.VISIBLE);
		noCommentIcon.setVisibility(View.GONE);
	}

	/**
	 * The key comes from the main command's current params, so it is the URL of the page requested
	 * most recently.
	 */
	public void clearCacheComment() {

		if (mMainServiceCommand != null) {
			DataPool.getInstance().clearCourseCommentCache(
					TiaoBaService
							.buildUrlFromServiceCommand(mMainServiceCommand));
		}
	}

	private static class CourseCommentBroadcastReceiver extends
			BroadcastReceiver {

		/**
		 * A weak reference means the registered receiver does not keep the fragment reachable, and
		 * results are dropped once the fragment is collected.
		 */
		private WeakReference<CourseCommentFragment> mFragmentRef;

		public CourseCommentBroadcastReceiver(
				CourseCommentFragment courseCommentFragment) {
			mFragmentRef = new WeakReference<CourseCommentFragment>(
					courseCommentFragment);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			CourseCommentFragment courseCommentFragment = mFragmentRef.get();
			if (courseCommentFragment != null) {
				// 获取请求时的ServiceCommand对象
				ServiceCommand serviceCommand = (ServiceCommand) intent
						.getSerializableExtra("serviceCommand");

				// The command returned in the intent is compared to the stored one with
				// ServiceCommand.equals.
				if (courseCommentFragment.mHasRequestServiceCommand
						&& courseCommentFragment.mLikeServiceCommand != null
						&& courseCommentFragment.mLikeServiceCommand
								.equals(serviceCommand)) {
					// 判断当前是否连上了网络
					intent.getBooleanExtra("network", false);

				}

				if (courseCommentFragment.mHasRequestServiceCommand
						&& courseCommentFragment.mMainServiceCommand != null
						&& courseCommentFragment.mMainServiceCommand
								.equals(serviceCommand)) {
					// 判断当前是否连上了网络
					boolean networkFlag = intent.getBooleanExtra(
							"network", false);

					// Page 1 replaces the whole list and resets the local count, and later pages
					// append.
					if (Integer.parseInt(serviceCommand.mCmdParams.get("page")) == 1) {
						if (networkFlag) {
							// Page 1 succeeded: the list becomes exactly the cached server page,
							// and load-more is re-enabled.
							courseCommentFragment.mCourseCommentList.clear();
							courseCommentFragment.mLocalCommentCount = 0;
							courseCommentFragment.mCourseCommentList.addAll(DataPool
									.getInstance()
									.getCourseCommentListFromCache(
											TiaoBaService
													.buildUrlFromServiceCommand(serviceCommand)));

							courseCommentFragment.showCourseCommentList();
							// 设置下拉加载监听
							courseCommentFragment
									.setOnLoadMoreListener(courseCommentFragment);
						} else {
							// A refresh failure is always logged, but the toast appears only when
							// the list already has items to keep.
							if (!courseCommentFragment.mCourseCommentList
									.isEmpty()) {
								Toast.makeText(context,
										R.string.network_not_well,
										Toast.LENGTH_SHORT).show();
							}

							LogUtils.logErr(context.getString(
									R.string.err_download_failure,
									intent.getStringExtra("errMsg")));
						}
						// The refresh spinner stops whether or not the request succeeded.
						if (courseCommentFragment.pullAndLoadListView != null) {
							courseCommentFragment.pullAndLoadListView
									.onRefreshComplete();
						}
					} else {
						if (networkFlag) {
							List<CourseComment> courseList = DataPool
									.getInstance()
									.getCourseCommentListFromCache(
											TiaoBaService
													.buildUrlFromServiceCommand(serviceCommand));

							// An empty or missing page means the end of the list, so load-more is
							// turned off.
							if (courseList != null && courseList.size() > 0) {
								courseCommentFragment.mCourseCommentList
										.addAll(courseList);
								courseCommentFragment.showCourseCommentList();
							} else {
								// 取消加载更多监听
								courseCommentFragment.setOnLoadMoreListener(null);
							}
						}else{
							Toast.makeText(context, R.string.network_not_well,
									Toast.LENGTH_SHORT).show();
						}

						// The load-more footer stops on success, on failure and at the end of the
						// list.
						if (courseCommentFragment.pullAndLoadListView != null) {
							courseCommentFragment.pullAndLoadListView
									.onLoadMoreComplete();
						}
					}
					// 清理ServiceCommand
					courseCommentFragment.clearServiceCommand();
				}
			}
		}
	}
}
