/*
 * Shows the downloaded items of one course in a vertical list backed by
 * DownloadManagerDetailListAdapter. The course arrives as a Parcelable CourseInfo under the
 * "courseDetail" extra, so the launcher and onCreate must use the same key. The course must be
 * present, because initData reads its title directly. DownloadEventbus's refresh flag is set on
 * resume and cleared on pause.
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
import com.caldenix.aaron.adapter.mynew.DownloadManagerDetailListAdapter;
import com.caldenix.aaron.cache.DownloadEventbus;
import com.caldenix.aaron.model.CourseInfo;

public class DownloadManagerDetailActivity extends BaseActivity implements View.OnClickListener {
    public static void starActivity(CourseInfo courseInfo, Context context) {
        Intent intent = new Intent(context, DownloadManagerDetailActivity.class);
        intent.putExtra("courseDetail", courseInfo);
        context.startActivity(intent);
    }

    private CourseInfo courseDetail;
    private RecyclerView recyclerView;
    private TextView tv_action, tv_title;
    private DownloadManagerDetailListAdapter dmdlAdapter;
    private View layout_edit;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager_detail);
        Intent intent = getIntent();
        courseDetail = intent.getParcelableExtra("courseDetail");
        initView();
        initData();
    }

    private void initView() {
        (findViewById(R.id.iv_to_back)).setOnClickListener(this);
        (findViewById(R.id.layout_download_detail_head)).setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        layout_edit = findViewById(R.id.layout_edit);
        tv_action = (TextView) findViewById(R.id.tv_action);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initData() {
        tv_title.setText(courseDetail.getTitle());
        tv_action.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dmdlAdapter = new DownloadManagerDetailListAdapter(this, courseDetail);
        recyclerView.setAdapter(dmdlAdapter);
    }

    /**
     * Reveals the edit bar; nothing in this activity hides it again, so it stays visible until the
     * screen closes.
     */
    public void showLayoutEdit() {
        layout_edit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_back:
                finish();
                break;
            case R.id.layout_download_detail_head:
                // Tapping the header opens the full course page for this course's id.
                CourseDetail2Activity.startMyActivity(context, courseDetail.getId());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here and cleared in onPause, so the flag is true only while this screen is in the
        // foreground.
        DownloadEventbus.setIsRefreshDownloadState(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadEventbus.setIsRefreshDownloadState(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter tear down after the activity's own onDestroy.
        dmdlAdapter.onDestroy();
    }
}
