/*
 * Uses onInterceptTouchEvent, which a ViewGroup receives before its children, to look at each new
 * touch, and never takes over the gesture because it always returns the superclass answer. Only
 * ACTION_DOWN is checked, and only when the view holding focus in this layout is an EditText. One
 * Rect is reused for every check, so a touch allocates nothing.
 */
package com.caldenix.aaron.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Root of the form screens: a touch outside the focused input closes the soft keyboard. The touch
 * itself still goes on to the views below it.
 */
public class RootLayout extends FrameLayout {
    private final Rect rect = new Rect();

    public RootLayout(Context context) {
        super(context);
    }

    public RootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = findFocus();
            if (focus instanceof EditText) {
                // The input's visible rectangle is compared with the raw touch position, so a
                // touch on the input itself leaves the keyboard open.
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Only the keyboard closes; focus stays on the input.
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
