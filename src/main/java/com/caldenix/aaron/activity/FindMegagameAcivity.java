/*
 * Fills NetWorkListActivity's list with a MegagameAdapter that loads its own pages, and switches
 * two overlays from the adapter's results. load shows the progress view and resets the adapter,
 * and onDataScucces hides both overlays. onFailure swaps the progress view for the error view,
 * whose retry button calls load again.
 */
package com.caldenix.aaron.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.MegagameAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;

/**
 * The competitions (全民大赛) of the older find tab (FindFragment2): the list of MegagameAdapter,
 * page by page with pull-to-refresh; a competition opens MegaGameActivity.
 */
public class FindMegagameAcivity extends NetWorkListActivity<Object> implements BaseHeardAdapter1.OnSuccess {

    private MegagameAdapter adapter;
    private View progressView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.megagame_title);
        progressView = findViewById(R.id.layout_progress);
        errorView = findViewById(R.id.layout_errPage);
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // These must come after super.onCreate, which is where NetWorkListActivity looks up the
        // list views.
        setRecyclerViewLayoutManager(new LinearLayoutManager(this));
        adapter = new MegagameAdapter(this, getRecyclerView(), getSwipeRefresh());
        setRecyclerViewAdapter(adapter);
        // The listener is set before the first load, so even the first result reaches
        // onDataScucces or onFailure.
        adapter.setOnSuccess(this);
        load();
    }

    private void load() {
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        adapter.reSetData();
    }

    @Override
    protected void onDestroy() {
        // The adapter hears of the teardown before the screen's own onDestroy runs.
        adapter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDataScucces(boolean isEmpty) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
