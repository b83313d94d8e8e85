/*
 * Lets the user choose a cover frame from a trimmed video described by the shared
 * PushVideoBean.instance. The original file plays looped with forced rotation and is muted on
 * every player event. Dragging the progress view seeks inside the cut range [startCutTime,
 * endCutTime], and holding the player plays it. A handler loop that runs every 100 ms while the
 * screen is resumed pauses playback when nothing is touched and wraps back to the cut start. A
 * strip of thumbnails is built from the jpg files in thumbnailList while a worker thread generates
 * missing ones. Confirming stores the player position in videoBean.thumbnailTime, posts
 * ThumbnailEvent and finishes.
 */
package com.valletor.media.ui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.ThreadUtils;
import com.caldenix.aaron.video.base.MediaListenerEvent;
import com.caldenix.aaron.video.base.YylVideoView;
import com.caldenix.aaron.widget.Navbar;
import com.valletor.media.R;
import com.valletor.media.model.PushVideoBean;
import com.valletor.media.utils.VideoUtils;
import com.valletor.media.view.VideoProgressView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class CoverSelectActivity extends BaseActivity implements MediaListenerEvent {

    Navbar navBar;
    YylVideoView mPlayer;
    VideoProgressView videoProgress;
    LinearLayout imgList;
    View progressBox;
    /**
     * Gates the progress handler loop. It is set in onResume and cleared in onPause.
     */
    private boolean run;
    /**
     * One eighth of the screen width, used for each thumbnail and for progressBox. For example,
     * 1080 px gives 135 px.
     */
    private int widthImg;
    private PushVideoBean videoBean;
    private long endCutTime;
    private long startCutTime = 0;
    /**
     * True while the user drags the progress view or presses the player. updataProgress only lets
     * playback continue while this is set.
     */
    private boolean touching;

    public static void start(Context context) {
        Intent pIntent = new Intent(context, CoverSelectActivity.class);
        context.startActivity(pIntent);
    }


    @Override
    public int initContentView() {
        return R.layout.activity_video_thumbnail;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {

        navBar = (Navbar) findViewById(R.id.nav_bar);
        mPlayer = (YylVideoView) findViewById(R.id.videoView);
        videoProgress = (VideoProgressView) findViewById(R.id.videoProgress);
        imgList = (LinearLayout) findViewById(R.id.imgList);
        progressBox = findViewById(R.id.progressBox);
        // The bean must already hold the cut times and paths, because all of them are read from it
        // here.
        videoBean = PushVideoBean.instance;
        startCutTime = videoBean.startCutTime;
        endCutTime = videoBean.endCutTime;
        mPlayer.setPath(videoBean.originalPath);
        mPlayer.savePosition(false);//不保存进度
        mPlayer.setLoop(true);
        //竖着的视频,横着播放
        mPlayer.setForceRotation(true);
        //拖动
        videoProgress.setOnProgressListener(new VideoProgressView.OnProgressListener() {
            @Override
            public void onProgressChangedFinish(float scale) {
                // Releasing the drag leaves the player paused on the frame it sought to.
                mPlayer.pause();
                touching = false;
            }

            @Override
            public void onProgressChanged(float scale) {
                touching = true;
                // Maps the drag fraction onto the cut range. With start 2000, end 12000 and scale
                // 0.25, the result is 10000 * 0.25 + 2000 = 4500 ms.
                float v = endCutTime - startCutTime;
                long position = (long) (v * scale + startCutTime);
                mPlayer.seekTo(position);
            }
        });
    }

    @Override
    public void loadData() {
        navBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        navBar.setRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cover time comes from the player's current position, not from the last drag
                // fraction.
                videoBean.thumbnailTime = mPlayer.getCurrentPosition();
                EventBus.getDefault().post(new ThumbnailEvent());
                finish();
            }
        });
        mPlayer.setMediaListenerEvent(this);
        mPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press to play and release to pause. Returning true consumes every touch on the
                // player.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        mPlayer.start();
                        break;
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        mPlayer.pause();
                        break;
                }
                return true;
            }
        });
        widthImg = DisplayUtils.getScreenWidth(this) / 8;
        progressBox.getLayoutParams().width = widthImg;
        addImageView();
        initFFmpegCover();
    }

    /**
     * Appends views only for file indexes from the current child count onward. Because of this,
     * repeated calls after each new thumbnail add just the new files. With 3 children and 5 files,
     * only files[3] and files[4] are considered, and each is added only if its name ends in "jpg".
     */
    private void addImageView() {
        String thumbnailList = videoBean.thumbnailList;
        if (TextUtils.isEmpty(thumbnailList))
            return;

        File file = new File(thumbnailList);
        if (!file.exists() || !file.isDirectory())
            return;


        File[] files = file.listFiles();
        if (files == null || files.length <= 0)
            return;

        int length = files.length;
        int viewCount = imgList.getChildCount();
        for (int i = viewCount; i < length; i++) {
            File listFile = files[i];

            if (listFile.getName().endsWith("jpg")) {
                // Stops adding views once the activity is destroyed.
                if (isDestroy) break;
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageURI(Uri.fromFile(listFile));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthImg, LinearLayout.LayoutParams.MATCH_PARENT);
                imgList.addView(imageView, layoutParams);
            }
        }
    }


    /**
     * Runs on a worker thread. It counts the files already in the thumbnail cache and generates
     * the remaining indexes up to 8; with 3 cached, it generates indexes 3 to 7. After each one it
     * refreshes the strip. It quits once the screen is destroyed, not resumed or finishing.
     */
    private void initFFmpegCover() {

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                File thumbnailCache = VideoUtils.getThumbnailCache(context);
                // A missing or unreadable directory makes listFiles return null, which is counted
                // as 0.
                int length = thumbnailCache.listFiles() == null ? 0 : thumbnailCache.listFiles().length;
                for (int i = length; i < 8; i++) {
                    VideoUtils.startThumbnailSmall(i);
                    if (isDestroy || !isResume || isFinishing())
                        return;

                    addImageList();
                }
            }
        });

    }

    private void addImageList() {

        // Views may only be added on the UI thread, so the refresh is posted there. It is skipped
        // when the screen is no longer resumed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isResume)
                    return;
                addImageView();
            }
        });
    }

    @Override
    public void eventEvent(int event, boolean currentValue) {
        // Mutes on every player event, so the chooser stays silent.
        mPlayer.setVolume(0, 0);
    }

    @Override
    public void eventError(boolean open, String msg, int currentTime) {
    }

    @Override
    public void eventPlayInit(boolean init) {
    }

    @Override
    public void eventStop() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPlayer.startPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            mPlayer.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        if (mPlayer != null) {
            mPlayer.onStop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        run = true;
        // Starts the progress loop after 200 ms. handleMessage then re-posts it every 100 ms.
        progressHandler.sendEmptyMessageDelayed(0, 200);
        mPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        run = false;
        mPlayer.pause();
    }

    /**
     * 更新显示进度
     */
    private void updataProgress() {
        // Does nothing until the player is prepared.
        if (!mPlayer.isPrepare())
            return;

        long position = mPlayer.getCurrentPosition();
        //防止调错Float精度会低，起始点会小于 startCutTime 但是开始点最低为1 所以 stopPosition==1时候不显示
        if (position <= 1) return;

        // Offset into the cut range, clamped at 0 when the position is before the start.
        long index = position - startCutTime;
        long duration = endCutTime - startCutTime;
        if (index < 0) index = 0;
        // Without a touch, a position before the cut start is moved to the start, and playback is
        // then paused right away.
        if (!touching && position < videoBean.startCutTime && mPlayer.isPlaying()) {
            LogUtils.i(tag, "updataProgress   seekTo  position" + position);
            mPlayer.seekTo(videoBean.startCutTime);
        }
        if (!touching && mPlayer.isPlaying()) {
            mPlayer.pause();
        }

        // While the user is touching, running past the end loops back. With start 2000, end 12000
        // and position 12500, index 10500 exceeds duration 10000, so the player seeks to 2000.
        if (touching && index > duration) {
            LogUtils.i(tag, "index=" + index + "  duration=" + duration);
            mPlayer.seekTo(videoBean.startCutTime);
        }
    }

    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once onPause clears run, the next message does not re-post, and the loop ends.
            if (run) {
                updataProgress();
                sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    /**
     * Carries no data; the chosen time is left in videoBean.thumbnailTime.
     */
    public static class ThumbnailEvent {
    }
}
