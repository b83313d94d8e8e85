/*
 * Lists the courses saved in the video cache database. An AsyncTask reads them off the main thread
 * and hands them to showCourseList, which fills the list and hides the progress view. Tapping a
 * course opens CourseInformationActivity with the course and its cached detail, and onDestroy
 * cancels a pending load.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldenix.aaron.adapter.MyCourseListAdapter;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.model.Course;

import java.lang.ref.WeakReference;
import java.util.List;

public class MyCourseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView mListView;
	private LoadMyCourseAsyncTask mAsyncTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_course);

		mListView = (ListView) findViewById(R.id.list_myCourse);
		mListView.setOnItemClickListener(this);

		mAsyncTask = new LoadMyCourseAsyncTask(this);
		mAsyncTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAsyncTask != null) {
			// Cancelling and clearing the reference keeps a late result from reaching a destroyed
			// activity.
			mAsyncTask.cancel(true);
			mAsyncTask = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Course course = (Course) parent.getItemAtPosition(position);
		// The course is sent as a Parcelable, and its detail is looked up in the cache database at
		// tap time.
		startActivity(new Intent(this, CourseInformationActivity.class).putExtra("course", (Parcelable) course).putExtra("courseDetail", VideoCacheDbManager.getCourseDetail(this, course)));
	}

	public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;

            default:
                break;
        }
    }

	public void showCourseList(List<Course> courseList) {
		if (mListView != null) {
			MyCourseListAdapter myCourseListAdapter = new MyCourseListAdapter(this, courseList);
			mListView.setAdapter(myCourseListAdapter);

			mListView.setVisibility(View.VISIBLE);
			findViewById(R.id.layout_progress).setVisibility(View.GONE);
		}
	}

	/**
	 * Being static and holding only a weak reference, the task does not keep the activity alive
	 * while the query runs.
	 */
	private static class LoadMyCourseAsyncTask extends AsyncTask<Void, Void, List<Course>> {
		private WeakReference<MyCourseActivity> mActivityRef;

		public LoadMyCourseAsyncTask(MyCourseActivity activity) {
			mActivityRef = new WeakReference<MyCourseActivity>(activity);
		}

		@Override
		protected List<Course> doInBackground(Void... params) {
			MyCourseActivity myCourseActivity = mActivityRef.get();
			// If the activity is already gone, no query runs and the result is null.
			return myCourseActivity == null ? null : VideoCacheDbManager.getCachedCourseList(myCourseActivity);
		}

		@Override
		protected void onPostExecute(List<Course> result) {
			MyCourseActivity myCourseActivity = mActivityRef.get();

			// The list is shown only for a live, unfinished, uncancelled activity and a non-null
			// result; otherwise the progress view stays as it is.
			if (!isCancelled() && myCourseActivity != null && !myCourseActivity.isFinishing() && result != null) {
				myCourseActivity.mAsyncTask = null;
				myCourseActivity.showCourseList(result);
			}
		}
	}
}
