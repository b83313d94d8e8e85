/*
 * A music player control bar with a seek bar, current and end time labels, and play mode,
 * previous, play or pause, next and download buttons. All of them act on the static state in
 * MusicPlayerLogic. xUtils injects views from the inflated layout, and the five buttons route to
 * myMusicOnClick. Between onResume and onPause, a Handler loop refreshes the bar from the player
 * every 500 ms. Seek bar progress uses a scale where 1000 stands for the duration read in that
 * refresh. setMusicDao must supply a track before the buttons do anything.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.MusicFileEventBus;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import java.io.File;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MusicPlayerControllerView extends FrameLayout {
    /**
     * Stays null until setMusicDao is called; while it is null, every button only shows a toast.
     */
    private MusicDao courrentMusic;//当前播放的音乐
    private boolean isResume;

    @ViewInject(R.id.music_play_mode)
    ImageView music_play_mode;

    @ViewInject(R.id.music_controller_seekbar)
    SeekBar music_seekbar;
    @ViewInject(R.id.music_down_state)
    ImageView music_down_state;
    @ViewInject(R.id.music_play)
    ImageView music_play;


    @ViewInject(R.id.tv_end_time)
    TextView mEndTime;//结束时间
    @ViewInject(R.id.tv_curent_time)
    TextView mCurrentTime;//当前时间

    /**
     * Copied from the player on each refresh and used by the drag handlers to turn progress into a
     * position, so it is 0 before the first refresh.
     */
    private long mDuration;
    /**
     * True while the user holds the thumb, which stops the refresh from moving it under the
     * finger.
     */
    private boolean mDragging;

    /**
     * While false, dragging only updates the current time label, and the seek is sent once when
     * the thumb is released.
     */
    private boolean seekWhenDragging = false;//seekWhenDragging:true 随着拖动调节进度 false:松开手拖动调节进度

    public void setInstantSeeking(boolean seekWhenDragging) {
    }

    /**
     * Each message refreshes once and queues the next one 500 ms later while resumed; after
     * onPause the chain ends at the next message.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setProgress();
            if (isResume)
                sendEmptyMessageDelayed(0, 500);
        }
    };

    private void initView(Context context) {
        // Inflated without attaching and then added at match-parent size, so the layout fills this
        // frame.
        View view = LayoutInflater.from(context).inflate(R.layout.view_music_controller, this, false);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // In the layout editor, injection and listeners are skipped.
        if (!isInEditMode()) {
            x.view().inject(this, view);
            music_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    mDragging = true;
                }

                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                    // Changes made by setProgress are ignored, so only user drags update the label
                    // or seek.
                    if (!fromuser) {
                        // We're not interested in programmatically generated changes to
                        // the progress bar's position.
                        return;
                    }

                    // Progress maps to a position by the factor duration / 1000; for example,
                    // progress 250 with a duration of 120000 gives 30000.
                    long newposition = mDuration * progress / 1000;
                    String time = StringUtils.generateTime(newposition);
                    if (seekWhenDragging) {
                        MusicPlayerLogic.setSeek(newposition);
                    }

                    if (mCurrentTime != null)
                        mCurrentTime.setText(time);
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    if (!seekWhenDragging) {
                        // Seeks to the position of the thumb at the moment of release.
                        MusicPlayerLogic.setSeek(mDuration * bar.getProgress() / 1000);
                    }
                    mDragging = false;
                }
            });
        }
    }

    public MusicPlayerControllerView(Context context) {
        this(context, null);
    }

    public MusicPlayerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * xUtils binds these ids to this method during the inject call in initView.
     */
    @Event(value = {R.id.music_play_mode, R.id.music_play_last, R.id.music_play,
            R.id.music_play_next, R.id.music_down_state})
    private void myMusicOnClick(View view) {
        if (courrentMusic == null){
            showToast("没有可播放的音乐");
            return;
        }
        switch (view.getId()) {
            case R.id.music_play_mode://播放模式
                changePlayMode();
                break;
            case R.id.music_play_last://上一首
                MusicPlayerLogic.last();
                break;
            case R.id.music_play://开始、暂停
                MusicPlayerLogic.startOrPause();
                break;
            case R.id.music_play_next://下一首
                MusicPlayerLogic.next();
                break;
            case R.id.music_down_state://下载
                // Download needs a logged-in user; otherwise the login screen opens and nothing is
                // queued.
                if (!TiaoBaApplication.isLogin()) {
                    LoginActivity.startActivity(getContext());
                    return;
                }

                if ("1".equals(courrentMusic.getDown_status())) {
                    // State 2 with the file on disk reports the track as downloaded, and an
                    // existing record in any other state reports it as queued, so only a new track
                    // reaches downloadMusicDao.
                    if (courrentMusic.getFileState() == 2 && new File(courrentMusic.getFile()).exists()) {
                        showToast("已下载");
                        return;
                    }
                    if (courrentMusic.isExists() && courrentMusic.getFileState() != 2) {
                        showToast("已加入下载队列");
                        return;
                    }
                    ToolsEventTrack.onEvent(getContext(), "音乐_音乐缓存");
                    MusicFileEventBus.downloadMusicDao(courrentMusic);

                } else {
                    ToolsEventTrack.onEvent(getContext(), "音乐_音乐缓存");
                    showToast("版权保护，暂不支持下载");
                }


                break;
        }
    }

    public void setMusicDao(MusicDao musicDao) {
        // Only stores the track; the bar's display comes from the player during the refresh, not
        // from this dao.
        this.courrentMusic = musicDao;
    }

    public void onResume() {
        this.isResume = true;
        // Calls postMusicDaoEvent, then starts the refresh loop at once with a first message.
        MusicPlayerLogic.postMusicDaoEvent();
        progressHandler.sendEmptyMessage(0);
    }

    public void onPause() {
        this.isResume = false;
        // Clears any drag, so a drag cut short by pausing does not block refreshes after resuming.
        mDragging = false;
    }

    private void setProgress() {
        // Skips the refresh while paused or while the user is dragging.
        if (!isResume || mDragging) {
            return;
        }
        long position = MusicPlayerLogic.getStaticPosition();
        long duration = MusicPlayerLogic.getStaticDuration();
        if (music_seekbar != null) {
            // For example, position 30000 of duration 120000 sets progress 250; a duration of 0 or
            // less takes the else branch and shows 0.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                music_seekbar.setProgress((int) pos);
            } else {
                music_seekbar.setProgress(0);
            }
        }
        // Updated after the seek bar, for use by the drag handlers until the next refresh.
        mDuration = duration;

        updataPlayMode();
        // The selected states carry the download and playing state to the icons.
        music_down_state.setSelected(MusicPlayerLogic.getStaticPlayingIsDownloaded());//下载状态
        music_play.setSelected(MusicPlayerLogic.getStaticIsPlaying());//开始按钮，（是否是开始按钮）

        if (mEndTime != null)
            mEndTime.setText(StringUtils.generateTime(mDuration));
        if (mCurrentTime != null)
            mCurrentTime.setText(StringUtils.generateTime(position));
    }

    private void changePlayMode() {
        // The mode is switched in the player first, so the icon and toast that follow show the new
        // mode.
        MusicPlayerLogic.changeMode();
        toastUpdataPlayMode();
    }


    private void updataPlayMode() {
        int mode = MusicPlayerLogic.getCourrentMode();
        // Maps the mode to image level 0, 1 or 2; any other value leaves the icon as it was.
        switch (mode) {
            case MusicPlayerLogic.modeCycleAll://顺序
                music_play_mode.setImageLevel(0);
                break;
            case MusicPlayerLogic.modeCycleAlone://单曲
                music_play_mode.setImageLevel(1);
                break;
            case MusicPlayerLogic.modeRandom://随机
                music_play_mode.setImageLevel(2);
                break;
        }
    }

    private void toastUpdataPlayMode() {
        int mode = MusicPlayerLogic.getCourrentMode();
        switch (mode) {
            case MusicPlayerLogic.modeCycleAll://顺序
                music_play_mode.setImageLevel(0);
                showToast("顺序播放");
                break;
            case MusicPlayerLogic.modeCycleAlone://单曲
                music_play_mode.setImageLevel(1);
                showToast("单曲循环");
                break;
            case MusicPlayerLogic.modeRandom://随机
                music_play_mode.setImageLevel(2);
                showToast("随机播放");
                break;
        }
    }

    private void showToast(final String msg) {
        // Posting to the view's queue shows the toast on the UI thread, whatever thread made the
        // call.
        post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
