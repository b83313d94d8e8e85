/*
 * Shows the download list in a one-column RecyclerView and drives bulk start, stop, select and
 * delete through DownloadManagerListAdapter and the static DownloadEventbus. Edit mode is held in
 * the adapter's public isEdit and isSelectAll flags. This activity flips those flags, then mirrors
 * them in the edit button text and in the visibility of the edit and action bars. Starting
 * downloads checks four things in order: whether one is already running, the network type, the
 * mobile-data permission in SharedPreferenceCache, and free storage. The adapter is built in
 * onCreate, and onResume, onDestroy and the click handlers all rely on it.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.DownloadManagerListAdapter;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.view.TextViewPb;

public class DownloadManagerActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_edit;
    private FrameLayout layout_edit, layout_action;
    /**
     * Holds the edit-mode and select-all flags that this activity reads and writes directly; it is
     * created in initData.
     */
    private DownloadManagerListAdapter dAdapter;
    private RecyclerView recyclerView;
    private TextView tv_all_start, tv_select_all, tv_delete;
    private View tv_all_stop;
    private TextViewPb tv_pb;
    private ProgressBar layout_progress;

    /**
     * No extras are passed; the adapter is given only this activity.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        // initView must run first, because initData and every click handler use the fields it
        // fills.
        initView();
        initData();
    }

    private void initView() {
        (findViewById(R.id.iv_to_back)).setOnClickListener(this);
        layout_edit = (FrameLayout) findViewById(R.id.layout_edit);
        layout_action = (FrameLayout) findViewById(R.id.layout_action);
        tv_all_start = (TextView) findViewById(R.id.tv_all_start);
        tv_all_stop = findViewById(R.id.tv_all_stop);
        tv_select_all = (TextView) findViewById(R.id.tv_select_all);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_pb = (TextViewPb) findViewById(R.id.tv_pb_space_size);
        layout_progress = (ProgressBar) findViewById(R.id.layout_progress);
        tv_all_start.setOnClickListener(this);
        tv_all_stop.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_select_all.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    private void initData() {
        // A span count of 1 makes the grid lay items out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 设置adapter
        dAdapter = new DownloadManagerListAdapter(this);
        recyclerView.setAdapter(dAdapter);
        // hideEdit also hides the action and edit bars, so with zero downloads neither the
        // start/stop controls nor the edit button show.
        if (DownloadEventbus.getCourseDetailListSize(context) == 0) {// 如果没有下载数据，就隐藏编辑按钮
            hideEdit();
        }
    }

    public void initSpaceSizeData() {
        // Delegates to the TextViewPb storage bar to reload its space figures.
        tv_pb.initSpaceSizeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_back:
                finish();
                break;
            case R.id.tv_edit:
                changedEditState();
                break;
            case R.id.tv_all_start:
                startAllDownload();
                break;
            case R.id.tv_all_stop:
                stopAllDownload();
                break;
            case R.id.tv_select_all:
                selectAll();
                break;
            case R.id.tv_delete:
                // Deletion works on the adapter's own selection list; this activity keeps no copy
                // of it.
                dAdapter.deleteCourse();
                break;
        }
    }

    private void stopAllDownload() {
        // Stops only when DownloadEventbus reports an active download; otherwise a short toast
        // says it is already stopped.
        if (DownloadEventbus.getDownloadState()) {
            DownloadEventbus.stopDownloadDownloadState();
        } else {
            Toast.makeText(context, "已经停止了", Toast.LENGTH_SHORT).show();
        }
    }

    private void startAllDownload() {
        // 如果已经在下载了，返回
        if (DownloadEventbus.getDownloadState()) {
            Toast.makeText(context, "已经在下载了", Toast.LENGTH_SHORT).show();
            return;
        }
        // Wi-Fi is checked first, so with Wi-Fi up the mobile-data setting is never read; on
        // another connection the saved permission must be true, otherwise a toast points the user
        // to settings; with no connection a toast says so.
        if (NetworkUtils.isWifiConnected(context)) {
            // 开始下载
            canRunStartAll();
        } else if (NetworkUtils.isNetworkConnected(context)) {
            if (SharedPreferenceCache.getAllowDownload(context)) {
                canRunStartAll();
            } else {
                Toast.makeText(context, "在设置中允许3G/4G网络下载视频", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "网络无连接", Toast.LENGTH_SHORT).show();
        }
    }

    private void canRunStartAll() {
        // Free storage is checked only after the network rules pass; a false result leaves the
        // download state untouched and shows a toast.
        if (Tools.checkStorageSize(context)) {
            // 开始下载
            Toast.makeText(context, "正在恢复下载", Toast.LENGTH_SHORT).show();
            DownloadEventbus.refreashDownloadState();// 通知adapter更新列表状态
            DownloadEventbus.refreshCourseInfoList();// 通知后台更新状态
        } else {
            Toast.makeText(context, "存储空间不足，请清理后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    private void showAlertDialog() {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("当前是非WiFi网络! 请连接Wifi后继续下载")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * 改变编辑状态
     */
    public void changedEditState() {
        // Leaving edit mode clears select-all, redraws the list, refreshes the course list and
        // hides the progress bar; the action bar returns only when the adapter reports unfinished
        // items, so with every download done it stays gone.
        if (dAdapter.isEdit) {
            dAdapter.isEdit = false;
            dAdapter.isSelectAll = false;
            dAdapter.notifyDataSetChanged();
            DownloadEventbus.refreshCourseInfoList();
            hideProgressDialog();
            tv_edit.setText("编辑");
            layout_edit.setVisibility(View.GONE);
            layout_action.setVisibility(dAdapter.isAllFinish() ? View.GONE : View.VISIBLE);
        } else {// 如果是非编辑状态的
            // Entering edit mode empties the delete selection before redrawing, so checks from an
            // earlier edit session do not show; the action bar is hidden while editing.
            dAdapter.isEdit = true;
            dAdapter.clearDeleteList();
            dAdapter.notifyDataSetChanged();
            tv_edit.setText("取消");
            layout_edit.setVisibility(View.VISIBLE);
            layout_action.setVisibility(View.GONE);
        }
    }

    /**
     * Same exit as changedEditState, but it also clears the delete list, and it skips
     * notifyDataSetChanged and the progress bar; it does nothing when edit mode is already off.
     */
    public void backToNoEdit() {
        if (dAdapter.isEdit) {
            dAdapter.isEdit = false;
            DownloadEventbus.refreshCourseInfoList();
            dAdapter.isSelectAll = false;
            dAdapter.clearDeleteList();
            tv_edit.setText("编辑");
            layout_edit.setVisibility(View.GONE);
            layout_action.setVisibility(dAdapter.isAllFinish() ? View.GONE : View.VISIBLE);
        }
    }

    private void selectAll() {
        // Ignored outside edit mode; inside it, the flag toggles between selecting every item and
        // clearing the selection, and the button label then offers the opposite action.
        if (dAdapter.isEdit) {
            if (dAdapter.isSelectAll) {
                dAdapter.isSelectAll = false;
                dAdapter.clearDeleteList();
            } else {
                dAdapter.isSelectAll = true;
                dAdapter.selectAll();
            }
            changeSelectText();
        }
    }

    public void changeSelectText() {
        if (dAdapter.isSelectAll) {
            tv_select_all.setText("全不选");
        } else {
            tv_select_all.setText("全选");
        }
    }

    public void showProgressDialog() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        layout_progress.setVisibility(View.GONE);
    }

    public void hideEdit() {
        layout_action.setVisibility(View.GONE);
        layout_edit.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
    }

    public void hideAction() {
        layout_action.setVisibility(View.GONE);
    }

    public void showAction() {
        // Also makes the edit button visible again, undoing the tv_edit change that hideEdit
        // makes.
        tv_edit.setVisibility(View.VISIBLE);
        layout_action.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the course list every time the screen returns to the foreground; the
        // start/stop bar is hidden once every download is finished.
        DownloadEventbus.refreshCourseInfoList();
        if (dAdapter != null && dAdapter.isAllFinish()) {
            hideAction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter tear down after the activity's own onDestroy.
        dAdapter.onDestry();
    }
}
