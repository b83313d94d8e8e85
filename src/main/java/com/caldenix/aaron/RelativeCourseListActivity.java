/*
 * Screen for courses related to a given tag; start passes the tag and course id as extras,
 * onCreate only inflates the layout, and onClick handles the back button.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class RelativeCourseListActivity extends BaseActivity {

    /**
     * The extras are stored under the keys "relativeTag" and "courseID", which readers of this
     * intent must use.
     */
    public static void start(Context context, String relevantTag, String courseID) {
        context.startActivity(new Intent(context, RelativeCourseListActivity.class)
                .putExtra("relativeTag", relevantTag).putExtra("courseID", courseID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_relative_course);
    }

    /**
     * Public and taking a View, the signature a layout's onClick attribute calls; only the back id
     * is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

}
