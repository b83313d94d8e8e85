/*
 * Plays video from an IjkPlayer inside a TextureView and drives it from the host screen's
 * lifecycle. Control calls go unchanged to the player. onStart and onResume show the view;
 * onResume also resumes the player and keeps the screen on, onPause undoes that, and
 * onActivityStop hides the view. The player gets a Surface once the texture is available and
 * reports frame sizes back. Each report, and each layout change, posts a fit that scales and
 * centers the frame and applies the player's rotation. Looping starts from the value saved in
 * PrefCache, and the jump-window calls pass straight through to the player.
 */
package com.caldenix.aaron.video.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.caldenix.aaron.cache.PrefCache;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.video.VideoSizeChange;

public class IjkTextureView extends TextureView
        implements PlayerBase, TextureView.SurfaceTextureListener, VideoSizeChange
{
    private final String tag = "IjkTextureView";
    /**
     * Created in init with this view as its VideoSizeChange, which routes frame size reports to
     * onVideoSizeChanged.
     */
    private IjkPlayer videoMediaLogic;
    /**
     * Starts empty and holds the last path passed to setPath; the player gets the same value.
     */
    public String patch = "";
    /**
     * Set true in onResume and false in onPause; volatile so a read on another thread sees the
     * latest write.
     */
    private volatile boolean isResume = false;

    public IjkTextureView(Context context)
    {
        this(context, null);
    }

    public IjkTextureView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public IjkTextureView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Edit-mode preview skips init: no player, no saved loop setting, no surface listener.
        if (isInEditMode())
            return;
        init(context);
    }

    private void init(Context context)
    {
        videoMediaLogic = new IjkPlayer();
        // Loop mode is read from PrefCache once, at construction; later setLoop calls override it.
        videoMediaLogic.setLoop(PrefCache.getLoopPlay(context));
        videoMediaLogic.setVideoSizeChange(this);
        setSurfaceTextureListener(this);
    }

    public void savePosition(boolean isPosition){
        videoMediaLogic.savePosition(isPosition);
    }

    @Override
    public boolean isPrepare()
    {
        return videoMediaLogic.isPrepare();
    }

    @Override
    public boolean canControl()
    {
        return videoMediaLogic.canControl();
    }

    @Override
    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent)
    {
        videoMediaLogic.setMediaListenerEvent(mediaListenerEvent);
    }

    @Override
    public void startPlay()
    {
        videoMediaLogic.startPlay();
    }

    @Override
    public void setVolume(float volLeft, float volRight)
    {
        videoMediaLogic.setVolume(volLeft, volRight);
    }

    @Override
    public void start()
    {
        videoMediaLogic.start();
    }

    @Override
    public void pause()
    {
        videoMediaLogic.pause();
    }

    @Override
    public long getDuration()
    {
        return videoMediaLogic.getDuration();
    }

    @Override
    public long getCurrentPosition()
    {
        return videoMediaLogic.getCurrentPosition();
    }

    @Override
    public void seekTo(long i)
    {
        videoMediaLogic.seekTo(i);
    }

    @Override
    public boolean isPlaying()
    {
        return videoMediaLogic.isPlaying();
    }

    private void huawei3D(boolean mirror, boolean surfaceViewChange, boolean lazyAnimation)
    {
        if (!lazyAnimation)
        {
            if (mirror)
            {
                // An immediate mirror: scaleX -1 flips around the view's pivot, the center by
                // default, on top of the texture transform.
                setScaleX(-1);
            }
            else
            {
                setScaleX(1);
            }
        }
        else
        {
            //  做延时动画效果
            start3D(mirror);
        }
    }

    private void start3D(boolean mirror)
    {
        float end = mirror ? -1f : 1;
        // Animate the horizontal flip.
        ObjectAnimator ya = ObjectAnimator.ofFloat(this, "scaleX", end);
        ya.setDuration(300);

        AnimatorSet axisAS = new AnimatorSet();
        axisAS.play(ya);
        // Start animations.
        axisAS.start();
    }

    @Override
    public void setMirror(boolean mirror, boolean surfaceViewChange, boolean lazyAnimation)
    {
        // Recorded before any animation, so getMirror reports the requested state at once.
        this.mirror = mirror;
        huawei3D(mirror, surfaceViewChange, lazyAnimation);
    }

    @Override
    public long getTcpSpeed()
    {
        return videoMediaLogic.getTcpSpeed();
    }

    private boolean mirror = false;

    @Override
    public boolean getMirror()
    {
        return mirror;
    }

    @Override
    public int getBufferPercentage()
    {
        return videoMediaLogic.getBufferPercentage();
    }

    @Override
    public boolean setPlaybackSpeedMedia(float playbackSpeedMedia)
    {
        return videoMediaLogic.setPlaybackSpeedMedia(playbackSpeedMedia);
    }

    @Override
    public float getPlaybackSpeed()
    {
        return videoMediaLogic.getPlaybackSpeed();
    }

    @Override
    public void setPath(String patch)
    {
        this.patch = patch;
        videoMediaLogic.setPath(patch);
    }

    public void setCacheControler(boolean status){
        videoMediaLogic.setCacheControler(status);
    }

    @Override
    public void setLoop(boolean loop)
    {
        videoMediaLogic.setLoop(loop);
    }

    @Override
    public boolean isLoop()
    {
        return videoMediaLogic.isLoop();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        LogUtils.i(tag, "onSurfaceTextureAvailable");
        videoMediaLogic.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        LogUtils.i(tag, "onSurfaceTextureDestroyed");
        videoMediaLogic.onSurfaceTextureDestroyed();
        // True hands release of the SurfaceTexture back to the TextureView.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {

    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (!isInEditMode())
            LogUtils.i(tag, "onDetachedFromWindow");
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (!isInEditMode())
            LogUtils.i(tag, "onAttachedToWindow");
    }


    public void onStart()
    {
        this.setVisibility(VISIBLE);
    }

    public void onResume()
    {
        // Visibility is restored before the player resumes, and the screen stays on until onPause.
        this.setVisibility(VISIBLE);
        isResume = true;
        videoMediaLogic.onResume();
        this.setKeepScreenOn(true);
    }

    public void onPause()
    {
        // Flag and screen-on are cleared before the player is told to pause.
        isResume = false;
        this.setKeepScreenOn(false);
        videoMediaLogic.onPause();
    }

    public void onActivityStop()
    {
        // Only hides the view; the player is stopped separately through onStop.
        this.setVisibility(View.GONE);
    }

    @Override
    public void onStop()
    {
        videoMediaLogic.onStop();
    }

    public void jumpWindowsToBack()
    {
        videoMediaLogic.jumpWindowsToBack();
    }

    public boolean jumpWindows()
    {
        return videoMediaLogic.jumpWindows();
    }

    public boolean isJumpWindowsCurrent()
    {
        return videoMediaLogic.isJumpWindowsCurrent();
    }

    @Override
    public boolean isRotation()
    {
        return getVideoRotation() == 90 || getVideoRotation() == 270;
    }

    @Override
    public long getPlayOverTime(boolean isResume)
    {
        return videoMediaLogic.getPlayOverTime(isResume);
    }

    /**
     * Consulted only when a fit runs, which happens on a size report or a layout change.
     */
    private boolean forceRotation;

    public void setForceRotation(boolean forceRotation)
    {
        this.forceRotation = forceRotation;
    }

    /**
     * Fits a landscape frame into a view that will be turned a quarter: content is scaled,
     * centered on the view, and the whole view is rotated. A 720x1280 view with a 1280x720 video
     * gives viewHeight 720 and a scale of 1.78 by 0.5625. The 1280x720 content is offset by
     * -280,280 and centered at 360,640, and setRotation(90) stands it upright to fill the view.
     */
    private void adjustAspectRatio90(int w, int h)
    {

        int ww = getWidth();
        int wh = getHeight();
        int viewHeight = (int) (wh / ((double) w / h));
        Matrix matrix = new Matrix();
        getTransform(matrix);
        // setScale discards what getTransform copied, so results never stack across calls.
        matrix.setScale((float) wh / ww, (float) viewHeight / wh);
        float viewCx = (ww - wh) / 2f;
        float viewCy = (wh - viewHeight) / 2f;
        matrix.postTranslate(viewCx, viewCy);
        setTransform(matrix);
        LogUtils.i(tag, "adjustAspectRatio90=" + w + "x" + h + " view=" + ww + "x" + wh + " newView=" + wh + "x" + viewHeight + " off=" + viewCx + "," + viewCy + "   isRotation=" + getVideoRotation());
        setRotation(getVideoRotation());
    }

    private void adjustAspectRatio(int w, int h)
    {
        // Also catches the zero size still stored when onLayout fires before any video size is
        // known.
        if (w * h == 0)
            return;
        // The rotated fit needs all three: forceRotation, a 90 or 270 degree rotation and a frame
        // wider than tall.
        if (forceRotation && (getVideoRotation() == 90 || getVideoRotation() == 270) && w > h)
        {
            adjustAspectRatio90(w, h);
            return;
        }
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        double aspectRatio = (double) w / h;
        // A video in a view no wider than the video ratio fills the width; in other
        // cases the height is filled and the width follows the ratio.
        if (!(viewWidth / (double) viewHeight > aspectRatio))
        {
            // For a 1080x1080 view and a 1920x1080 video, the view ratio 1.0 does not exceed 1.78,
            // so height becomes 607 and the box sits 236.5 down.
            viewHeight = (int) (viewWidth / aspectRatio);
        }
        else
        {
            // For a 1920x1080 view and a 1080x1920 video, width becomes 607 and the box sits 656.5
            // in from the left.
            viewWidth = (int) (viewHeight * aspectRatio);
        }
        float viewCx = (getWidth() - viewWidth) / 2f;
        float viewCy = (getHeight() - viewHeight) / 2f;

        Matrix mMatrix = new Matrix();
        getTransform(mMatrix);
        mMatrix.setScale((float) viewWidth / getWidth(), (float) viewHeight / getHeight());
        mMatrix.postTranslate(viewCx, viewCy);
        setTransform(mMatrix);
        LogUtils.i(tag, "adjustAspectRatio =" + w + "x" + h + " view=" + getWidth() + "x" + getHeight() + " newView=" + viewWidth + "x" + viewHeight + " off=" + viewCx + "," + viewCy + "   isRotation=" + getVideoRotation());
        // Only a half turn is applied as view rotation here; quarter turns that miss the rotated
        // path stay at 0.
        if (getVideoRotation() == 180)
        {
            setRotation(180);
        }
        else
        {
            setRotation(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Only changed bounds trigger a refit; the post runs it after this layout pass with the
        // stored video size.
        if (changed)
        {
            post(()->{
                adjustAspectRatio(mVideoWidth, mVideoHeight);
            });
        }

    }

    @Override
    public void onVideoSizeChanged(final int w, final int h)
    {
        if (w * h == 0)
            return;
        this.mVideoWidth = w;
        this.mVideoHeight = h;
        // Queued on the UI thread; the runnable reads the fields when it runs, so the latest of
        // several quick reports wins.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                adjustAspectRatio(mVideoWidth, mVideoHeight);
            }
        });
    }

    private int mVideoWidth;
    private int mVideoHeight;

    public int getVideoWidth()
    {
        return mVideoWidth;
    }

    public int getVideoHeight()
    {
        return mVideoHeight;
    }

    public int getVideoRotation()
    {
        return videoMediaLogic.getRotation();
    }


}
