/*
 * Shows a recorded clip on a GL video surface, lets the user try filters on it, and then either
 * encodes it and opens ShootEditActivity with the result or deletes it after the user confirms.
 * onCreate reads the media object, output path and clip length from the intent and connects the
 * surface to this activity's listeners. It then picks the theme cache directory and loads the
 * filter list in the background. Tapping a filter passes its bitmap, curve and shader settings to
 * the video view, which applies them during playback. Encoding runs on an AsyncTask after a timed
 * progress count, and onDestroy sets mVideoView to null so that late task callbacks can tell the
 * screen is gone.
 */
package com.caldenix.arron.camera.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import camera.model.MediaObject;
import camera.utils.DeviceUtils;
import camera.utils.FileUtils;
import camera.utils.StringUtils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ShootEditActivity;
import com.caldenix.aaron.event.CloseSelectVideoEvent;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.arron.camera.helper.ThemeHelper;
import com.caldenix.arron.camera.po.POThemeSingle;
import com.caldenix.arron.camera.service.AssertService;
import com.caldenix.arron.camera.utils.ConvertToUtils;
import com.caldenix.arron.camera.utils.IsUtils;
import com.caldenix.arron.camera.views.ThemeGroupLayout;
import com.caldenix.arron.camera.views.ThemeView;
import com.caldenix.arron.camera.widget.BaseActivity;
import com.caldenix.arron.camera.widget.GLSurfaceVideoView;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VideoPlayerActivityBak extends BaseActivity implements GLSurfaceVideoView.OnPlayStateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Layout modes read by setVideoLayout. Any value outside these five falls into the SCALE
     * branch there.
     */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;
    public static final int VIDEO_LAYOUT_FIT_PARENT = 4;
    private String mPath;
    private GLSurfaceVideoView mVideoView;
    private SeekBar mSeekBar;
    private View mPlayerStatus;
    private POThemeSingle mCurrentTheme;
    private View mFilterLayout;
    private File mThemeCacheDir;
    private ThemeGroupLayout mFilters;
    private Button mFilter;
    private ThemeGroupLayout mThemes;
    private MediaObject mMediaObject;
    private String mTime;
    private int mLeftMargin;
    private boolean mStartEncoding;
    private ArrayList<POThemeSingle> mFilterList;

    private static final int HANDLER_ENCODING_START = 100;
    private static final int HANDLER_ENCODING_PROGRESS = 101;
    private static final int HANDLER_ENCODING_END = 102;
    private static final int NO_THEME_INDEX = 0;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Starts as SCALE. onVideoSizeChanged switches it to FIT_PARENT for landscape or square video,
     * and setVideoLayout stores whatever mode it last applied.
     */
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;
    private int mDuration;
    private VideoInfo videoInfo = new VideoInfo();
    private String result = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The screen cannot work without the serialized media object, so a missing extra shows a
        // toast and closes with the slide-down animation before any view is built.
        mMediaObject = (MediaObject) getIntent().getSerializableExtra("extra_media_object");
        if (mMediaObject == null) {
            Toast.makeText(this, R.string.record_read_object_faild, Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // "output" is the clip file that is played, deleted on discard and cleaned up by
        // FileUtils. "time" is only copied into VideoInfo as the clip length.
        mPath = getIntent().getStringExtra("output");
        mTime = getIntent().getStringExtra("time");

        // With no path there is nothing to play, so the screen closes quietly before
        // setContentView.
        if (StringUtils.isEmpty(mPath)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_video_player_bak);
        mVideoView = (GLSurfaceVideoView) findViewById(R.id.video_view);
        mPlayerStatus = findViewById(R.id.play_status);
        mSeekBar = (SeekBar) findViewById(R.id.seekBar);
        mFilter = (Button) findViewById(R.id.filter);
        mFilters = (ThemeGroupLayout) findViewById(R.id.filters);
        mFilterLayout = findViewById(R.id.filter_layout);

        mVideoView.setFitFullView(true);

        // Keeps the GL surface under the window but above other surfaces, so the filter panel and
        // buttons stay drawn on top of the video.
        mVideoView.setZOrderOnTop(false);
        mVideoView.setZOrderMediaOverlay(true);

        // Starts playback as soon as the view reports it is prepared. playCompletionCallback
        // restarts the clip at its end, so playback loops.
        mVideoView.setVideoUri(Uri.parse(mPath), new GLSurfaceVideoView.PlayPreparedCallback() {

            @Override
            public void playPrepared(MediaPlayer mp) {
                mVideoView.post(new Runnable() {
                    
                    @Override
                    public void run() {
                        Toast.makeText(VideoPlayerActivityBak.this, "开始滤镜", 0);
                    }
                });
                mp.start();
            }
        }, playCompletionCallback);

        mVideoView.setMediaObject(mMediaObject);

        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.setOnPlayStateListener(this);
        mVideoView.setOnClickListener(this);

        // Sets the height to the screen width. In portrait this makes the view roughly square, and
        // setVideoLayout later sizes the picture within it.
        mVideoView.getLayoutParams().height = DeviceUtils.getScreenWidth(this);

        findViewById(R.id.txt_left).setOnClickListener(this);
        findViewById(R.id.txt_right).setOnClickListener(this);
        findViewById(R.id.filter).setOnClickListener(this);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSeekBar.getProgress();
                if (mVideoView != null) {
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });

        mVideoView.setFilterCommomPath(new File(mThemeCacheDir, "Common").getAbsolutePath());
        // Sets mThemeCacheDir and mLeftMargin. loadFilters and addFilterItem both depend on them,
        // so it must run before loadFilters.
        prepareActivity();
        loadFilters();
    }

    /**
     * Uses the app's external cache only when it is mounted and not removable. Otherwise it uses
     * internal cache, so the theme files stay on storage that will not disappear while in use.
     * Always returns true.
     */
    private boolean prepareActivity() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                !isExternalStorageRemovable()) {
            mThemeCacheDir = new File(getExternalCacheDir(), "Theme");
        } else {
            mThemeCacheDir = new File(getCacheDir(), "Theme");
        }
        // Gap between filter icons, used by addFilterItem. 8dp is 16px on a density-2 screen.
        mLeftMargin = ConvertToUtils.dipToPX(this, 8);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
        }
    }

    @Override
    public void onPause() {
        // Pauses only while playing. onResume does not restart playback, so the user taps the view
        // to resume.
        super.onPause();
        if (mVideoView != null) {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the field to null is what the encoding task checks, so it skips work and
        // navigation after this screen has been destroyed.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        // Starts first and then seeks to 0 so playback begins from the clip start. The seek bar's
        // range is the duration in milliseconds.
        mp.start();
        mp.seekTo(0);
        mSeekBar.setMax(mp.getDuration());
        // Polls the playback position every 500 ms until the activity is finishing and mirrors it
        // onto the seek bar. Any exception, including an interrupt during sleep, ends the loop.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (!isFinishing()) {
                        int current = mp.getCurrentPosition();
                        mSeekBar.setProgress(current);
                        sleep(500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        event.getKeyCode();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStateChanged(boolean playing) {
        // The status overlay appears only while playback is stopped.
        mPlayerStatus.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (!isFinishing()) {
        }
        // Any playback error closes the screen. Returning false tells MediaPlayer the error was
        // not handled, so its completion listener is also called.
        finish();
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm: pauses so the preview does not play on during encoding, then starts the
            // encode.
            case R.id.txt_right:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
                startEncoding();
                break;
            case R.id.video_view:
                // While the filter panel is open, a tap on the video only closes it and leaves
                // playback as it is.
                if (mFilterLayout.getVisibility() == View.VISIBLE) {
                    mFilterLayout.setVisibility(View.GONE);
                    break;
                }
                // Otherwise the tap toggles play and pause and swaps the status drawable to match.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    mPlayerStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_filter_pause));

                } else {
                    mVideoView.start();
                    mPlayerStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_filter_play));

                }
                break;
            case R.id.txt_left:
                // Back or cancel: pauses and asks before the clip is thrown away.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
                dialog();
                break;
            case R.id.filter:
                // Toggles the filter panel and switches the filter button between its on and off
                // drawables.
                if (mFilterLayout.getVisibility() == View.VISIBLE) {
                    mFilterLayout.setVisibility(View.GONE);
                    mFilter.setBackgroundResource(R.drawable.filter_button_off);
                } else {
                    mFilterLayout.setVisibility(View.VISIBLE);
                    mFilter.setBackgroundResource(R.drawable.filter_button_on);
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start or end and rendering start can reach the background reset below.
        // Every other info code returns at once.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // buffering only clears the background while the activity is finishing
                if (!isFinishing()) {
                    return false;
                }
                break;
            // The first rendered frame is the point where the placeholder background can be
            // removed so the video shows through.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                break;
            default:
                return false;
        }
        // setBackground needs API 16, so older devices use the deprecated setBackgroundDrawable to
        // clear it.
        if (DeviceUtils.hasJellyBean()) {
            mVideoView.setBackground(null);
        } else {
            mVideoView.setBackgroundDrawable(null);
        }
        return false;
    }


    private void startEncoding() {
        if (!isFinishing()) {
            new AsyncTask<Void, Integer, String>() {
                // Shared between the loop and onProgressUpdate through publishProgress.
                int current = 0;

                @Override
                protected String doInBackground(Void... params) {

                    // Counts from 1 to 99, publishing each value and sleeping 60 ms, so about 5.9
                    // s of progress runs before the real encode. The current > 99 check never
                    // fires, because the while condition exits first when current reaches 99.
                    do {
                        try {
                            current++;
                            publishProgress(current);
                            Thread.sleep(60);
                            if (current > 99) {
                                break;
                            }
                        } catch (Exception e) {
                        }
                    } while (current < 99);
                    // Reads the field once into a local, because onDestroy may set it to null on
                    // the main thread while this runs in the background.
                    GLSurfaceVideoView videoView = mVideoView;
                    if (videoView == null) {
                        return null;
                    }
                    // The returned string is the encoded file path that onPostExecute stores in
                    // VideoInfo.
                    return videoView.startEncoding();
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                    int current = values[0];
                    if (mProgressDialog != null) {
                        mProgressDialog.setMessage(getString(R.string.record_preview_encoding_format, current));
                    }
                }

                @Override
                protected void onPostExecute(String s) {
                    super.onPostExecute(s);
                    // If the activity was destroyed during encoding, it returns without touching
                    // dialogs or starting the next screen.
                    if (mVideoView == null) {
                        return;
                    }
                    hideProgress();
                    Intent intent = new Intent(VideoPlayerActivityBak.this, ShootEditActivity.class);
                    // Save time uses the pattern year.month.day, two spaces, then 24-hour hour and
                    // minute.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
                    Date curDate = new Date();
                    String saveTime = sdf.format(curDate);
                    // Source is fixed to "albums". gameId is copied from this activity's own
                    // intent, and is null if it was not passed.
                    videoInfo.setSource("albums");
                    videoInfo.setFile(s);
                    videoInfo.setLength(mTime);
                    videoInfo.setTime(saveTime);
                    videoInfo.setGameId(getIntent().getStringExtra("gameId"));
                    intent.putExtra("video_info", videoInfo);
                    startActivity(intent);
                    // Finishes so that Back from the edit screen does not come back to this
                    // preview.
                    finish();
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    showProgress("", getString(R.string.record_preview_encoding_format));
                }
            }.execute();
        }
    }

    private void loadFilters() {
        if (!isFinishing()) {
            new AsyncTask<Void, Void, File>() {
                @Override
                protected File doInBackground(Void... params) {
                    // Polls every 500 ms while AssertService is still running, so theme assets are
                    // complete before they are read.
                    while (AssertService.isRunning())
                        SystemClock.sleep(500);
                    File themeDir = ThemeHelper.prepareTheme(VideoPlayerActivityBak.this,
                            mThemeCacheDir);

                    // Builds the filter list from the "FilterAssets" themes in the order given by
                    // the theme_filter_order array resource.
                    mFilterList = ThemeHelper.parseTheme(VideoPlayerActivityBak.this, mThemeCacheDir, "FilterAssets", R.array.theme_filter_order);

                    return themeDir;
                }

                @Override
                protected void onPostExecute(File themeDir) {
                    super.onPostExecute(themeDir);
                    // Fills the panel only when the theme directory exists, the screen is still
                    // open, and there are at least two filters. Each call clears the panel first
                    // so items are not duplicated.
                    if (themeDir != null && !isFinishing() && mFilterList != null && mFilterList.size() > 1) {
                        mFilters.removeAllViews();
                        for (final POThemeSingle theme : mFilterList) {
                            addFilterItem(mFilters, theme, -1);
                        }
                        // Resetting to null means the next tap on any filter, even one whose name
                        // matches earlier state, always applies it.
                        mCurrentTheme = null;
                    }
                }
            }.execute();
        }
    }

    /**
     * Icons prefer a packaged resource id. An icon path is used only when no resource id is set.
     * An index of -1 appends the item, while any other index inserts it at that position.
     */
    private ThemeView addFilterItem(ThemeGroupLayout layout, POThemeSingle theme, int index) {
        ThemeView themeView = new ThemeView(VideoPlayerActivityBak.this, theme);
        if (theme.themeIconResource > 0) {
            themeView.getIcon().setImageResource(theme.themeIconResource);
        } else if (StringUtils.isNotEmpty(theme.themeIcon)) {
            // 加载图标
            themeView.getIcon().setImagePath(theme.themeIcon);
        }
        themeView.setOnClickListener(mThemeClickListener);
        // The tag carries the theme so the shared click listener can tell which filter was tapped.
        themeView.setTag(theme);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = mLeftMargin;
        if (index == -1) {
            layout.addView(themeView, lp);
        } else {
            layout.addView(themeView, index, lp);
        }
        return themeView;
    }

    /**
     * 直接Click
     */
    private View.OnClickListener mThemeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            POThemeSingle poThemeSingle = (POThemeSingle) v.getTag();
            if (poThemeSingle != null) {
                // Notifies the group's observers with the theme name before anything else, so the
                // group can update its selection even when this filter is already active.
                String type = poThemeSingle.themeName;
                ((ThemeGroupLayout) v.getParent()).mObservable.notifyObservers(type);
                // Tapping the filter already stored in mCurrentTheme does nothing.
                if (mCurrentTheme != null && IsUtils.equals(mCurrentTheme.themeName, poThemeSingle.themeName)) {

                } else {

                    // Sets the common resource path, filter bitmap and curve file first, then the
                    // shader text. The shader config is applied last with those paths already set.
                    mVideoView.setFilterCommomPath(new File(mThemeCacheDir, "Common").getAbsolutePath());
                    mVideoView.setFilterPath(poThemeSingle.getFilterBmpPath());
                    mVideoView.setFilterAcvPath(poThemeSingle.getFilterAcvPath());
                    String code = poThemeSingle.getFilterGLSLPath();
                    File glslFile = new File(code);
                    mVideoView.setFilterWithConfig(txt2String(glslFile));

                    // Starts paused playback so the newly chosen filter is visible at once.
                    if (!mVideoView.isPlaying()) {
                        mVideoView.start();
                        mPlayerStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.camera_filter_play));

                    }
                }
            }
        }
    };

    /**
     * Reads the whole file as text, putting a newline before every line. A file with lines "a" and
     * "b" becomes "\na\nb", and an empty file gives "". On a read error it prints the stack trace
     * and returns whatever was read so far.
     */
    private String txt2String(File file) {
        String result = "";
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));//构造一个BufferedReader类来读取文件
            String s = null;
            while ((s = br.readLine()) != null) {//使用readLine方法，一次读一行
                result = result + "\n" + s;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private GLSurfaceVideoView.PlayCompletionCallback playCompletionCallback = new GLSurfaceVideoView.PlayCompletionCallback() {

        @Override
        public void playComplete(MediaPlayer mp) {
            Log.i("wysaid", "The video playing is over, restart...");
            // Restarts at the clip's end, so the preview loops until the user confirms or leaves.
            mp.start();
        }

        @Override
        public boolean playFailed(MediaPlayer mp, int what, int extra) {
            Toast.makeText(VideoPlayerActivityBak.this,
                    String.format("Error occured! Stop playing, Err code: %d, %d", what, extra), Toast.LENGTH_LONG).show();
            // Shows both error codes in a long toast. Returning true reports the error as handled
            // to the caller.
            return true;
        }
    };

    /**
     * Sizes the view for the chosen mode using its current size and mVideoWidth and mVideoHeight.
     * Example: a 1080x1080 view with 720x1280 video gives ratios 1 and 0.5625. SCALE then gives
     * 607x1080 (fit inside), ZOOM gives 1080x1920 (fill and crop), and STRETCH or FIT_PARENT give
     * 1080x1080.
     */
    public void setVideoLayout(int layout) {
        if (mVideoView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        int windowWidth = mVideoView.getWidth();
        int windowHeight = mVideoView.getHeight();
        LogUtils.i("123------windowWidth=" + windowWidth + "  windowHeight=" + windowHeight);
        // A view with zero height gives a window ratio of 0 instead of dividing by zero.
        float windowRatio = windowHeight == 0 ? 0 : windowWidth / (float) windowHeight;
        float sarRatio = mVideoWidth / (float) mVideoHeight;
        float videoRatio = sarRatio;
        switch (layout) {
            case VIDEO_LAYOUT_ZOOM:
                lp.width = windowRatio > videoRatio ? windowWidth : (int) (videoRatio * windowHeight);
                lp.height = windowRatio < videoRatio ? windowHeight : (int) (windowWidth / videoRatio);
                break;
            case VIDEO_LAYOUT_FIT_PARENT:
                lp.width = windowWidth;
                lp.height = windowHeight;
                break;
            case VIDEO_LAYOUT_ORIGIN:
                // ORIGIN keeps the surface height only when the surface is smaller than the view
                // in both dimensions. Otherwise it falls through and is handled like SCALE.
                if (mSurfaceWidth < windowWidth && mSurfaceHeight < windowHeight) {
                    lp.width = (int) (videoRatio * mSurfaceHeight);
                    lp.height = mSurfaceHeight;
                    break;
                }
            default:
            case VIDEO_LAYOUT_STRETCH:
            case VIDEO_LAYOUT_SCALE:
                if (layout == VIDEO_LAYOUT_STRETCH || windowRatio < videoRatio) {
                    lp.width = windowWidth;
                } else {
                    lp.width = (int) (videoRatio * windowHeight);
                }
                if (layout == VIDEO_LAYOUT_STRETCH || windowRatio > videoRatio) {
                    lp.height = windowHeight;
                } else {
                    lp.height = (int) (windowWidth / videoRatio);
                }
                break;
        }
        mVideoView.setLayoutParams(lp);
        // Fixes the surface buffer to the video's own size, so the picture is scaled into the
        // layout instead of the buffer following the view.
        mVideoView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        mVideoLayout = layout;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // 获取宽高信息
        if (height == 0 || width == 0) {
            return;
        }
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        // Skips layout while either reported dimension is still zero, so setVideoLayout never
        // divides by a zero video height.
        if (mVideoWidth * mVideoHeight == 0) {
            return;
        }
        // Portrait video keeps the current mode, which starts as SCALE. Landscape or square video,
        // such as 1920x1080, is forced to FIT_PARENT and fills the view.
        if (mVideoWidth < mVideoHeight) {
            setVideoLayout(mVideoLayout);
        } else {
            mVideoLayout = VIDEO_LAYOUT_FIT_PARENT;
            setVideoLayout(mVideoLayout);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(R.string.are_u_sure_abandon_the_video);
        builder.setPositiveButton(R.string.action_ok, new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Confirming deletes the output file and posts CloseSelectVideoEvent so EventBus
                // subscribers can close the video selection screen, then leaves. Cancel only
                // closes the dialog.
                FileUtils.deleteFile(mPath);
                EventBus.getDefault().post(new CloseSelectVideoEvent());
                finish();
            }
        });
        builder.setNegativeButton(R.string.action_cancel, new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }


    /**
     * From Gingerbread onward it asks the platform. Before that, storage counts as removable only
     * when its state is MEDIA_REMOVED.
     */
    public static boolean isExternalStorageRemovable() {
        if (DeviceUtils.hasGingerbread()) {
            return Environment.isExternalStorageRemovable();
        }
        return Environment.MEDIA_REMOVED.equals(Environment.getExternalStorageState());
    }
}
