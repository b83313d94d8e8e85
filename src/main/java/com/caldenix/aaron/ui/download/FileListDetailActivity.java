/*
 * Shows one course's downloaded video list under a header with its cover, title, price tag and
 * nickname. It drives a FileListDetailAdapter and forwards pause, resume and destroy to it. The
 * course comes in as a parcelable extra. Tapping the header opens the course's detail page.
 */
package com.caldenix.aaron.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.DraweeView;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.RecyclerViewUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 本类是 直接显示播放列表界面
 */
public class FileListDetailActivity extends BaseActivity {
    View tv_price;
    Navbar fileDetailNavBar;
    RecyclerView fileDetailRecyclerView;
    DraweeView itemCourseFileSelectCover;
    TextView itemCourseFileTitle;
    TextView tv_state1;
    FileListDetailAdapter adapter;

    private String courseId;
    private String imagUrl;


    /**
     * The CourseDetail is stored under the key "courseDetail", which initUiAndListener reads back
     * from its bundle.
     */
    public static void start(Context context, CourseDetail courseDetail) {
        Intent intent = new Intent(context, FileListDetailActivity.class);
        intent.putExtra("courseDetail", courseDetail);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The adapter stays null when no course was passed, so every forwarded call is guarded.
        if (adapter != null)
            adapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarding destroy lets the adapter unregister from EventBus and from the download
        // listeners, which its constructor registered.
        if (adapter != null)
            adapter.onDestroy();
    }

    void initClick() {
        fileDetailNavBar = (Navbar) findViewById(R.id.file_detail_nav_bar);
        fileDetailRecyclerView = (RecyclerView) findViewById(R.id.file_detail_recyclerView);
        itemCourseFileSelectCover = (DraweeView) findViewById(R.id.item_course_file_select_cover);
        itemCourseFileTitle = (TextView) findViewById(R.id.item_course_file_title);
        tv_state1 = (TextView) findViewById(R.id.item_course_file_state1);
        tv_price = findViewById(R.id.tv_price);
        findViewById(R.id.file_detail_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickOne();
            }
        });
    }


    @Override
    public int initContentView() {
        return R.layout.activity_file_detail;
    }


    @Override
    public void initUiAndListener(Bundle bundle) {
        initClick();
        fileDetailNavBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i(FileListDetailActivity.this.tag, "finish   fileNavBar");
                // Back goes through onBackPressed instead of finish, so the base class's back
                // handling still runs.
                FileListDetailActivity.this.onBackPressed();
            }
        });


        final CourseDetail courseDetail = bundle.getParcelable("courseDetail");
        // Without a course the screen stays empty: adapter and courseId remain null, so loadData
        // and onClickOne do nothing.
        if (courseDetail == null) return;
        courseId = courseDetail.getId();
        imagUrl = courseDetail.getCover(false);

        // The price tag is hidden for free courses.
        adapter = new FileListDetailAdapter(courseDetail, this);
        fileDetailRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).showLastDivider().colorResId(R.color.line00).build());
        fileDetailRecyclerView.setAdapter(adapter);

        itemCourseFileTitle.setText(courseDetail.getTitle());
        itemCourseFileSelectCover.setImageURI(courseDetail.getCover(false));
        tv_price.setVisibility(courseDetail.isFree() ? View.GONE : View.VISIBLE);
        tv_state1.setText(courseDetail.getNicheng());

        RecyclerViewUtils.setUpOverScroll(fileDetailRecyclerView);


    }


    @Override
    public void loadData() {
        //加载主要代码
        if (adapter != null)
            adapter.reSetData();
    }


    //点击头部进入课程详情
    public void onClickOne() {
        // courseId is null only when no course was passed in.
        if (courseId != null)
            RouterApp.startSchoolDetailsActivity(context, courseId, "下载", "", "", "", null);
    }
}
