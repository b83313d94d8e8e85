// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which is not served. A video
// decoder is a device here, so this is a plain stand-in that walks the player states the way the
// app's listeners expect: setDataSource -> prepareAsync -> onPrepared (+ video size, from the
// platform's metadata reader when it can read the source) -> start (rendering-start info, the
// position runs with the speed) -> pause / seekTo (onSeekComplete) -> onCompletion at the end
// (or a restart when looping) -> stop / reset / release. It renders no frames and plays no sound.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_INFO = 4;
    public static final int IJK_LOG_SILENT = 8;

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;

    public static final int SDL_FCC_RV16 = 0x36315652;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, END }

    private static volatile int logLevel = IJK_LOG_DEFAULT;

    private final Handler handler;
    private final Map<String, String> options = new HashMap<String, String>();
    private State state = State.IDLE;
    private Context context;
    private Uri uri;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long positionBase;
    private long startedAt;
    private float speed = 1f;
    private boolean looping;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (state != State.STARTED) return;
            if (looping) {
                positionBase = 0;
                startedAt = SystemClock.elapsedRealtime();
                scheduleCompletion();
                return;
            }
            positionBase = duration;
            state = State.COMPLETED;
            if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
    }

    /**
     * Empty and the loader is ignored; ijkplayer's version loads its native libraries once,
     * through the loader when one is given.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        // there are no native libraries in this stand-in
    }

    /**
     * Only stored here; ijkplayer passes the level to its native log.
     */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * Options are only kept here, keyed "category:name" (for example "4:start-on-prepared"), and
     * startOnPrepared is the only reader; ijkplayer hands every option to its native player.
     */
    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, String.valueOf(value));
    }

    private boolean startOnPrepared() {
        String value = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        return value == null || !"0".equals(value);
    }

    /**
     * Ignored: no frames are drawn, unlike ijkplayer, which renders the video onto the holder's
     * surface.
     */
    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    /**
     * Ignored for the same reason; ijkplayer renders onto this surface.
     */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        if (state != State.IDLE) throw new IllegalStateException("setDataSource in state " + state);
        if (uri == null) throw new IllegalArgumentException("uri is null");
        this.context = context;
        this.uri = uri;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        setDataSource(null, Uri.parse(path));
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) return;
                readMetadata();
                state = State.PREPARED;
                positionBase = 0;
                if (onVideoSizeChangedListener != null && videoWidth > 0) {
                    onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                }
                if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(IjkMediaPlayer.this, 100);
                if (onPreparedListener != null) onPreparedListener.onPrepared(IjkMediaPlayer.this);
                if (state == State.PREPARED && startOnPrepared()) start();
            }
        });
    }

    private void readMetadata() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String scheme = uri.getScheme();
            if (scheme != null && scheme.startsWith("http")) {
                retriever.setDataSource(uri.toString(), new HashMap<String, String>());
            } else if (context != null) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(uri.getPath());
            }
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            duration = 0;
            videoWidth = 0;
            videoHeight = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (state == State.STARTED) return;
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        boolean first = state == State.PREPARED;
        if (state == State.COMPLETED) positionBase = 0;
        state = State.STARTED;
        startedAt = SystemClock.elapsedRealtime();
        scheduleCompletion();
        if (first && onInfoListener != null) {
            onInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        if (duration > 0) {
            long remaining = (long) ((duration - positionBase) / speed);
            handler.postDelayed(completion, Math.max(0, remaining));
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state != State.STARTED) return;
        positionBase = getCurrentPosition();
        state = State.PAUSED;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() throws IllegalStateException {
        handler.removeCallbacksAndMessages(null);
        if (state == State.IDLE || state == State.END) return;
        positionBase = 0;
        state = State.STOPPED;
    }

    /**
     * Ignored here; ijkplayer keeps the screen on through the surface holder while playing.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Fixed at 1:1 here, as is the pair handed to onVideoSizeChanged; ijkplayer reports the
     * stream's own sample aspect ratio.
     */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            throw new IllegalStateException("seekTo in state " + state);
        }
        long target = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        positionBase = target;
        if (state == State.COMPLETED) state = State.PAUSED;
        if (state == State.STARTED) {
            startedAt = SystemClock.elapsedRealtime();
            scheduleCompletion();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state != State.STARTED) return positionBase;
        long position = positionBase + (long) ((SystemClock.elapsedRealtime() - startedAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        resetListeners();
        state = State.END;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        uri = null;
        context = null;
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        positionBase = 0;
        speed = 1f;
    }

    public void resetListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    /**
     * Ignored, as no sound is played; ijkplayer sets the native output volume.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    public void setSpeed(float speed) {
        if (speed <= 0) return;
        if (state == State.STARTED) {
            positionBase = getCurrentPosition();
            startedAt = SystemClock.elapsedRealtime();
        }
        this.speed = speed;
        if (state == State.STARTED) scheduleCompletion();
    }

    /** Network read speed in bytes per second; nothing is read from the network here. */
    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    /**
     * Kept but never called here: a source the metadata reader cannot open still prepares, with
     * duration and size 0, where ijkplayer would report the failure through this listener.
     */
    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
