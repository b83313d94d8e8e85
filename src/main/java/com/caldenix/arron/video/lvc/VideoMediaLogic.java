/*
 * Drives a LibVLC MediaPlayer for one video surface. newWindow checks the CPU and prepares the
 * LibVLC instance, and setSurface and startPlay create the player, attach the surface and load the
 * path. onEventNative turns player events into EventBus posts and state flags. Boolean fields
 * record how far start-up has got, whether the screen is resumed and whether seeking is allowed,
 * and most controls do nothing until the Playing event sets canSeek. Media loading and release run
 * on ThreadUtils workers, while player events and the Handler update the same fields.
 */
package com.caldenix.arron.video.lvc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.widget.Toast;

import com.caldenix.aaron.event.MediaEventBuffing;
import com.caldenix.aaron.event.MediaEventError;
import com.caldenix.aaron.event.MediaEventPlay;
import com.caldenix.aaron.event.MediaEventStop;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.utils.ThreadUtils;
import com.caldenix.arron.video.lvc.listeners.MediaPlayerControl1;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.vlc.util.VLCInstance;
import org.xutils.x;

/**
 * Video视图控制逻辑
 */
public class VideoMediaLogic implements MediaPlayerControl1 {

    private final String tag = "VideoMediaLogic";

    /***********************视频相关************************/
    private LibVLC libVLC;
    private MediaPlayer mMediaPlayer;


    private String path;
    private boolean isLoop = false;
    /**
     * Set by startPlay when no surface exists yet; setSurface with resume true then calls
     * startPlay again, and the worker clears the flag once a path is loaded.
     */
    private boolean isViewInitPlay = false;
    /**
     * True from startPlay until the first Playing event; setPause uses it to queue a pause that
     * the Playing handler then applies.
     */
    private boolean isInitVideo = true;
    private boolean isInitPlay = false;
    private boolean isErrorSupport = false;//是否不支持  创建  播放
    private boolean isDestory = false;//销毁时
    private boolean isPlaying = false;//是否正在播放
    private boolean isAutoPlay = false;
    /**
     * Tracks the host's resume state; while it is false, loaded media is not played and a Playing
     * event pauses the player at once.
     */
    private boolean isResume = false;
    private boolean setPause = false;
    /**
     * Accumulated play time in milliseconds; startTime holds the moment the current stretch began,
     * or 0 when timing is stopped.
     */
    private long zhugeTime = 0;
    private long startTime;
    /**
     * Set only by the Playing event and cleared on Opening, on Stopped and by each new startPlay,
     * so pause, seek, speed and AB changes are ignored while a file is still opening.
     */
    private boolean canSeek = false;

    private Surface surface;

    /**
     * 初始化VLC实例，CPU不支持时提示错误
     *
     * @param context 上下文栈
     */
    public void newWindow(Context context) {
        try {
            // A CPU that fails the check, or any Exception or Error thrown here, sets
            // isErrorSupport, which makes setSurface and startPlay return without doing anything.
            if (VLCInstance.testCompatibleCPU(context)) {
                isErrorSupport = false;
                libVLC = VLCInstance.restart(context);
            } else
                errorWindow(context);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            errorWindow(context);
        } catch (Exception e) {
            e.printStackTrace();
            errorWindow(context);
        } catch (Error e) {
            errorWindow(context);
        }
    }

    /**
     * 开启一个错误的VLC视图
     *
     * @param context 上下文栈
     */
    private void errorWindow(Context context) {
        isErrorSupport = true;
        Toast.makeText(context, "当前机型cpu不支持此应用的播放器,无法播放",
                Toast.LENGTH_LONG).show();
    }


    /**
     * 生成播放器
     *
     * @param surface surface视图
     * @param resume  是否目前处于APP的激活状态
     */
    public void setSurface(Surface surface, boolean resume) {
        this.surface = surface;
        if (!isErrorSupport) {
            if (resume) {
                // A startPlay that arrived before any surface existed is replayed now; otherwise a
                // player that has already loaded media only gets the new surface attached, and
                // only if none is attached.
                if (isViewInitPlay) {
                    startPlay();
                } else if (isInitPlay) {
                    if (!mMediaPlayer.getVLCVout().areViewsAttached()) {
                        mMediaPlayer.getVLCVout().setVideoSurface(surface, null);
                        mMediaPlayer.getVLCVout().attachViews();
                        LogUtils.i(tag, "setVideoSurface   attachViews");
                    }
                }
            }
        }
    }

