/*
 * Backs the list of downloaded circle videos shown by FileListActivity. The list is loaded from
 * DownloadEvent on an io thread and swapped in on the main thread. EventBus refresh events trigger
 * reloads, and progress callbacks redraw only the row being downloaded; those redraws are
 * throttled and skipped while a reload runs or the screen is paused. Edit mode collects picked
 * items in selectId for deletion, and edit actions are ignored while a reload is pending. Each
 * row's holder picks its display from the item's file state, whether downloads are running and the
 * current download id.
 */
package com.caldenix.aaron.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.download.DownloadEvent;
import com.caldenix.aaron.mode.circle.CircleDetails;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.view.DraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileAdapterBaseCircle extends FileAdapterBase<CircleDetails> {
    /**
     * Items picked in edit mode. It holds the CircleDetails items themselves, matched with
     * contains and remove, and is handed to DownloadEvent.delectFile.
     */
    private List<FileBaseDao> selectId = new ArrayList<>();
    private String tag = "FileCircle";
    private boolean isEdit;
    private FileListActivity activity;
    /**
     * Set from the start of refreshDataChange until its onCompleted. While set, edit actions
     * return early, isDownloadOver reports true and progress redraws are skipped.
     */
    private boolean isLoading;


    /**
     * Registers with both EventBus and DownloadEvent, so onDestroy must be called to drop both
     * registrations. The throttle clock starts here, so the first progress event measures time
     * from construction.
     */
    public FileAdapterBaseCircle(FileListActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        DownloadEvent.addRefreshDownloadFileState(this);
        timeCurrent = System.currentTimeMillis();
        refreshTime = 0;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        return new Item1ViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_circle_file;
    }



    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        DownloadEvent.removeRefreshDownloadFileState(this);
    }

    /**
     * Runs on an EventBus background thread. A reload starts when the id differs from the stored
     * one, or when it is "0" even if unchanged. For example, stored "A" and event "B" stores "B"
     * and reloads, while a second "A" event is ignored. Going through onResume also sets isResume.
     */
    public void onEventBackgroundThread(DownloadEvent.RefreshDownloadFile event) {
        if (event.stateTypeFile == DownloadEvent.stateVideoCircle) {
            if (!event.currentID.equals(currentDownloadID) || "0".equals(event.currentID)) {
                currentDownloadID = event.currentID;

                onResume();

            }
        }
    }

    /**
     * Gates progress redraws. Set by onResume and cleared by onPause.
     */
    boolean isResume;

    @Override
    public void onResume() {
        isResume = true;
        refreshDataChange();

    }

    @Override
    public void onPause() {
        isResume = false;
    }

    @Override
    public void refreshDownloadEvent(int stateTypeFile, String currentDownloadID, String documentPath) {

    }

    /**
     * Row index of the current download found by the last throttled progress event, or -1. The
     * posted UI Runnable reads it later, so a newer event can overwrite it before the Runnable
     * runs.
     */
    private int positionChange;

    @Override
    public void refreshDownloadFileProgressEvent(int stateTypeFile, String currentDownloadID, String documentPath, int courent, int max, int errorState, int fileState) {
        if (stateTypeFile == DownloadEvent.stateVideoCircle && isResume) {
            this.currentDownloadID = currentDownloadID;
            this.courent = courent;
            this.max = max;
            // Adds the time since the previous event. Events 120, 150 and 100 ms apart bring the
            // sum to 370, passing 300 on the third, so one redraw happens and the sum restarts.
            // While loading, the sum is not reset, so the first event after the load redraws at
            // once.
            refreshTime += System.currentTimeMillis() - timeCurrent;
            timeCurrent = System.currentTimeMillis();

            // refresh the downloading item at most once every 300 ms
            if (refreshTime > 300 && !isLoading) {
                refreshTime = 0;

                positionChange = -1;
                // If the downloading item is not in mData, the index stays -1 and nothing is
                // redrawn.
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getId().equals(this.currentDownloadID)) {
                        positionChange = i;
                        break;
                    }
                }
                // notifyItemChanged must run on the main thread. The conditions are checked again
                // because loading or pausing may change between posting and running.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (positionChange != -1 && !isLoading && FileAdapterBaseCircle.this.isResume) {
                            FileAdapterBaseCircle.this.notifyItemChanged(positionChange);
                        }
                    }
                });
            }
        }
    }


    private Subscription subscribe;

    /**
     * Cancels a pending reload so only the newest one replaces the data. After a 200 ms sleep on
     * an io thread it reads the circle file list. On the main thread, onNext clears and re-adds
     * the items, and onCompleted clears isLoading and calls activity.initAction.
     */
    private void refreshDataChange() {

        isLoading = true;
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        subscribe = Observable.just(1)
                .map(new Func1<Integer, List<CircleDetails>>() {
                    @Override
                    public List<CircleDetails> call(Integer integer) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return DownloadEvent.getCircleFileList(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CircleDetails>>() {
                    @Override
                    public void onCompleted() {
                        isLoading = false;
                        if (activity != null && !activity.isDestroy) {
                            activity.initAction();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<CircleDetails> details) {
                        // A null list or a destroyed activity leaves the current items in place.
                        if (details != null && !activity.isDestroy) {
                            clearAllItem();
                            addAllItemNotify(details);
                        }
                    }
                });
    }

    /**
     * Shows one tip when nothing is selected or edit mode is off, and another while any download
     * is running. During a reload it returns silently; otherwise the selection goes to
     * DownloadEvent.delectFile.
     */
    @Override
    public void deleteSelect(View view) {
        if (selectId.size() == 0 || !isEdit) {
            toast(view, R.string.download_delete_tip);
        } else {
            if (DownloadEvent.isRun()) {
                toast(view, R.string.download_delete_tip2);
            } else {
                if (isLoading) {
                    return;
                }
                DownloadEvent.delectFile(selectId);
            }

        }
    }

    @Override
    public void selectAll() {
        // Ignored outside edit mode or during a reload. It replaces the selection with every
        // current item.
        if (!isLoading && isEdit) {
            selectId.clear();
            selectId.addAll(mData);
            notifyDataSetChanged();
        }
    }

    @Override
    public void openEdit() {
        // Entering edit mode starts from an empty selection.
        if (isLoading) {
            return;
        }
        selectId.clear();
        isEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Reports true while loading, when the list is empty, or when every item's state equals
     * STATE_OVER. It stops at the first item in any other state and returns false.
     */
    @Override
    public boolean isDownloadOver() {
        if (isLoading) {
            return true;
        }
        if (mData.size() == 0) return true;
        boolean ret = true;
        for (CircleDetails data : mData) {
            if (data.getFileState() != FileBaseDao.STATE_OVER) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    public boolean isEditState() {
        return isEdit;
    }

    @Override
    public void closeEdit() {
        // Leaves selectId as it is; the next openEdit clears it.
        if (isLoading) {
            return;
        }
        isEdit = false;
        notifyDataSetChanged();
    }






    /**
     * Binds one CircleDetails row. setOnClick updates this holder's own check box after toggling
     * the selection.
     */
    class Item1ViewHolder extends BaseViewHolder {
        TextView itemFileName;
        TextView itemFilesize;
        ProgressBar progress;
        ImageView checkBox;
        TextView state_name;
        View download_layout;
        DraweeView itemFileCover;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            itemFileCover= (DraweeView) itemView.findViewById(R.id.item_file_cover);
            itemFileName = (TextView) itemView.findViewById(R.id.item_file_name);
            checkBox = (ImageView) itemView.findViewById(R.id.item_file_select);
            itemFilesize = (TextView) itemView.findViewById(R.id.item_file_artist);
            progress = (ProgressBar) itemView.findViewById(R.id.item_file_progress);
            state_name = (TextView) itemView.findViewById(R.id.item_file_state_name);
            download_layout = itemView.findViewById(R.id.item_file_download);
        }

        @Override
        public void setData(int position) {
            // Skips positions past the end, which can occur after a reload shrinks the list.
            if (mData.size() <= position) {
                return;
            }
            CircleDetails data = mData.get(position);
            super.setData(position);
            LogUtils.i(tag, "position=" + position);
            itemFileCover.setImageURI(data.getCover());
            itemFileName.setText(data.getContentTitle());

            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            checkBox.setSelected(selectId.contains(data));
            // State 2 goes to overState and 10 to errorState. Any other state shows downloading
            // for the current id while downloads run, waiting for other ids, and stopped when
            // nothing runs.
            switch (data.getFileState()) {
                case 2:
                    overState(data);
                    break;
                case 10:
                    errorState(data);
                    break;
                default:
                    if (DownloadEvent.isRun()) {
                        if (data.getId().equals(currentDownloadID)) {
                            downloadState();
                        } else {
                            idleState();
                        }
                    } else {
                        pauseState();
                    }
                    break;
            }
        }

        /**
         * In edit mode, toggles the item in selectId. Otherwise, on Wi-Fi it opens the circle
         * details screen. Off Wi-Fi it plays the local video only if the state equals STATE_OVER
         * and the file exists; in any other case it shows the network error toast.
         */
        @Override
        public void setOnClick(View view, final int position) {
            CircleDetails data = mData.get(position);
            if (isEdit) {
                if (selectId.contains(data)) {
                    selectId.remove(data);
                } else {
                    selectId.add(data);
                }
                checkBox.setSelected(selectId.contains(data));
            } else {
                if (NetworkUtils.isWifiConnected(view.getContext())) {
                    RouterApp.startCircleDetailsActivity(activity, data.getId(), "下载", "", "", "video", data.getCover(), itemFileCover);
                } else if (data.getFileState() == FileBaseDao.STATE_OVER && new File(data.getVideo()).exists()) {
                    RouterApp.startFullVideo(view.getContext(), data);
                } else {
                    toast(view, R.string.network_error);
                }
            }
        }


        /**
         * Shows the size of the file on disk. If the file is missing, it sets error state 3 on the
         * item and shows the matching error text.
         */
        private void overState(CircleDetails data) {

            File file = new File(data.getVideo());
            if (file.exists()) {
                long length = file.length();
                itemFilesize.setVisibility(View.VISIBLE);
                itemFilesize.setText(DoubleUtils.long2MB(length) + "MB" + "   ");
                download_layout.setVisibility(View.GONE);
            } else {
                data.setErrorState(3);
                errorState(data);
            }

        }

        private void downloadState() {
            download_layout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            itemFilesize.setVisibility(View.GONE);
            // Uses courent and max from the latest progress event, shared by all holders. The
            // double cast avoids integer division. For example, 2500 of 10000 gives 250 on a
            // 0..1000 scale.
            progress.setProgress((int) ((double) courent / max * 1000));
            state_name.setText("缓存中  " + DoubleUtils.long2MB(courent) + "/" + DoubleUtils.long2MB(max) + "MB");
        }

        private void errorState(CircleDetails data) {
            download_layout.setVisibility(View.VISIBLE);
            itemFilesize.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);

            String name;
            // Codes 0, 2 and 3 have fixed texts, and overState sets 3. Any other code shows retry
            // or waiting-for-network depending on current connectivity.
            switch (data.getErrorState()) {
                case 0:
                    name = "未知错误";
                    break;
                case 2:
                    name = "下载地址无效";
                    break;
                case 3:
                    name = "下载文件丢失，请删除后重新下载";
                    break;
                default:
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        name = "下载失败，请重试";
                    } else {
                        name = "没有网络,等待网络";
                    }

                    break;
            }
            state_name.setText(name);
        }

        private void idleState() {
            download_layout.setVisibility(View.VISIBLE);
            itemFilesize.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
            state_name.setText("等待缓存");
        }

        private void pauseState() {
            download_layout.setVisibility(View.VISIBLE);
            itemFilesize.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);

            state_name.setText("已停止");
        }
    }


}
