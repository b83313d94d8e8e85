/*
 * Shows and hides the soft keyboard. Showing focuses the given view, and hiding uses the window
 * token of a view or of the Activity.
 */
package com.caldenix.aaron.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的工具类
 */
public class InputMethodUtils {

    public static void showSoftInput(View view) {
        if (view == null) return;
        // The view is made focusable and focused before the request; SHOW_IMPLICIT is only a
        // request the system may ignore.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, since only its window token is used.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 收起当前获得焦点的输入框的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view supplies the same window's token.
        if (view == null) view = activity.getWindow().getDecorView();
        hideSoftInput(view);
    }
}
