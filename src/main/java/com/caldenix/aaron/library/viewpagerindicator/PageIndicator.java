package com.caldenix.aaron.library.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * Indicator that follows a ViewPager by listening to its page changes.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     *
     * @param view
     *            wiewpager
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     *
     * @param view The ViewPager to bind
     * @param initialPosition The indicator initialization position in the ViewPager
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     *
     * @param item item 位置
     */
    void setCurrentItem(int item);

    /**
     *
     * @param listener listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /** Notify the indicator that the fragment list has changed. */
    void notifyDataSetChanged();

}
