/*
 * Builds in code a bottom-docked overlay of TextViews and a SeekBar, attaches it to the activity's
 * content FrameLayout, and forwards taps to a MediaPlayerControl and a MyMediaStarClick. All
 * timing runs on one main-looper Handler. show posts mShowProgress, which refreshes the position,
 * buffer and play/pause label every 500 ms while the bar shows and no drag is under way, and it
 * schedules mFadeOut to hide the bar. A drag on the seek bar stops both runnables; releasing it
 * seeks and calls show again.
 */
package tv.danmaku.ijk.media.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Playback bar laid over the bottom of the hosting activity's content: title, play/pause, seek bar
 * with times, and the buttons of the player screen (icon, heart, share, back; previous/next for a
 * list). type 1 plays one video, type 2 a list; myself hides the heart of one's own video. It
 * drives a MediaPlayerControl and hides itself after the default timeout.
 */
public class MediaController {

	/** The player the bar drives. */
	public interface MediaPlayerControl {
		void start();

		void pause();

		long getDuration();

		/**
		 * Called by the previous button, which exists only for type 2.
		 */
		void lastVideo();

		long getCurrentPosition();

		void seekTo(long pos);

		boolean isPlaying();

		/**
		 * The bar multiplies this by ten to fit its 0 to 1000 secondary progress, so it is read as
		 * a percent.
		 */
		int getBufferPercentage();

		boolean canPause();

		boolean canSeekBackward();

		boolean canSeekForward();

		/**
		 * Called by the next button; the bar ignores the returned value.
		 */
		boolean nextVideo();
	}

	/** The player screen's own buttons. */
	public interface MyMediaStarClick {
		void icon();

		void heart();

		void back();

		void share();
	}

	private static final int SHOW_PROGRESS_INTERVAL = 500;

	private final Context mContext;
	private final int mType;
	private final boolean mMyself;
	/**
	 * Bound to the main looper, so every posted runnable touches the views on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final LinearLayout mRoot;
	private final TextView mFileName;
	private final TextView mPlayPause;
	private final TextView mCurrentTime;
	private final TextView mEndTime;
	private final SeekBar mProgress;
	private final TextView mShare;
	private final TextView mHeart;
	private MediaPlayerControl mPlayer;
	private MyMediaStarClick mMyMediaStarClick;
	/**
	 * Hide delay in ms used by show(); a value of 0 or less keeps the bar up.
	 */
	private int mDefaultTimeout = 3000;
	private boolean mShowing;
	/**
	 * True while the user drags the seek bar; it stops the refresh from moving the thumb.
	 */
	private boolean mDragging;

	private final Runnable mFadeOut = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	private final Runnable mShowProgress = new Runnable() {
		@Override
		public void run() {
			setProgress();
			// The runnable reposts itself only while the bar shows and no drag is under way. hide
			// or the start of a drag ends the loop, and show restarts it.
			if (mShowing && !mDragging) {
				mHandler.postDelayed(this, SHOW_PROGRESS_INTERVAL);
			}
		}
	};

