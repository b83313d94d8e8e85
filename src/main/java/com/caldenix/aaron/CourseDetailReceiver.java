/*
 * Matches a service broadcast to the screen's own request, then reads the result from DataPool's
 * cache under the URL built for that command, not from the intent. The screen is held weakly, so a
 * broadcast that arrives after it is gone does nothing and keeps nothing alive.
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
 * CourseInformationActivity: the detail the service put in the DataPool is shown, a failure shows
 * the screen's error view (with its retry). Answers to other requests are skipped.
 */
public class CourseDetailReceiver extends BroadcastReceiver {

    private final WeakReference<CourseInformationActivity> activityRef;

    public CourseDetailReceiver(CourseInformationActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CourseInformationActivity activity = activityRef.get();
        ServiceCommand command = (ServiceCommand) intent.getSerializableExtra(TiaoBaService.EXTRA_BC_SERVICE_COMMAND);
        // Both the command and its mCmdParam must equal courseRequest, so an answer of the same
        // kind for another course is skipped.
        if (activity == null || command == null || !activity.courseRequest.equals(command)
                || !activity.courseRequest.mCmdParam.equals(command.mCmdParam)) {
            return;
        }
        CourseDetail detail = DataPool.getInstance().getCourseDetailFromCache(
                TiaoBaService.buildUrlFromServiceCommand(activity.courseRequest));
        // Success needs both the network flag and a cached detail. A true flag with nothing cached
        // still shows the error view.
        if (intent.getBooleanExtra(TiaoBaService.EXTRA_BC_NETWORK_FLAG, false) && detail != null) {
            activity.courseDetail = detail;
            activity.bindDetail(detail);
        } else {
            activity.showError();
        }
    }
}
