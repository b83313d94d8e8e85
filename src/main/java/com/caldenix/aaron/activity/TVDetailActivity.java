/*
 * Shows the star list as a single-column sectioned list, with pull-to-refresh switched off.
 * onCreate injects the views, then initView sets up the list and initData loads the data. initData
 * shows progress and posts the same star-list request used by the star list screen. On success it
 * hands the sections to TVDetailAdapter and shows the list; on failure it shows the error page,
 * whose retry button repeats the request.
 */
package com.caldenix.aaron.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.mynew.TVDetailAdapter;
import com.caldenix.aaron.model.level.SuperStarList;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

public class TVDetailActivity extends BaseFragmentActivity {


    @ViewInject(R.id.tv_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.layout_errPage)
    private View errorView;
    @ViewInject(R.id.layout_progress)
    private View progressView;
    TVDetailAdapter adapter;
    @ViewInject(R.id.tv_swiperefresh)
    private SwipeRefreshLayout swiperefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_details);
        ViewUtils.inject(this);
        initView();
        initData();

    }

    private void initView() {
        // The refresh layout is kept in the layout but disabled, so swiping down does not trigger
        // any reload; reloads happen only through the retry button.
        swiperefresh.setEnabled(false);
        adapter = new TVDetailAdapter(context);
        // One span per row, with the sectioned lookup supplying spans from the adapter's header
        // and item positions.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(adapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initData() {
        // As in the other list screens, only one of list, error page and progress is visible at a
        // time, starting with progress.
        recyclerView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        HttpTools.onPost(TiaoBaApplication.protocol.getStarList(), new OnResultT<SuperStarList>(SuperStarList.class) {
            @Override
            public void onSuccess1(SuperStarList resultT) {
                // Only the section list is passed on here; the hot stars in the same response are
                // not used by this screen.
                adapter.addItemList(resultT.getList());
                progressView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure1(String Tmsg) {
                progressView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.btn_topBack, R.id.btn_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            // Calls initData again, which resets the views to the progress state and repeats the
            // request.
            case R.id.btn_retry:
                initData();
                break;
        }

    }
}
