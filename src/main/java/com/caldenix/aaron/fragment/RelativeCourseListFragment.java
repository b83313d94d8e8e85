/*
 * Shows a paged list of courses related to the one named by the "relativeTag" and "courseID"
 * extras in the host activity's intent. The request is a ServiceCommand carrying a RelativeParam
 * page number. requestCourses hands it to TiaoBaService and sets isLoading, and clearRequesting
 * resets the flag. On first display the list is filled from DataPool's cache, keyed by the request
 * URL. If the cache is empty, the empty view is shown and page 1 is requested. Load-more asks for
 * the next page of 15. A local receiver for "action.finished." stays registered from onCreate to
 * onDestroy, and the cached course ids are reloaded on each resume.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;

import com.caldenix.aaron.CourseInformationActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.db.VideoCacheDbManager;
import com.caldenix.aaron.library.pullandloadlistview.LoadMoreListView;
import com.caldenix.aaron.library.pullandloadlistview.OnLoadMoreListener;
import com.caldenix.aaron.library.pullandloadlistview.OnRefreshListener;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.RelativeParam;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RelativeCourseListFragment extends Fragment
        implements AdapterView.OnItemClickListener, OnLoadMoreListener ,OnRefreshListener{
    /**
     * Ids of courses with any row in VideoCacheDbManager; refilled on every onResume.
     */
    private Set<String> courseIdSet = new HashSet<String>();
    LoadMoreListView courseListView;
    private CourseFinishedReceiver finishedReceiver;
    private ViewGroup loadingView;
    private ViewGroup emptyView;
    /**
     * Backing data for the list; 30 is only the initial capacity hint.
     */
    List<Course> courseList = new ArrayList<Course>(30);
    /**
     * Set true by requestCourses and false by clearRequesting.
     */
    boolean isLoading;
    /**
     * Current request; onLoadMore changes its page in place, and onRefresh replaces it with a page
     * 1 command.
     */
    ServiceCommand requestParams;
    private String relativeTag;
    private String courseId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Built in onAttach so requestParams exists before onActivityCreated uses it as the cache
        // key.
        relativeTag = activity.getIntent().getStringExtra("relativeTag");
        courseId = activity.getIntent().getStringExtra("courseID");
        requestParams = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_RELATIVE_TEACH_LIST, new RelativeParam(1, relativeTag,courseId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, so it can fire while
        // the views are null; the show methods check for that.
        finishedReceiver = new CourseFinishedReceiver(this);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                finishedReceiver, new IntentFilter("action.finished."));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(finishedReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relative_list,container,false);
        emptyView = (ViewGroup) view.findViewById(R.id.empty_container);
        loadingView = (ViewGroup) view.findViewById(R.id.progress_container);
       (loadingView.findViewById(R.id.retry_button)).setOnClickListener(new RetryClickListener(this));

        courseListView = (LoadMoreListView) view.findViewById(R.id.course_100_lv);
        courseListView.setOnItemClickListener(this);

        return view ;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The local of the same name shadows the field; the field set is cleared and refilled
        // rather than replaced.
        courseIdSet.clear();
        Set<String> courseIdSet = VideoCacheDbManager.getCachedCourseIdSet(getActivity());
        this.courseIdSet.addAll(courseIdSet);
        refreshAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Dropping the views here is why every show method checks them for null.
        courseListView = null;
        emptyView = null;
        loadingView = null;
    }

    /**
     * Shows progress and hides the empty view; the list uses INVISIBLE, so it keeps its layout
     * space.
     */
    final void showLoading(){
        if (loadingView!=null){
            loadingView.setVisibility(View.VISIBLE);
        }
        if (emptyView!=null){
            emptyView.setVisibility(View.GONE);
        }
        if (courseListView!=null){
            courseListView.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void onLoadMore() {
        // The adapter is cast to HeaderViewListAdapter, so this expects the list view to have
        // wrapped its adapter; without one nothing happens.
        if (courseListView!=null&&courseListView.getAdapter()!=null&&((HeaderViewListAdapter)courseListView.getAdapter()).getWrappedAdapter()!=null){
            int size = courseList.size();
            // An empty list requests nothing here.
            if (size>0){
                // a partial page means there is nothing more to load
                if (size%15!=0){
                    // With 37 items, 37%15 is 7, so loading ends and the listener is removed,
                    // which stops further load-more calls.
                    courseListView.onLoadMoreComplete();
                    courseListView.setOnLoadMoreListener(null);
                }else{
                    ((RelativeParam)requestParams.mCmdParam).setPage((size/15)+1);
                    // With 30 items, page (30/15)+1 = 3 is set on the existing command before
                    // sending it.
                    requestCourses();
                }
            }
            LogUtils.logInfo("onLoadMore couseList size: "+courseList.size());
        }

    }

    @Override
    public void onRefresh() {
        // Builds a fresh page 1 command and sends it; courseList is not cleared here.
        requestParams=new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_RELATIVE_TEACH_LIST,new RelativeParam(1, relativeTag,courseId));
        requestCourses();
    }

    final void setLoadMoreListener(OnLoadMoreListener listener){
        if (null!=courseListView){
            courseListView.setOnLoadMoreListener(listener);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (courseList.isEmpty()){
            // The cache key is the URL TiaoBaService builds from the page 1 command. A non-empty
            // cache shows the list and enables load-more; otherwise the empty view is shown while
            // page 1 is fetched.
            List<Course> cachedCourseList = DataPool.getInstance().getCourseListFromCache(TiaoBaService.buildUrlFromServiceCommand(requestParams));
            if (cachedCourseList!=null&&cachedCourseList.size()>0){
                courseList.addAll(cachedCourseList);
                courseListView.setOnLoadMoreListener(this);
                showList();
            }else {
                showEmpty();
                requestCourses();
            }
        }else {
            // Data kept from an earlier view is shown again without a new request.
            showList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item is ignored; the Course is passed as a Parcelable with hideRelative set to
        // true.
        Course course = (Course) parent.getItemAtPosition(position);
        if (course!=null) {
            startActivity(new Intent(getActivity(), CourseInformationActivity.class)
                    .putExtra("course", (Parcelable) course).putExtra("hideRelative",true));
        }
    }

    /**
     * Sends whatever page requestParams currently holds.
     */
    final void requestCourses(){
        isLoading = true;
        TiaoBaService.sendCommand(getActivity(),requestParams);
    }

    final void clearRequesting() {
        isLoading = false;
    }

    /**
     * Notifying the wrapped adapter makes it re-read courseList; the list part is skipped when the
     * view is gone or the fragment is detached.
     */
    final void showList(){
        if (null != courseListView&&getActivity()!=null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) courseListView.getAdapter();
            if (null != headerViewListAdapter && null != headerViewListAdapter.getWrappedAdapter()) {
                ((BaseAdapter)headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            }
            courseListView.setVisibility(View.VISIBLE);
        }
        if (emptyView!=null){

            emptyView.setVisibility(View.GONE);
        }

        if (loadingView!=null){

            loadingView.setVisibility(View.GONE);
        }
    }
    /**
     * Same adapter notification as showList without changing visibility, so rows redraw after the
     * cached id set is reloaded.
     */
    private void refreshAdapter(){
        if (null != courseListView&&getActivity()!=null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) courseListView.getAdapter();
            if (null != headerViewListAdapter && null != headerViewListAdapter.getWrappedAdapter()) {
                ((BaseAdapter)headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            }
        }
    }
    /**
     * Shows the empty view and removes both loading and list from layout with GONE.
     */
    final void showEmpty(){
        if (emptyView!=null){

            emptyView.setVisibility(View.VISIBLE);
        }

        if (loadingView!=null){

            loadingView.setVisibility(View.GONE);
        }
        if (null!=courseListView){
            courseListView.setVisibility(View.GONE);
        }
    }
}
