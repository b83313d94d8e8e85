/*
 * Wraps a support-library ViewDragHelper and exposes only settling and touch handling, passing
 * each call straight through. create builds the inner helper for the given parent and callback.
 * Layouts feed it their intercept and touch events and keep calling continueSettling until it
 * returns false.
 */
package com.caldenix.aaron.widget.swipeback;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Dragging child views of a layout: the support library's ViewDragHelper, under the name the
 * layouts use.
 */
public class ViewDragHelper {
    private final android.support.v4.widget.ViewDragHelper helper;

    /**
     * Private, so create is the only way to build one.
     */
    private ViewDragHelper(android.support.v4.widget.ViewDragHelper helper) {
        this.helper = helper;
    }

    public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
        return new ViewDragHelper(android.support.v4.widget.ViewDragHelper.create(forParent, cb));
    }

    public boolean continueSettling(boolean deferCallbacks) {
        return helper.continueSettling(deferCallbacks);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return helper.shouldInterceptTouchEvent(ev);
    }

    public void processTouchEvent(MotionEvent ev) {
        helper.processTouchEvent(ev);
    }

    /**
     * The drag callbacks (capture, clamp, release ...), as in the support library.
     */
    public abstract static class Callback extends android.support.v4.widget.ViewDragHelper.Callback {
    }
}
