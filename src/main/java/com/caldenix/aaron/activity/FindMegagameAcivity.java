package com.caldenix.aaron.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.MegagameAdapter;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;

/**
 * The competitions (全民大赛) of the older find tab (FindFragment2): the list of MegagameAdapter,
 * page by page with pull-to-refresh; a competition opens MegaGameActivity.
 */
public class FindMegagameAcivity extends BaseActivity implements BaseHeardAdapter1.OnSuccess {

    private MegagameAdapter adapter;
    private View progressView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_list);
        ((TextView) findViewById(R.id.title_topBar)).setText(R.string.megagame_title);
        progressView = findViewById(R.id.layout_progress);
        errorView = findViewById(R.id.layout_errPage);
        findViewById(R.id.btn_topBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        RecyclerView list = (RecyclerView) findViewById(R.id.network_list_recycler_view);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.network_list_swipe_refresh);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MegagameAdapter(this, list, swipeRefresh);
        list.setAdapter(adapter);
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