	public MediaController(Context context, int type, boolean myself) {
		mContext = context;
		mType = type;
		mMyself = myself;
		mRoot = new LinearLayout(context);
		mRoot.setOrientation(LinearLayout.VERTICAL);
		mRoot.setBackgroundColor(0x99000000);
		// Hidden until show is called.
		mRoot.setVisibility(View.GONE);

		LinearLayout top = new LinearLayout(context);
		top.setGravity(Gravity.CENTER_VERTICAL);
		TextView back = button("<");
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMyMediaStarClick != null) mMyMediaStarClick.back();
			}
		});
		top.addView(back);
		mFileName = new TextView(context);
		mFileName.setTextColor(0xffffffff);
		top.addView(mFileName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		TextView icon = button("icon");
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMyMediaStarClick != null) mMyMediaStarClick.icon();
			}
		});
		top.addView(icon);
		mHeart = button("\u2665");
		mHeart.setVisibility(myself ? View.GONE : View.VISIBLE);
		mHeart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMyMediaStarClick != null) mMyMediaStarClick.heart();
			}
		});
		top.addView(mHeart);
		mShare = button("share");
		mShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMyMediaStarClick != null) mMyMediaStarClick.share();
			}
		});
		top.addView(mShare);
		mRoot.addView(top);

		LinearLayout bottom = new LinearLayout(context);
		bottom.setGravity(Gravity.CENTER_VERTICAL);
		// Previous and next buttons sit on either side of play/pause only for type 2; other types
		// get neither.
		if (type == 2) {
			TextView last = button("|<");
			last.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPlayer != null) mPlayer.lastVideo();
					// Each button press calls show, which restarts the hide timer.
					show();
				}
			});
			bottom.addView(last);
		}
		mPlayPause = button(">");
		mPlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doPauseResume();
				show();
			}
		});
		bottom.addView(mPlayPause);
		if (type == 2) {
			TextView next = button(">|");
			next.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mPlayer != null) mPlayer.nextVideo();
					show();
				}
			});
			bottom.addView(next);
		}
		mCurrentTime = button("00:00");
		bottom.addView(mCurrentTime);
		mProgress = new SeekBar(context);
		// The seek bar works in thousandths of the duration.
		mProgress.setMax(1000);
		mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar bar) {
				mDragging = true;
				// The start of a drag stops the hide and refresh runnables, so the bar stays up
				// and the thumb is not moved under the finger.
				mHandler.removeCallbacks(mFadeOut);
				mHandler.removeCallbacks(mShowProgress);
			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (!fromUser || mPlayer == null) return;
				// Example: a duration of 200000 ms at progress 250 gives 50000, shown as 00:50.
				// Only the time label changes until the finger is released.
				long newPosition = mPlayer.getDuration() * progress / 1000L;
				mCurrentTime.setText(stringForTime(newPosition));
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				mDragging = false;
				if (mPlayer != null) {
					long target = mPlayer.getDuration() * bar.getProgress() / 1000L;
					long current = mPlayer.getCurrentPosition();
					// Seeks only when the player allows that direction; a target equal to the
					// current position counts as forward.
					if ((target < current && mPlayer.canSeekBackward()) || (target >= current && mPlayer.canSeekForward())) {
						mPlayer.seekTo(target);
					}
				}
				// Restarts the refresh loop and the hide timer that were stopped when the drag
				// began.
				show();
			}
		});
		bottom.addView(mProgress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		mEndTime = button("00:00");
		bottom.addView(mEndTime);
		mRoot.addView(bottom);

		// The bar is attached only when the context is an Activity whose content view is a
		// FrameLayout; Gravity.BOTTOM docks it at the bottom edge.
		if (context instanceof Activity) {
			View content = ((Activity) context).findViewById(android.R.id.content);
			if (content instanceof FrameLayout) {
				((FrameLayout) content).addView(mRoot, new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
			}
		}
	}

	private TextView button(String text) {
		TextView view = new TextView(mContext);
		view.setText(text);
		view.setTextColor(0xffffffff);
		// Padding of 8 dp, converted to pixels with the screen density.
		int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		return view;
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
		// Brings the play/pause label in line with the new player's state at once.
		updatePausePlay();
	}

	public void setMyMediaStarClick(MyMediaStarClick myMediaStarClick) {
		mMyMediaStarClick = myMediaStarClick;
	}

	public void setFileName(String name) {
		mFileName.setText(name);
	}

	/** Shows or hides the share button. */
	public void share(boolean show) {
		mShare.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setDefaultTimeout(int timeout) {
		mDefaultTimeout = timeout;
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void show() {
		show(mDefaultTimeout);
	}

	/** Shows the bar; it hides itself after timeout ms (0: stays until hide()). */
	public void show(int timeout) {
		mShowing = true;
		mRoot.setVisibility(View.VISIBLE);
		updatePausePlay();
		// Removing before posting keeps a single refresh loop however often show is called.
		mHandler.removeCallbacks(mShowProgress);
		mHandler.post(mShowProgress);
		// Any pending hide is cancelled, so each show restarts the timeout.
		mHandler.removeCallbacks(mFadeOut);
		if (timeout > 0) {
			mHandler.postDelayed(mFadeOut, timeout);
		}
	}

	public void hide() {
		mShowing = false;
		mRoot.setVisibility(View.GONE);
		// Both runnables are stopped, so a hidden bar does no periodic work.
		mHandler.removeCallbacks(mShowProgress);
		mHandler.removeCallbacks(mFadeOut);
	}

	private void doPauseResume() {
		if (mPlayer == null) return;
		// The video is paused only if canPause allows it; otherwise a playing video keeps playing.
		if (mPlayer.isPlaying()) {
			if (mPlayer.canPause()) mPlayer.pause();
		} else {
			mPlayer.start();
		}
		updatePausePlay();
	}

	private void updatePausePlay() {
		// Shows || while the player is playing, and > otherwise or when there is no player.
		mPlayPause.setText(mPlayer != null && mPlayer.isPlaying() ? "||" : ">");
	}

	private void setProgress() {
		// Skipped while dragging, so the thumb follows the finger.
		if (mPlayer == null || mDragging) return;
		long position = mPlayer.getCurrentPosition();
		long duration = mPlayer.getDuration();
		// A duration of 0, as before the player is ready, leaves the thumb where it is. Example:
		// 50000 of 200000 ms gives 250.
		if (duration > 0) {
			mProgress.setProgress((int) (1000L * position / duration));
		}
		// Example: 40 percent buffered gives 400 of 1000.
		mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
		mCurrentTime.setText(stringForTime(position));
		mEndTime.setText(stringForTime(duration));
		updatePausePlay();
	}

	private static String stringForTime(long timeMs) {
		// Negative times show as zero. Example: 3725000 ms is 3725 s, shown as 1:02:05; 65000 ms
		// is shown as 01:05.
		long totalSeconds = Math.max(0, timeMs) / 1000;
		long seconds = totalSeconds % 60;
		long minutes = (totalSeconds / 60) % 60;
		long hours = totalSeconds / 3600;
		// Locale.US keeps ASCII digits whatever the device locale is.
		return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
				: String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}
}
