/*
 * Sets up the shared layout in onCreate and hands its list and refresh views to the subclass
 * through the getters and setters. The title override also writes the title into the layout's own
 * title bar. Subclasses must call super.onCreate before using any of these, since the views are
 * found there.
 */
package com.caldenix.aaron.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;

/**
 * Base of the older list screens (CollectActivity, FindMegagameAcivity): a title bar over a
 * pull-to-refresh list of T; the subclass gives the list its layout manager and its adapter, which
 * loads the data.
 */
public class NetWorkListActivity<T> extends BaseActivity {

    private TextView titleView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_list);
        titleView = (TextView) findViewById(R.id.title_topBar);
        recyclerView = (RecyclerView) findViewById(R.id.network_list_recycler_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.network_list_swipe_refresh);
        findViewById(R.id.btn_topBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // The framework call keeps the window title the same as the bar's.
        super.setTitle(title);
        // Activity.setTitle(int) resolves the string and calls setTitle(CharSequence), so
        // setTitle(R.string...) in a subclass lands here too.
        titleView.setText(title);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setRecyclerViewAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
