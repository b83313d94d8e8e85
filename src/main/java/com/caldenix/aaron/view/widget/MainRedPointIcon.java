/*
 * Visibility follows the unread count from UnReadMessage. It is read at construction, on onResume
 * and whenever an UnReadMsg event is posted on EventBus, which this view listens to only while
 * attached to a window. The event's contents are not used; it only triggers a fresh read of the
 * count. The drawing is a filled red circle as large as the view's smaller side allows.
 */
package com.caldenix.aaron.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caldenix.aaron.privateletter.event.UnReadMsg;
import com.caldenix.aaron.privateletter.reciver.UnReadMessage;

import de.greenrobot.event.EventBus;

/**
 * The red point on the main tab: shown while there are unread private letters.
 */
public class MainRedPointIcon extends View {
    /**
     * Anti-aliasing keeps the small circle's edge smooth.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MainRedPointIcon(Context context) {
        this(context, null);
    }

    public MainRedPointIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainRedPointIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.RED);
        refresh();
    }

    /**
     * Called when the screen comes back: shows the current state.
     */
    public void onResume() {
        refresh();
    }

    private void refresh() {
        setVisibility(UnReadMessage.getUnReadCount() > 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a second registration of the same subscriber, so the check covers an
        // attach that comes without a detach in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding this view and calling it after it has
        // left the window.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its name and runs it on the main thread, where setVisibility
     * must be called.
     */
    public void onEventMainThread(UnReadMsg event) {
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 20×14 view gives radius 7 centred at (10, 7), so the circle fills the height
        // and fits the width.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
