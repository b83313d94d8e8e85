/*
 * Slowly rotates a circular cover image while its track is the one the shared player is playing.
 * setMusicId binds the view to a MusicDao, loading its thumbnail and resetting the angle when the
 * id changes. Play-state events from EventBus then start, pause or stop a single ObjectAnimator.
 * The angle reached so far is kept in currentValue, and every start animates from currentValue
 * minus 360 to currentValue, so rotation resumes where it stopped instead of jumping. The view
 * registers for events on attach, and on detach it stops the animation and unregisters.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

public class MusicBGRotateView extends CircularImageView {
    String tag = "MusicBGRotateView";
    private String musicId;
    private float currentValue = 0;
    private ObjectAnimator objAnim = null;

    public MusicBGRotateView(Context context) {
        super(context);
        init();
    }

    public MusicBGRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MusicBGRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LogUtils.i(tag, "init");
        // When called from a constructor objAnim is still null, so this does nothing.
        stopAnimation1();

        // One full turn in 36000 ms with a linear interpolator is 10 degrees per second, repeated
        // without end; for example, with currentValue 90 the view turns from -270 to 90.
        objAnim = ObjectAnimator.ofFloat(this, "Rotation",
                currentValue - 360.0f,
                currentValue);

        objAnim.setInterpolator(new LinearInterpolator());
        objAnim.setDuration(36000);
        objAnim.setRepeatCount(ObjectAnimator.INFINITE);
        objAnim.removeAllUpdateListeners();
        objAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Records every animated angle so that a later start or pause can continue from
                // it.
                currentValue = (Float) animation.getAnimatedValue();
            }
        });
        objAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void onStop() {
        stopAnimation1();
    }

    public void onResume() {
    }

    @SuppressLint("NewApi")
    private void startAnimation1() {
        // The range is replaced on each start; for example, stopped at 45, the next run goes from
        // -315 to 45, which is the same visible angle.
        if (objAnim != null) {
            objAnim.setFloatValues(currentValue - 360.0f, currentValue);
            objAnim.start();
        }
    }

    @SuppressLint("NewApi")
    private void stopAnimation1() {
        if (objAnim != null) {
            objAnim.cancel();
            objAnim.end();
        }
    }

    @SuppressLint("NewApi")
    private void pauseAnimation1() {
        // Unlike stopAnimation1 it does not call end; it refreshes the range from currentValue and
        // cancels at once, so the next startAnimation1 continues from the saved angle.
        startAnimation1();
        if (objAnim != null) {
            objAnim.cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation1();
        EventBus.getDefault().unregister(this);
    }

    public void setMusicId(MusicDao musicDao) {
        // A null dao, or one whose file state is 10, is ignored and leaves the image, id and
        // animation unchanged.
        if (musicDao == null || musicDao.getFileState() == 10
                ) {
            return;
        }
        // Only a different id reloads the thumbnail and resets the angle to 0; setting the same
        // track again keeps the rotation going.
        if (!musicDao.getId().equals(musicId)) {
            stopAnimation1();
            HttpTools.setBitmap(getContext(), musicDao.getThumb(), this);
            currentValue = 0;
        }
        musicId = musicDao.getId();
        // Rotation starts here only when this track is the player's current one and playback is
        // on; otherwise the view waits for a play-state event.
        if (!StringUtils.isNull(musicId) && musicId.equals(MusicPlayerLogic.getStaticMusicId())
                && MusicPlayerLogic.getStaticIsPlaying()) {
            startAnimation1();
        }
    }

    private void animation(boolean play) {
        // An event for another track stops this view; for its own track, playing starts the
        // rotation and not playing pauses it.
        if (!StringUtils.isNull(musicId) && musicId.equals(MusicPlayerLogic.getStaticMusicId())) {
            if (play) {
                startAnimation1();
            } else {
                pauseAnimation1();
            }
        } else {
            stopAnimation1();
        }
    }

    public void onEventMainThread(MusicPlayerLogic.PostMusicPlayingStateEvent event) {
        animation(event.isPlaying());
    }
}
