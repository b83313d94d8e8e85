/*
 * Shows a list backed by TVAdapter with a header row that opens TVDetailActivity. A progress view
 * and an error page are overlaid on the list. Loading always goes through adapter2.reSetData, both
 * on first view creation and from the retry button. The adapter reports back through onDataScucces
 * and onFailure, which set the overlays.
 */
package com.caldenix.aaron.fragment.mynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.TVDetailActivity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter1;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.adapter.mynew.TVAdapter;
import com.caldenix.aaron.fragment.BaseFragment;

/**
 * 跳B大厅---TV版本
 */
public class TVFragment extends BaseFragment implements BaseHeardAdapter1.OnSuccess {

    private View rootView;

    @ViewInject(R.id.tv_recycler_view)
    private RecyclerView recyclerView;
    //加载异常
    @ViewInject(R.id.layout_errPage)
    private View errorView;
    @ViewInject(R.id.layout_progress)
    private View progressView;

    private BaseHeardAdapter2 adapter2;

    public TVFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root view is reused. initView, and so the first load, runs only once.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_tv, container, false);
            ViewUtils.inject(this, rootView);
            // Progress is shown before the first load starts; onDataScucces hides it.
            progressView.setVisibility(View.VISIBLE);
            initView(inflater);
        }
        return rootView;
    }

    private void initView(LayoutInflater inflater) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new TVAdapter(getActivity());
        recyclerView.setAdapter(adapter2);

        // The header is inflated against recyclerView for its layout params but not attached; the
        // adapter adds it as a header.
        View heardView = inflater.inflate(R.layout.header_tv, recyclerView, false);  //头布局
        adapter2.addHeaderView(heardView);
        heardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TVDetailActivity.class));
            }
        });

        // The callback is set before reSetData so that the first result reaches this fragment.
        adapter2.setOnSuccess(this);
        adapter2.reSetData();
    }

    @OnClick(R.id.btn_retry)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry shows progress again. The error page stays visible until a success hides
                // it.
                progressView.setVisibility(View.VISIBLE);
                adapter2.reSetData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter2.onDestroy();
    }

    /**
     * isEmpty is not checked, so an empty result hides the overlays the same way as a non-empty
     * one.
     */
    @Override
    public void onDataScucces(boolean isEmpty) {
        // On success both overlay views are hidden.
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure() {
        // On failure only the error page is shown.
        errorView.setVisibility(View.VISIBLE);
    }

}
