/*
 * Adds share, mirror, lock, back, previous/next and a playback-speed panel to the base overlay,
 * all found in the same layout. Most buttons re-show the overlay and forward their click to one
 * external listener, while lock and the speed buttons act directly: lock flips a static flag in
 * MySensorListener, and the speed buttons ask the player for a new rate and then highlight the
 * option matching the rate it reports. The base class's show and hide paths call the overridden
 * open and hide animations, which animate the down, up and content sections separately from the
 * root view.
 */
package com.caldenix.arron.video;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.video.MySensorListener;

public class MediaControllerFill extends MediaController {  

	ImageButton share,mirror,lock,back,next,last
			,slow1,slow4,slow6,slow8,slowLayer;
	
	View slow_panel,downLayout,upLayout,contentLayout;
	TextView fileName;
	
	/**
	 * The superclass constructor sets mPlayer first; initClick needs both mPlayer and the views
	 * found here, so it must run after initView.
	 */
	public MediaControllerFill(Context context,View layoutView, MediaPlayerControl player) {
		super(context,layoutView,player);
		initView(context,layoutView);
		initClick();
	}
	
	/**
	 * Re-showing first restarts the auto-hide timeout, then the external handler tells the buttons
	 * apart by the view it receives.
	 */
	private View.OnClickListener listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) { 
			show();
			if(myClicklistener!=null){
				myClicklistener.onClick(v);
			}
		}
	}; 
	
	private View.OnClickListener myClicklistener;
	/**
	 * One listener receives clicks from share, back, last, next and mirror.
	 */
	public void setOnClickItem(View.OnClickListener listener){
		myClicklistener=listener;
	}
	
	public void showLastNext(){
		last.setVisibility(View.VISIBLE);
		next.setVisibility(View.VISIBLE);
	}
	
	/**
	 * initClick dereferences these views, so the layout passed in needs every id it wires.
	 */
	private void initView(Context context,View layoutView){
		Resources resources = context.getResources();
		share = (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_share", "id", context.getPackageName())); 
		lock= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_lock", "id", context.getPackageName()));  
		back= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_back", "id", context.getPackageName()));  
		last= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_last", "id", context.getPackageName()));  
		next= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_next", "id", context.getPackageName()));  
		slow1= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow_1", "id", context.getPackageName()));  
		slow4= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow_4", "id", context.getPackageName()));  
		slow6= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow_6", "id", context.getPackageName()));  
		slow8= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow_8", "id", context.getPackageName()));  
		slowLayer= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow", "id", context.getPackageName()));  
	 
		mirror= (ImageButton) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_mirror", "id", context.getPackageName()));  
		slow_panel=layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_slow_panel", "id", context.getPackageName()));	 
		fileName=(TextView) layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_file_name", "id", context.getPackageName()));	 
		downLayout=layoutView.findViewById(resources.getIdentifier(
				"mediacontroller_down_layout", "id", context.getPackageName()));
		// Referenced through R.id instead of by name, so these ids must exist in the app's
		// resources at build time.
		upLayout=layoutView.findViewById(R.id.mediacontroller_up_layout);
		contentLayout=layoutView.findViewById(R.id.mediacontroller_content_layout);
	}
	
	private void initClick(){
		share.setOnClickListener(listener);
		back.setOnClickListener(listener);
		last.setOnClickListener(listener);
		next.setOnClickListener(listener);  
		mirror.setOnClickListener(listener);
		// The lock state is held by MySensorListener, so the button is synced from it at setup and
		// again after each toggle.
		lock.setSelected(MySensorListener.isLock()); 
		lock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show();
				MySensorListener.setLock(!MySensorListener.isLock());
				lock.setSelected(MySensorListener.isLock());
			}
		});
		
		slow1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {  
				// The highlight follows the speed the player reports, not the one requested, and
				// is left unchanged when the player refuses the change.
				if(setSpeedPlayer(1.0f)){
					selectSlow(mPlayer.getPlaybackSpeed());
				}		
			}
		});
		
		slow4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(setSpeedPlayer(0.5f)){
					selectSlow(mPlayer.getPlaybackSpeed());
				}	
			}
		});
		
		slow6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(setSpeedPlayer(0.6f)){
					selectSlow(mPlayer.getPlaybackSpeed());
				}	
			}
		});
		
		slow8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(setSpeedPlayer(0.8f)){
					selectSlow(mPlayer.getPlaybackSpeed());
				}		
			}
		});
		
		// Toggles the speed panel by its current visibility.
		slowLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
				if(slow_panel.getVisibility()==View.VISIBLE){
					setSlowPanelClose();
				}else{
					setSlowPanelShow();
				} 
			}
		});
		
		// Syncs the highlight with the player's speed at construction.
		selectSlow(mPlayer.getPlaybackSpeed());
	}
	
 
	/**
	 * Buckets any speed into the four options with thresholds between them: 0.75 falls in (0.7,
	 * 0.9] and selects the 0.8 button with image level 8; 0.55 or below, including 0, selects the
	 * 0.5 button.
	 */
	public void selectSlow(float speed){ 
		if(speed>0.9f){  
			slow1.setSelected(true);
			slow4.setSelected(false);
			slow6.setSelected(false);
			slow8.setSelected(false);
			slowLayer.setImageLevel(1);
		}else if(speed>0.7f){ 
			slow1.setSelected(false);
			slow4.setSelected(false);
			slow6.setSelected(false);
			slow8.setSelected(true);
			slowLayer.setImageLevel(8);
		} else if( speed>0.55f){
			slow1.setSelected(false);
			slow4.setSelected(false);
			slow6.setSelected(true);
			slow8.setSelected(false);
			slowLayer.setImageLevel(6);
		}else{
			slow1.setSelected(false);
			slow4.setSelected(true);
			slow6.setSelected(false);
			slow8.setSelected(false);
			slowLayer.setImageLevel(4);
		} 
	} 

	/**
	 * Opening the panel re-shows the overlay and refreshes the highlight, since the speed may have
	 * changed while the panel was closed.
	 */
	private void setSlowPanelShow(){
		show();
		slow_panel.setVisibility(View.VISIBLE);  
		selectSlow(mPlayer.getPlaybackSpeed()); 
	} 
	
	 
	/**
	 * Hiding the panel also restarts the auto-hide timeout.
	 */
	private void setSlowPanelClose(){
		slow_panel.setVisibility(View.GONE);
		show();
	}
	
	
	/**
	 * Logs the tap with the requested speed through ToolsEventTrack, restarts the auto-hide
	 * timeout and returns whether the player accepted the rate.
	 */
	private boolean setSpeedPlayer(float speed){
		ToolsEventTrack.onEvent(mContext, "播放器_慢放点击", speed+"");
		show();
		return mPlayer.setPlaybackSpeedMedia(speed);
	}
	
	public void setFileName(String name){
		fileName.setText(name);
	}
	
	public void setMirror(boolean setmirror){
		mirror.setSelected(setmirror);
	}
	
	 
	/**
	 * Clears leftover animations on the three sections so an interrupted hide stops, then starts a
	 * separate entry animation on each section and a fade on the root view.
	 */
	public void startOpenAnimation(){				
		Animation in_from_down=AnimationUtils.loadAnimation(mContext, R.anim.in_from_down);
		Animation in_from_fade=AnimationUtils.loadAnimation(mContext, R.anim.in_from_fade);
		Animation in_from_up=AnimationUtils.loadAnimation(mContext, R.anim.in_from_up);
		// The fade resource is loaded a second time because an Animation instance keeps its own
		// start time and cannot drive two views independently.
		Animation in_from_fade2=AnimationUtils.loadAnimation(mContext, R.anim.in_from_fade);
		downLayout.clearAnimation();
		upLayout.clearAnimation();
		contentLayout.clearAnimation(); 
		
		downLayout.startAnimation(in_from_down);
		upLayout.startAnimation(in_from_up);
		contentLayout.startAnimation(in_from_fade);
		
	    rootView.startAnimation(in_from_fade2);
	}
	
	/**
	 * Counterpart of startOpenAnimation with exit animations; clearing the sections first stops
	 * any entry animation still running on them.
	 */
	public void startHideAnimation(){
		
		Animation in_from_down=AnimationUtils.loadAnimation(mContext, R.anim.out_from_down);
		Animation in_from_fade=AnimationUtils.loadAnimation(mContext, R.anim.out_from_fade);
		Animation in_from_up=AnimationUtils.loadAnimation(mContext, R.anim.out_from_up);  
		Animation in_from_fade2=AnimationUtils.loadAnimation(mContext, R.anim.out_from_fade); 
		// Only the root view's fade carries the listener, which show() takes off when it
		// interrupts the hide; the overlay is marked hidden and gone when that fade ends.
		in_from_fade2.setAnimationListener(animationListener);
		downLayout.clearAnimation();
		upLayout.clearAnimation();
		contentLayout.clearAnimation(); 
		rootView.startAnimation(in_from_fade2);
		downLayout.startAnimation(in_from_down);
		upLayout.startAnimation(in_from_up);
		contentLayout.startAnimation(in_from_fade);
	}

	/**
	 * Hiding one button leaves the other's visibility untouched; showLastNext restores both at
	 * once.
	 */
	public void hideLastButton(){
		last.setVisibility(View.GONE);
	}
	public void showLastButton(){
	    last.setVisibility(View.VISIBLE);
	}
	public void hideNextButton(){
	    next.setVisibility(View.GONE);
	}
	public void showNextButton(){
	    next.setVisibility(View.VISIBLE);
	}


}
