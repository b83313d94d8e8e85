/*
 * Shows a paged list of courses, 15 per page, loaded through TiaoBaService. requestServiceCommand
 * sends the current ServiceCommand, and the inner CourseListBroadcastReceiver picks up the
 * matching "action.finished." local broadcast. It then reads the page back from DataPool's cache,
 * keyed by the command's URL, and either replaces the list (page 1) or appends to it (later
 * pages). The command's "page" parameter is the shared cursor: onLoadMore advances it,
 * pull-to-refresh resets it to 1, and failures roll it back. The progress layout, error page and
 * list view are shown one at a time. A "CMD" command in the arguments switches to search mode: the
 * top bar is hidden and a FilterActivity host is told whether there are results.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.FilterActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.CourseListAdapter;
import com.caldenix.aaron.library.pullandloadlistview.PullAndLoadListView;
import com.caldenix.aaron.library.pullandloadlistview.PullToRefreshListView;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.DiskCacheFirstPageStrategy;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.service.TiaoBaUploadService;
import com.caldenix.aaron.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullAndLoadListView.OnLoadMoreListener,
        PullToRefreshListView.OnRefreshListener {
    /**
     * Argument key under which CourseTabListFragment's pager stores each page's channel value, 0
     * to 3.
     */
    public static final String EXTRA_CHANNEL_TYPE = "channelType";
    /**
     * Request code used when the top filter button opens FilterActivity.
     */
    private static final int REQUEST_FILTER_CODE = 129;

    private ViewGroup mProgressLayout;
    private ViewGroup mErrPageLayout;
    private PullAndLoadListView mListView;
    private View mHeader;
    /**
     * Handed to CourseListAdapter when the adapter is created; later updates change this list and
     * then call notifyDataSetChanged on the existing adapter. It outlives onDestroyView, so a
     * recreated view can show it again without a request.
     */
    private List<Course> mCourseList = new ArrayList<>(30);

    /**
     * 是否是在搜索
     */
    private boolean isInSearch = false;
    /**
     * Command for the list on screen; its "page" parameter is the last page requested, and each
     * finished broadcast is compared with it.
     */
    private ServiceCommand mMainServiceCommand;
    /**
     * True from requestServiceCommand until the receiver handles a matching result, so a broadcast
     * that arrives with no pending request is ignored.
     */
    private boolean mHasRequestServiceCommand;
    private CourseListBroadcastReceiver mCourseListBroadcastReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Installed on the shared DataPool each time a course list attaches, before the cache
        // lookup in onActivityCreated.
        DataPool.getInstance().setCourseListCacheStrategy(new DiskCacheFirstPageStrategy());
        buildServiceCommand();
    }

    /**
     * Starts a fresh download-list command at page 1. refreshContent calls this too, so it also
     * drops a search command taken from the arguments.
     */
    private void buildServiceCommand() {
        mMainServiceCommand = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_LIST);
        mMainServiceCommand.mCmdParams.put("page", "1");
    }

    /**
     * Called by CourseTabListFragment after a filter result: it clears the list, shows the spinner
     * and downloads page 1 again.
     */
    public void refreshContent() {
        buildServiceCommand();
        mCourseList.clear();
        showProgress();
        requestServiceCommand();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole lifetime, not only its view's, so a result arriving
        // after onDestroyView still updates mCourseList; the view helpers null-check their fields
        // for that case.
        mCourseListBroadcastReceiver = new CourseListBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(mCourseListBroadcastReceiver, new IntentFilter("action.finished."));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mCourseListBroadcastReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_list, container, false);

        mHeader = rootView.findViewById(R.id.layout_topBar);

        rootView.findViewById(R.id.btn_topFilter).setOnClickListener(this);

        mProgressLayout = (ViewGroup) rootView.findViewById(R.id.layout_progress);

        mErrPageLayout = (ViewGroup) rootView.findViewById(R.id.layout_errPage);
        mErrPageLayout.findViewById(R.id.btn_retry).setOnClickListener(this);

        // Load-more is not wired here; it is attached only once a first page exists, either from a
        // cache hit in onActivityCreated or from a page-1 network result.
        mListView = (PullAndLoadListView) rootView.findViewById(android.R.id.list);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only redraws rows through an existing adapter and never creates one, so a fresh view
        // stays empty until showCourseList runs.
        notifyDatsetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only view references are dropped, and mCourseList is kept; callbacks after this point
        // skip their UI work.
        mListView = null;
        mProgressLayout = null;
        mErrPageLayout = null;
    }

    @Override
    public void onLoadMore() {
        // Returns early until showCourseList has installed an adapter; the cast assumes the list
        // view wraps its adapter in a HeaderViewListAdapter.
        if (mListView == null || mListView.getAdapter() == null
                || ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter() == null) {
            return;
        }

        int courseListSize = mCourseList.size();
        // With an empty list nothing is requested, and onLoadMoreComplete is not called either.
        if (courseListSize > 0) {
            // 每页 15 条，不足一页说明已无更多数据
            if (courseListSize % 15 == 0) {
                // Example: 30 items with page "2" requests page 3; only full pages (a multiple of
                // 15) let paging go on.
                int toPage = Integer.parseInt(mMainServiceCommand.mCmdParams.get("page")) + 1;
                mMainServiceCommand.mCmdParams.put("page", "" + toPage);

                requestServiceCommand();
            } else {
                // Example: 23 items means the last page was short, so paging ends and the listener
                // is removed until a later page-1 success adds it back.
                mListView.onLoadMoreComplete();
                mListView.setOnLoadMoreListener(null);
            }
        }

        LogUtils.logInfo("onLoadMore couseList size: " + mCourseList.size());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also starts TiaoBaUploadService with an upload-course-count command,
        // then reloads from page 1; the receiver's page-1 branch replaces the list.
        getActivity().startService(new Intent(getActivity(), TiaoBaUploadService.class).putExtra("ServiceCommand", new ServiceCommand(ServiceCommand.CMD_UPLOAD_COURSE_COUNT, null)));
        mMainServiceCommand.mCmdParams.put("page", "1");
        requestServiceCommand();
    }

    /**
     * Null-safe setter for the receiver, which can run while the view is destroyed.
     */
    private void setupOnLoadMoreListener(PullAndLoadListView.OnLoadMoreListener onLoadMoreListener) {
        if (mListView != null) {
            mListView.setOnLoadMoreListener(onLoadMoreListener);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A serialized "CMD" command in the arguments replaces the one built in onAttach and turns
        // on search mode.
        Bundle extras = getArguments();
        if (extras != null) {
            ServiceCommand serviceCommand = (ServiceCommand) extras.getSerializable("CMD");
            if (serviceCommand != null) {
                mMainServiceCommand = serviceCommand;
                mHeader.setVisibility(View.GONE); // 隐藏顶部标题栏
                isInSearch = true;
            }
        }

        // Non-empty only when the view is recreated for a live fragment; the held data is shown
        // again without a new request.
        if (!mCourseList.isEmpty()) {
            showCourseList();
        } else {
            // Otherwise the in-memory cache for this command's URL is tried: a hit enables
            // load-more and skips the network, while a miss shows the spinner and downloads.
            List<Course> cachedCourseList = DataPool.getInstance()
                    .getCourseListFromCache(TiaoBaService.buildUrlFromServiceCommand(mMainServiceCommand));

            if (cachedCourseList != null && cachedCourseList.size() > 0) {
                mCourseList.addAll(cachedCourseList);
                mListView.setOnLoadMoreListener(CourseListFragment.this);
                showCourseList();
            } else {
                showProgress();
                requestServiceCommand();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topFilter:
                startActivityForResult(new Intent(getActivity(), FilterActivity.class), REQUEST_FILTER_CODE);
                break;
            case R.id.btn_retry:
                // Retry sends the current command again unchanged, including whatever page it
                // holds.
                showProgress();
                requestServiceCommand();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts header rows; getItemAtPosition resolves it through the list's
        // adapter, and a null item opens nothing.
        Course course = (Course) parent.getItemAtPosition(position);
        if (course != null) {
            startActivity(new Intent(getActivity(), CourseDetailTabActivity.class)
                    .putExtra("course", (Parcelable) course));

            // Records a "school_page_hit" event in Baidu Mobile Stats, labelled with the course
            // id.
            StatService.onEvent(getActivity(), "school_page_hit", course.getId());
        }
    }

    private void requestServiceCommand() {
        // Set before sending so the receiver accepts the matching result; clearServiceCommand
        // resets it once that result is handled.
        mHasRequestServiceCommand = true;
        TiaoBaService.sendCommand(getActivity(), mMainServiceCommand);
    }

    private void clearServiceCommand() {
        mHasRequestServiceCommand = false;
    }

    private void showCourseList() {
        // In search mode the host, if it is a FilterActivity, is told whether there were results
        // before the list is drawn.
        if (isInSearch) {
            if (mCourseList != null) {
                int courseListSize = mCourseList.size();
                if (courseListSize == 0) { // 没有搜索结果
                    if (getActivity() instanceof FilterActivity) {
                        ((FilterActivity) getActivity()).showHotWordNoSearch();
                    }
                } else if (courseListSize > 0) { // 有搜索结果
                    if (getActivity() instanceof FilterActivity) {
                        ((FilterActivity) getActivity()).showSearchResultTips();
                    }
                }
            }
        }
        if (mListView != null && getActivity() != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
            // The existing adapter is reused when present. Otherwise one is created over
            // mCourseList and the list scrolls to the top, which happens on the first display
            // after each view creation.
            if (headerViewListAdapter != null && headerViewListAdapter.getWrappedAdapter() != null) {
                ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            } else {
                CourseListAdapter courseListAdapter = new CourseListAdapter(getActivity(), mListView, mCourseList);
                mListView.setAdapter(courseListAdapter);
                courseListAdapter.notifyDataSetChanged();
                mListView.smoothScrollToPosition(0);
            }

            mListView.setVisibility(View.VISIBLE);
        }

        // Showing the list always hides the spinner and the error page.
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }

        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike showCourseList, this never creates an adapter or changes visibility.
     */
    private void notifyDatsetChanged() {
        if (mListView != null && getActivity() != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mListView.getAdapter();
            if (headerViewListAdapter != null && headerViewListAdapter.getWrappedAdapter() != null) {
                ((BaseAdapter) headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
            }
        }
    }


    /**
     * One of three mutually exclusive screens; each helper null-checks because it can run after
     * onDestroyView.
     */
    private void showProgress() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }

        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.GONE);
        }

        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    private void showErrPage() {
        if (mErrPageLayout != null) {
            mErrPageLayout.setVisibility(View.VISIBLE);
        }

        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }

        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    //----------------Inner Classes------------------>
    private static class CourseListBroadcastReceiver extends BroadcastReceiver {
        /**
         * Weak, so the receiver does not by itself keep the fragment reachable; once the reference
         * is cleared, broadcasts are dropped.
         */
        private WeakReference<CourseListFragment> mFragmentRef;

        public CourseListBroadcastReceiver(CourseListFragment f) {
            mFragmentRef = new WeakReference<CourseListFragment>(f);
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            CourseListFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("serviceCommand");
                // Only a broadcast whose command equals the pending one is handled; any other
                // falls through and leaves the pending flag set.
                if (fragment.mHasRequestServiceCommand
                        && fragment.mMainServiceCommand != null
                        && fragment.mMainServiceCommand.equals(serviceCommand)) {
                    boolean network = intent.getBooleanExtra("network", false);

                    int page = Integer.parseInt(serviceCommand.mCmdParams.get("page"));
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        if (network) {
                            // A non-empty list means this was a refresh, so success is announced
                            // with a toast.
                            if (!fragment.mCourseList.isEmpty()) {
                                Toast.makeText(context, R.string.update_success, Toast.LENGTH_SHORT)
                                        .show();
                            }

                            // The result is read back from DataPool's cache for the command's URL;
                            // a null lookup leaves the list empty but still displayed.
                            fragment.mCourseList.clear();
                            List<Course> cachedCourseList = DataPool.getInstance()
                                    .getCourseListFromCache(
                                            TiaoBaService.buildUrlFromServiceCommand(serviceCommand));
                            if (cachedCourseList != null) {
                                fragment.mCourseList.addAll(cachedCourseList);
                            }

                            fragment.showCourseList();
                            // Paging is switched on after every successful first page, undoing any
                            // removal made by onLoadMore.
                            fragment.setupOnLoadMoreListener(fragment);
                        } else {
                            // A failure with nothing shown falls back to the disk cache, and to
                            // the error page if that is empty too.
                            if (fragment.mCourseList.isEmpty()) {
                                List<Course> diskCourseList = DataPool.getInstance()
                                        .getCourseListFromDiskCache(
                                                TiaoBaService.buildUrlFromServiceCommand(serviceCommand));

                                if (diskCourseList != null && !diskCourseList.isEmpty()) {
                                    fragment.mCourseList.addAll(diskCourseList);
                                    fragment.showCourseList();
                                } else {
                                    fragment.showErrPage();
                                }
                            } else {
                                Toast.makeText(context, R.string.network_not_well, Toast.LENGTH_SHORT)
                                        .show();
                                // A failure with data already shown keeps that data and sets the
                                // page to the number of pages held, rounding up. Example: 30 items
                                // give (30+14)/15 = 2, so the next onLoadMore requests page 3; 32
                                // items give 3.
                                fragment.mMainServiceCommand.mCmdParams.put("page",
                                        "" + ((fragment.mCourseList.size() + 14) / 15));
                            }

                            LogUtils.logErr(context.getString(R.string.err_download_failure,
                                    intent.getStringExtra("errMsg")));
                        }

                        if (fragment.mListView != null) {
                            // Ends the pull-to-refresh animation whether the first page succeeded
                            // or failed.
                            fragment.mListView.onRefreshComplete();
                        }
                    } else {
                        if (network) {
                            List<Course> cachedCourseList = DataPool.getInstance()
                                    .getCourseListFromCache(
                                            TiaoBaService.buildUrlFromServiceCommand(serviceCommand));
                            // An empty or missing next page is taken as the end of the data, so
                            // load-more is switched off.
                            if (cachedCourseList != null && cachedCourseList.size() > 0) {
                                fragment.mCourseList.addAll(cachedCourseList);
                                fragment.showCourseList();
                            } else {
                                fragment.setupOnLoadMoreListener(null);
                            }
                        } else {
                            Toast.makeText(context, R.string.network_not_well, Toast.LENGTH_SHORT).show();
                            // The cursor steps back so that retrying asks for the same page.
                            // Example: page 3 fails, page becomes "2", and the next onLoadMore
                            // sends 3 again.
                            fragment.mMainServiceCommand.mCmdParams.put("page", "" + (page - 1));
                        }

                        if (fragment.mListView != null) {
                            fragment.mListView.onLoadMoreComplete();
                        }
                    }

                    // Cleared only after a matching broadcast, so the result of one request is
                    // handled once.
                    fragment.clearServiceCommand();
                }
            }
        }
    }
}
