/*
 * Shows the courses in UserDataActivity.teach in a RecyclerView and saves their current order to
 * the server. initView makes the static list and the adapter's mData the same list, so changes
 * made through the adapter, or by the add and edit screens it returns from, show up in both. When
 * a child screen returns RESULT_OK, onActivityResult sets a flag and onResume refreshes the list.
 * The commit button joins the course ids in list order and sends them in a GET request, then
 * closes the screen on success.
 */
package com.caldenix.aaron.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.BaseActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.mynew.CourseEditAdapter;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.view.swipe.ItemTouchFloating;

public class CourseEditActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "CourseEditActivity";
    @ViewInject(R.id.tv_dismiss)
    private TextView tv_dismiss;
    @ViewInject(R.id.tv_commit)
    private TextView tv_commit;

    @ViewInject(R.id.recyclerView_course)
    private RecyclerView recyclerView;

    private CourseEditAdapter courseEditAdapter;
    private View layout_progress;

    public static void startActivity(AppCompatActivity context) {
        Intent intent = new Intent(context, CourseEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_edit);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {

        tv_dismiss.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        layout_progress = findViewById(R.id.layout_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        courseEditAdapter = new CourseEditAdapter(this);
        // The adapter is cleared before the shared courses are loaded, so it never shows leftover
        // items.
        courseEditAdapter.clearAllItem();
        courseEditAdapter.addAllItemNotify(UserDataActivity.teach);
        // After this assignment UserDataActivity.teach and the adapter's mData are one list, so
        // any reordering done through the adapter is what postSaveOrder later sends.
        UserDataActivity.teach = courseEditAdapter.mData;
        recyclerView.setAdapter(courseEditAdapter);

        ItemTouchFloating itemTouchFloating = new ItemTouchFloating(courseEditAdapter);
        itemTouchFloating.attachToRecyclerView(recyclerView);


    }

    public void goneProgress() {
        layout_progress.setVisibility(View.GONE);
    }

    public void showProgress() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume::");
        recyclerView.setFocusable(true);
        recyclerView.requestFocus();
        // Android calls onActivityResult before onResume when a child screen returns, so the flag
        // set there triggers one refresh and is then cleared.
        if(isChange){
            courseEditAdapter.notifyDataSetChanged();
            isChange = false;
        }
    }
/**
 * Set when an add or edit screen returns RESULT_OK; results with any other code leave the list as
 * it is.
 */
boolean isChange = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CourseEditAdapter.ADD_COURSE:
                    //刷新数据
                    isChange = true;
                    Log.i("TAG----", "数据更新了");
                    break;
                case CourseEditAdapter.EDIT_COURSE:
                    //刷新数据
                    isChange = true;
                    Log.i("TAG----", "数据更新了");
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                finish();
                break;

            case R.id.tv_commit:
                postSaveOrder();
                break;
        }
    }

    private void postSaveOrder() {
        // An empty list closes the screen without sending a request.
        if (UserDataActivity.teach.size() == 0) {
            finish();
        } else {
            String sid = "";
            // The ids are joined with "_" and no separator after the last one, so ids 7, 3 and 9
            // become "7_3_9".
            for (int i = 0; i < UserDataActivity.teach.size(); i++) {
                if (i == UserDataActivity.teach.size() - 1) {
                    sid = sid + UserDataActivity.teach.get(i).getId();
                } else {
                    sid = sid + UserDataActivity.teach.get(i).getId() + "_";
                }
            }

            Log.i("TAg-----", sid);
            showProgress();
            // On success the screen closes; on failure it stays open with a toast, so the user can
            // press commit again.
            HttpTools.onGet(
                    new Protocol().getOrderVisitingCourse(sid), new OnResult() {

                        @Override
                        public void onSuccess2(String result) {
                            goneProgress();
                            finish();
                        }

                        @Override
                        public void onFailure1(String msg) {
                            goneProgress();
                            Toast.makeText(CourseEditActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

}
