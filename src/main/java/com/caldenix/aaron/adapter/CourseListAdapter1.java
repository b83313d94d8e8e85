/*
 * Binds course records into a RecyclerView list whose paging and item storage come from
 * BaseHeardAdapter2. This subclass supplies the request URL for each page, the Course class used
 * for the items, the row layout and the row binding. Tapping a row opens CourseDetail2Activity for
 * that course, and first records a tracking event when a title was given. The backgroud flag
 * selects the filled row layout; without it a 4 dp spacer header sits above the first row.
 * ItemChange events update the like state of matching courses in place.
 */
package com.caldenix.aaron.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.ItemChange;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.AndroidUtils;

public class CourseListAdapter1 extends BaseHeardAdapter2<Course> {
	private String title= null;
	private boolean backgroud;
	public CourseListAdapter1(FragmentActivity activity,
			RecyclerView actualListView,SwipeRefreshLayout swipe,boolean backgroud) {
		super(activity, actualListView,swipe);
		// Kept because getOtherOnCreateViewHolder reads it for every new row to pick the layout.
		this.backgroud= backgroud;
		if (!backgroud) {
			View v = new View(activity);
			// -1 is MATCH_PARENT, so the spacer spans the list width, and its height is 4 dp
			// converted to pixels by dip2px.
			v.setLayoutParams(new LayoutParams(-1, (int)AndroidUtils.dip2px(activity, 4)));
			addHeaderView(v);
		}
		setUseCache(true,4);
	}
	
	public CourseListAdapter1(FragmentActivity activity,
			RecyclerView actualListView,boolean backgroud) {
		this(activity, actualListView,null,backgroud);
	}
	
	public CourseListAdapter1(FragmentActivity activity,
			RecyclerView actualListView) {
		this(activity, actualListView,null,false);
	}
	
	public CourseListAdapter1(FragmentActivity activity,
			RecyclerView actualListView,SwipeRefreshLayout swipe,String title) {
		// Rows built with a title always use the plain layout with the spacer header. The title is
		// assigned only after the delegated constructor returns, so it is still null while that
		// constructor runs.
		this(activity, actualListView,swipe,false);
		this.title=title;
	}

	@Override
	protected void getOtherOnBindViewHolder(ViewHolder holder, int position) {
		MyViewHolder hold = (MyViewHolder) holder;
		Course data = mData.get(position);
		hold.course_down.setText(data.getDown());
		hold.course_title.setText(data.getTitle());
		hold.course_degree.setText(data.getDegree());
		hold.course_dance.setText(data.getDance());
		HttpTools.setBitmap(activity, data.getThumb(),
				hold.course_thumb, R.drawable.img_dance_item_lianxi_default);
		// A new listener is created on each bind, so a recycled row always opens the course it
		// currently shows.
		hold.itemView.setOnClickListener(new MyClick(data));
	}

	private class MyClick implements OnClickListener {
		private Course course;

		public MyClick(Course course) {
			this.course = course;
		}

		@Override
		public void onClick(View v) {
			// A null or empty title skips tracking, and navigation happens either way.
			if (title!=null&&!title.equals("")) 
				ToolsEventTrack.onEvent(activity, "练习室_基本功_X舞种X课程点击", title, course.getId());
			CourseDetail2Activity.startMyActivity(activity, course.getId());
		}
	}

	@Override
	protected ViewHolder getOtherOnCreateViewHolder(ViewGroup parent,
			int viewType) {
		int reslut;
		if (backgroud)
			reslut= R.layout.item_course_list_fill;
		else
			reslut=R.layout.item_course_list;
		View convertView = LayoutInflater.from(parent.getContext()).inflate(
				reslut, parent, false);
		MyViewHolder hold = new MyViewHolder(convertView);
		return hold;
	}

	private final class MyViewHolder extends ViewHolder {
		ImageView course_thumb;
		TextView course_down, course_title, course_degree, course_dance;
		public MyViewHolder(View rootView) {
			super(rootView);
			course_thumb = (ImageView) rootView.findViewById(R.id.course_thumb);
			course_down = (TextView) rootView.findViewById(R.id.course_down);
			course_title = (TextView) rootView.findViewById(R.id.course_title);
			course_degree = (TextView) rootView
					.findViewById(R.id.course_degree);
			course_dance = (TextView) rootView.findViewById(R.id.course_dance);
		}
	}

	@Override
	protected String getUrl(String page) {
		return onBackstageListUrl.getUrl(page);
	}
	
	public void onEventMainThread(ItemChange i) {
		if (i.isState()) {
			for (int j = 0; j < mData.size(); j++) {
				Course c = mData.get(j);
				// The loop does not stop at the first match, so every course with a duplicate id
				// is updated and the list is redrawn once per match. When isState() is false, the
				// event is ignored.
				if (c.getId().equals(i.getId())) {
					c.setIslike(i.getIslike());
					c.setLike_count(i.getLike_count());
					mData.set(j, c);
					notifyDataSetChanged();
				}
			}

		}
	};

	@Override
	protected Class<? extends Course> getT() {
		return Course.class;
	}

}
