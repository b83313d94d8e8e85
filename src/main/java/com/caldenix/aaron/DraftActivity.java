/*
 * Lists drafts from DraftManager in reverse of the order it returns them and registers as its
 * listener so list changes and per-item updates reach the adapter. The list is reloaded on resume
 * and after a delete. Tapping a draft opens ShootActivity with that draft and the "isDraftInto"
 * flag, and a long press offers delete.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.caldenix.aaron.adapter.DraftAdapter;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.service.DraftListener;
import com.caldenix.aaron.service.DraftManager;

import java.util.Collections;
import java.util.List;

public class DraftActivity extends CommonActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        DraftListener {

    private ListView listView;
    /**
     * Shared with the adapter; it is refilled in place so the adapter keeps holding the same list.
     */
    private List<VideoInfo> drafts;
    DraftAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);
        setupList();
    }

    private void setupList() {
        listView = (ListView) findViewById(R.id.list);
        DraftManager.getInstance().setListener(this);
        drafts = DraftManager.getInstance().getDrafts();
        // Reversed so the manager's last draft appears at the top.
        Collections.reverse(drafts);
        adapter = new DraftAdapter(this, drafts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume to pick up changes made while another screen was in front, such
        // as in ShootActivity.
        onDraftsChanged(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onDraftsChanged(VideoInfo videoInfo) {
        // clear and addAll keep the same list instance the adapter was built with; assigning a new
        // list would leave the adapter showing the old one.
        drafts.clear();
        drafts.addAll(DraftManager.getInstance().getDrafts());
        Collections.reverse(drafts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDraftUpdated(VideoInfo videoInfo, int state) {
        // Updates one draft's row state through the adapter without reloading the list.
        adapter.updateItem(videoInfo, state);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the reversed list, which is the same list the adapter displays.
        VideoInfo info = drafts.get(position);
        Intent intent = new Intent(this, ShootActivity.class);
        intent.putExtra("videoInfo", info);
        intent.putExtra("isDraftInto", true);
        startActivity(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The single item is added without an id, so onContextItemSelected recognises it by its
        // title text.
        menu.add(R.string.delete);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean bool = false;
        if (item.getTitle().equals(getString(R.string.delete))) {
            AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // The context menu position indexes the same reversed list shown on screen.
            VideoInfo info = drafts.get(menuInfo.position);
            DraftManager.getInstance().delete(info);
            bool = true;
            onDraftsChanged(null);
        } else {
            bool = super.onContextItemSelected(item);
        }
        return bool;
    }

    @Override
    public void onUploadFailed() {
        // The toast and adapter refresh are posted to the UI thread, which view and toast calls
        // require.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(DraftActivity.this, "上传失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
