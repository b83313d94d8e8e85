package com.caldenix.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager that lets a BannerView inside it keep horizontal drags before the pager takes them to
 * change pages.
 */
public class MViewPager extends ViewPager {
    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String toString() {
        return "MViewPager";
    }

    //重写这个方法加入banner轮播图事件拦截
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // A BannerView that can still scroll to follow a drag of dx claims the drag; otherwise the default
        // child search applies.
        if (v instanceof BannerView)
            return v.canScrollHorizontally(-dx) || super.canScroll(v, checkV, dx, x, y);
        return super.canScroll(v, checkV, dx, x, y);
    }
}
