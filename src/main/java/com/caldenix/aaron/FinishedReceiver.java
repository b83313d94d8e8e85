/*
 * Filters broadcasts down to the screen's own request, then reads the detail from DataPool's cache
 * under the URL built from that request, not from the intent. The weak reference lets a late
 * broadcast neither hold nor touch a closed screen.
 */
package com.caldenix.aaron;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.lang.ref.WeakReference;

/**
 * Takes TiaoBaService's answer ("action.finished.") to the course-detail request of a
 * CourseDetailTabActivity: the detail the service put in the DataPool is shown, a failure shows the
 * screen's retry state. Answers to other commands or other courses are skipped.
 */
public class FinishedReceiver extends BroadcastReceiver {

    private final WeakReference<CourseDetailTabActivity> activityRef;

    public FinishedReceiver(CourseDetailTabActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CourseDetailTabActivity activity = activityRef.get();
        ServiceCommand command = (ServiceCommand) intent.getSerializableExtra(TiaoBaService.EXTRA_BC_SERVICE_COMMAND);
        // The command alone isn't enough to match, because mCmdParam tells courses apart; both
        // must equal the screen's request.
        if (activity == null || command == null || !activity.request.equals(command)
                || !activity.request.mCmdParam.equals(command.mCmdParam)) {
            return;
        }
        CourseDetail detail = DataPool.getInstance().getCourseDetailFromCache(
                TiaoBaService.buildUrlFromServiceCommand(activity.request));
        if (intent.getBooleanExtra(TiaoBaService.EXTRA_BC_NETWORK_FLAG, false) && detail != null) {
            // The content layout is shown before the detail is bound. A failed or empty answer
            // returns to the loading layout.
            activity.showContentLayout();
            activity.courseDetail = detail;
            activity.showCourseDetail(detail);
        } else {
            activity.showLoadingLayout();
        }
    }
}
