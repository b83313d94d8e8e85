/*
 * Concrete follow-list adapter that completes the course rows. Each item is converted to a Course,
 * and its down text, title, degree, dance and thumbnail are filled in; a tap opens the course
 * detail screen. Recommend rows are bound by AttentionListAdapter1.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.model.AttentionItem;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.tools.HttpTools;

public class AttentionListAdapter2 extends AttentionListAdapter1 {

    public AttentionListAdapter2(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity, recyclerView, layoutManager, swipeRefresh);
    }

    @Override
    public void setItemViewClassHolder(ItemViewClassHolder viewHolder, int postion) {
        getItemViewClassHolderView(viewHolder, postion);
    }

    private void getItemViewClassHolderView(ItemViewClassHolder viewHolder, int postion) {
        // The Course is built again from the raw item on every bind.
        Course temp = AttentionItem.getCourseDetail(mData.get(postion));
        viewHolder.course_down.setText(temp.getDown());
        viewHolder.course_title.setText(temp.getTitle());
        viewHolder.course_degree.setText(temp.getDegree());
        viewHolder.course_dance.setText(temp.getDance());
        HttpTools.setBitmap(activity, temp.getThumb(), viewHolder.course_thumb, R.drawable.img_dance_item_lianxi_default);
        // A new listener is attached on each bind so that, after recycling, a tap follows the
        // course now shown in the row.
        viewHolder.itemView.setOnClickListener(new MyClick(temp));
    }

    /**
     * The parent's MyClick is private and carries a RecommentInfo, so this class keeps its own
     * listener that holds a Course.
     */
    private class MyClick implements View.OnClickListener {
        private Course temp;

        public MyClick(Course mData) {
            this.temp = mData;
        }

        @Override
        public void onClick(View v) {
            CourseDetail2Activity.startMyActivity(activity, temp.getId());
        }
    }
}
