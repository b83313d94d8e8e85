/*
 * Backs the list of downloaded courses shown by FileListActivity. The list is reloaded from
 * DownloadEvent.getCourseListFiles on an io thread, and the items are replaced on the main thread.
 * Reloads run on onResume and on EventBus refresh events whose download id changes or is "0".
 * Progress callbacks only record the current id and elapsed time and never redraw a row. Edit mode
 * collects items in selectId for deletion, and each row shows a state label and VIP markers chosen
 * by the user's VIP status.
 */
package com.caldenix.aaron.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.download.DownloadEvent;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.view.VipTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FileAdapterBaseCourse extends FileAdapterBase<CourseDetail> {
    private List<FileBaseDao> selectId = new ArrayList<>();
    private String tag = "FileAdapterBaseCourse";
    private boolean isEdit;
    private FileListActivity activity;
    /**
     * Set from the start of refreshDataChange until its onCompleted. selectAll, openEdit and
     * closeEdit return early while it is set, and isDownloadOver reports true.
     */
    private boolean isLoading;

    private final long refreshUiTime = 400;

    /**
     * Registers with EventBus only; onDestroy unregisters.
     */
    public FileAdapterBaseCourse(FileListActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        timeCurrent = System.currentTimeMillis();
        refreshTime = 0;
    }

    @Override
    protected BaseViewHolder getHolder(View view, int viewType) {
        return new ItemViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_list_course_file;
    }

    /**
     * Reloads on every resume. No paused flag is kept, so reloads from refresh events run whether
     * or not the screen is visible.
     */
    @Override
    public void onResume() {
        refreshDataChange();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void refreshDownloadEvent(int stateTypeFile, String currentDownloadID, String documentPath) {

    }

    /**
     * Only updates the stored id and the elapsed-time sum. Row labels therefore change only when
     * the list is rebound, for example after a reload.
     */
    @Override
    public void refreshDownloadFileProgressEvent(int stateTypeFile, String currentDownloadID, String documentPath, int courent, int max, int errorState, int fileState) {
        if (stateTypeFile == DownloadEvent.stateVideoCourse) {
            this.currentDownloadID = currentDownloadID;
            refreshTime += System.currentTimeMillis() - timeCurrent;
            timeCurrent = System.currentTimeMillis();
        }
    }

    /**
     * Runs on an EventBus background thread. A differing id or the id "0" stores the id and
     * reloads; a repeat of the stored non-"0" id is ignored.
     */
    public void onEventBackgroundThread(DownloadEvent.RefreshDownloadFile event) {
        if (event.stateTypeFile == DownloadEvent.stateVideoCourse) {
            if (!event.currentID.equals(currentDownloadID) || "0".equals(event.currentID)) {
                currentDownloadID = event.currentID;
                refreshDataChange();
            }
        }
    }

    private Subscription subscribe;

    /**
     * Cancels any pending reload so the newest result wins. It sleeps 100 ms on an io thread
     * before reading. onNext replaces the items when the list is non-null and the activity is
     * alive, and onCompleted clears isLoading and calls activity.initAction.
     */
    private void refreshDataChange() {
        isLoading = true;
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        subscribe = Observable.just(1)
                .map(new Func1<Integer, List<CourseDetail>>() {
                    @Override
                    public List<CourseDetail> call(Integer integer) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return DownloadEvent.getCourseListFiles();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CourseDetail>>() {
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
                    public void onNext(List<CourseDetail> details) {
                        if (details != null && !activity.isDestroy) {
                            clearAllItem();
                            addAllItemNotify(details);
                        }
                    }
                });
    }

    /**
     * Does not check edit mode or isLoading. It shows a tip when the selection is empty, another
     * while any download runs, and otherwise passes the selection to DownloadEvent.delectFile.
     */
    @Override
    public void deleteSelect(View view) {
        if (selectId.size() == 0) {
            toast(view, R.string.download_delete_tip);
        } else {
            if (DownloadEvent.isRun()) {
                toast(view, R.string.download_delete_tip2);
            } else {
                DownloadEvent.delectFile(selectId);
            }

        }
    }

    /**
     * Only isLoading is checked, so this fills the selection with every current item even outside
     * edit mode.
     */
    @Override
    public void selectAll() {
        if (isLoading) {
            return;
        }
        selectId.clear();
        selectId.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Entering edit mode starts from an empty selection.
     */
    @Override
    public void openEdit() {
        if (isLoading) {
            return;
        }
        selectId.clear();
        isEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Reports true while loading, when empty, or when every item's state equals STATE_OVER. It
     * returns false at the first item in another state.
     */
    @Override
    public boolean isDownloadOver() {
        if (isLoading) {
            return true;
        }
        if (mData.size() == 0) return true;
        boolean ret = true;
        for (CourseDetail data : mData) {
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

    /**
     * Keeps selectId; the next openEdit clears it.
     */
    @Override
    public void closeEdit() {
        if (isLoading) {
            return;
        }
        isEdit = false;
        notifyDataSetChanged();
    }




    /**
     * Binds one CourseDetail row. The name field holds the prefix shared by every state label.
     */
    class ItemViewHolder extends BaseViewHolder {
        TextView tv_state1;
        DraweeView itemCourseFileSelectCover;
        VipTextView itemCourseFileTitle;
        ImageView checkBox;
        View tv_price;
        /**
         * Set in setData before any state method runs, so each label starts with the current
         * item's getNicheng text.
         */
        private String name="";
        View vip_lock;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.item_course_file_select);
            itemCourseFileSelectCover = (DraweeView) itemView.findViewById(R.id.item_course_file_select_cover);
            itemCourseFileTitle = (VipTextView) itemView.findViewById(R.id.item_course_file_title);
            tv_state1 = (TextView) itemView.findViewById(R.id.item_course_file_state1);
            tv_price=itemView.findViewById(R.id.tv_price);
            vip_lock=itemView.findViewById(R.id.vip_lock);
        }

        @Override
        public void setData(int position) {
            if (mData.size() <= position) {
                return;
            }
            CourseDetail data = mData.get(position);
            // Null items leave the row unbound.
            if(data==null){
                return;
            }
            super.setData(position);
            name=data.getNicheng();
            itemCourseFileTitle.setText(data.getTitle(),data.isVipOrVipFreeState());
            itemCourseFileSelectCover.setImageURI(data.getCover(false));

            // The price view is hidden for free items.
            tv_price.setVisibility(data.isFree()?View.GONE:View.VISIBLE);
            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            checkBox.setSelected(selectId.contains(data));
            // VIP users never see the lock. Other users see it only on items where
            // isVipOrVipFreeState is true.
            if (activity.userStorage.isVip()) {
                vip_lock.setVisibility(View.GONE);
            }else {
                vip_lock.setVisibility(data.isVipOrVipFreeState()?View.VISIBLE:View.GONE);
            }
            // The row of the current download shows "downloading" whatever its stored file state.
            // All other rows, or any row when nothing runs, go through changeState.
            if (DownloadEvent.isRun()) {
                if (data.getId().equals(currentDownloadID)) {
                    downloadState();
                } else {
                    changeState(data);
                }
            } else {
                changeState(data);
            }

        }

        /**
         * State 2 shows cached and 10 shows failed. Other states show waiting when downloads run,
         * or stopped when nothing runs.
         */
        private void changeState(CourseDetail data) {
            switch (data.getFileState()) {
                case 2:
                    overState();
                    break;
                case 10:
                    stateError();
                    break;
                default:
                    if (DownloadEvent.isRun()) {
                        idleState();
                    } else {
                        pauseState();
                    }
                    break;
            }
        }

        /**
         * Ignores clicks on empty lists and on positions past the end. In edit mode it toggles the
         * item's selection and this row's check box. Otherwise VIP users always open the detail
         * screen, non-VIP users get a toast for VIP items, and they open the detail screen for the
         * rest.
         */
        @Override
        public void setOnClick(View view, int position) {
            if (mData.size() == 0) {
                return;
            }
            if (mData.size() <= position) {
                return;
            }
            CourseDetail data = mData.get(position);
            if (isEdit) {
                if (selectId.contains(data)) {
                    selectId.remove(data);
                } else {
                    selectId.add(data);
                }
                checkBox.setSelected(selectId.contains(data));
            } else {
                if (activity.userStorage.isVip()) {
                    FileListDetailActivity.start(view.getContext(), data);
                }else if (data.isVipOrVipFreeState()) {
                    ToastUtils.showShort("VIP专属课程");
                }else {
                    FileListDetailActivity.start(view.getContext(), data);
                }
            }
        }

        private void overState() {
            tv_state1.setText(name+"  |  已缓存");
        }

        private void downloadState() {
            tv_state1.setText(name+"  |  正在缓存");
        }


        private void stateError() {
            tv_state1.setText(name+"  |  缓存失败，请重试");
        }


        private void idleState() {
            tv_state1.setText(name+"  |  等待缓存");
        }


        private void pauseState() {
            tv_state1.setText(name+"  |  已停止");
        }
    }

}
