/*
 * Plays video on a full screen from a list of file paths built in onCreate from one of three
 * launch modes, chosen by the "type" extra: a single recommendation, the first video of a course
 * detail, or a whole course video list. The list, the TextureView, the buffering view and a
 * MediaController are handed to the shared VideoPlayBase, which drives playback. Lifecycle
 * callbacks forward resume, pause and destroy to it. It reports back through lastVideo/nextVideo
 * to update the title, and through onError/onCompletion to show a dialog, restart or close. The
 * static startActivity overloads write the extras that onCreate reads.
 */
package tv.danmaku.ijk.media.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.AttentionItem;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.tools.L;
import com.caldenix.aaron.tools.UserRequest;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@SuppressLint("NewApi")
public class VideoPlayerIJKAcitivity extends BaseActivity implements MediaController.MyMediaStarClick, MyLastNextVideo,
		IMediaPlayer.OnErrorListener, IMediaPlayer.OnCompletionListener {
	/**
	 * Launch mode codes, written into the intent by startActivity and read back in onCreate,
	 * getIsSelf, share and onCompletion.
	 */
	private static final int recomment = 1;
	private static final int COURSE = 2;
	private static final int COURSELIST = 11;
	private TextureView mVideoView;
	private RecommentInfo recommentInfo;
	CourseDetail courseDetail;
	private int type;
	@ViewInject(R.id.buffering_indicator)
	private View mBufferingIndicator;
	/**
	 * Paths handed to setVideoList: one entry in the two single-video modes, one per video in
	 * COURSELIST mode.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	/**
	 * Set only in COURSELIST mode, where lastVideo and nextVideo read titles from it by index.
	 */
	private ArrayList<Video> videoList;
	VideoPlayBase videoPlayBase;
	private MediaController mMediaController;
	/**
	 * Stays 0 in the single-video modes; COURSELIST mode takes it from the "index" extra.
	 */
	private int currentIndex = 0;
	private float mFull_width;
	private float mFull_height;
	private View video_Framelayout;

	/**
	 * Turns the view 90 degrees and swaps its aspect by scaling. On a 1080x1920 display, scaleX =
	 * 1920/1080 ≈ 1.78 and scaleY = 1080/1920 = 0.5625, so the turned frame fills the screen.
	 */
	private void setRotation() {
		mVideoView.setRotation(90);
		WindowManager wm = getWindowManager();
		mFull_width = wm.getDefaultDisplay().getWidth();// 全屏显示的宽度
		mFull_height = wm.getDefaultDisplay().getHeight();// 全屏显示的高度
		mVideoView.setScaleX(mFull_height / mFull_width);
		mVideoView.setScaleY(mFull_width / mFull_height);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Bundle bundle = getIntent().getExtras();
		// Without extras there is no mode or source to play, so the activity closes before
		// inflating any layout.
		if (bundle == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_video_player_ijk);
		ViewUtils.inject(this);
		videoPlayBase = VideoPlayBase.getInstance(getApplicationContext());
		/** 设置视频画面的View **/
		mVideoView = (TextureView) findViewById(R.id.video_view);
		type = bundle.getInt("type");
		switch (type) {
		case recomment:
			recommentInfo = (RecommentInfo) bundle.getSerializable("recomment");
			list.add(recommentInfo.getFile());
			// getIsSelf branches on type and reads recommentInfo, so both must already be set
			// here.
			boolean myself1 = getIsSelf();//是自己true
			mMediaController = new MediaController(VideoPlayerIJKAcitivity.this, 1, myself1);
			break;
		case COURSE:
			courseDetail = bundle.getParcelable("detail");
			Video video = bundle.getParcelable("video");
			bundle.getBoolean("share");
			// Only the first video of the course detail is queued; the separate "video" extra
			// supplies just the displayed title.
			list.add(courseDetail.getVideo().get(0).getPath());
			// Same ordering rule as above: courseDetail must be assigned before getIsSelf reads
			// it.
			boolean myself2 = getIsSelf();//是自己，true表示是自己发布的，false别人发布的
			mMediaController = new MediaController(VideoPlayerIJKAcitivity.this, 1, myself2);
			mMediaController.setFileName(video.getTitle());
			break;
		case COURSELIST:
			videoList = bundle.getParcelableArrayList("videos");
			currentIndex = bundle.getInt("index");
			for (int i = 0; i < videoList.size(); i++) {
				list.add(videoList.get(i).getPath());
			}
			// List mode builds the controller with 2 and true instead of running the ownership
			// check.
			mMediaController = new MediaController(VideoPlayerIJKAcitivity.this, 2, true);
			mMediaController.setFileName(videoList.get(currentIndex).getTitle());
			if ("1".equals(videoList.get(currentIndex).getReversion())) {
			}
			// Sharing is switched off for lists, matching share(), which only acts in the other
			// two modes.
			mMediaController.share(false);
			break;
		default:
			break;
		}
		// The controller and VideoPlayBase are wired before setVideoList, so the player has its
		// view, controller and listeners when the list arrives.
		mMediaController.setMyMediaStarClick(this);
		videoPlayBase.setMyLastNextVideo(this);
		videoPlayBase.setTextView(mVideoView, mMediaController);
		mVideoView.setSurfaceTextureListener(new MyTextureViewSurface(
				videoPlayBase));
		videoPlayBase.setMediaBufferingIndicator(mBufferingIndicator);
		videoPlayBase.setVideoList(list, currentIndex);
		videoPlayBase.setOnErrorListener(this);
		videoPlayBase.setOnCompletionListener(this);
	}
	

	/**
	 * Converts the AttentionItem to a RecommentInfo, so both overloads arrive in onCreate under
	 * the same "recomment" key and mode.
	 */
	public static void startActivity(Activity context, AttentionItem recommentInfo) {
		Intent intent = new Intent(context, VideoPlayerIJKAcitivity.class);
		intent.putExtra("type", recomment);
		intent.putExtra("recomment", AttentionItem.getRecommentInfo(recommentInfo));
		context.startActivity(intent);
	}

	public static void startActivity(Activity context, RecommentInfo recommentInfo) {
		Intent intent = new Intent(context, VideoPlayerIJKAcitivity.class);
		intent.putExtra("type", recomment);
		intent.putExtra("recomment", recommentInfo);
		L.i("yyl", "startActivity=" + "1".equals(recommentInfo.getIslike()));
		context.startActivity(intent);
	}

	public static void startActivity(Activity context, CourseDetail courseDetail, Video video, boolean share) {
		Intent intent = new Intent(context, VideoPlayerIJKAcitivity.class);
		intent.putExtra("type", COURSE);
		intent.putExtra("detail", courseDetail);
		intent.putExtra("video", video);
		intent.putExtra("share", share);
		context.startActivity(intent);
	}

	/**
	 * Puts the extras into a Bundle, using the same keys that the COURSELIST branch of onCreate
	 * reads.
	 */
	public static void startActivity(Activity context, ArrayList<Video> videoList, int index) {
		Intent intent = new Intent(context, VideoPlayerIJKAcitivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", COURSELIST);
		bundle.putParcelableArrayList("videos", videoList);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	@Override
	protected void onResume() {
		super.onResume();
		videoPlayBase.onActivityResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoPlayBase.onActivityPause();
	}

	/**
	 * Returns false when nobody is logged in or in list mode. Otherwise it compares the
	 * publisher's uid from the recommendation or course teacher with the logged-in user's uid.
	 */
	public boolean getIsSelf() {
		boolean isSelf = false;
		if (TiaoBaApplication.isLogin()) {
			String teach_uid = null;
			switch (type) {
			case recomment:
				teach_uid = recommentInfo.getUid();
				break;
			case COURSE:
				teach_uid = courseDetail.getTeach().getUid();
				break;
			default:
				return isSelf;
			}
			String login_uid = TiaoBaApplication.getLoginUser().getUid();
			isSelf = teach_uid.equals(login_uid);
		}
		return isSelf;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		videoPlayBase.onActivityDestroy();
	}

	@Override
	public void icon() {
	}

	@Override
	public void heart() {
	}

	@Override
	public void back() {
		finish();
	}

	@Override
	public void share() {
		// List mode has no single item to share, so nothing happens there.
		if (type == recomment) {
			UserRequest.shareRecommentInfo(context, recommentInfo);
		} else if (type == COURSE) {
			UserRequest.shareRecommentInfo(context, courseDetail);
		}
	}

	@Override
	public void lastVideo(boolean result, int currentIndex) {
		if (result) {
			mMediaController.setFileName(videoList.get(currentIndex)
					.getTitle());
			if ("1".equals(videoList.get(currentIndex).getReversion())) {
			}
		} else {
			Toast.makeText(VideoPlayerIJKAcitivity.this, "当前是第一个视频",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void nextVideo(boolean result, int currentIndex) {
		if (result) {
			mMediaController.setFileName(videoList.get(currentIndex)
					.getTitle());
			if ("1".equals(videoList.get(currentIndex).getReversion())) {
			}
		} else {
			Toast.makeText(VideoPlayerIJKAcitivity.this, "当前是最后一个视频",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		// The same unknown-error text is shown whatever the what and extra codes are.
		int message = R.string.vitamio_videoview_error_text_unknown;
		new AlertDialog.Builder(this).setTitle(R.string.vitamio_videoview_error_title)
				.setMessage(message)
				.setPositiveButton(R.string.vitamio_videoview_error_button,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								finish();
							}
						}).setCancelable(false).show();
		// Returning true tells the player the error was handled here.
		return true;
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		// Recommendations and list mode replay through start(); a course detail video closes the
		// screen when it ends.
		if (type == recomment) {
			videoPlayBase.start();
		} else if (type == COURSE) {
			finish();
		} else {
			videoPlayBase.start();
		}
	}
}
