/*
 * Binds views found by resource name in a supplied layout to a MediaPlayerControl and drives them
 * through one Handler. show() marks the overlay shown, starts a self-rescheduling SHOW_PROGRESS
 * loop that refreshes the seek bar and time labels, posts SHOW_ROOTVIEW to animate the root view
 * in, and schedules FADE_OUT to animate it out. mShowing becomes false only when the hide
 * animation ends, when hide() is called, or when FADE_OUT finds the root view already not visible.
 * Seek-bar drags and horizontal swipes both turn a UI position into a seekTo call, and taps toggle
 * the overlay or playback. Subclasses can replace the open and hide animations.
 */
package com.caldenix.arron.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.utils.StringUtils;

public class MediaController{
	public MediaPlayerControl 	mPlayer;  
	Context 					mContext;
	View 						rootView;
	private SeekBar 			mProgress;
	private TextView 			mEndTime, mCurrentTime,speedTime;
	private boolean 			mShowing;
	private boolean 			mDragging;
	private static final int 	sDefaultTimeout = 5000;
	private static final int 	FADE_OUT = 1;
	private static final int 	SHOW_PROGRESS = 2;
	View speedLayout;
	private static final int SHOW_ROOTVIEW=3; 
	private boolean 			mInstantSeeking = false;
	private boolean 			mFromXml = false;
	/**
	 * Duration cached by setProgress; the seek listener scales the bar's 0..1000 progress by it,
	 * so it stays 0 until the first progress refresh.
	 */
	private long 				mDuration; 
	GestureDetector mGestureDetector ;
	private OnShownListener 	mShownListener;
	private OnHiddenListener 	mHiddenListener; 
	private ImageButton mPauseButton, screenChange;
	/**
	 * Messages are handled on the Looper of the thread that constructed the controller, so the
	 * refresh loop and show/hide transitions run in sequence, not concurrently.
	 */
	@SuppressLint("HandlerLeak")
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			long pos;
			switch (msg.what) {
			case FADE_OUT:
				// Stops the refresh loop before the hide animation starts so it does not keep
				// re-posting while the overlay fades.
				removeMessages(SHOW_PROGRESS);
				hideRootViewAnim();
				break;
			case SHOW_PROGRESS:
				pos = setProgress();
				if (!mDragging && mShowing) {
					msg = obtainMessage(SHOW_PROGRESS);
					// Aligns the next refresh with the next whole 1000 of position: at pos 12345
					// the delay is 1000 - 345 = 655, so the labels tick as the position reaches
					// 13000.
					sendMessageDelayed(msg, 1000 - (pos % 1000));
					updatePausePlay();
				}
				// Reached when hide() cleared mShowing while a refresh was pending; the loop ends
				// and the root view is removed at once, without an animation.
				if (!mShowing) {
					removeMessages(SHOW_PROGRESS);
					rootView.setVisibility(View.GONE);
				} 
				break;
			case SHOW_ROOTVIEW:
				showRootViewAnim();
				break;
				
			}
		}
	};

	private View.OnClickListener mPauseListener = new View.OnClickListener() {
		public void onClick(View v) {
			doPauseResume();
			show(sDefaultTimeout);
		}
	};

	private View.OnClickListener  screenChangeListener=new View.OnClickListener() {
		public void onClick(View v) {
			if(mScreenChangelistener!=null){
				mScreenChangelistener.onClick(v);
			}
		}
	};
	private View.OnClickListener mScreenChangelistener;
	
	public void setScreenChangeListener(View.OnClickListener listener){
		this.mScreenChangelistener=listener;
	}

	private AudioManager mAM;

	private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
		public void onStartTrackingTouch(SeekBar bar) {
			mDragging = true;
			// An hour-long timeout keeps the overlay up for the whole drag; onStopTrackingTouch
			// restores the default timeout.
			show(3600000);
			// Stops the periodic refresh so setProgress does not move the thumb back to the
			// playback position mid-drag.
			mHandler.removeMessages(SHOW_PROGRESS);
			if (mInstantSeeking) {
				mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);
			}
		}

		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (!fromuser) {
				return;
			}
			// Maps the 0..1000 bar back to a position, e.g. progress 250 with mDuration 90000
			// gives 22500; multiplying before dividing keeps the fraction.
			long newposition = (mDuration * progress) / 1000L;
			String time = StringUtils.generateTime( newposition);
			if (mInstantSeeking) {
				mPlayer.seekTo(newposition);
			}
			if (mCurrentTime != null) {
				mCurrentTime.setText(time);
			}
		}
		public void onStopTrackingTouch(SeekBar bar) {
			if (!mInstantSeeking) {
				// Without instant seeking the player jumps once, on release.
				mPlayer.seekTo((mDuration * bar.getProgress()) / 1000L);
			}
			show(sDefaultTimeout);
			mHandler.removeMessages(SHOW_PROGRESS);
			mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
			mDragging = false;
			// The loop was removed at drag start and show() only restarts it on a hidden-to-shown
			// change, so it is restarted here one second after release.
			mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
		}
	};

	public interface MediaPlayerControl {
		void start();
		void pause();
		long getDuration();
		long getCurrentPosition();
		void seekTo(long pos);
		boolean isPlaying();
		int getBufferPercentage();
		boolean setPlaybackSpeedMedia(float value);
		float getPlaybackSpeed();
	}

	public MediaController(Context context,View layoutView, MediaPlayerControl player) {
		mContext = context;
		// updatePausePlay needs both the bound pause button and mPlayer, so it runs only after
		// both are set.
		initControllerView(context,layoutView);
		mPlayer = player;
		updatePausePlay();
		mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		mGestureDetector=new GestureDetector(context, new MyGestureListener()); 
	}

	private void initControllerView(Context context,View v) {
		Resources resources = context.getResources();
		// Ids are resolved by name at run time, so a layout may omit views; findViewById then
		// returns null and the null-checked views are left unwired.
		rootView = v.findViewById(resources.getIdentifier("mediacontroller_rootview", "id", context.getPackageName())); 
		mPauseButton = (ImageButton) v.findViewById( resources.getIdentifier("mediacontroller_play_pause", "id",  context.getPackageName()));  
		if (mPauseButton != null) {
			mPauseButton.setOnClickListener(mPauseListener);
		}
		mProgress = (SeekBar) v.findViewById(resources.getIdentifier("mediacontroller_seekbar", "id",  context.getPackageName()));
		if (mProgress != null) {
			if (mProgress instanceof SeekBar) {
				SeekBar seeker = mProgress;
				seeker.setOnSeekBarChangeListener(mSeekListener);
			}
			// The bar works in thousandths of the duration; setProgress and the seek listener both
			// rely on this 1000 scale.
			mProgress.setMax(1000);
		}
		mEndTime = (TextView) v.findViewById(resources.getIdentifier("mediacontroller_time_total", "id", context.getPackageName()));
		mCurrentTime = (TextView) v.findViewById(resources.getIdentifier("mediacontroller_time_current", "id", context.getPackageName()));
		speedTime=  (TextView) v.findViewById(resources.getIdentifier("mediacontroller_speed_text", "id", context.getPackageName()));
		speed_direction=(ImageView) v.findViewById(resources.getIdentifier("mediacontroller_speed_direction", "id",context.getPackageName()));
		speedLayout=v.findViewById(resources.getIdentifier("mediacontroller_speed_layout", "id",context.getPackageName()));
		screenChange =(ImageButton) v.findViewById(resources.getIdentifier("mediacontroller_change", "id", context.getPackageName()));
		if(screenChange!=null){
			screenChange.setOnClickListener(screenChangeListener);
		}
	} 
	public void closeScreenChage(){
		screenChange.setVisibility(View.GONE);
	}
	public void setInstantSeeking(boolean seekWhenDragging) {
		mInstantSeeking = seekWhenDragging;
	}

	public void show() {
		show(sDefaultTimeout);
	}

	/**
	 * A timeout of 0 skips the FADE_OUT step, leaving any already-scheduled fade in place rather
	 * than cancelling it.
	 */
	public void show(int timeout) {
		// Only the hidden-to-shown change fires the listener and restarts the progress loop;
		// repeated calls while shown just re-post SHOW_ROOTVIEW and push back FADE_OUT.
		if (!mShowing) {
			mShowing = true;
			if (mShownListener != null) {
				mShownListener.onShown();
			}
			mHandler.removeMessages(SHOW_PROGRESS);
			updatePausePlay();
			mHandler.sendEmptyMessage(SHOW_PROGRESS);
		}
		
		mHandler.sendEmptyMessage(SHOW_ROOTVIEW);
		if (timeout != 0) {
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
		}

	}
	/**
	 * When the root view is already visible, a running animation may be the hide fade; its
	 * listener is dropped before clearing so its end callback cannot mark the overlay hidden and
	 * set it GONE.
	 */
	private void showRootViewAnim(){
		if(rootView.getVisibility()!=View.VISIBLE){
			rootView.setVisibility(View.VISIBLE);
			startOpenAnimation();		
		}else{
			Animation running=rootView.getAnimation();
			if(running!=null){
				running.setAnimationListener(null);
				rootView.clearAnimation();
			}
			rootView.setVisibility(View.VISIBLE);
		}
	}  
	
	public void startOpenAnimation(){
		Animation anima=AnimationUtils.loadAnimation(mContext, R.anim.in_from_down);
		rootView.startAnimation(anima);
	}

	/**
	 * A visible root view fades out and is marked hidden when the fade ends; otherwise the state
	 * changes immediately.
	 */
	private  void hideRootViewAnim(){		
		if(rootView.getVisibility()==View.VISIBLE){
			startHideAnimation();
		}else{
			mShowing=false;
			rootView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Public so subclasses can attach it to their own hide animation, letting the end of that
	 * animation perform the final hide.
	 */
	public Animation.AnimationListener  animationListener=new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			mShowing=false;
			rootView.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
	};


	public void startHideAnimation(){
		Animation anima=AnimationUtils.loadAnimation(mContext, R.anim.out_from_fade);
		anima.setAnimationListener(animationListener);
		rootView.startAnimation(anima);
	}
	public boolean isShowing() {
		return mShowing;
	}

	/**
	 * Clears mShowing at once, so isShowing() is false while the fade still runs, whereas a
	 * timeout hide clears it only when the fade ends.
	 */
	public void hide() {
		mShowing = false;
		mHandler.sendEmptyMessage(FADE_OUT);
		if (mHiddenListener != null) {
			mHiddenListener.onHidden();
		}
	}

	public interface OnShownListener {
		public void onShown();
	}

	public interface OnHiddenListener {
		public void onHidden();
	}

	public void setOnShownListener(OnShownListener l) {
		mShownListener = l;
	}

	public void setOnHiddenListener(OnHiddenListener l) {
		mHiddenListener = l;
	}

	/**
	 * Returns 0 when there is no player or the user is dragging. With a non-positive duration the
	 * thumb keeps its old value but the labels are still updated.
	 */
	private long setProgress() {
		long position =0;
		if (mPlayer == null || mDragging) {
			return position;
		}
		position = mPlayer.getCurrentPosition();
		long duration = mPlayer.getDuration();
		if (mProgress != null) {
			// For position 45000 of duration 90000 the thumb goes to 500; the duration check
			// avoids dividing by zero.
			if (duration > 0) {
				// use long to avoid overflow
				long pos = 1000L * position / duration;
				mProgress.setProgress((int) pos);
			}
			int percent = mPlayer.getBufferPercentage();
			// Buffer percentage 0..100 is scaled by 10 to the bar's 0..1000 range.
			mProgress.setSecondaryProgress(percent * 10);
		}   
		mDuration = duration;
		if (mEndTime != null) {
			mEndTime.setText( StringUtils.generateTime(mDuration) );
		} 
		if (mCurrentTime != null) {
			mCurrentTime.setText( StringUtils.generateTime(position) );
		} 
		return position;
	}

	private void updatePausePlay() {
		if (mPauseButton == null) {
			return;
		}
		if (mPlayer.isPlaying()) {
			mPauseButton.setSelected(true);
		} else {
			mPauseButton.setSelected(false);
		}
	}

	private void doPauseResume() {
		if (mPlayer.isPlaying()) {
			mPlayer.pause(); 
		} else {
			mPlayer.start();
		}
		updatePausePlay();
	}

	public void setEnabled(boolean enabled) {
		if (mPauseButton != null) {
			mPauseButton.setEnabled(enabled);
		}
		if (mProgress != null) {
			mProgress.setEnabled(enabled);
		}
	}
	/**
	 * Target position computed by setSpeedTimelayout during a swipe and applied on release.
	 */
	private  long newposition; 
	/**
	 * Installs swipe-to-seek and tap handling on the given view; the release ends a swipe by
	 * seeking to the position previewed while scrolling.
	 */
	public void setOnScreenTouchSpeed(View view){
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean b;
				// The detector sees the release first; only if it does not consume it and a scroll
				// set isMove is the seek applied and the preview hidden.
				if(event.getAction()==MotionEvent.ACTION_UP){
					b=mGestureDetector.onTouchEvent(event);
					if(!b && isMove&&mPlayer!=null){ 
						mPlayer.seekTo(newposition);
						setSpeedVisibiliy(false);
					}
				}else{
					b=mGestureDetector.onTouchEvent(event); 
				}
				return b;
			}
		});
	
	}
	
	/**
	 * Set by a scroll that passed isCanCuntroll and reset by each onDown, so a tap without
	 * scrolling never seeks.
	 */
	boolean isMove=false;
	private ImageView speed_direction;
	float move=0;
	
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener{
		
		/**
		 * Returning true makes the touch listener claim ACTION_DOWN, so the view keeps receiving
		 * the rest of the gesture.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			isMove=false;
			move=0;
			return true;
		}
	
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) { 
			// Total horizontal travel since the down event, not the per-callback delta, so the
			// preview follows the finger.
			move=e2.getX()-e1.getX(); 
			setSpeedTimelayout(move);
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if(mShowing){
				hide();
			}else{
				show();
			}
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doPauseResume();
			show();
			return true;
		}
	}
 
	

	/**
	 * Maps finger travel to 40 position units per pixel from the current position, clamped to
	 * 0..duration: at 10000, +50 px gives 12000 and -300 px gives 0.
	 */
	private void setSpeedTimelayout(float move){
		if(!isCanCuntroll()){
			return;
		}  
		isMove=true;
		if(move>0){
			speed_direction.setSelected(true);
		}else{
			speed_direction.setSelected(false);
		}
		long progress=mPlayer.getCurrentPosition();
		long moveLimit=progress+(long) (40*move);
		long count=mPlayer.getDuration();
		if(moveLimit>0){
			if(moveLimit>count){
				moveLimit=count;
			}
		}else{
			moveLimit=0;
		}
		newposition=moveLimit;
		String time= StringUtils.generateTime(newposition); 
		String time2=StringUtils.generateTime(count);
		speedTime.setText(time+"/"+time2);
		setSpeedVisibiliy(true); 
	}
	

	/**
	 * Shows the preview at once but hides it through a runnable posted 300 ms later.
	 */
	private void setSpeedVisibiliy(boolean visibiliy){
		if(visibiliy&& speedLayout.getVisibility()!=View.VISIBLE){
			speedLayout.setVisibility(View.VISIBLE);
		}else if(!visibiliy && speedLayout.getVisibility()==View.VISIBLE){ 
			speedLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					speedLayout.setVisibility(View.GONE);
				}
			}, 300);
		}
	} 
	
	
	/**
	 * Requires a player whose duration exceeds 1, so swipes are ignored until the media reports a
	 * length.
	 */
	public boolean isCanCuntroll(){
		return mPlayer!=null &&mPlayer.getDuration()>1;
	}

 }
