/*
 * Handles the retry button in RelativeCourseListFragment's loading view by showing the empty view
 * and sending the current request again.
 */
package com.caldenix.aaron.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final RelativeCourseListFragment fragment;

    RetryClickListener(RelativeCourseListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showEmpty();
        fragment.requestCourses();
    }
}