    public void onSurfaceTextureDestroyed() {
        releaseSurface();
    }

    /**
     * 释放资料
     */
    private void releaseSurface() {
        // Detaching runs on a worker thread; it is skipped when the player is missing, already
        // released or has no attached views, and a failure is only printed.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(tag, "---releaseSurface---");
                if (mMediaPlayer != null && !mMediaPlayer.isReleased()) {
                    if (mMediaPlayer.getVLCVout().areViewsAttached())
                        try {
                            mMediaPlayer.getVLCVout().detachViews();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        });
    }

    public void onDestory() {
        // Set before the release is queued, so isInPlaybackState already returns false and the
        // Stopped, Error and Playing handlers stand down while the worker tears the player down.
        isDestory = true;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(tag, "onDestory release()");
                release();
            }
        });
    }

    /**
     * 设置播放路径
     */
    @Override
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 设置循环
     */
    @Override
    public void setLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }


    @Override
    public boolean isLoop() {
        return isLoop;
    }

    /***********************调控状态************************/

    public void onStop() {

    }

    /**
     * 失去焦点时
     */
    public void onPause() {
        // While the file is still opening (canSeek false), nothing is paused here, but isResume
        // becoming false makes the coming Playing event pause the player instead.
        if (isInitPlay) {
            isAutoPlay = true;
            if (canSeek) {
                pause();
            } else {
                LogUtils.i(tag, "初始化中---强制关闭窗口");
            }
        }
        isResume = false;
    }

    /**
     * 屏幕激活
     */
    public void onResume(Surface surface) {
        isResume = true;
        // With a missing or invalid surface, only isResume is set, and playback can start from a
        // later setSurface call.
        if (surface == null || !surface.isValid()) {
            LogUtils.i(tag, "画布无效onResume surface == null =" + (surface == null));
        } else {
            if (isInitPlay) {
                if (mMediaPlayer == null) {//媒体播放器未生成,初始化播放
                    LogUtils.i(tag, "onResume 全部初始化");
                    setSurface(surface, true);
                } else {
                    // With a player already present, resuming makes no play call here; it only
                    // clears the isAutoPlay mark left by onPause.
                    if (isAutoPlay) {
                        isAutoPlay = false;
                    } else {
                        LogUtils.i(tag, "onResume 重新打开文件");
                    }
                }
            }
        }
    }

    /**
     * 是否活动可改变配置
     *
     * @return true   可改变
     */
    @Override
    public boolean canChangeScreen() {
        // Reports true only after start-up and while the player says it is playing, so screen
        // changes are refused during opening or pause.
        return isInitPlay && isPlaying();
    }

    /**
     * 配置并打开播放器
     */
    @Override
    public void startPlay() {
        if (!isErrorSupport) {
            if (surface == null) {  //画布尚未创建，等待setSurface时再播放
                isViewInitPlay = true;
            } else {
                // The player is created on the first start and reused for later paths; the surface
                // is attached on the calling thread before the worker loads media.
                if (mMediaPlayer == null)
                    opendVideo();
                if (!mMediaPlayer.getVLCVout().areViewsAttached()) {
                    mMediaPlayer.getVLCVout().setVideoSurface(surface, null);
                    mMediaPlayer.getVLCVout().attachViews();
                    LogUtils.i(tag, "setVideoSurface   attachViews");
                }
                // The play and buffering events are posted even when StringUtils.isNull(path)
                // holds; in that case no flags are reset and nothing is loaded.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        //圆形缓冲动画 开启和停止
                        EventBus.getDefault().post(new MediaEventPlay());
                        EventBus.getDefault().post(new MediaEventBuffing(-1, true));
                        if (!StringUtils.isNull(path)) {
                            isInitVideo = true;
                            isViewInitPlay = false;
                            isInitPlay = true;
                            speed = 1.0f;
                            isPlaying = false;
                            canSeek = false;
                            setPause = false;
                            //暂停音乐
                            MusicPlayerLogic.setPauseMusic(true);
                            // Paths starting with http are parsed into a Uri; any other string is
                            // passed to Media as a plain path.
                            if (path.startsWith("http")) {
                                Media media = new Media(libVLC, Uri.parse(path));
                                mMediaPlayer.setMedia(media);
                            } else {
                                Media media = new Media(libVLC, path);
                                mMediaPlayer.setMedia(media);
                            }
                            //只要没有获取焦点 就不自动播放
                            if (isResume)
                                mMediaPlayer.play();
                        }
                    }
                });
            }
        }
    }

    /**
     * 循环时重新加载play，否则通知停止
     */
    private void reStartPlay() {
        // Reads canSeek before the Stopped handler clears it. Looping needs a resumed screen, a
        // seekable player and isLoop, and it re-sets the same Media so that it plays again. Any
        // other stop closes the timed stretch and posts MediaEventStop.
        if (isResume && canSeek && isLoop) {
            if (mMediaPlayer != null) {
                LogUtils.i(tag, "reStartPlay setMedia");
                mMediaPlayer.setMedia(mMediaPlayer.getMedia());
                if (isResume)
                    mMediaPlayer.play();
            }
        } else {
            zhugePlayTime(false);
            EventBus.getDefault().post(new MediaEventStop());
        }
    }

    /**
     * 配置并打开播放器
     */
    private void opendVideo() {
        // Falls back to a new LibVLC on the application context when newWindow left no instance.
        if (libVLC == null) {
            libVLC = new LibVLC(x.app());
        }
        mMediaPlayer = new MediaPlayer(libVLC);
        mMediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                onEventNative(event);
            }
        });
    }


    private void release() {
        // Runs on a worker after onDestory. stop is called only once playback reached Playing
        // (canSeek); the media is then detached and the player released. mMediaPlayer itself is
        // not nulled, so later guards depend on isDestory.
        isLoop = false;

        path = null;
        surface = null;
        isAutoPlay = false;
        isInitPlay = false;
        if (mMediaPlayer != null) {
            LogUtils.i(tag, "release stop");
            if (canSeek)
                mMediaPlayer.stop();
            LogUtils.i(tag, "release setMedia1");
            if (mMediaPlayer != null)
                mMediaPlayer.setMedia(null);
            LogUtils.i(tag, "release release");
            mMediaPlayer.release();
            LogUtils.i(tag, "release release0");
        }
    }

    /**
     * AB loop bounds in milliseconds; both at 0 means no range is set, and isABLoop switches the
     * feature on.
     */
    private long abTimeStart, abTimeEnd;
    private boolean isABLoop;

    /**
     * 时间记录
     *
     * @return 诸葛打点时间
     */
    public long getZhugeTime() {
        // Closes the running stretch first, so the total includes time up to now; the next Playing
        // event starts a new stretch.
        zhugePlayTime(false);
        return zhugeTime;
    }

    /**
     * 时间统计
     *
     * @param startOrPause true//开始计时   false  //暂停计时
     */
    private void zhugePlayTime(boolean startOrPause) {
        // Example: a start at 1000 ms sets startTime to 1000; a stop at 4000 adds 3000 and resets
        // startTime to 0, so a second stop adds nothing. A start while already timing first banks
        // the elapsed part, so no time is counted twice.
        if (startOrPause) {
            if (startTime > 0)
                zhugeTime += System.currentTimeMillis() - startTime;
            startTime = System.currentTimeMillis();
        } else {
            if (startTime > 0)
                zhugeTime += System.currentTimeMillis() - startTime;
            startTime = 0;
        }
    }

    /**
     * 播放事件
     *
     * @param event 事件
     */
    private void onEventNative(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Vout:
                LogUtils.i(tag, "Vout" + event.getVoutCount());
                break;
            case MediaPlayer.Event.ESAdded:
                LogUtils.i(tag, "ESAdded" + event.getVoutCount());
                break;
            case MediaPlayer.Event.ESDeleted:
                LogUtils.i(tag, "ESDeleted" + event.getVoutCount());
                break;
            case MediaPlayer.Event.Opening:
                canSeek = false;
                isPlaying = false;
                LogUtils.i(tag, "Opening" + event.getVoutCount());
                if (isResume && isInPlaybackState()) {
                    EventBus.getDefault().post(new MediaEventPlay());
                    EventBus.getDefault().post(new MediaEventBuffing(-1, true));
                }
                break;
            case MediaPlayer.Event.Playing:
                // A Playing event that arrives after onDestory only pauses the player and skips
                // flags, timing and events.
                if (isDestory) {
                    if (mMediaPlayer != null && !mMediaPlayer.isReleased()) {
                        mMediaPlayer.pause();
                        LogUtils.i(tag, "初始化中---强制关闭窗口2");
                    }
                    break;
                }
                //刷新音频和操作控件
                isInitVideo = false;
                canSeek = true;
                isPlaying = true;
                zhugePlayTime(true);
                EventBus.getDefault().post(new MediaEventPlay());
                if (!mMediaPlayer.getVLCVout().areViewsAttached()) {
                    LogUtils.i(tag, "---多线程出错----没有surface");
                }
                LogUtils.i(tag, "Playing" + event.getVoutCount());
                EventBus.getDefault().post(new MediaEventBuffing(-1, false));
                if (!isResume) {//非 焦点，立刻暂停
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                        LogUtils.i(tag, "初始化中---强制关闭窗口2");
                    }
                }
                // A pause requested by setPause during start-up is applied here once. Otherwise,
                // when resumed, any queued music resume (what 2) is cancelled and a music pause
                // (what 1) is sent after 400 ms.
                if (setPause) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                        setPause = false;
                        LogUtils.i(tag, "音乐开始---强制暂停");
                    }
                } else {
                    if (isResume) {
                        handlerPause.removeMessages(2);
                        handlerPause.sendEmptyMessageDelayed(1, 400);
                    }
                }
                break;
            case MediaPlayer.Event.Paused:     //暂停
                // Cancels a pending music pause and schedules a music resume after 400 ms, so a
                // Playing event within those 400 ms cancels the resume again. Timing for the
                // stretch stops here.
                isPlaying = false;
                handlerPause.removeMessages(1);
                handlerPause.sendEmptyMessageDelayed(2, 400);
                LogUtils.i(tag, "Paused" + event.getVoutCount());
                zhugePlayTime(false);
                break;
            case MediaPlayer.Event.Stopped:
                if (!isDestory) {
                    reStartPlay();
                    LogUtils.i(tag, "Stopped" + "  isLoop=" + isLoop + "  " + event.getVoutCount());
                    canSeek = false;
                }
                break;
            case MediaPlayer.Event.EndReached:
                LogUtils.i(tag, "EndReached" + event.getVoutCount());
                break;
            case MediaPlayer.Event.EncounteredError:
                if (!isDestory) {
                    LogUtils.i(tag, "EncounteredError" + event.getVoutCount());
                    EventBus.getDefault().post(new MediaEventError());
                }
                break;
            // TimeChanged and PositionChanged are not logged, and TimeChanged returns to the A
            // point once the B point of an active AB loop is reached.
            case MediaPlayer.Event.SeekableChanged://可拖动状态改变
                LogUtils.i(tag, "SeekableChanged269" + "  count=" + event.getVoutCount());
                break;
            case MediaPlayer.Event.PausableChanged://可暂停状态改变
                LogUtils.i(tag, "PausableChanged270" + "  count=" + event.getVoutCount());
                break;
            case MediaPlayer.Event.TimeChanged:
                // The jump needs an active AB loop with abTimeEnd above abTimeStart, so the zeroed
                // bounds left by a reset never trigger it.
                if (isABLoop && abTimeEnd > abTimeStart && isInPlaybackState() && canSeek
                        && mMediaPlayer.getTime() >= abTimeEnd)
                    mMediaPlayer.setTime(abTimeStart);
                break;
            case MediaPlayer.Event.PositionChanged:
                break;
            default:
                LogUtils.i(tag, "event.type=" + event.type + " getVoutCount=" + event.getVoutCount());
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler handlerPause = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isResume) {
                switch (msg.what) {
                    case 1:
                        MusicPlayerLogic.setPauseMusic(true);
                        break;
                    case 2:
                        MusicPlayerLogic.setPauseMusic(false);
                        break;
                }
            }
        }
    };

    /**
     * 检测状态
      * @return 是否ok
     */
    private boolean isInPlaybackState() {
        return !isDestory && mMediaPlayer != null;
    }

    @Override
    public void start() {
        LogUtils.i(tag, "start");
        if (isInPlaybackState()) {
            mMediaPlayer.play();
        }

    }

    @Override
    public void pause() {
        if (isInPlaybackState() && canSeek) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getLength();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            // The player reports a fraction of the length, so a 200000 ms video at position 0.25
            // gives 50000 ms.
            return (long) (getDuration() * mMediaPlayer.getPosition());
        }
        return 0;
    }

    private boolean isSeeking = false;

    /**
     * 指定插入点到媒体播放，以毫秒为单位
     *
     * @param pos 更改后的pos 位子
     */
    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            if (canSeek) {  //可以拖动 才允许
                if (!isSeeking) {
                    isSeeking = true;
                    mMediaPlayer.setTime(pos);
                    isSeeking = false;
                }
            }
        }
    }

    /**
     * 开启或关闭AB循环
     */
    public void setABLoop(boolean turbo) {
        // Only switches the mode; the bounds are set by setABLoop(long, long) while the mode is
        // on.
        isABLoop = turbo;
    }

    /**
     * 循环时间
     *
     * @param abTimeA 开始时间
     * @param abTimeB 终止时间
     * @return 是否成功
     */
    public boolean setABLoop(long abTimeA, long abTimeB) {
        boolean looped = false;
        // With the loop on and a seekable player, a range shorter than 1000 ms (for example 5000
        // to 5800) is refused and keeps the previous bounds, while a valid range jumps to A. With
        // the loop off or the player not ready, the bounds reset to 0.
        if (isABLoop && isInPlaybackState() && canSeek) {//活动AB循环
            if (abTimeB - abTimeA < 1000) {
                LogUtils.i(tag, "时间少于1秒");
            } else {
                abTimeStart = abTimeA;
                abTimeEnd = abTimeB;
                mMediaPlayer.setTime(abTimeA);
                looped = true;
            }
        } else {
            abTimeStart = 0;
            abTimeEnd = 0;
        }
        return looped;
    }

    @Override
    public boolean isPlaying() {
        if (isInPlaybackState()) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void setMirror(boolean turbo) {

    }

    @Override
    public boolean getMirror() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    private float speed = 1.0f;

    @Override
    public boolean setPlaybackSpeedMedia(float speed) {
        if (isInPlaybackState() && canSeek) {
            // The new rate is followed by a seek to the current position; the method returns true
            // even when the player was not ready and nothing changed.
            this.speed = speed;
            mMediaPlayer.setRate(speed);
            seekTo(getCurrentPosition());
        }
        return true;
    }

    @Override
    public float getPlaybackSpeed() {
        // Before the player is seekable, this returns the last requested rate, which startPlay
        // resets to 1.0.
        return isInPlaybackState() && canSeek ? mMediaPlayer.getRate() : speed;
    }

    /*
     * 设置暂停
     * @param playing 是否暂停
     */
    public void setPause(boolean playing) {
        // true asks for a pause: a playing player pauses now, and one still starting up stores the
        // request for the Playing handler; false drops any stored request.
        if (playing) {
            if (isPlaying()) {
                mMediaPlayer.pause();
            } else {
                if (isInitVideo)
                    setPause = true;
            }
        } else {
            setPause = false;
        }
    }
}
