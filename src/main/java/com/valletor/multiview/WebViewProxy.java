/*
 * WebView that reports how far its content can scroll vertically, which RecyclerViewMultiHeader
 * turns into a read share for the scroll bar.
 */
package com.valletor.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView whose scroll position and content height can be read by the header that hosts it
 * (RecyclerViewMultiHeader), to drive the page's scroll bar.
 */
public class WebViewProxy extends WebView {

    public WebViewProxy(Context context) {
        super(context);
    }

    public WebViewProxy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewProxy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How far the page can scroll down, in pixels; 0 for a page that fits the view. */
    public int scrollRange() {
        // Content height minus visible height: 3000 px of content in a 1000 px view gives 2000.
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }
}
