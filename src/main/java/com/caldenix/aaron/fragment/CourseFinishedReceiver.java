/*
 * Broadcast receiver tied to one RelativeCourseListFragment through a weak reference. onReceive
 * first checks that the fragment still exists, is loading, and that the command matches its
 * request both as objects and by the url built from each. It then clears the request, reads the
 * page from DataPool's cache under that url, and updates the fragment's list, adapter, load-more
 * listener and shown state.
 */
package com.caldenix.aaron.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.CourseListAdapter;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.RelativeParam;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Takes TiaoBaService's answers ("action.finished.") to a RelativeCourseListFragment's page
 * requests: page 1 replaces the list, later pages are added to it; a short page ends loading more;
 * a failed first page shows the fragment's retry view. Answers to other requests are skipped.
 */
class CourseFinishedReceiver extends BroadcastReceiver {

    /**
     * Weak so the receiver does not keep a closed fragment alive; once the reference is cleared,
     * onReceive returns at once.
     */
    private final WeakReference<RelativeCourseListFragment> fragmentRef;

    CourseFinishedReceiver(RelativeCourseListFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        RelativeCourseListFragment fragment = fragmentRef.get();
        ServiceCommand command = (ServiceCommand) intent.getSerializableExtra(TiaoBaService.EXTRA_BC_SERVICE_COMMAND);
        if (fragment == null || !fragment.isLoading || command == null || !fragment.requestParams.equals(command)) {
            return;
        }
        String key = TiaoBaService.buildUrlFromServiceCommand(command);
        if (!key.equals(TiaoBaService.buildUrlFromServiceCommand(fragment.requestParams))) {
            return;
        }
        fragment.clearRequesting();
        boolean firstPage = ((RelativeParam) command.mCmdParam).getPage() == 1;
        List<Course> page = DataPool.getInstance().getCourseListFromCache(key);
        // The page is used only when the network flag is true and the cache holds an entry for the
        // url; otherwise a first page calls showLoading and a later page ends loading more with a
        // toast.
        if (intent.getBooleanExtra(TiaoBaService.EXTRA_BC_NETWORK_FLAG, false) && page != null) {
            if (firstPage) {
                fragment.courseList.clear();
            }
            fragment.courseList.addAll(page);
            // The adapter is created only once, when the view has none, with courseList passed to
            // it.
            if (fragment.courseListView != null && fragment.courseListView.getAdapter() == null) {
                fragment.courseListView.setAdapter(new CourseListAdapter(context, fragment.courseListView, fragment.courseList));
            }
            if (fragment.courseListView != null && !firstPage) {
                fragment.courseListView.onLoadMoreComplete();
            }
            // Example: a page of 15 or more courses keeps the fragment as load-more listener,
            // while a page of 12 sets null, so no further page is asked for.
            fragment.setLoadMoreListener(page.size() < 15 ? null : fragment);
            if (fragment.courseList.isEmpty()) {
                fragment.showEmpty();
            } else {
                fragment.showList();
            }
        } else if (firstPage) {
            fragment.showLoading();
        } else {
            if (fragment.courseListView != null) {
                fragment.courseListView.onLoadMoreComplete();
            }
            Toast.makeText(context, R.string.network_not_well, Toast.LENGTH_SHORT).show();
        }
    }
}
