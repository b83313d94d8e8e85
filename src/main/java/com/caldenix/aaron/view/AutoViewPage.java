/*
 * Creates a ConvenientBanner, adds it as the adapter's header row, and loads the slide list with
 * HttpTools; each successful load replaces the slides and starts turning. The banner's height is
 * 9/20 of the screen width. Turning starts only when the list's first row is in view, and callers
 * can call startAutoPlay again once it is.
 */
package com.caldenix.aaron.view;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter;
import com.caldenix.aaron.model.Advertisement;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;

import java.util.ArrayList;
import java.util.List;

/**
 * The turning ad banner at the head of the works list (RecommendListFragment1's ad tab): the slides
 * of c=school&m=slide_list, each opened by NetworkImageHolderView. While a finger is on the banner
 * the list's pull-to-refresh is held off, so a sideways swipe does not refresh.
 */
public class AutoViewPage {

    /**
     * Time between slide turns in milliseconds.
     */
    private static final long TURN_TIME = 4000;

    private final ConvenientBanner<Advertisement> banner;
    /**
     * The one list handed to setPages, emptied and refilled on each success.
     */
    private final List<Advertisement> slides = new ArrayList<>();
    private final LinearLayoutManager layoutManager;

    @SuppressLint("ClickableViewAccessibility")
    public AutoViewPage(FragmentActivity activity, RecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh,
                        LinearLayoutManager layoutManager, BaseHeardAdapter<?> adapter) {
        this.layoutManager = layoutManager;
        banner = new ConvenientBanner<>(activity);
        // Example: a 1080 px wide screen gives 1080 * 9 / 20 = 486 px; integer division drops any
        // fraction.
        banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDisplayMetrics().widthPixels * 9 / 20));
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (swipeRefresh != null) {
                    int action = event.getActionMasked();
                    // Refresh is off on down and move and back on at up or cancel; returning false
                    // leaves the touch to the banner's own paging.
                    swipeRefresh.setEnabled(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
                }
                return false;
            }
        });
        adapter.addHeaderView(banner);
        HttpTools.onGet(TiaoBaApplication.protocol.getSlidelist(), new OnResultListT<Advertisement>(Advertisement.class) {
            @Override
            public void onSuccess1(ArrayList<Advertisement> result) {
                // The result is copied into the held list rather than kept itself.
                slides.clear();
                slides.addAll(result);
                banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, slides);
                startAutoPlay();
            }

            @Override
            public void onFailure1(String msg) {
            }
        });
    }

    /** Turns the slides on, when the banner (the list's first row) is in sight. */
    public void startAutoPlay() {
        // Position 0 is the banner header; -1, returned when no row is laid out, also passes so
        // turning can begin before the list draws.
        if (layoutManager.findFirstVisibleItemPosition() <= 0) {
            banner.startTurning(TURN_TIME);
        }
    }
}
