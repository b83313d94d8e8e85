/*
 * Fetches one SuperStarHome object from the getTeachComplete address and shows it in a
 * RecyclerView inside a SwipeRefreshLayout. Progress and error views cover the first load. The
 * first load creates the adapter. A pull-to-refresh reuses that adapter and passes it the new data
 * through refresh, so a refresh only fetches data once a first load has succeeded. The retry
 * button on the error page repeats the first load.
 */
package com.caldenix.aaron.fragment.mynew;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.SuperStarHomeRecyclerViewAdapter;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.model.level.SuperStarHome;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultT;

/**
 * 跳B大厅
 */
public class SupuerStarHomeFragment2 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.super_hearder_recyclerView)
    private RecyclerView super_hearder_recyclerView;

    @ViewInject(R.id.super_layout_root)
    private SwipeRefreshLayout super_layout_root;
    @ViewInject(R.id.layout_errPage)
    private View errorView;
    @ViewInject(R.id.layout_progress)
    private View progressView;
    private SuperStarHomeRecyclerViewAdapter adapter;

    private View rootView1;
    RequestQueue requestQueue;

    public SupuerStarHomeFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached. fristInitData, with its request, runs only when the view is first
        // inflated.
        if (rootView1 != null) {
            if (rootView1.getParent() != null) {
                ((ViewGroup) rootView1.getParent()).removeView(rootView1);
            }
        } else {
            rootView1 = inflater.inflate(R.layout.view_recycler_super_new, container, false);
            ViewUtils.inject(this, rootView1);
            fristInitData();
        }
        return rootView1;
    }

    private void fristInitData() {
        // Enables the pull gesture; this fragment handles it in onRefresh.
        super_layout_root.setEnabled(true);
        // 设置刷新时动画的颜色，可以设置4个
        super_layout_root.setColorSchemeColors(Color.RED, Color.RED, Color.RED, Color.RED);
        super_layout_root.setOnRefreshListener(this);

        showProgress();
        // First load: a failure shows the error page; a success builds the adapter and then shows
        // the content.
        HttpTools.onGet(true, 2, new Protocol().getTeachComplete(), new OnResultT<SuperStarHome>(SuperStarHome.class) {
            @Override
            public void onFailure1(String msg) {
                showNetError();
            }

            @Override
            public void onSuccess1(SuperStarHome resultT) {
                // The adapter is attached before the content becomes visible.
                setDataView(resultT);
                showInit();
            }
        });
    }

    //设置数据
    private void setDataView(SuperStarHome superStarHome) {
        // A new adapter is built on each successful first load, replacing any earlier one.
        adapter = new SuperStarHomeRecyclerViewAdapter(context, requestQueue, superStarHome);
        // A grid with a span count of 1 lays out the items as a single column.
        super_hearder_recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        super_hearder_recyclerView.setAdapter(adapter);
    }

    private void showProgress() {
        // The whole refresh layout is hidden during loading, so no pull can start then.
        super_layout_root.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    private void showNetError() {
        super_layout_root.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showInit() {
        super_layout_root.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Three ids are bound, but only btn_retry is handled. Clicks on the other two fall through the
     * switch with no effect here.
     */
    @OnClick({R.id.btn_retry, R.id.super_alreadyTopic, R.id.super_teacherGuide})
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                fristInitData();
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // With no adapter (no successful first load yet) the refresh ends at once without a
        // request.
        if (adapter != null) {
            HttpTools.onGet(false, 3, new Protocol().getTeachComplete(), new OnResultT<SuperStarHome>(SuperStarHome.class) {
                @Override
                public void onFailure1(String msg) {
                    // On failure the existing data stays on screen and only a toast is shown.
                    Toast.makeText(context, "刷新失败!", Toast.LENGTH_SHORT).show();
                    finishRefresh();
                }

                @Override
                public void onSuccess1(SuperStarHome resultT) {
                    // The adapter is checked again when the reply arrives.
                    if (adapter != null)
                        adapter.refresh(resultT);
                    // Called on both outcomes so the refresh spinner always stops.
                    finishRefresh();
                }
            });
        } else {
            finishRefresh();
        }
    }

    private void finishRefresh() {
        // Guards against the view not having been injected.
        if (super_layout_root != null)
            super_layout_root.setRefreshing(false);
    }

}
