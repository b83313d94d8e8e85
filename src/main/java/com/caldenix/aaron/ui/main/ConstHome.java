/*
 * Collapses and expands a home header inside a CoordinatorLayout by turning nested vertical
 * scrolls of a ViewPager's content into a fold fraction, bias, that runs from 0 (expanded) to 1
 * (folded). The nested Behavior keeps the shared state: the offset, bias, the child views and one
 * ViewOffsetHelper per moved view. Each change to bias goes through updateUiForBias, which shifts
 * the container, the title, the tabs, the search icon, the search box and the button row, then
 * marks the layout dirty. When a gesture ends or a fling arrives, a ValueAnimator snaps bias to 0
 * or 1. ConstHome's public expand, fold and layoutChange forward to the Behavior found in its
 * CoordinatorLayout params.
 */
package com.caldenix.aaron.ui.main;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.math.MathUtils;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.utils.ui.ViewOffsetHelper;

public class ConstHome extends ConstraintLayout implements CoordinatorLayout.AttachedBehavior {

    /**
     * Callback that receives the container's vertical offset on every UI update; the value is zero
     * or negative and grows more negative as the header folds.
     */
    public interface OnScrollChange {
        void onChanged(int top);
    }

    public ConstHome(Context context) {
        super(context);
    }

    public ConstHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new Behavior();
    }


    /**
     * Cached Behavior read from the layout params. It stays null until the view sits in a
     * CoordinatorLayout whose params carry a behavior.
     */
    private Behavior mBehavior;
    /**
     * Animates the header back to bias 0. It does nothing if no Behavior can be found yet.
     */
    public void expand(){
        initMBehavior();
        if (mBehavior != null){
            mBehavior.expand();
        }
    }

    public void fold(){
        initMBehavior();
        if (mBehavior != null){
            mBehavior.fold();
        }
    }

    public void layoutChange(){
        initMBehavior();
        if (mBehavior != null){
            mBehavior.layoutChange();
        }
    }

    private OnScrollChange onScrollChange;

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnScrollChange(OnScrollChange onScrollChange) {
        this.onScrollChange = onScrollChange;
    }

    public void addOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }

    /**
     * Looks up the Behavior lazily, because layout params exist only after the view has been added
     * to its parent. Once a Behavior is found it is kept, so the lookup runs just until it
     * succeeds.
     */
    private void initMBehavior() {
        if (mBehavior != null) {
            return;
        }
        final ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (behavior != null) {
                mBehavior = (Behavior) behavior;
            }
        }
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Turns a scroll distance into the fold fraction bias and positions the header's parts from
     * it. The offset lives in oldOffset within [-length, 0]; bias is |offset| / length.
     */
    public static class Behavior extends CoordinatorLayout.Behavior<ConstHome> {
        /**
         * Scroll distance that maps to a full fold: an offset of -200 gives bias 1.
         */
        private int length = 200;
        private int oldOffset = 0;//currentOffset
        private int max;
        private int min;
        /**
         * Height the container can shrink by (max - min), filled by initOffset. The default of 1
         * only keeps the arithmetic defined before that.
         */
        private int lengthConst = 1;
        private int lengthTabs = 1;
        private float lengthBts = 1;
        private float lengthSearch = 1;
        private float bias = 0;
        private ViewOffsetHelper helperConst;
        private ViewOffsetHelper helperTv;
        private ViewOffsetHelper helperTabs;
        private ViewOffsetHelper helperIvSearch;
        private ViewOffsetHelper helperBts;
        private ViewOffsetHelper helperSearch;
        private TextView search_text;
        /**
         * Lets onLayoutChild skip work until something has moved or changed.
         */
        private boolean needLayout = true;
        private ValueAnimator snapAnim;
        private ConstHome child;
        private int tabsScrollX = 0;
        private View tv;
        private SmartTabLayout tabs;
        private View ivSearch;
        private View ll_bts;
        private View search_layout;
        /**
         * Share of each scroll delta that becomes header movement; a dy of 10 becomes 4.
         */
        private float scrollParallax = 0.4f;
        private CoordinatorLayout parent;
        private int lenghtTv;

        public Behavior() {
        }

        @Override
        public boolean onMeasureChild(CoordinatorLayout parent, ConstHome child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentWidthMeasureSpec, heightUsed);
            return true;
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, ConstHome child, int layoutDirection) {
            this.parent = parent;
            this.child = child;
            if (child.isFocusableInTouchMode()) {
                super.onLayoutChild(parent, child, layoutDirection);
            }
            // Returns early, keeping the offsets from the last full pass, when nothing has been
            // marked dirty since then.
            if (!needLayout) {
                return true;
            }
            // The tab strip's horizontal scroll is captured before the parent lays out the child
            // and restored afterwards.
            if (tabs != null)
                tabsScrollX = tabs.getScrollX();
            // Lays the child out at its plain position; the updateOffsets calls below then
            // re-apply the stored offsets on top of it.
            parent.onLayoutChild(child, layoutDirection);
            if (search_text == null) {
                search_text = child.findViewById(R.id.title_search);
                search_text.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Text changes resize the search layout, so the next pass must run in
                        // full.
                        needLayout = true;
                        child.requestLayout();
                    }
                });
            }

            // Each helper is null until initOffset has run, so these guards let layout work before
            // the first nested scroll.
            if (helperConst != null)
                helperConst.updateOffsets();
            if (helperTv != null)
                helperTv.updateOffsets();
            if (helperIvSearch != null)
                helperIvSearch.updateOffsets();
            // Re-applies the icon's fade from the current bias, so the icon is hidden when
            // expanded and opaque when folded.
            if (ivSearch != null)
                ivSearch.setAlpha(bias);
            if (helperTabs != null)
                helperTabs.updateOffsets();
            if (tabs != null && tabsScrollX != 0)
                tabs.scrollTo(tabsScrollX, 0);
            if (helperSearch != null)
                helperSearch.updateOffsets();
            if (helperBts != null)
                helperBts.updateOffsets();
            needLayout = false;
            LogUtils.i("OnLayoutConstHome", layoutDirection);
            return true;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, ConstHome child, View dependency) {
            return super.onDependentViewChanged(parent, child, dependency);
        }

        @Override
        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, ConstHome child, View directTargetChild, View target, int nestedScrollAxes, int type) {
            initOffset(child);
            // Because && binds tighter than ||, a scroll is accepted when it has an axis and comes
            // from a ViewPager; otherwise super decides.
            return nestedScrollAxes != SCROLL_AXIS_NONE && directTargetChild instanceof ViewPager || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        }

        private boolean initedOffset = false;

        /**
         * Runs once and reads sizes from the laid-out child, so it needs a completed layout. min
         * and max are kept if they were already set.
         */
        private void initOffset(ConstHome child) {
            if (initedOffset) return;
            if (min == 0) min = child.getMinHeight();
            if (max == 0) max = child.getHeight();
            lengthConst = max - min;

            helperConst = new ViewOffsetHelper(child);
            helperConst.onViewLayout();

            tv = child.findViewById(R.id.tv);
            helperTv = new ViewOffsetHelper(tv);
            helperTv.onViewLayout();

            tabs = child.findViewById(R.id.title_viewpagertab);
            helperTabs = new ViewOffsetHelper(tabs);
            helperTabs.onViewLayout();
            // Horizontal gap the tabs travel to line up with the title's left edge when fully
            // folded.
            lengthTabs = tabs.getLeft() - tv.getLeft();

            ivSearch = child.findViewById(R.id.iv_search);
            helperIvSearch = new ViewOffsetHelper(ivSearch);
            helperIvSearch.onViewLayout();

            search_layout = child.findViewById(R.id.title_search_layout);
            helperSearch = new ViewOffsetHelper(search_layout);
            helperSearch.onViewLayout();
            // The search layout moves left by its right edge, which slides it fully out to the
            // left at bias 1.
            lengthSearch = search_layout.getRight();

            ll_bts = child.findViewById(R.id.ll_bts);
            helperBts = new ViewOffsetHelper(ll_bts);
            helperBts.onViewLayout();
            // The button row moves right by its own width at bias 1.
            lengthBts = ll_bts.getWidth();

            initedOffset = true;
        }


        @Override
        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, ConstHome child, View target, int dx, int dy, int[] consumed, int type) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            // Handles scrolls before the scrolling content does but leaves consumed untouched, so
            // the content still scrolls too. Positive dy folds the header.
            if (dy != 0)
                scroll(coordinatorLayout, child, covertDyForParallax(dy), -length, 0);
        }

        private void scroll(CoordinatorLayout coordinatorLayout, ConstHome child, int dy, int min, int max) {
            // dy is scaled again here. Example: a raw dy of 10 becomes 4 in onNestedPreScroll and
            // then 1 here, so from oldOffset 0 the offset is clamp(-1, -200, 0) = -1.
            int curOffset = MathUtils.clamp(oldOffset - covertDyForParallax(dy), min, max);
            // Example: an offset of -1 gives bias 1/200 = 0.005; an offset of -100 gives bias 0.5.
            bias = Math.abs(curOffset) * 1f / length;
            LogUtils.i("Scroll", bias, curOffset, oldOffset, dy);
            if (curOffset != oldOffset) {
                // While a snap animation runs, finger scrolling does not move the views.
                if (snapAnim != null && snapAnim.isRunning()) return;
                updateUiForBias(curOffset);
            }
        }

        private int covertDyForParallax(int dy) {
            int dyConvert = (int) (dy * scrollParallax);
            // Keeps small deltas from rounding to zero: a dy of 2 gives 0.8, which truncates to 0,
            // so 1 is returned instead; a dy of -1 returns -1.
            if (Math.abs(dyConvert) < 1) {
                dyConvert = dy > 0 ? 1 : -1;
            }
            return dyConvert;
        }

        private void updateUiForBias(int curOffset) {
            // Covers calls from the animator that arrive before any nested scroll has started.
            if (!initedOffset && this.child != null) initOffset(this.child);
            oldOffset = curOffset;
            // Example: with lengthConst 300 and bias 0.5, the container moves up by 150.
            int offset = -(int) (lengthConst * bias);
            // The title follows bias squared, so with the same numbers it moves up only 75 and
            // lags the container early in the fold.
            int tvOffset = -(int) (bias * bias * lengthConst);
            ivSearch.setAlpha(bias);
            // The search icon can be tapped only once the header is more than half folded.
            ivSearch.setEnabled(bias > 0.5f);
            helperTv.setTopAndBottomOffset(tvOffset);//只改变y方向
            helperConst.setTopAndBottomOffset(offset);//只改变y方向
            if (this.child != null && this.child.onScrollChange != null)
                this.child.onScrollChange.onChanged(offset);
            // Half the container's offset, applied downward, so the icon drops by only half of
            // what the container rises.
            helperIvSearch.setTopAndBottomOffset(-offset / 2);
            helperTabs.setXY(-(int) (lengthTabs * bias), -offset / 2);
            helperSearch.setXY((int) (-bias * lengthSearch), -tvOffset / 2);
            helperBts.setXY((int) (bias * lengthBts), -tvOffset / 2);
            // Marks the new offsets so that the next layout pass re-applies them.
            needLayout = true;
        }

        @Override
        public void onNestedScroll(CoordinatorLayout coordinatorLayout, ConstHome child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            // Only a downward pull that the content could not use (it is already at its top) is
            // passed on, and it can only expand the header.
            if (dyUnconsumed < 0) {
                scroll(coordinatorLayout, child, dyUnconsumed, -length, 0);
            }
        }


        @Override
        public boolean onNestedFling(CoordinatorLayout coordinatorLayout, ConstHome child, View target, float velocityX, float velocityY, boolean consumed) {
            // A positive (upward) fling folds the header and any other fling expands it; super's
            // result is still returned.
            if (velocityY > 0)
                fold();
            else expand();
            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);

        }

        @Override
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, ConstHome child, View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            snapAnimatior();
        }

        private void snapAnimatior() {
            // Snaps to whichever end is nearer. Example: bias 0.3 animates to 0 over 150 ms, and
            // bias 0.7 animates to 1 over 150 ms.
            if (snapAnim != null && snapAnim.isRunning()) return;
            float currentBias = bias;
            float end = currentBias >= 0.5f ? 1 : 0;
            snapAnim = ValueAnimator.ofFloat(currentBias, end);
            snapAnim.addUpdateListener(animUpdate);
            snapAnim.setDuration((long) (Math.abs(end - currentBias) * 500));
            snapAnim.start();

        }


        public void expand() {
            // Skips the animation when the header is already expanded or another animation is
            // running; the duration scales with distance, up to 500 ms.
            if (bias != 0) {
                if (snapAnim != null && snapAnim.isRunning()) return;
                snapAnim = ValueAnimator.ofFloat(bias, 0);
                snapAnim.addUpdateListener(animUpdate);
                snapAnim.setDuration((long) (Math.abs(0 - bias) * 500));
                snapAnim.start();
            }
        }

        public void fold() {
            // Mirrors expand and targets bias 1.
            if (bias != 1) {
                if (snapAnim != null && snapAnim.isRunning()) return;
                snapAnim = ValueAnimator.ofFloat(bias, 1);
                snapAnim.addUpdateListener(animUpdate);
                snapAnim.setDuration((long) (Math.abs(1 - bias) * 500));
                snapAnim.start();
            }
        }

        private ValueAnimator.AnimatorUpdateListener animUpdate = animation -> {
            // Rebuilds the offset from the animated bias. Example: 0.5 gives -(0.5 * 200) = -100,
            // which keeps oldOffset consistent for the next finger scroll.
            bias = (float) animation.getAnimatedValue();
            updateUiForBias(-(int) (bias * length));
        };


        @Override
        public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, ConstHome child, View directTargetChild, View target, int nestedScrollAxes, int type) {
            super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        }

        public void layoutChange() {
            // Forces a full onLayoutChild pass on the next layout, for callers whose content
            // changed size outside of scrolling.
            needLayout = true;
            if (child != null)
                child.requestLayout();
        }
        @Override
        public String toString() {
            return "ConstHomeBehavior";
        }
    }
}
