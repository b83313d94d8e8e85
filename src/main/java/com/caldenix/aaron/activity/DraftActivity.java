/*
 * Lists draft uploads in a ContextMenuRecyclerView whose long-press menu offers a single delete
 * entry. The adapter is given the list view itself, and deletion goes to the adapter with the
 * position carried in the menu info. Resume and pause toggle UploadingFileEventBus's resume flag.
 * Resume also asks for the uploading list to be refreshed, so the list reloads each time the
 * screen returns.
 */
package com.caldenix.aaron.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.DraftListAdapter;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.view.ContextMenuRecyclerView;

import de.greenrobot.event.EventBus;

public class DraftActivity extends BaseActivity implements View.OnClickListener {

    private ContextMenuRecyclerView draftsLV;
    private DraftListAdapter draftListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_new);
        viewInit();
    }

    private void viewInit() {
        draftsLV = (ContextMenuRecyclerView) findViewById(R.id.list);
        draftListAdapter = new DraftListAdapter(context, draftsLV);
        draftsLV.setLayoutManager(new LinearLayoutManager(context));
        draftsLV.setAdapter(draftListAdapter);
        // Registering the list makes a long press on it call onCreateContextMenu below.
        registerForContextMenu(draftsLV);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UploadingFileEventBus.refreshResume(true);
        UploadingFileEventBus.refreshUploandingList();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The entry is later recognised by comparing its title with this same string resource, so
        // both places must use the same resource.
        menu.add(R.string.menu_delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getTitle().equals(getString(R.string.menu_delete))) {
            //获取当前的position
            ContextMenuRecyclerView.RecyclerViewContextMenuInfo menuInfo = (ContextMenuRecyclerView.RecyclerViewContextMenuInfo) item.getMenuInfo();
            draftListAdapter.deleteItem(menuInfo.position);
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UploadingFileEventBus.refreshResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the adapter from the default EventBus so the bus does not keep it after the
        // screen closes.
        if (draftListAdapter != null) EventBus.getDefault().unregister(draftListAdapter);
    }
}
