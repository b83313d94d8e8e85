/*
 * Link movement method that passes only touch down and up to LinkMovementMethod, returning false
 * for every other action such as moves, so those events are not consumed here.
 */
package com.caldenix.aaron.expression;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TagMovementMethod extends LinkMovementMethod {

    private static TagMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_UP) {

            return super.onTouchEvent(widget, buffer, event);
        }
        return false;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new TagMovementMethod();

        return sInstance;
    }
}
