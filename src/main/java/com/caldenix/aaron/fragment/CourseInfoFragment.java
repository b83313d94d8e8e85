/*
 * Shows a course's teacher, title, description, duration and one row per video, and drives
 * playback and whole-course downloading from those rows. onCreate reads the Course and
 * CourseDetail from the arguments, onCreateView binds the views through viewInit and fills them
 * with setupView, and onDataChanged repeats the fill with fresh detail. Clicks go through onClick
 * either to the hosting CourseDetailTabActivity or to selectVideo, which plays a cached or first
 * video at once and otherwise, after a login check, offers to download the whole course.
 * mVideoLayoutMap ties each Video to its row so rows can be recoloured by cache state, and
 * progress from the shared CourseDownloader arrives through VideoListDownloadListener.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.CourseDownloader;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.NetworkUtils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CourseInfoFragment extends Fragment implements View.OnClickListener{
	public static final String EXTRA_COURSE = "course";
	public static final String EXTRA_COURSE_DETAIL = "courseDetail";
	private View layout;
	private CourseDetailTabActivity courseDetailTabActivity;
	private CircularImageView userIcon;
	private TextView teacherName;
	private View isTeacher;
	private TextView courseName;
	private TextView courseDuration;
	private TextView courseDescrible;
	private ImageButton courseDescribleExpand;
	/**
	 * Rows are added here only by setupView and never removed; being a LinkedHashMap, iteration
	 * follows the order the videos were added.
	 */
	private LinkedHashMap<Video, View> mVideoLayoutMap = new LinkedHashMap<Video, View>();
	private CourseDetail mCourseDetail;
	private Course mCourse;
	private ViewGroup mDownloadProgressLayout;
	private TextView mDownloadProgressTextView;
	private ProgressBar mDownloadProgressBar;
	/**
	 * Set only by setupVideoListStatus(Video); the no-argument setupVideoListStatus skips this
	 * video so its play icon is not overwritten by the download-state icons.
	 */
	private Video currentPlayVideo;
	
	@Override
	public void onAttach(Activity activity) {
		// The cast means this fragment can only attach to a CourseDetailTabActivity; any other
		// host fails here with a ClassCastException.
		courseDetailTabActivity = (CourseDetailTabActivity)activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be present; the detail may still be null, in which case onCreateView
		// leaves the views empty until onDataChanged supplies one.
		mCourseDetail = getArguments().getParcelable(EXTRA_COURSE_DETAIL);
		mCourse = getArguments().getParcelable(EXTRA_COURSE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.fragment_course_info, null, false);
		viewInit();
		// Views exist only after viewInit, so setupView must never run before this point.
		if (mCourseDetail != null) {
			setupView(mCourseDetail);
		}
		return layout;
	}
	
	/**
	 * Must only be called after onCreateView, since setupView writes into views found there.
	 */
	public void onDataChanged(CourseDetail courseDetail) {
		mCourseDetail = courseDetail;
		setupView(courseDetail);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	private void viewInit(){
		layout.findViewById(R.id.imgBtn_cancel).setOnClickListener(this);
		layout.findViewById(R.id.btn_follow).setOnClickListener(this);
		courseName=(TextView)layout.findViewById(R.id.text_courseName);
		userIcon=(CircularImageView)layout.findViewById(R.id.img_user_icon);
		userIcon.setOnClickListener(this);
		teacherName=(TextView)layout.findViewById(R.id.txt_teacher_name);
		isTeacher = layout.findViewById(R.id.img_is_teacher);
		courseDescrible=(TextView)layout.findViewById(R.id.txt_courseDescription);
		courseDescribleExpand=(ImageButton)layout.findViewById(R.id.btn_courseDescriptionExpand);
		courseDescribleExpand.setOnClickListener(this);
		courseDuration=(TextView)layout.findViewById(R.id.txt_courseDuration);
		mDownloadProgressLayout = (ViewGroup) layout.findViewById(R.id.layout_downloadProgress);
		mDownloadProgressTextView = (TextView) layout.findViewById(R.id.txt_downloadProgress);
		mDownloadProgressBar = (ProgressBar) layout.findViewById(R.id.progress_download);
		
	}
	
	/**
	 * Face, auth badge and duration are read from mCourseDetail while name, title and description
	 * come from the parameter; both callers make them the same object before calling.
	 */
	private void setupView(CourseDetail courseDetail) {
    	if(mCourseDetail.getTeach().getFace()!=null && !mCourseDetail.getTeach().getFace().isEmpty()){
    		Glide.with(this).load(mCourseDetail.getTeach().getFace()).into(userIcon);
    	}else{    		
    		userIcon.setImageResource(R.drawable.img_photo_default);
    	}
    	// Only an auth value of exactly "1" shows the teacher badge; null or any other value hides
    	// it.
    	if(mCourseDetail.getTeach().getAuth()!=null && mCourseDetail.getTeach().getAuth().equals("1")){
    		isTeacher.setVisibility(View.VISIBLE);
    	}else{    		
    		isTeacher.setVisibility(View.GONE);
    	}
    	if(courseDetail.getTeach().getNicheng()!=null && !courseDetail.getTeach().getNicheng().isEmpty()){    		
    		teacherName.setText(courseDetail.getTeach().getNicheng());
    		} 
    	else
    		{ 
    		teacherName.setText("用户昵称");
    		}
       	courseName.setText(courseDetail.getTeach().getTitle());
       	courseDescrible.setText(courseDetail.getTeach().getContent());
    	
       	//设置课程时中的时长
       	courseDuration.setText(getString(R.string.course_duration, mCourseDetail.getTeach().getLength()));
       	
       	//设置课程视频
       	ViewGroup videoListContainer = (ViewGroup) layout.findViewById(R.id.layout_videoListContainer);
       	// Rows are built only while the container holds two or fewer children, so after the first
       	// fill later calls keep the existing rows and only refresh their status.
       	if (videoListContainer.getChildCount() <= 2) {
       		LayoutInflater layoutInflater = getActivity().getLayoutInflater();
       		List<Video> videos = courseDetail.getVideo();
       		if (videos != null) {
	       		int size = videos.size();
	       		for (int i = 0; i < size; i++) {
	       			Video video = videos.get(i);
	    	       	View childView = layoutInflater.inflate(R.layout.course_inform_video_list_item, videoListContainer, false);
	    	       	// The tag lets onClick recover the Video; onClick matches rows by the id
	    	       	// R.id.layout_videoList, so the item layout's root must carry that id.
	    	       	childView.setTag(video);
	    	        childView.setOnClickListener(this);
	    	        mVideoLayoutMap.put(video, childView);
	    	       	//设置课程视频名称
	    	       	TextView videoName = (TextView) childView.findViewById(R.id.txt_videoName);
	    	       	videoName.setText(video.getTitle());
	    	       	// The last row drops its divider: with 3 videos, only the row at i = 2 hides
	    	       	// it.
	    	       	if (i == size - 1) {
	    	       		childView.findViewById(R.id.img_divider).setVisibility(View.GONE);
	    	       	}
	    	       	
	    	       	videoListContainer.addView(childView);
	       		}
       		}
       	}
       	//设置视频列表状态显示
       	setupVideoListStatus();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
	    case R.id.imgBtn_cancel:
	    	courseDetailTabActivity.cancelDownload();
	    	break;
	    case R.id.img_user_icon:{
			if (mCourseDetail == null) {
				return;
			}
			UserInfo userInfo = new UserInfo(mCourseDetail.getTeach().getUid(), mCourseDetail.getTeach().getNicheng(),
											 mCourseDetail.getTeach().getFace());
	    	courseDetailTabActivity.openUserHome(userInfo);
	    	break;
	    }
	    case R.id.layout_videoList:{
			if (mCourseDetail == null) {
				return;
			}
			Video mVideo = (Video) v.getTag();
			selectVideo(mVideo);
			break;
	    }
		case R.id.btn_courseDescriptionExpand:
			expandCourseDetailDescrible();
			break;
		case R.id.btn_follow:
			// Follows the teacher; the follow change posted hides the button (onAttentionResult).
			if (mCourseDetail != null && courseDetailTabActivity.checkNetworkOrToast() && courseDetailTabActivity.checkLogin()) {
				String uid = mCourseDetail.getTeach().getUid();
				// Sends the follow command to the service and at once broadcasts a followed result
				// for this uid, without waiting for the service.
				TiaoBaService.sendCommand(getActivity(), new ServiceCommand(ServiceCommand.CMD_ATTENTION_USER, uid));
				BaseFragmentActivity.sendIntentAttention(getActivity(), AttentionReslut.getAttention(uid, true));
			}
			break;
		}
	}

	/**
	 * The follow button beside the teacher: shown while the user does not follow the teacher.
	 */
	public void setFollowButtonVisibility(int visibility) {
		if (layout != null) {
			layout.findViewById(R.id.btn_follow).setVisibility(visibility);
		}
	}
	public void selectVideo(final Video mVideo){
		courseDetailTabActivity.hidePlayOverlay();
		if (mVideo == null) {
			return;
		}
		// Order matters: a cached video plays locally by its index in the video list, before any
		// login or network check.
		if (isVideoDownLoad(mVideo)) {
			courseDetailTabActivity.playDownloadedVideos(mCourseDetail.getVideo().indexOf(mVideo));
			setupVideoListStatus(mVideo);
			return;
		}
		
		List<Video> videos = mCourseDetail.getVideo();
		// The first video plays online without login; every later uncached video requires login
		// and then a confirmation to download the whole course.
		if (videos != null && videos.indexOf(mVideo) == 0) {
			courseDetailTabActivity.hideCoverImage();
			courseDetailTabActivity.playVideo(mVideo);
			setupVideoListStatus(mVideo);
			return;
		}
		if (!courseDetailTabActivity.checkLogin()) {
			return;
		}
		new AlertDialog.Builder(getActivity())
				.setTitle("提示")
				.setMessage("确认下载全部课程？")
				.setPositiveButton("确认", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadOnClick();
						dialog.cancel();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
	}
	
	public void cancelDownLoad() {
		// The progress bar is hidden first, so the view resets even when nothing is being
		// downloaded.
		showDownloadProgress(false);
		if (mCourseDetail == null || mCourseDetail.getTeach() == null || mCourseDetail.getVideo() == null) {
			return;
		}
		CourseDownloader courseDownloader = CourseDownloader.getInstance();
		if (courseDownloader.getDownloadStatus() != CourseDownloader.DOWNLOAD_STATUS_NONE &&
			courseDownloader.isCourseDetailDownloading(mCourseDetail)) {
			courseDownloader.cancelDownload(true);
		}
	}
	
	public void showDownloadProgress(boolean isShow) {
		if (isShow) {
			mDownloadProgressLayout.setVisibility(View.VISIBLE);
		} else {
			mDownloadProgressLayout.setVisibility(View.GONE);
		}
	}
	
	public void downloadOnClick() {
		if (mCourseDetail == null || mCourseDetail.getTeach() == null || mCourseDetail.getVideo() == null
			|| mCourseDetail.getVideo().isEmpty()) {
			return;
		}
		
		// A visible progress bar means this fragment already started a download, so a second tap
		// does nothing.
		if (isDownloadProgressShowing()) {
			return;
		}
		
		CourseDownloader courseDownloader = CourseDownloader.getInstance();
		// The downloader is a single shared instance that runs one download at a time; while
		// another course downloads, a toast explains and nothing starts.
		if (courseDownloader.getDownloadStatus() != CourseDownloader.DOWNLOAD_STATUS_NONE) {
			Toast.makeText(getActivity().getApplicationContext(), R.string.course_is_downloading, Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Only a connection that is up and not Wi-Fi asks for confirmation; without any connection
		// the download is started directly.
		if (NetworkUtils.isNetworkConnected(getActivity()) && !NetworkUtils.isWifiConnected(getActivity())) {
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.tip)
					.setMessage(R.string.videoList_not_wifi_hint)
					.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							downloadVideoList(true);
						}
					})
					.setNegativeButton(R.string.no, null).show();
		} else {
			downloadVideoList(true);
		}
	}
	
	/**
	 * With false, only the progress view and listener are set up; both calls in this file pass
	 * true.
	 */
	private void downloadVideoList(boolean shouldRealDownload) {
		showDownloadProgress(true);
		// The counter starts at "1/N", for example "1/4" for four videos, until onBegin reports
		// the real index.
		mDownloadProgressTextView.setText("1/" + mCourseDetail.getVideo().size());
		mDownloadProgressBar.setProgress(0);
		CourseDownloader courseDownloader = CourseDownloader.getInstance();
		// The listener is replaced on the shared instance, so progress goes to whichever fragment
		// last started a download.
		courseDownloader.setCourseDownloadListener(new VideoListDownloadListener());
		if (shouldRealDownload) {
			courseDownloader.downloadVideos(mCourse, mCourseDetail);
			//记录下载课程详情的次数
			StatService.onEvent(getActivity(), "school_down", mCourse.getId());// 百度事件分析
		}
	}
	
	public boolean isDownloadProgressShowing() {
		return mDownloadProgressLayout != null && mDownloadProgressLayout.getVisibility() == View.VISIBLE;
	}
	
	/**
	 * 设置视频列表的播放状态和下载状态
	 */
	public void setupVideoListStatus() {
		// Runs before any data exists when called early, and returns without touching rows.
		if (mCourseDetail == null || mCourseDetail.getTeach() == null) {
			return;
		}
		//设置视频列表的播放状态和下载状态
		Iterator<Video> iterator = mVideoLayoutMap.keySet().iterator();
		while (iterator.hasNext()) {
			Video video = iterator.next();
			if (!video.equals(currentPlayVideo)) {
				setVideoDownLoadStatus(video);
			}
		}
	}
	
	public void setVideoDownLoadStatus(Video video) {
		// The video must have a row in mVideoLayoutMap; an unknown video leaves layout null and
		// the next line throws.
		View layout = mVideoLayoutMap.get(video);
		TextView title = (TextView) layout.findViewById(R.id.txt_videoName);
		ImageView playICon = (ImageView) layout.findViewById(R.id.img_is_play);
		// Cached videos get the darker grey title and the down-arrow icon; uncached ones get the
		// lighter grey and the pressed-arrow icon.
		if (isVideoDownLoad(video)) {
			title.setTextColor(Color.parseColor("#ff747474"));
			playICon.setImageResource(R.drawable.img_video_arrow_down);
		} else {
			title.setTextColor(Color.parseColor("#ffcccccc"));
			playICon.setImageResource(R.drawable.img_video_arrow_press);
		}
	}
	
	/**
	 * 设置视频列表的播放图标
	 */
	public void setupVideoListStatus(Video mVideo) {
		// A null video leaves the current selection and all rows unchanged.
		if (mVideo != null) {
			currentPlayVideo = mVideo;
		} else {
			return;
		}
		// Rows are refreshed first and the selected row painted last, so its play icon wins over
		// the download-state icon.
		setupVideoListStatus();
		View layout = mVideoLayoutMap.get(mVideo);
		TextView title = (TextView) layout.findViewById(R.id.txt_videoName);
		ImageView playICon = (ImageView) layout.findViewById(R.id.img_is_play);
		title.setTextColor(Color.parseColor("#ff747474"));
		playICon.setImageResource(R.drawable.img_video_arrow);
	}
	
	/**
	 * A video counts as downloaded exactly when its file exists at the VideoCache path built from
	 * the course id and the video id.
	 */
	public boolean isVideoDownLoad(Video video){
		if(mVideoLayoutMap == null || mCourseDetail == null){
			return false;
		}
		String courseID = mCourseDetail.getTeach().getId();
		File vedioFile = VideoCache.getVedioFile(getActivity(), courseID, video.getId());
		
		if(vedioFile.exists()){
			return true;
			}
		return false;
	}

	private void setCourseDetaiTabButtomBarDownLoaded() {
		((CourseDetailTabActivity) getActivity()).setCached(true);
	}
	
	public void expandCourseDetailDescrible() {
		// Toggles the description: one line or fewer expands to multiple lines, otherwise it
		// collapses back to a single line.
		if (courseDescrible.getLineCount() <= 1) {
			courseDescrible.setSingleLine(false);
		} else {
			courseDescrible.setSingleLine(true);
		}
	}
	
	/**
	 * onBegin runs per video and sets the "index/count" text and the bar maximum, onDownload moves
	 * the bar, and onSuccess or onFailure hides the progress view.
	 */
	private class VideoListDownloadListener implements CourseDownloader.CourseDownloaderListener {

		@Override
		public void onSuccess() {
			// Recolours rows for the new cache files, marks the host activity as cached, then
			// hides the progress view.
			setupVideoListStatus();
			setCourseDetaiTabButtomBarDownLoaded();
			showDownloadProgress(false);
		}

		@Override
		public void onFailure() {
			Toast.makeText(getActivity().getApplicationContext(), R.string.download_failure, Toast.LENGTH_SHORT).show();
			showDownloadProgress(false);
		}

		@Override
		public void onAllCompleted(Course course) {
			
		}

		@Override
		public void onDownload(int totalSize, int individualSize) {
			// Progress is individualSize measured against the maximum set from totalSize in
			// onBegin.
			mDownloadProgressBar.setProgress(individualSize);
		}

		@Override
		public void onCancel() {
			
		}

		@Override
		public void onBegin(int curIndex, int size, int totalSize, int individualSize) {
			// curIndex is zero-based, so the first video shows "1/size".
			mDownloadProgressTextView.setText((curIndex + 1) + "/" + size);
			mDownloadProgressBar.setMax(totalSize);
			mDownloadProgressBar.setProgress(individualSize);
			// Refreshing here recolours rows for videos already finished before this one starts.
			setupVideoListStatus();
		}
		
	}
}
