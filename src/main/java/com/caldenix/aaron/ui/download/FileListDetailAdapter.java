/*
 * Lists the videos of one course and shows each row's download state: live progress, waiting,
 * stopped, failed or finished with its file size. reSetData reloads the list from DownloadEvent on
 * an IO thread and replaces the items on the main thread. Progress callbacks from DownloadEvent
 * record which task is running and how far it has got. They then trigger a full redraw at most
 * once per 400 ms of accumulated time. The constructor registers with EventBus and DownloadEvent,
 * so onDestroy must be called to unregister.
 */
package com.caldenix.aaron.ui.download;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseAdapter;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.download.DownloadEvent;
import com.caldenix.aaron.download.RefreshDownloadFileState;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileListDetailAdapter extends BaseAdapter<VideoDao> implements RefreshDownloadFileState {

    private CourseDetail courseDetail;
    private String courseId;


    private Subscription subscribe;


    private Activity activity;

    /**
     * Milliseconds collected since the last redraw, summed across progress callbacks. A redraw
     * happens once this passes refreshUiTime.
     */
    private long refreshTime;
    private final long refreshUiTime = 400;
    /**
     * Time of the previous progress callback, used to measure the gap added to refreshTime.
     */
    private long timeCurrent;

    private String tag = "FileListDetailAdapter";


    public FileListDetailAdapter(CourseDetail courseDetail, Activity activity) {
        this.activity = activity;
        this.courseDetail = courseDetail;
        this.courseId = this.courseDetail.getId();
        // Every adapter registered here stays reachable from both buses until onDestroy runs.
        EventBus.getDefault().register(this);
        DownloadEvent.addRefreshDownloadFileState(this);
        timeCurrent = System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_file_detail;
    }

    @Override
    protected BaseViewHolder getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    public void onResume() {
    }

    public void onPause() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        DownloadEvent.removeRefreshDownloadFileState(this);
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }


    /**
     * 主动刷新
     */
    public void onEventBackgroundThread(DownloadEvent.RefreshDownloadFile event) {
        // Only course-type refreshes for this adapter's own course are handled. The running task's
        // ids are saved before the reload so that rows bind against them.
        if (event.stateTypeFile == DownloadEvent.stateVideoCourse)//课程刷新
        {
            if (courseId.equals(event.currentID)) {
                currentID = event.currentID;
                currentID2 = event.currentID2;
                reSetData();
            }
        }
    }

    /**
     * True while a reload is in flight. Row binding and throttled redraws are skipped during that
     * time, so rows are never drawn from a list being replaced.
     */
    private boolean isLoading;


    public void reSetData() {
        // The previous load is cancelled so that a slower, older result cannot overwrite a newer
        // one.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        isLoading = true;

        // just(1) only triggers the map step, which runs the database query on the IO scheduler.
        subscribe = Observable.just(1).map(new Func1<Integer, List<VideoDao>>() {
            @Override
            public List<VideoDao> call(Integer s) {
                return DownloadEvent.getPlayListVideoDao(courseId);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoDao>>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                    }

                    @Override
                    public void onNext(List<VideoDao> datum) {
                        // A null result keeps the current rows instead of clearing them.
                        if (datum != null) {
                            clearAllItem();
                            addAllItemNotify(datum);
                        }
                    }
                });
    }


    class ViewHolder extends BaseViewHolder {
        ImageView itemFileState;


        TextView item_file_name;
        TextView item_file_name2;
        ProgressBar itemFileProgress;


        ViewHolder(View convertView) {
            super(convertView);
            item_file_name = (TextView) convertView.findViewById(R.id.item_file_name);
            item_file_name2 = (TextView) convertView.findViewById(R.id.item_file_name2);
            itemFileProgress = (ProgressBar) convertView.findViewById(R.id.item_file_progress);
            itemFileState = (ImageView) convertView.findViewById(R.id.item_file_state);
        }

        @Override
        public void setData(int position) {
            // Positions beyond the list, or any bind during a reload, are ignored.
            if (position >= mData.size() || isLoading) return;
            super.setData(position);
            if (position >= mData.size() || isLoading) return;
            final VideoDao file = mData.get(position);
            item_file_name.setText(file.getTitle());

            // The row matches the running task when its sid equals currentID and its id equals
            // currentID2. Only that row shows live progress.
            if (DownloadEvent.isRun() && file.getSid().equals(currentID) && file.getId().equals(currentID2)) {//正在开始该任务
                updateProgress();
            } else {
                switch (file.getFileState()) {
                    // Any state other than 10 (failed) or 2 (finished) shows waiting while the
                    // queue runs and stopped otherwise.
                    default://可下载
                        if (DownloadEvent.isRun())
                            stateDown();
                        else
                            stateStop();
                        break;
                    case 10://失败
                        errorState(file);
                        break;
                    case 2://完成
                        stateOver(file);
                        break;
                }
            }
        }


        @Override
        public void setOnClick(View view, int position) {
            // Only finished videos play. The course's video list is replaced with the finished
            // ones, and the index is taken within that filtered list. For example, with rows
            // [finished A, pending B, finished C], tapping C passes [A, C] and index 1.
            final VideoDao videoDao = mData.get(position);
            if (videoDao.getFileState() == FileBaseDao.STATE_OVER) {
                List<VideoDao> videoDaos = new ArrayList<>();
                for (VideoDao videoDao1 : mData) {
                    if (videoDao1.getFileState() == FileBaseDao.STATE_OVER)
                        videoDaos.add(videoDao1);
                }
                courseDetail.setVideo_items(videoDaos);
                int index = videoDaos.indexOf(videoDao);
                RouterApp.startFullVideo(view.getContext(), courseDetail, index);
            } else {
                toast(view, "还未下载");
            }
        }


        private void updateProgress() {
            itemFileState.setVisibility(View.GONE);
            itemFileProgress.setVisibility(View.VISIBLE);
            // Progress is scaled to thousandths. courent 250 with max 1000 gives 250, and 3 of 4
            // gives 750.
            itemFileProgress.setProgress((int) ((double) courent / max * 1000));
            item_file_name2.setText("正在缓存  " + DoubleUtils.long2MB(courent) + " MB" + " / " + DoubleUtils.long2MB(max) + " MB");
        }

        private void stateStop() {
            itemFileState.setVisibility(View.GONE);
            itemFileProgress.setVisibility(View.GONE);
            item_file_name2.setText("已停止");
        }

        private void stateDown() {
            itemFileState.setVisibility(View.GONE);
            itemFileProgress.setVisibility(View.GONE);
            item_file_name2.setText("等待缓存");
        }


        private void errorState(VideoDao file) {
            itemFileState.setVisibility(View.GONE);
            itemFileProgress.setVisibility(View.GONE);
            String s;
            // Codes 2, 3 and 0 have fixed messages. Any other code is reported as waiting for
            // network when offline, and as a retryable failure otherwise.
            switch (file.getErrorState()) {
                case 2:
                    s = "下载地址无效，请删除后重新下载";
                    break;
                case 3:
                    s = "下载文件丢失，请删除后重新下载";
                    break;
                case 0:
                    s = "未知错误";
                    break;
                default:
                    if (!NetworkUtils.isNetworkConnected(activity))
                        s = "没有网络,等待网络";
                    else
                        s = "下载失败，请重试";
                    break;
            }
            item_file_name2.setText(s);
        }

        private void stateOver(VideoDao file) {
            File file1 = new File(file.getFile());
            // A finished entry whose file no longer exists on disk is marked with error 3 and
            // shown as a missing-file error instead of a size.
            if (file1.exists()) {
                itemFileState.setVisibility(View.VISIBLE);
                itemFileProgress.setVisibility(View.GONE);
                long length = file1.length();
                item_file_name2.setText("大小：" + DoubleUtils.long2MB(length) + " MB");
            } else {
                file.setErrorState(3);
                errorState(file);
            }
        }
    }


    /**
     * Progress and ids of the task currently downloading, as last reported by
     * refreshDownloadFileProgressEvent.
     */
    private int courent, max;
    private String currentID = "";
    private String currentID2 = "";


    @Override
    public void refreshDownloadEvent(int status, String currentID, String msg) {

    }

    @Override
    public void refreshDownloadFileProgressEvent(int stateTypeFile, String currentID, String currentID2, int courent, int max, int courent2, int max2) {
        // Only course downloads update this list. For example, callbacks 150 ms apart accumulate
        // 150, 300 and then 450, and at 450 the value passes 400, so one redraw runs and the
        // counter resets.
        if (stateTypeFile == DownloadEvent.stateVideoCourse) {
            this.currentID = currentID;
            this.currentID2 = currentID2;
            this.courent = courent;
            this.max = max;
            refreshTime += System.currentTimeMillis() - timeCurrent;
            timeCurrent = System.currentTimeMillis();

            if (refreshTime > refreshUiTime && !isLoading) {
                refreshTime = 0;
                // The callback may arrive off the main thread, so the redraw is posted to the UI
                // thread. Loading and finishing are checked again there because either can change
                // before the post runs.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading && !activity.isFinishing())
                            notifyDataSetChanged();
                    }
                });
            }

        }
    }


}
