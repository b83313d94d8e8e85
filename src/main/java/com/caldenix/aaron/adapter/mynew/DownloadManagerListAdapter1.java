/*
 * Shows the course downloads stored by DownloadEventbus as a RecyclerView list, filling mData from
 * DownloadEventbus.getCourseInfoList when the adapter is built. Each row shows a thumbnail, a
 * title and a status label picked from the course's download state and the global running flag of
 * DownloadEventbus. In edit mode, switched by openEdit and closeEdit, a row tap toggles that
 * course's id in selectId; outside edit mode a tap opens the detail screen. selectAll and
 * deleteSelect work on the same id list, and each change redraws all rows so every checkbox is
 * rebound from it.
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
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.DownloadManagerDetailActivity;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.model.CourseInfo;
import com.caldenix.aaron.tools.HttpTools;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerListAdapter1 extends BaseHeardAdapter<CourseInfo> {


    private boolean isEdit = false;
    String tag = "DownloadManagerListAdapter1";
    /**
     * Selection is kept by course id, not by position, so it matches rows by getId however holders
     * are reused.
     */
    private ArrayList<String> selectId = new ArrayList<>();
    DownloadManagerDetailActivity context;

    public DownloadManagerListAdapter1(DownloadManagerDetailActivity context) {
        this.context = context;
        changedData();
    }

    /**
     * Replaces mData wholesale; a null or empty result from DownloadEventbus leaves the list empty
     * instead of failing.
     */
    private void changedData() {
        mData.clear();
        List<CourseInfo> courseInfoList = DownloadEventbus.getCourseInfoList(context);
        if (courseInfoList != null && courseInfoList.size() > 0) {
            mData.addAll(courseInfoList);
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_course_list, parent, false);

        return new CourseHolder(itemView);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourseHolder courseHolder = (CourseHolder) holder;
        courseHolder.setDataForView(mData.get(position), position);
    }

    @Override
    protected void onLoadMoreItem() {

    }

    /**
     * With nothing selected only a toast appears; otherwise the selected ids go to
     * DownloadEventbus.deleteCourseInfo, and selectId is left unchanged.
     */
    public void deleteSelect() {
        if (selectId.size() == 0) {
            Toast.makeText(context, "没有可删除的文件", Toast.LENGTH_SHORT).show();
        } else {
            DownloadEventbus.deleteCourseInfo(selectId);
        }

    }

    public void selectAll() {
        // Clearing first means repeated calls do not add the same id twice.
        selectId.clear();
        for (CourseInfo courseInfo : mData) {
            selectId.add(courseInfo.getId());
        }
        notifyDataSetChanged();
    }

    public void openEdit() {
        // Edit mode always starts with an empty selection, while closeEdit keeps selectId and only
        // hides the checkboxes.
        selectId.clear();
        isEdit = true;
        notifyDataSetChanged();
    }

    public boolean isEditState() {
        return isEdit;
    }

    public void closeEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }


    class CourseHolder extends RecyclerView.ViewHolder {

        private FrameLayout layout_select;
        private CheckBox checkBox;
        private ImageView iv_thumb;
        private TextView tv_title;
        private TextView tv_state1;
        private TextView tv_state2;

        public CourseHolder(View itemView) {
            super(itemView);
            layout_select = (FrameLayout) itemView.findViewById(R.id.layout_select);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_item);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_state1 = (TextView) itemView.findViewById(R.id.tv_download_state1);
            tv_state2 = (TextView) itemView.findViewById(R.id.tv_download_state2);
        }

        public void setDataForView(final CourseInfo courseInfo, final int position) {
            HttpTools.setBitmap(context, courseInfo.getThumb(), iv_thumb);
            tv_title.setText(courseInfo.getTitle());

            // State 0 shows waiting or stopped, 1 shows downloading or stopped, and 2 shows
            // finished; any other value leaves the status texts as this holder last showed them.
            switch (courseInfo.getStateDownload()) {
                case 0:
                    stateIdle();
                    break;
                case 1:
                    stateDownloading();
                    break;
                case 2:
                    // Within state 2, a stateDownload2 of 16 shows the error text and any other
                    // value shows the finished text.
                    if (courseInfo.getStateDownload2() == 16) {
                        stateError();
                    } else {
                        stateOver();
                    }
                    break;
            }
            // The listener is replaced on each bind so it captures this row's course and not the
            // one the reused holder showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEdit) {
                        if (selectId.contains(courseInfo.getId())) {
                            selectId.remove(courseInfo.getId());
                        } else {
                            selectId.add(courseInfo.getId());
                        }
                        // A full redraw is needed because the checkbox is only updated in
                        // setDataForView.
                        notifyDataSetChanged();
                    } else {
                        DownloadManagerDetailActivity.starActivity(courseInfo, context);

                    }
                }
            });

            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // Checked by id against selectId, so courses chosen through selectAll also show as
            // selected here.
            checkBox.setSelected(selectId.contains(courseInfo.getId()));
        }

        private void stateError() {
            tv_state1.setText("已完成");
            tv_state2.setText("有错误请重试!");
            tv_state2.setVisibility(View.VISIBLE);
        }

        private void stateOver() {
            tv_state1.setText("下载完成");
            tv_state2.setVisibility(View.GONE);
        }

        private void stateDownloading() {
            // When DownloadEventbus reports downloading as not running, both active and queued
            // rows read as stopped.
            if (!DownloadEventbus.getDownloadState()) {
                tv_state1.setText("已停止");
                tv_state2.setVisibility(View.GONE);
            } else {
                tv_state1.setText("下载中");
                tv_state2.setVisibility(View.GONE);
            }
        }

        private void stateIdle() {
            if (!DownloadEventbus.getDownloadState()) {
                tv_state1.setText("已停止");
                tv_state2.setVisibility(View.GONE);
            } else {
                tv_state1.setText("等待下载");
                tv_state2.setVisibility(View.GONE);
            }
        }
    }

}
