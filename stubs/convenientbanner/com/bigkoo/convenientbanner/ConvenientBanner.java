// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which is not served: a ViewPager
// banner whose pages come from Holders, with an optional endless loop, a row of page indicator
// dots and timed turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private static final int LOOP_FACTOR = 300;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private List<T> datas = new ArrayList<T>();
    private CBViewHolderCreator holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        indicatorContainer.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        moveToStart();
        if (indicatorIds != null) setPageIndicator(indicatorIds);
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorContainer.removeAllViews();
        dots.clear();
        for (int i = 0; i < getRealCount(); i++) {
            ImageView dot = new ImageView(getContext());
            int pad = (int) (3 * getResources().getDisplayMetrics().density);
            dot.setPadding(pad, 0, pad, 0);
            dots.add(dot);
            indicatorContainer.addView(dot);
        }
        updateDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicatorContainer.getLayoutParams();
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        lp.removeRule(CENTER_HORIZONTAL);
        lp.addRule(align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? ALIGN_PARENT_LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicatorContainer.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        int current = getCurrentItem();
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(canLoop ? loopStart() + current : current, false);
        }
        return this;
    }

    private long turningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turningTime > 0 && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, turningTime);
            }
        }
    };

    /** Turns to the next page every autoTurningTime ms until the banner leaves the window. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Touches do not pause turning here, whereas ConvenientBanner stops turning on touch down
        // and starts it again on release.
        removeCallbacks(turn);
        turningTime = autoTurningTime;
        postDelayed(turn, autoTurningTime);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** The index of the shown page within the data. */
    public int getCurrentItem() {
        int count = getRealCount();
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    private int getRealCount() {
        return datas.size();
    }

    private int loopStart() {
        int count = getRealCount();
        return count == 0 ? 0 : (LOOP_FACTOR / 2) * count;
    }

    private void moveToStart() {
        viewPager.setCurrentItem(canLoop ? loopStart() : 0, false);
        updateDots();
    }

    private void updateDots() {
        if (indicatorIds == null || indicatorIds.length < 2) return;
        int current = getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = getRealCount();
            return canLoop && count > 1 ? count * LOOP_FACTOR : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % getRealCount();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
