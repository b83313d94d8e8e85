/*
 * Lists every downloaded course with a thumbnail and a download state line, and supports an edit
 * mode in which rows are selected for deletion. The courses in list and the Select flags in
 * selects are parallel lists indexed by adapter position. The constructor loads the current
 * courses directly, init asks DownloadEventbus for a refresh that returns as a CourseInfoEvent,
 * and deleteCourse starts a deletion that ends with a CourseDeleteFinishEvent. The adapter tells
 * the hosting activity when to show or hide its edit and action controls and when to update the
 * select-all text. onDestry must be called to unregister from the bus.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.DownloadManagerActivity;
import com.caldenix.aaron.activity.DownloadManagerDetailActivity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.event.CourseDeleteFinishEvent;
import com.caldenix.aaron.event.CourseInfoEvent;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.model.Select;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Kept in step by the row click handler and deleteCourse; the isSelectAll() method recomputes
     * the same fact from selects.
     */
    public boolean isSelectAll = false;//用来存储全选是否选中
    /**
     * While true, rows show checkboxes, clicks toggle selection instead of opening the course, and
     * CourseInfoEvent updates are ignored.
     */
    public boolean isEdit = false;
    String tag = "DownloadManagerListAdapter";

    private List<CourseInfo> list = new ArrayList<>();//下载头courselist
    /**
     * One flag per entry of list at the same index.
     */
    private List<Select> selects = new ArrayList<>();
    private DownloadManagerActivity activity;

    private final int textColorRun;
    private final int textColorNoActive;
    private final int singleNumColor;
    private final int doubleNumColor;

    public DownloadManagerListAdapter(DownloadManagerActivity activity) {
        EventBus.getDefault().register(this);
        this.activity = activity;
        textColorRun = activity.getResources().getColor(R.color.red_tab_title_text);
        textColorNoActive = activity.getResources().getColor(R.color.text_nomal);
        singleNumColor = activity.getResources().getColor(R.color.white);
        doubleNumColor = activity.getResources().getColor(R.color.gray_4);
        changedData();
    }

    /**
     * Synchronous load used only by the constructor: a null or empty result leaves zero rows, and
     * every row starts unselected.
     */
    private void changedData() {
        list.clear();
        List<CourseInfo> lists = DownloadEventbus.getCourseInfoList(activity);

        if (lists != null && lists.size() > 0) {
            list.addAll(lists);
        }
        selects.clear();
        for (int i = 0; i < list.size(); i++) {
            selects.add(new Select());
        }
    }

    /**
     * Collects the ids of selected rows by index. With nothing selected it only asks the activity
     * to change edit state. Otherwise it resets select-all, shows a progress dialog and passes the
     * ids to DownloadEventbus; completion arrives as CourseDeleteFinishEvent.
     */
    public synchronized void deleteCourse() {
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < selects.size(); i++) {
            if (selects.get(i).isSelect) {
                ids.add(list.get(i).getId());
            }
        }
        if (ids.size() == 0) {
            activity.changedEditState();
        } else {
            isSelectAll = false;
            activity.changeSelectText();
            activity.showProgressDialog();
            DownloadEventbus.deleteCourseInfo(ids);
        }
    }

    /**
     * Runs after a deletion: leaves edit state, hides the edit control when no rows remain, and
     * asks the activity to reload its space size data.
     */
    public void onEventMainThread(CourseDeleteFinishEvent event) {
        activity.changedEditState();
        if (list.size() == 0) {
            activity.hideEdit();
        }
        activity.initSpaceSizeData();
    }

    public void onDestry() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The result arrives through onEventMainThread(CourseInfoEvent).
     */
    public void init() {
        DownloadEventbus.refreshCourseInfoList();
    }

    /**
     * Skipped in edit mode so that selections stay with the rows they were made on. Selection
     * flags are rebuilt only when the course count changes; with the same count the old flags
     * carry over by index. The activity's action control is hidden when every course is finished
     * and shown otherwise.
     */
    public void onEventMainThread(CourseInfoEvent event) {
        if (!isEdit) {
            List<CourseInfo> courseList = event.getCourseList();
            if (courseList.size() != list.size()) {
                selects.clear();
                for (int i = 0; i < courseList.size(); i++) {
                    selects.add(new Select());
                }
            }
            list.clear();
            list.addAll(courseList);
            notifyDataSetChanged();
            if (list.size() == 0) {
                activity.hideEdit();
            } else {
                if (isEdit || isAllFinish()) {
                    activity.hideAction();
                } else {
                    activity.showAction();
                }
            }

        }
    }

    public void clearDeleteList() {
        for (Select select : selects) {
            select.isSelect = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseHolder(LayoutInflater.from(activity).inflate(R.layout.item_download_course_list, null));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setDataForView(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A course counts as finished only when both state fields equal 2, and an empty list counts as
     * finished. For example, a course with states 2 and 16 (finished with an error) makes this
     * return false.
     */
    public boolean isAllFinish() {
        if (list.size() == 0) {
            return true;
        }
        for (CourseInfo courseInfo : list) {
            if (courseInfo.getStateDownload() != 2 || courseInfo.getStateDownload2() != 2)
                return false;
        }
        return true;
    }

    public void selectAll() {
        for (Select select : selects) {
            select.isSelect = true;
        }
        notifyDataSetChanged();
    }

    /**
     * True when every row is selected, and also true when there are no rows.
     */
    public boolean isSelectAll() {
        for (Select select : selects) {
            if (!select.isSelect) {
                return false;
            }
        }
        return true;
    }

    class CourseHolder extends BaseViewHolder {
        private FrameLayout layout_select;
        private CheckBox cb_item;
        private ImageView iv_thumb;
        private TextView tv_title;
        private TextView tv_state1;
        private TextView tv_state2;

        /**
         * The listener is set once per holder and reads getAdapterPosition at click time, so it
         * follows rows that have moved; -1 means the holder has no current position, and the click
         * is ignored.
         */
        public CourseHolder(View itemView) {
            super(itemView);
            layout_select = (FrameLayout) itemView.findViewById(R.id.layout_select);
            cb_item = (CheckBox) itemView.findViewById(R.id.cb_item);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state1 = (TextView) itemView.findViewById(R.id.tv_download_state1);
            tv_state2 = (TextView) itemView.findViewById(R.id.tv_download_state2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != -1) {
                        if (isEdit) {
                            LogUtils.i(tag, "position:" + position);
                            // Unchecking any row ends select-all; checking a row turns select-all
                            // on only when every row is now selected.
                            if (cb_item.isChecked()) {
                                selects.get(position).isSelect = false;
                                cb_item.setChecked(false);
                                if (isSelectAll) {
                                    isSelectAll = false;
                                    activity.changeSelectText();

                                }
                            } else {
                                selects.get(position).isSelect = true;
                                LogUtils.i(tag, "true:::::position:" + getAdapterPosition());

                                cb_item.setChecked(true);
                                if (isSelectAll()) {
                                    isSelectAll = true;
                                    activity.changeSelectText();
                                }
                            }

                        } else {
                            // Outside edit mode a click opens the detail screen for that course.
                            DownloadManagerDetailActivity.starActivity(list.get(position), activity);

                        }
                    }

                }
            });
        }

        @Override
        public void setDataForView(int position) {
            CourseInfo courseInfo = list.get(position);
            HttpTools.setBitmap(activity, courseInfo.getThumb(), iv_thumb);
            tv_title.setText(courseInfo.getTitle());
            // 0: idle, 1: downloading, 2: finished (secondary state 16 means an error occurred)
            switch (courseInfo.getStateDownload()) {
                case 0:
                    stateIdle();
                    break;
                case 1:
                    stateDownloading();
                    break;
                case 2:
                    if (courseInfo.getStateDownload2() == 16) {
                        stateError();
                    } else {
                        stateOver();
                    }
            }
            // Rows alternate backgrounds: even positions (0, 2, ...) are white and odd positions
            // gray. The checkbox is restored from selects on every bind because holders are reused
            // for other rows.
            itemView.setBackgroundColor(position % 2 == 0 ? singleNumColor : doubleNumColor);
            layout_select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            cb_item.setChecked(selects.get(position).isSelect);
        }

        /**
         * Finished with an error: the first line shows a completed label and a second, highlighted
         * line asks for a retry.
         */
        private void stateError() {
            tv_state1.setText("已完成");
            tv_state1.setTextColor(textColorNoActive);
            tv_state2.setText("有错误请重试!");
            tv_state2.setTextColor(textColorRun);
            tv_state2.setVisibility(View.VISIBLE);
        }


        private void stateOver() {
            tv_state1.setText("下载完成");
            tv_state1.setTextColor(textColorNoActive);
            tv_state2.setVisibility(View.GONE);
        }

        /**
         * A course that is downloading shows as stopped while the global download switch is off.
         */
        private void stateDownloading() {
            if (!DownloadEventbus.getDownloadState()) {
                tv_state1.setText("已停止");
                tv_state1.setTextColor(textColorRun);
                tv_state2.setVisibility(View.GONE);
            } else {
                tv_state1.setText("下载中");
                tv_state1.setTextColor(textColorRun);
                tv_state2.setVisibility(View.GONE);
            }
        }

        /**
         * Applies the same stopped-or-waiting choice to a course that has not started.
         */
        private void stateIdle() {
            if (!DownloadEventbus.getDownloadState()) {
                tv_state1.setText("已停止");
                tv_state1.setTextColor(textColorRun);
                tv_state2.setVisibility(View.GONE);
            } else {
                tv_state1.setText("等待下载");
                tv_state1.setTextColor(textColorRun);
                tv_state2.setVisibility(View.GONE);
            }
        }


    }

}
