/*
 * Fetches a course's detail through TiaoBaService and opens CourseDetailTabActivity with it. The
 * constructor builds a CMD_DOWNLOAD_TEACH_DETAIL command for the id, and sendRequest sends it.
 * onResponse acts only on a reply equal to that command: it shows a network toast on failure, or
 * reads the detail from DataPool's cache, keyed by the URL built from the command, and starts the
 * activity. Context and toast are held only weakly.
 */
package com.caldenix.aaron.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.caldenix.aaron.CourseDetailTabActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.fragment.NetworkListDataFragment;
import com.caldenix.aaron.model.Course;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.lang.ref.WeakReference;

/**
 * Jumper for CourseDetailTabActivity
 *
 */
public class CourseDetailJumper implements NetworkListDataFragment.NetworkDataListener
{
    private WeakReference<Context> mContextRef;
    private WeakReference<Toast> mToastRef;
    private ServiceCommand mCourseDetailCommand;
    public CourseDetailJumper(Context context, int courseId)
    {
        this(context, String.valueOf(courseId));
    }

    public CourseDetailJumper(Context context, String courseId)
    {
        // With a null context every field stays null, so setCourseId, sendRequest and onResponse
        // need a non-null context here.
        if (context != null)
        {
            mContextRef = new WeakReference<Context>(context);
            mCourseDetailCommand = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL, courseId);
            // Created once with empty text and reused for later messages.
            mToastRef = new WeakReference<Toast>(Toast.makeText(context, "", Toast.LENGTH_SHORT));
        }
    }

    public void setCourseId(int courseId)
    {
        setCourseId(String.valueOf(courseId));
    }

    public void setCourseId(String courseId)
    {
        // Changes the existing command in place, so the next sendRequest and the cache key in
        // onResponse both use the new id.
        mCourseDetailCommand.mCmdParam = courseId;
    }
    public void sendRequest()
    {
        Context context = mContextRef.get();
        if (context != null)
        {
            TiaoBaService.sendCommand(context, mCourseDetailCommand);
        }
    }
    @Override
    public void onResponse(ServiceCommand cmd, Intent response)
    {
        boolean isNetworkOK = response.getBooleanExtra("network", false);
        Context context = mContextRef.get();
        // Replies to other commands are ignored by comparing with this jumper's command.
        if (context != null && mCourseDetailCommand != null && mCourseDetailCommand.equals(cmd))
        {
            if (!isNetworkOK)
            {
                Toast toast = mToastRef.get();
                // Rebuilt when the weakly held toast has been collected.
                if (toast == null)
                {
                    toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                    mToastRef = new WeakReference<Toast>(toast);
                }
                if (toast != null)
                {
                    toast.setText(R.string.network_not_well);
                    toast.show();
                }
            } else
            {
                // The key is the same URL the service builds from the command, so the lookup finds
                // the detail stored for this request.
                String CourseDetailKey = TiaoBaService.buildUrlFromServiceCommand(mCourseDetailCommand);

                CourseDetail courseDetail = DataPool.getInstance().getCourseDetailFromCache(CourseDetailKey);
                Course course = courseDetail.getTeach().toCourse();
                Intent intent = new Intent(context, CourseDetailTabActivity.class);
                // The cast selects the Parcelable overload of putExtra.
                intent.putExtra("course", (Parcelable) course);
                intent.putExtra("courseDetail", courseDetail);
                context.startActivity(intent);
            }
        }
    }
}
