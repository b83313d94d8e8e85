/*
 * Header view that slides up as its RecyclerView scrolls: a scroll listener sums the vertical
 * scroll and moves the header up by that amount, at most its own height. attachToWebView does the
 * same and also turns a WebViewProxy's scroll position into a 0 to 100 share on a
 * WebViewProxyScrollBar. If requestFullWeb was set first, it also makes the page fill its parent's
 * height.
 */
package com.valletor.multiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The header over a list (cover, video or page): it scrolls away with the list it is attached to,
 * and, attached to a page (WebViewProxy), drives the page's scroll bar. With isRequestFullWeb the
 * page takes the whole height of the header's parent.
 */
public class RecyclerViewMultiHeader extends FrameLayout {

    /**
     * Read only inside attachToWebView, so it must be set before that call.
     */
    private boolean requestFullWeb;
    private RecyclerView recyclerView;
    private int listScrollY;

    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            listScrollY = Math.max(0, listScrollY + dy);
            // At the list's top the sum is reset, which drops any drift between the summed dy
            // values and the real offset.
            if (!recyclerView.canScrollVertically(-1)) {
                listScrollY = 0;
            }
            // For a header 300 px high, a scroll of 120 moves it up 120 and a scroll of 500 moves
            // it up 300, fully hidden.
            setTranslationY(-Math.min(listScrollY, getHeight()));
        }
    };

    public RecyclerViewMultiHeader(Context context) {
        super(context);
    }

    public RecyclerViewMultiHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewMultiHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isRequestFullWeb() {
        return requestFullWeb;
    }

    public void setRequestFullWeb(boolean requestFullWeb) {
        this.requestFullWeb = requestFullWeb;
    }

    /** The header scrolls away as the list scrolls down and comes back at its top. */
    public void attachToHeaderTopView(RecyclerView recyclerView) {
        // Unhooks the previous list so the header never follows two lists; the translation
        // restarts at 0 for the new one.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(listScrollListener);
        }
        this.recyclerView = recyclerView;
        listScrollY = 0;
        setTranslationY(0);
        recyclerView.addOnScrollListener(listScrollListener);
    }

    /**
     * As attachToHeaderTopView, and the scroll bar follows how far the page is read.
     */
    public void attachToWebView(RecyclerView recyclerView, final WebViewProxy webView, final WebViewProxyScrollBar scrollBar) {
        attachToHeaderTopView(recyclerView);
        if (requestFullWeb && webView.getLayoutParams() != null) {
            webView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            webView.requestLayout();
        }
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int range = webView.scrollRange();
                // A page that fits its view (range 0) counts as fully read; otherwise scrollY 450
                // of a range of 900 gives 50.
                scrollBar.setProgressValue(range == 0 ? 100 : scrollY * 100 / range);
            }
        });
    }
}
