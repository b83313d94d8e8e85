/*
 * Shows the device's videos in a three-column grid, which the adapter loads in pages of 50 through
 * an Rx chain. Any course and job ids from the launch are written into the shared PushVideoBean
 * instance, which later steps read. Setup ends by closing the screen when either FFmpeg check
 * fails. Returning from a stopped state triggers a delayed reset of the list. startCamera opens
 * the recorder screen only after the runtime permissions are granted and the storage check passes.
 */
package com.valletor.media.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.adapter.LoadMoreListener;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.utils.PermissionUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.view.StatusView;
import com.valletor.ffmpeg.FFmpegUtils;
import com.valletor.media.R;
import com.valletor.media.adapter.VideoAdapter;
import com.valletor.media.model.MediaBean;
import com.valletor.media.model.PushVideoBean;
import com.valletor.media.ui.camera.CameraActivity;
import com.valletor.media.utils.MediaUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoSelectActivity extends BaseActivity {
    /**
     * Plain launch without extras; see the job handling in initUiAndListener.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Carries course and job ids that initUiAndListener writes into the shared PushVideoBean
     * instance.
     */
    public static void startJob(Context context, String courseID, String jobID) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        intent.putExtra("jobID", jobID).putExtra("courseID", courseID);
        context.startActivity(intent);
    }


    Navbar navBar;
    RecyclerView contentView;
    StatusView statusView;
    private VideoAdapter videoAdapter;
    /**
     * Set by onRestart and cleared only when the delayed reload in onResume actually runs.
     */
    private boolean reLoadData;

    @Override
    public int initContentView() {
        return R.layout.activity_picture_select;
    }

    @Override
    public boolean getThemeMode() {
        return false;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        navBar = findViewById(R.id.nav_bar);
        contentView = findViewById(R.id.content_view);
        statusView = findViewById(R.id.status_view);
        // The bundle is the intent's extras (BaseActivity passes them), so startJob's ids fill the
        // shared job fields; defaults are empty strings, not null.
        // Without extras (plain start), any previous job is cleared so it is not inherited.
        if (savedInstanceState != null) {
            PushVideoBean.instance.jobId = savedInstanceState.getString("jobID", "");
            PushVideoBean.instance.courseID = savedInstanceState.getString("courseID", "");
        } else {
            PushVideoBean.instance.clearJob();
        }
        navBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navBar.setConterTitleTxt("所有视频");

        contentView.setLayoutManager(new GridLayoutManager(context, 3));
        final int dp2 = DisplayUtils.dp2;
        contentView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //每行3列：前两列留右侧和底部间距，最后一列只留底部间距
                int position = parent.getChildLayoutPosition(view);
                // Worked example: position 4 gives index 1, a middle column, so it gets dp2 on the
                // right and bottom.
                int index = position % 3;
                if (index == 0) {
                    outRect.set(0, 0, dp2, dp2);
                } else if (index == 1) {
                    outRect.set(0, 0, dp2, dp2);
                } else if (index == 2) {
                    outRect.set(0, 0, 0, dp2);
                }
            }
        });
        videoAdapter = new VideoAdapter(this);
        contentView.setAdapter(videoAdapter);
        videoAdapter.setLoadListData(new LoadMoreListener() {
            @Override
            public void loadData(final int page) {
                // Each page queries 50 videos on the IO scheduler and adds an empty MediaBean at
                // the head of page 1 only. The list then goes to the adapter's observer on the
                // main thread.
                subscription = Observable.just(page)
                        .map(new Func1<Integer, List<MediaBean>>() {
                            @Override
                            public List<MediaBean> call(Integer integer) {
                                return MediaUtils.getMediaWithVideoList(VideoSelectActivity.this.context, integer, 50);
                            }
                        })
                        .map(new Func1<List<MediaBean>, List<MediaBean>>() {
                            @Override
                            public List<MediaBean> call(List<MediaBean> mediaBeen) {
                                if (page == 1) {
                                    mediaBeen.add(0, new MediaBean());
                                }
                                return mediaBeen;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(videoAdapter.getObserverItems());
            }
        });
        // This runs after the grid is built, so on an unsupported device the screen closes after a
        // long toast; failing either check is enough.
        if (!FFmpegUtils.hasCompatibleCPU(context) || !FFmpegUtils.isSport()) {
            ToastUtils.showLongToast(context, "您的设备不支持本地视频");
            finish();
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Only a return from a stopped state triggers a reload; the first onResume after creation
        // does not.
        reLoadData = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reLoadData) {
            // After 1000 ms the reload runs only if the screen is still resumed; otherwise the
            // flag stays set and the next onResume tries again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isResume) {
                        reLoadData = false;
                        loadData();
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void loadData() {
        videoAdapter.reSetData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoAdapter != null) {
            videoAdapter.onDestroy();
        }
    }

    public void startCamera() {
        // All three permissions are requested together, and the callback's single boolean picks
        // between opening the recorder and showing the missing-permission dialog.
        PermissionUtils.checkAndRequestPermission(context, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionUtils.Callback() {
                    @Override
                    public void call(boolean ret) {
                        if (ret) {
                            // The DCIM camera folder must pass checkStorageSize with the threshold
                            // 200; otherwise a toast asks the user to free space and the recorder
                            // does not open.
                            if (!Tools.checkStorageSize(FileRoot.getDCIMCamera().getAbsolutePath(), 200)) {
                                ToastUtils.showLongToast(context, "存储空间不足，清理后在试");
                                return;
                            }
                            CameraActivity.Companion.start(context);
                        } else {
                            PermissionUtils.showMissingPermissionDialog(context, "没有拍摄或录音权限，请到设置中开启");
                        }
                    }
                });
    }
}
