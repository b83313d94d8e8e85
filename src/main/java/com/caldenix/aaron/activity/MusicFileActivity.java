/*
 * Builds the list over MusicFileListAdapter and sets two bars from the adapter's state. The edit
 * bar shows while editing, and the start/stop bar shows while not editing and not every download
 * is done. The list is asked for again on each resume, and MusicFileEventBus refreshes only
 * between onResume and onPause. initAction must run after every change of list or edit state to
 * keep the bars and the edit label in step.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.MusicFileListAdapter;
import com.caldenix.aaron.cache.MusicFileEventBus;

/**
 * The downloaded music (the "my" tab of the older main screen): the music files and their download
 * state (MusicFileListAdapter, fed by MusicFileEventBus); start or stop all downloads, or edit to
 * select and delete files.
 */
public class MusicFileActivity extends BaseActivity implements View.OnClickListener {

    private MusicFileListAdapter adapter;
    private TextView edit;
    private View editBar;
    private View actionBar;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MusicFileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.music_file_title);
        edit = (TextView) findViewById(R.id.tv_edit);
        editBar = findViewById(R.id.layout_edit);
        actionBar = findViewById(R.id.layout_action);
        // The layout's progress overlay stays hidden on this screen.
        findViewById(R.id.layout_progress).setVisibility(View.GONE);
        // One listener serves all six controls, and onClick tells them apart by id.
        for (int id : new int[]{R.id.iv_to_back, R.id.tv_edit, R.id.tv_all_start, R.id.tv_all_stop, R.id.tv_select_all, R.id.tv_delete}) {
            findViewById(id).setOnClickListener(this);
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicFileListAdapter(this);
        list.setAdapter(adapter);
        // Sets the bars once before onResume first asks for the list.
        initAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns refreshing on while the screen is in front, then asks for the current list;
        // onPause turns it off again.
        MusicFileEventBus.refreshResume(true);
        MusicFileEventBus.getMusicFileList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicFileEventBus.refreshResume(false);
    }

    @Override
    protected void onDestroy() {
        adapter.onDestory();
        super.onDestroy();
    }

    /** After each new list: edit only when there are files, start/stop only while some are not done. */
    public void initAction() {
        edit.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        // Edit mode can't stay open on an empty list, so it is closed before the bars are set.
        if (adapter.isEmpty() && adapter.isEditState()) {
            adapter.closeEdit();
        }
        editBar.setVisibility(adapter.isEditState() ? View.VISIBLE : View.GONE);
        // For example, not editing with one file still downloading shows the action bar; editing,
        // or every file done, hides it.
        actionBar.setVisibility(!adapter.isEditState() && !adapter.isDownloadOver() ? View.VISIBLE : View.GONE);
        edit.setText(adapter.isEditState() ? R.string.action_cancel : R.string.music_file_edit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_to_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            // Toggles edit mode, and initAction then redraws the bars and the label for the new
            // state.
            if (adapter.isEditState()) {
                adapter.closeEdit();
            } else {
                adapter.openEdit();
            }
            initAction();
        } else if (id == R.id.tv_all_start) {
            MusicFileEventBus.startMusicFile();
        } else if (id == R.id.tv_all_stop) {
            MusicFileEventBus.stopMusicFile();
        } else if (id == R.id.tv_select_all) {
            adapter.selectAll();
        } else if (id == R.id.tv_delete) {
            adapter.deleteSelect();
        }
    }
}
