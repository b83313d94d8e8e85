/*
 * Shows play history in a vertical list managed by HistoryAdapter, with an edit mode for selecting
 * and deleting entries. Edit state lives in the adapter; openEdit and closeEdit keep the bottom
 * edit bar and the edit button's label in step with it. The screen starts with edit mode off.
 * Deleting leaves edit mode before the adapter removes the selection.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.HistoryAdapter;
import com.caldenix.aaron.tools.ToolsEventTrack;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Layout and views are bound by xUtils annotations, and clicks go through historyClick.
 */
// its own layout: activity_history is the V3 history screen's (ui/history/HistoryActivity)
@ContentView(R.layout.activity_history_v1m)
public class HistoryActivity extends BaseActivity {
    @ViewInject(R.id.music_file_edit)
    private TextView music_file_edit;
    @ViewInject(R.id.history_empty)
    private FrameLayout history_empty;

    public static void startActivity(Context context) {
        ToolsEventTrack.onEvent(context, "我的_历史播放");
        // Records a tracking event before launching, so every start through this method is
        // counted.
        context.startActivity(new Intent(context, HistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, which uses the injected recyclerView, and closeEdit
        // needs the adapter that init creates.
        x.view().inject(this);
        init();
        closeEdit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestory();
    }

    HistoryAdapter adapter;
    @ViewInject(R.id.music_file_recyclerView)
    RecyclerView recyclerView;

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        // Asks the adapter to load its data right after it is attached to the list.
        adapter.reSetData();
    }

    public void setEmpty(boolean isEmpty) {
        // INVISIBLE rather than GONE keeps the empty view's space in the layout when there is
        // data.
        history_empty.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);

    }
    @ViewInject(R.id.music_layout_progress)
    private ProgressBar layout_progress;
    @ViewInject(R.id.music_layout_edit)
    private FrameLayout layout_edit;

    @Event(value = {R.id.music_file_back, R.id.music_file_edit, R.id.music_select_all, R.id.music_delete})
    private void historyClick(View view) {
        switch (view.getId()) {
            case R.id.music_file_back:
                this.finish();
                break;
            case R.id.music_file_edit:
                // The edit button toggles: its label reads cancel while editing and edit
                // otherwise.
                if (adapter.isEditState()) {
                    closeEdit();
                } else {
                    openEdit();
                }
                break;
            case R.id.music_select_all:
                // Selection is left entirely to the adapter; this screen shows no select-all state
                // of its own.
                adapter.selectAll();
                break;
            case R.id.music_delete:
                // Edit mode is closed first, then the adapter deletes its selected items.
                closeEdit();
                adapter.deleteSelect();
                break;
        }
    }

    private void closeEdit() {
        layout_edit.setVisibility(View.GONE);
        adapter.closeEdit();
        music_file_edit.setText("编辑");
    }

    private void openEdit() {
        layout_edit.setVisibility(View.VISIBLE);
        adapter.openEdit();
        music_file_edit.setText("取消");
    }
}
