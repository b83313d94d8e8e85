/*
 * Lists the courses read from the video cache database. onCreateView starts a LoadTask, which runs
 * the query off the main thread and passes the result to showCourses; that fills the list and
 * swaps the progress layout for the list or the empty text. The task holds the fragment only
 * weakly and is cancelled when the view is torn down, so a late result never touches a dead view.
 * A tapped row opens CourseInformationActivity with the course and its stored detail.
 */
package com.caldenix.aaron.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.caldenix.aaron.CourseInformationActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.MyCourseListAdapter;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.model.Course;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * My courses (MyCourseListActivity): the courses downloaded to this device, read from the video
 * cache database off the main thread; a course opens its detail with the detail stored beside it.
 */
public class MyCourseListFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Running load, or null once it has delivered or been cancelled; a new one starts on every
     * view creation.
     */
    private LoadTask loadTask;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_course_list, container, false);
        listView = (ListView) view.findViewById(R.id.list_myCourse);
        listView.setOnItemClickListener(this);
        loadTask = new LoadTask(this);
        loadTask.execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            // cancel(true) together with the isCancelled check in onPostExecute keeps showCourses
            // from running against this torn-down view.
            loadTask.cancel(true);
            loadTask = null;
        }
        listView = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Course course = (Course) parent.getItemAtPosition(position);
        // The detail is read from the database on the main thread at tap time, not taken from the
        // loaded list.
        startActivity(new Intent(getActivity(), CourseInformationActivity.class).putExtra("course", (Parcelable) course)
                .putExtra("courseDetail", VideoCacheDbManager.getCourseDetail(getActivity(), course)));
    }

    private void showCourses(List<Course> courses) {
        View root = getView();
        // Guards a result that arrives after onDestroyView or before a view exists.
        if (listView == null || root == null) {
            return;
        }
        listView.setAdapter(new MyCourseListAdapter(getActivity(), courses));
        root.findViewById(R.id.layout_progress).setVisibility(View.GONE);
        root.findViewById(R.id.txt_empty).setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class LoadTask extends AsyncTask<Void, Void, List<Course>> {
        private final WeakReference<MyCourseListFragment> fragmentRef;

        LoadTask(MyCourseListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected List<Course> doInBackground(Void... params) {
            MyCourseListFragment fragment = fragmentRef.get();
            // Gives a null result when the fragment or its activity is gone; onPostExecute then
            // shows nothing.
            return fragment == null || fragment.getActivity() == null ? null
                    : VideoCacheDbManager.getCachedCourseList(fragment.getActivity());
        }

        @Override
        protected void onPostExecute(List<Course> courses) {
            MyCourseListFragment fragment = fragmentRef.get();
            if (!isCancelled() && fragment != null && courses != null) {
                fragment.loadTask = null;
                fragment.showCourses(courses);
            }
        }
    }
}
