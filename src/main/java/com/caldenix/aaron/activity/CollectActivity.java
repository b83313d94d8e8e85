/*
 * Screen listing favourite courses: the base list activity supplies the RecyclerView and
 * swipe-refresh view, and onCreate attaches a CollectAdapter to them under a fixed title.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.caldenix.aaron.adapter.CollectAdapter;
import com.caldenix.aaron.model.CourseBrief;

/**
 * 课程收藏
 * <p>
 */

public class CollectActivity extends NetWorkListActivity<CourseBrief> {
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收藏课程");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A single layout manager instance is given to both the adapter and the RecyclerView, so
        // both work with the same object.
        CollectAdapter collectAdapter = new CollectAdapter(this, getRecyclerView(), linearLayoutManager, getSwipeRefresh());
        setRecyclerViewLayoutManager(linearLayoutManager);
        setRecyclerViewAdapter(collectAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
