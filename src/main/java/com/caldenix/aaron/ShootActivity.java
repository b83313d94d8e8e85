/*
 * Records a video with the device camera, plays it back, and hands it to ShootEditActivity.
 * Control moves through shootState: the shoot button starts a MediaRecorder in STATE_NORMAL, stops
 * it in STATE_SHOOTING, and in STATE_FINISH starts a counting thread whose messages end by opening
 * the editor. progressHandler ticks once per second, so the progress bar counts elapsed seconds
 * and enforces the minimum and maximum lengths. The camera is opened in onResume through
 * CameraManager, set up and previewed once the surface exists, unlocked for recording, and
 * released after recording or on pause. Opened with isDraftInto, the screen plays the saved video
 * instead and uses STATE_OTHER.
 */
package com.caldenix.aaron;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.service.CameraManager;
import com.caldenix.aaron.service.VideoPlayService;
import com.caldenix.aaron.tools.MySensorEventListener;
import com.caldenix.aaron.tools.VideoPlayServiceBar;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.FileUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @desc 拍摄界面
 * 
 */
public class ShootActivity extends BaseActivity implements
		OnClickListener, Callback, OnTouchListener, OnPreparedListener {
	/**
	 * Holds the break-point markers added by addBreakPoint; removeBreakPoint always keeps its
	 * first two children.
	 */
	private FrameLayout breakPointContainer;
	public ImageView shootingSwitchBtn;
	private TextView transCodingProgressTV;
	private View shootTransCodingLayout,shootCompleteLayout;
	/**
	 * Injected by ViewUtils.inject in onCreate, unlike the other views, which viewInit looks up on
	 * each onResume.
	 */
	@ViewInject(R.id.shoot_layout_up)
	View shoot_layout_up;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private ImageView backBtn,flashBtn,btn_shoot_flash2;
	private ProgressBar shootTimePgb;
	private int screenWidth;
	private ImageView shootTakeIV;
	private MediaRecorder mediaRecorder;
	private CameraManager cameraManager;
	private final String VIDEO_DIR = "TiaoBa";
	/**
	 * Both limits are in seconds, because progressHandler adds one to the progress bar per second;
	 * 180 is also the bar's maximum.
	 */
	private int SHOOTING_MAX_TIME = 180;
	private int SHOOTING_MIN_TIME = 5;
	/**
	 * Tick length in milliseconds, used only to convert between seconds and ticks in
	 * addBreakPoint.
	 */
	private int SHOOTING_PROGRESS_UPDATE = 50;
	private final int STATE_NORMAL = 1;
	private final int STATE_SHOOTING = 2;
	private final int STATE_FINISH = 3;
	private final int STATE_OTHER = -1;
	
	/**
	 * True only while idle, that is, before recording starts or after a failed start or a reshoot.
	 */
	public boolean getCamaraState() {
		return shootState == STATE_NORMAL;
	}

	private int shootState = STATE_NORMAL;
	private VideoInfo videoInfo;
	private VideoPlayService videoPlayService;
	private VideoPlayServiceBar videoPlayServiceBar;
	private boolean isSupportFlash;
	private MySensorEventListener mySensorEventListener;
	private boolean isDraftInto;
	private TextView shoot_time_tip;

	/**
	 * Only logged-in users reach the camera; others are sent to login. The gameId extra is copied
	 * into videoInfo in onResume.
	 */
	public static void startActivity(Context context, String gameId) {
		if (TiaoBaApplication.isLogin()) {
			MusicPlayerLogic.setPauseMusic(true);
			Intent intent = new Intent(context, ShootActivity.class);
			intent.putExtra("gameId", gameId);
			context.startActivity(intent);
		} else {
			LoginActivity.startActivity(context);
		}
	}

	/**
	 * Same as the overload above but with no gameId, so onResume stores null as the game id.
	 */
	public static void startActivity(Context context) {
		if (TiaoBaApplication.isLogin()) {
			MusicPlayerLogic.setPauseMusic(true);
			Intent intent = new Intent(context, ShootActivity.class);
			context.startActivity(intent);
		} else {
			LoginActivity.startActivity(context);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_shoot);
		ViewUtils.inject(this);
	}

	/**
	 * Leaving the screen while recording, after recording, or in draft mode closes it instead of
	 * letting it resume later.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if ((shootState == STATE_FINISH) || (shootState == STATE_SHOOTING)
				|| isDraftInto) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// If onResume finished early, the service or camera fields may still be null; the catch
		// makes sure super.onDestroy is always reached.
		try {
			videoPlayService.pauseVideo();
			videoPlayService.stopVedio();
			videoPlayServiceBar.hide();
			videoPlayService = null;
			if (cameraManager.isFlashOpen()) {
				cameraManager.closeFlash();
			}
			cameraManager.releaseCamera();
			if (mySensorEventListener != null) {
				mySensorEventListener.onPause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The constructor throws when camera access is refused, which is the case reported to
			// the user here.
			cameraManager = new CameraManager(this);
		} catch (Exception e) {
			Toast.makeText(getApplication(),
					"你已经拒绝了拍摄权限,如需使用请在系统设置中打开拍摄权限", Toast.LENGTH_SHORT)
					.show();
			finish();
			return;
		}
		if (!cameraManager.isSupportCamera()) {
			finish();
		} else {
			// Draft mode replays a saved VideoInfo passed in the intent; otherwise paramInit
			// creates an empty one.
			isDraftInto = getIntent().getBooleanExtra("isDraftInto", false);
			videoInfo = (VideoInfo) getIntent().getSerializableExtra("videoInfo");
			paramInit();
			viewInit();
			if (!isDraftInto) {
				mySensorEventListener = new MySensorEventListener(this, findViewById(R.id.camara_tip));
			}
			// Built after paramInit, which supplies videoPlayService.
			videoPlayServiceBar = new VideoPlayServiceBar(this,videoPlayService, surfaceView);
			videoInfo.setGameId(getIntent().getStringExtra("gameId"));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (shootState == STATE_SHOOTING) {
		}
		// Releasing the recorder here leaves any recording in progress unfinished; onStop then
		// closes the activity because the state is still STATE_SHOOTING.
		releaseMediaRecorder();
		if (!isDraftInto) {
			cameraManager.releaseCamera();
		}
		if (shootState != STATE_FINISH && isDraftInto) {
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void paramInit() {
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		if (videoInfo == null) {
			videoInfo = new VideoInfo();
		}
		// Needs the camera already opened by the CameraManager created in onResume.
		Camera camera = cameraManager.getCamera();
		sizes = camera.getParameters().getSupportedVideoSizes();
		videoPlayService = VideoPlayService.getInstance();
		isSupportFlash = cameraManager.isSupportFlash();
	}

	private void viewInit() {
		transCodingProgressTV = (TextView) findViewById(R.id.progress_text);
		shootTransCodingLayout = findViewById(R.id.layout_shoot_transcoding);
		shootCompleteLayout = findViewById(R.id.shoot_complete_layout);
		surfaceView = (SurfaceView) findViewById(R.id.surface_shoot);
		backBtn = (ImageView) findViewById(R.id.btn_back);
		flashBtn = (ImageView) findViewById(R.id.btn_flash);
		btn_shoot_flash2= (ImageView) findViewById(R.id.btn_shoot_flash2);
		shootingSwitchBtn = (ImageView) findViewById(R.id.btn_shoot);
		shootTimePgb = (ProgressBar) findViewById(R.id.progress_shoot);
		breakPointContainer = (FrameLayout) findViewById(R.id.progress_break_point_container);
		shootTakeIV = (ImageView) findViewById(R.id.img_shoot_take);
		shoot_time_tip = (TextView) findViewById(R.id.shoot_time_tip);
		// Camera setup and preview wait for surfaceCreated on this callback, since preview and
		// recording need a live surface.
		surfaceView.getHolder().addCallback(this);
		surfaceView.getHolder()
				.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.setOnTouchListener(this);
		// Progress units are seconds, so a full bar means SHOOTING_MAX_TIME seconds.
		shootTimePgb.setMax(SHOOTING_MAX_TIME);
		showNomarlView();
	}

	private void addBreakPoint(int progress) {
		int progressTemp;

		// -1 means use the bar's current value; any other value is taken as seconds and turned
		// into 50 ms ticks, so 90 becomes 1800.
		if (progress == -1) {
			progressTemp = shootTimePgb.getProgress();
		} else {
			progressTemp = progress * 1000 / SHOOTING_PROGRESS_UPDATE;
		}

		// Maps ticks to a pixel offset over the full 3600-tick span; on a 1080-pixel-wide screen
		// 1800 ticks give 540.
		float position = (float) progressTemp * (float) screenWidth
				/ (SHOOTING_MAX_TIME * 1000 / SHOOTING_PROGRESS_UPDATE);

		breakPointContainer.addView(getBreakPointView(position));
	}

	private void removeBreakPoint() {
		// Children beyond the first two are treated as markers; this needs at least two children
		// to be present.
		breakPointContainer.removeViews(2, breakPointContainer.getChildCount() - 2);
	}

	private void showShootingView() {
		breakPointContainer.setVisibility(View.VISIBLE);
		shootingSwitchBtn.setVisibility(View.VISIBLE);
		shootCompleteLayout.setVisibility(View.GONE);
		shoot_layout_up.setVisibility(View.INVISIBLE);
		backBtn.setVisibility(View.GONE);
		flashBtn.setVisibility(View.GONE);
		// Starts with the disabled stop image; progressHandler switches it to the active one after
		// SHOOTING_MIN_TIME seconds.
		shootingSwitchBtn.setImageResource(R.drawable.btn_shoot_stop_unable);
	}

	private void showNomarlView() {
		shootTransCodingLayout.setVisibility(View.GONE);
		breakPointContainer.setVisibility(View.GONE);
		shootingSwitchBtn.setVisibility(View.VISIBLE);
		shootCompleteLayout.setVisibility(View.GONE);
		shoot_layout_up.setVisibility(View.VISIBLE);
		backBtn.setVisibility(View.VISIBLE);
		// Selected marks the back button as leaving a finished recording, which onClick asks to
		// confirm.
		backBtn.setSelected(false);
		if(isSupportFlash)
			flashBtn.setVisibility(View.VISIBLE);
		else 
			flashBtn.setVisibility(View.GONE);
		shootingSwitchBtn.setImageResource(R.drawable.btn_shoot_start);
	}

	private void showFinishView() {
		shootingSwitchBtn.setImageResource(R.drawable.img_shoot_complete);
		breakPointContainer.setVisibility(View.GONE);
		backBtn.setVisibility(View.VISIBLE);
		// Selecting the back button makes onClick ask before discarding the recording through
		// reShoot.
		backBtn.setSelected(true);
		flashBtn.setVisibility(View.GONE);
	}

	private void showFlashState(){
		if(cameraManager.isFlashOpen())
		{
			flashBtn.setImageResource(R.drawable.btn_shoot_flash_open);
		}
		else 
		{
			flashBtn.setImageResource(R.drawable.btn_shoot_flash_close);
		}
	}
	
	/**
	 * State and views change before the recorder is prepared so that shootStartFailed can restore
	 * them if prepare or start throws.
	 */
	private void startShoot() {
		shootState = STATE_SHOOTING;
		showShootingView();
		mediaRecorderInit();
		try {
			mediaRecorder.prepare();
			mediaRecorder.start();
			// Begins the one-per-second timer that drives the progress bar and the time label.
			progressHandler.sendEmptyMessage(start);
		} catch (RuntimeException e) {
			e.printStackTrace();
			shootStartFailed();
		} catch (IOException e) {
			e.printStackTrace();
			shootStartFailed();
		}
	}

	private void shootStartFailed() {
		releaseMediaRecorder();
		shootState = STATE_NORMAL;
		showNomarlView();
		// mediaRecorderInit unlocked the camera and stopped the preview, so it is locked back to
		// this process before previewing again.
		cameraManager.getCamera().lock();
		cameraManager.startPreview(surfaceHolder);
	}

	/**
	 * Takes milliseconds and drops the hours field when it is zero: 75000 gives "01:15", 3725000
	 * gives "01:02:05".
	 */
	public String generateTime(long position) {
		int totalSeconds = (int) (position / 1000);

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours,
				minutes, seconds).toString()
				: String.format(Locale.US, "%02d:%02d", minutes, seconds)
						.toString();
	}

	private void endShoot() {
		int duration = shootTimePgb.getProgress();
		// Shorter recordings keep going; only the toast is shown and the state stays
		// STATE_SHOOTING.
		if (duration < SHOOTING_MIN_TIME) {
			Toast.makeText(this,
					"拍摄长度不能少于"+SHOOTING_MIN_TIME+"秒哦",Toast.LENGTH_SHORT).show();
		} else {
			findViewById(R.id.camara_tip).setVisibility(View.GONE);
			shootState = STATE_FINISH;
			// Stops the timer, since the loop branch that calls endShoot does not reschedule
			// itself.
			progressHandler.removeMessages(loop);
			showFinishView();
			if (mediaRecorder != null) {
				mediaRecorder.stop();
				mediaRecorder.reset();
			}
			cameraManager.getCamera().stopPreview();
			cameraManager.getCamera().lock();
			// The camera is released so the same surface can play the recorded file; reShoot opens
			// it again.
			cameraManager.releaseCamera();
			// Length is stored as whole seconds in text form.
			videoInfo.setLength(duration + "");
			// 播放视频
			playShoot();

		}
	}

	private void playShoot() {
		videoPlayService.setSurfaceHolder(surfaceHolder);
		videoPlayService.setCurrentVideo(new File(videoInfo.getFile()));
		videoPlayService.setOnPreparedListener(this);
		videoPlayService.playVedio();
		videoPlayServiceBar.show();
	}

	private void endplayShoot() {
		videoPlayService.stopVedio();
		videoPlayServiceBar.hide();
	}

	/**
	 * Playback is resumed and looped once the player is ready, so the preview of the recording
	 * repeats until finishShoot or reShoot stops it.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		videoPlayService.resumeVideo();
		videoPlayService.setLooping(true);
	}

	private void finishShoot() {
		endplayShoot();
		shootCompleteLayout.setVisibility(View.GONE);
		shootTransCodingLayout.setVisibility(View.VISIBLE);
		tanscoding = true;
		backBtn.setVisibility(View.INVISIBLE);
		shootingSwitchBtn.setVisibility(View.INVISIBLE);
		// The worker thread runs until it reaches 100 or reShoot clears tanscoding.
		new Thread(updateTransCodingRunnable).start();
	}

	/**
	 * Shared between the UI thread and the progress thread; it is a plain field, not volatile.
	 */
	boolean tanscoding;

	private void reShoot() {
		shootState = STATE_NORMAL;
		tanscoding = false;
		transcodeProgress = 0;
		showNomarlView();
		shootTimePgb.setProgress(0);
		endplayShoot();
		// endShoot released the camera, so it is reopened and its sizes chosen again before the
		// preview restarts.
		cameraManager.openCamera();
		cameraParamInit();
		cameraManager.startPreview(surfaceHolder);

		// Discards the file written by the previous recording, whose path mediaRecorderInit
		// stored.
		FileUtils.deleteFile(new File(videoInfo.getFile()));
	}

	private View getBreakPointView(float position) {
		View breakPoint = new View(this);
		// A 2 dp wide, full-height marker placed by left margin at the given x position.
		android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
				(int) AndroidUtils.dip2px(this, 2),
				android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		layoutParams.leftMargin = (int) position;
		breakPoint.setLayoutParams(layoutParams);
		breakPoint.setBackgroundResource(R.drawable.img_shoot_progress);

		return breakPoint;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// With no recording to lose, or in draft mode, back closes the screen at once.
			if (isDraftInto || !v.isSelected()) {
				finish();
			} else {
				new AlertDialog.Builder(this)
						.setMessage(R.string.shoot_dialog_tip)
						.setPositiveButton(R.string.confirm,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
										reShoot();
									}
								})
						.setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}
			break;
		case R.id.btn_flash:
			if(cameraManager.isFlashOpen())
			{
				cameraManager.closeFlash();
				showFlashState();
			}
			else 
			{
				cameraManager.openFlash();
				showFlashState();
			}
			break;
		case R.id.btn_shoot:
			// One button advances the flow: start recording, stop it, then hand it on; in draft
			// mode it opens the editor marked as already saved.
			if (shootState == STATE_NORMAL) {
				startShoot();
			} else if (shootState == STATE_SHOOTING) {
				endShoot();
			} else if (shootState == STATE_FINISH) {
				finishShoot();
			} else if (shootState == STATE_OTHER){
				endplayShoot();
				Intent intent = new Intent(this, ShootEditActivity.class);
				intent.putExtra("video_info", videoInfo);
				intent.putExtra("isSaved", true);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.reshoot:
			reShoot();
			break;
		case R.id.complete_shoot:
			finishShoot();
			break;
		default:
			break;
		}
	}

	/**
	 * The target of 1280x720 is replaced in cameraParamInit by the chosen video size, which
	 * mediaRecorderInit then looks for again.
	 */
	private Size expectSize;
	private int expectWidth = 1280;
	private int expectHeight = 720;
	private float expectDeviation = 0.2f;

	/**
	 * An exact match is returned as is (Camera.Size compares width and height); otherwise the
	 * first size whose aspect ratio is within the deviation wins, and failing that the middle
	 * entry. A null list gives null.
	 */
	private Size selectSize(Camera camera, Size expectSize,
			float expectDeviation, List<Size> sizes) {

		// For 1280x720 the ratio is about 1.78, so with 0.2 any ratio from about 1.58 to 1.98 is
		// accepted.
		float expect = expectSize.width * 1.0f / expectSize.height;

		if (sizes == null)
			return null;
		else if (sizes.contains(expectSize))
			return expectSize;
		else {
			for (Size size : sizes) {
				// 1920x1080 is passed over here even though its ratio would match.
				if(size.height == 1080 && size.width == 1920){
					continue;
				}

				float temp = size.width * 1.0f / size.height;

				if (temp <= expect + expectDeviation
						&& temp >= expect - expectDeviation)
					return size;
			}
			return sizes.get(sizes.size() / 2);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void cameraParamInit() {

		Camera camera = cameraManager.getCamera();

		expectSize = camera.new Size(expectWidth, expectHeight);
		Camera.Parameters parameters = camera.getParameters();

		List<Size> videoSizes = parameters.getSupportedVideoSizes();
		Size optimalVideo = selectSize(camera, expectSize, expectDeviation,
				videoSizes);
		// When the device lists no video sizes the 1280x720 target is kept.
		expectSize = optimalVideo == null ? expectSize : optimalVideo;

		List<Size> previewSizes = parameters.getSupportedPreviewSizes();
		// The preview size is matched to the chosen video size so both have about the same aspect
		// ratio.
		Size optimalPreview = selectSize(camera, expectSize, expectDeviation,
				previewSizes);
		if (optimalPreview != null) {
			parameters.setPreviewSize(optimalPreview.width,
					optimalPreview.height);
		}

		camera.setParameters(parameters);
	}

	/**
	 * Filled in paramInit with the camera's supported video sizes.
	 */
	List<Camera.Size> sizes;

	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	private void mediaRecorderInit() {
		mediaRecorder = new MediaRecorder();// 创建mediarecorder对象

		CamcorderProfile mediaProfile = null;
		// This profile supplies the fallback frame size and the base bitrate; the high or low
		// profile below supplies the format and encoders.
		if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
			mediaProfile = CamcorderProfile
					.get(CamcorderProfile.QUALITY_720P);
		} else {
			mediaProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
		}
		CamcorderProfile hightProfile;
		if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH)) {
			hightProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
		} else {
			hightProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
		}

		Camera camera = cameraManager.getCamera();
		Parameters p = camera.getParameters();
		p.set("orientation", "sensorLandscape");
		Size videoSize = selectSize(camera, expectSize, expectDeviation,
				p.getSupportedVideoSizes());

		// The preview is stopped and the camera unlocked so MediaRecorder can take it over;
		// startShoot or shootStartFailed relies on this order.
		camera.stopPreview();
		// 允许录制音频视频
		camera.unlock();
		mediaRecorder.setCamera(camera);
		// 设置录制视频源为Camera(相机)
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		if (videoSize == null) {
			videoSize = camera.new Size(mediaProfile.videoFrameWidth,
					mediaProfile.videoFrameHeight);
		}

		mediaRecorder.setProfile(hightProfile);
		// Overrides the profile's frame size and bitrate after setProfile, since setProfile would
		// replace earlier values.
		mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
		// One fifth of the 720p or 480p profile bitrate, rounded down: 12000000 gives 2400000.
		int videoBitRate = mediaProfile.videoBitRate / 10 * 2;
		mediaRecorder.setVideoEncodingBitRate(videoBitRate);

		// 获取视频保存目录
		File dir = new FileRoot(context).getVideoCamera();
		// 定义录制视频的保存位置和名字

		Date date = new Date();
		// The file name uses seconds, so two recordings started in the same second would share a
		// path.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
		String saveTime = new SimpleDateFormat("yyyy.MM.dd  HH:mm").format(date);
		String filePath = dir.getAbsolutePath() + File.separator + timeStamp
				+ ".mp4";
		mediaRecorder.setOutputFile(filePath);

		// Needs surfaceHolder from surfaceCreated; it is null again after surfaceDestroyed.
		mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
		// The path is stored so playback, reshoot deletion and the editor all use the same file.
		videoInfo.setFile(filePath);
		videoInfo.setTime(saveTime);
	}

	private void releaseMediaRecorder() {
		if (mediaRecorder != null) {
			mediaRecorder.reset(); // clear recorder configuration
			mediaRecorder.release(); // release the recorder object
			// Clearing the field makes later calls do nothing, so onPause and shootStartFailed can
			// both call this.
			mediaRecorder = null;
		}
	}

	/**
	 * Message codes for progressHandler: start resets the bar, loop advances it by one second.
	 */
	private final int start = 0;
	private final int loop = 1;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// 已经拿到了holder——surfaceHolder,关联到一起
		surfaceHolder = holder;

		// Once in STATE_OTHER, a recreated surface is left alone; draft setup runs only the first
		// time.
		if (shootState != STATE_OTHER) {
			if (!isDraftInto) {
				cameraParamInit();
				cameraManager.startPreview(surfaceHolder);
			} else {
				shootState = STATE_OTHER;
				showFinishView();
				playShoot();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (!isDraftInto) {

		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceHolder = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Focus is triggered only on finger release; returning true consumes the whole gesture.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			focus(event);
		}
		return true;
	}

	private void focus(MotionEvent motionEvent) {

		// Area focusing needs API 14; any failure setting areas falls back to a plain autofocus.
		if (Build.VERSION.SDK_INT >= 14) {
			try {
				focusOnTouch(motionEvent);
			} catch (Exception e) {
				autoFocus();
			}
		} else {
			autoFocus();
		}
	}

	public void autoFocus() {
		if (cameraManager.getCamera() != null) {
			cameraManager.getCamera().autoFocus(new AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {

				}
			});
		}
	}

	@SuppressLint("NewApi")
	public void focusOnTouch(MotionEvent event) {
		Rect focusRect = calculateTapArea(event.getRawX(), event.getRawY(), 1f);
		Rect meteringRect = calculateTapArea(event.getRawX(), event.getRawY(),
				1.5f);

		Parameters parameters = cameraManager.getCamera().getParameters();

		// Focus and metering areas only take effect with auto focus mode, so it is set first.
		parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);
		if (parameters.getMaxNumFocusAreas() > 0) {
			List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
			// Weight 1000 is the highest weight Camera.Area accepts.
			focusAreas.add(new Camera.Area(focusRect, 1000));
			parameters.setFocusAreas(focusAreas);
		}

		if (parameters.getMaxNumMeteringAreas() > 0) {
			List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
			meteringAreas.add(new Camera.Area(meteringRect, 1000));
			parameters.setMeteringAreas(meteringAreas);
		}

		cameraManager.getCamera().setParameters(parameters);
		cameraManager.getCamera().autoFocus(new AutoFocusCallback() {
			@Override
			public void onAutoFocus(boolean success, Camera camera) {
			}
		});
	}

	private Rect calculateTapArea(float x, float y, float coefficient) {
		// The box is 300 units wide for focus and 450 for metering in the camera's 2000-unit area
		// space.
		float focusAreaSize = 300;
		int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
		// Screen coordinates are mapped into the camera's -1000..1000 area space using the screen
		// size. For example, x = 360 on a screen 720 wide gives a center of 0.
		int centerX = (int) (x / screenWidth * 2000 - 1000);
		int centerY = (int) (y / getResources().getDisplayMetrics().heightPixels * 2000 - 1000);
		// Right and bottom are derived from the clamped left and top, so a tap at x = 0 gives left
		// -1000 and right -850 rather than a shifted box.
		int left = clamp(centerX - areaSize / 2, -1000, 1000);
		int right = clamp(left + areaSize, -1000, 1000);
		int top = clamp(centerY - areaSize / 2, -1000, 1000);
		int bottom = clamp(top + areaSize, -1000, 1000);
		return new Rect(left, top, right, bottom);
	}

	public Size getResolution() {
		Camera.Parameters params = cameraManager.getCamera().getParameters();
		Size s = params.getPreviewSize();
		return s;
	}

	/**
	 * Limits x to the range min to max inclusive.
	 */
	private int clamp(int x, int min, int max) {
		if (x > max)
			return max;
		if (x < min)
			return min;
		return x;
	}

	int transcodeProgress = 0;

	Runnable updateTransCodingRunnable = new Runnable() {
		@Override
		public void run() {
			// A counter rather than real encoding progress: it reaches 100 after about 100 steps
			// of 50 ms, about five seconds, then posts the finish message once.
			while (tanscoding) {
				Message msg = Message.obtain();
				if (transcodeProgress < 100) {
					transcodeProgress++;
					msg.what = 0;
					msg.arg1 = transcodeProgress;
					handler.sendMessage(msg);
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					msg.what = 1;
					handler.sendMessage(msg);
					tanscoding = false;
					break;
				}
			}
		}
	};

	private final int MSG_UPDATE_TRANSCODING_PROGRESS = 0;
	private final int MSG_TRANSCODING_FINISH = 1;

	/**
	 * Created on the main thread with the activity, so the text update and the switch to the
	 * editor run on the UI thread even though the worker thread sends the messages.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UPDATE_TRANSCODING_PROGRESS:
				transCodingProgressTV.setText(msg.arg1 + "%");
				break;
			case MSG_TRANSCODING_FINISH:
				Intent intent = new Intent(ShootActivity.this,
						ShootEditActivity.class);
				intent.putExtra("video_info", videoInfo);
				startActivity(intent);
				finish();
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 隐藏拍摄提示图片
	 */
	Runnable hideShootTakeRunnable = new Runnable() {

		@Override
		public void run() {
			shootTakeIV.setVisibility(View.GONE);
		}
	};

	Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case start:
				removeMessages(loop);
				// Starts at one second and schedules the first loop tick a second later.
				shootTimePgb.setProgress(1);
				isChangeShootBtn = true;
				sendEmptyMessageDelayed(loop, 1000);
				break;

			case loop:
				int currentProgress = shootTimePgb.getProgress() + 1;
				shootTimePgb.setProgress(currentProgress);
				// setProgress caps at the bar's maximum of 180, so at the tick after 180 the value
				// stays 180, currentProgress is 181, and recording ends automatically.
				if (currentProgress - 1 >= SHOOTING_MAX_TIME) {
					endShoot();
				} else if (isChangeShootBtn
						&& currentProgress > SHOOTING_MIN_TIME) {
					sendEmptyMessageDelayed(loop, 1000);
					shootingSwitchBtn.setImageResource(R.drawable.btn_shoot_stop);
					isChangeShootBtn = false;
				} else if (shootState != STATE_SHOOTING) {
					removeMessages(loop);
				} else {
					sendEmptyMessageDelayed(loop, 1000);
				}
				shoot_time_tip.setText(generateTime(currentProgress * 1000));
				break;
			}
		}

	};
	/**
	 * Set by the start message and cleared once the stop button has been made active.
	 */
	private boolean isChangeShootBtn;
}
