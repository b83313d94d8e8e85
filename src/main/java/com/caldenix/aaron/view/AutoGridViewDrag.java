/*
 * A ViewGroup that places up to nine children in a fixed mosaic chosen by the child count, derives
 * its height from its width, and lets the user drag a child. Children come from a RecyclerView
 * adapter: setAdapter registers an observer and calls attach, which creates and binds one holder
 * per item, caches it by position in mHoders and adds its item view. onMeasure takes the width
 * from the spec and picks the height by count. onLayout fills the view* bounds fields and asks
 * four per-edge methods for each child's rect. Touches go to a ViewDragHelper whose callback fades
 * and raises the captured child, keeps it inside this view, and on release looks for the holder
 * whose rect holds the child's centre.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.widget.swipeback.ViewDragHelper;
import com.caldenix.utils.R;

import java.util.ArrayList;
import java.util.List;

public class AutoGridViewDrag extends ViewGroup {
    /**
     * Bounds that onLayout writes and the getLeft, getTop, getRight and getBottom helpers read, so
     * those helpers give valid results only after onLayout has set them; viewLeft and viewTop are
     * set to 0, so viewRight - viewLeft is the measured width.
     */
    float viewLeft;
    float viewRight;
    float viewTop;
    float viewBottom;

    //分割线
    private int divider = 1;

    /**
     * Stays null when the styled attributes come back null, and every touch and scroll override
     * checks for that before using it.
     */
    private ViewDragHelper mDragHelper;
    /**
     * Set while a child is captured and cleared on release, so a second onViewCaptured during one
     * drag does nothing.
     */
    private boolean state_drag;

    public AutoGridViewDrag(Context context) {
        this(context, null);
    }

    public AutoGridViewDrag(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the divider, then builds the shadow builder and the drag helper; when the attributes
     * come back null it returns before either is built, so dragging is off for this instance.
     */
    public AutoGridViewDrag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoGridView);
        if (typedArray == null) return;
        divider = (int) typedArray.getDimension(R.styleable.AutoGridView_auto_divider, 0);

        typedArray.recycle();
        dragShadowBuilder = new DragShadowBuilder(this);
        mDragHelper = ViewDragHelper.create(this, new CallBack());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private RecyclerView.Adapter<BaseViewHolder> mAdapter;

    /**
     * Creates one view holder per adapter item with view type 0, the first time while mHoders is
     * empty. Later calls rebind the cached holders by position, create any that are missing, and
     * add their views again.
     */
    private void attach(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            removeAllViews();
            int itemCount = mAdapter.getItemCount();
            int size = mHoders.size();
            // First attach, when no holders are cached: every item gets a new holder of view type
            // 0, is bound at its position and has its view added at the same child index.
            if (size == 0) {
                for (int i = 0; i < itemCount; i++) {
                    BaseViewHolder baseViewHolder = mAdapter.createViewHolder(this, 0);
                    mHoders.put(i, baseViewHolder);
                    mAdapter.bindViewHolder(baseViewHolder, i);
                    addViewInLayout(baseViewHolder.itemView, i, generateLayoutParams(baseViewHolder.itemView.getLayoutParams()));
                }
            } else {
                // Later attaches reuse the holder cached for each position and create one only
                // where that slot is empty, then rebind it so its view shows the adapter's current
                // data.
                for (int i = 0; i < itemCount; i++) {
                    BaseViewHolder baseViewHolder = mHoders.get(i);
                    if (baseViewHolder == null) {
                        baseViewHolder = mAdapter.createViewHolder(this, 0);
                        mHoders.put(i, baseViewHolder);
                    }
                    mAdapter.bindViewHolder(baseViewHolder, i);
                    addViewInLayout(baseViewHolder.itemView, i, generateLayoutParams(baseViewHolder.itemView.getLayoutParams()));
                }
            }
            // addViewInLayout does not itself schedule a new layout, so the measure, layout and
            // redraw are requested here once all the views are in.
            requestLayout();
            invalidate();
        }

    }

    /**
     * Appends each view in list order through addView, so each one becomes the next child and
     * takes the cell that the current count gives to that index.
     */
    public void addViews(List<View> sub) {
        for (int i = 0; i < sub.size(); i++) {
            addView(sub.get(i));
        }
    }

    private int count = 0;

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params, although the layout below places
        // each child by the formulas alone and does not read the margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height spec is ignored, because the height is
        // always derived from the width and the child count.
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        // Each child is measured from its own layout params; onLayout later writes the cell size
        // into those params, so from the second pass onward children are measured at their cell
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = getRitoHeight(wSize);
        setMeasuredDimension(wSize, height);
    }

    /**
     * Maps the child count to a total height from the width. Example with width 300 and divider 6:
     * for 6 children the height is 300, a square; for 4 children it is (300 - 12) / 6 * 5 + 6 =
     * 246; for 2 it is (300 - 6) / 2 = 147.
     */
    private int getRitoHeight(int wSize) {
        float height = 0.0f;
        switch (getChildCount()) {
            case 1:
                height = wSize;
                break;
            case 2:
                height = (wSize - divider) * 1.0f / 2.0f;
                break;
            case 3:
                height = (wSize - divider) * 1.0f / 4.0f * 5.0f + divider;
                break;
            case 4:
                height = (wSize - 2 * divider) * 1.0f / 6.0f * 5.0f + divider;
                break;
            case 5:
                height = (wSize - 2 * divider) * 1.0f / 6.0f * 7.0f + divider;
                break;
            case 6:
                height = wSize;
                break;
            case 7:
                height = (wSize - 2 * divider) * 1.0f / 3.0f * 4.0f + 2 * divider;
                break;
            case 8:
                height = (wSize - 2 * divider) * 1.0f / 6.0f * 7.0f + 2 * divider;
                break;
            case 9:
                height = (wSize - 3 * divider) * 1.0f / 4.0f * 5.0f + 2 * divider;
                break;
        }
        // Counts outside 1 to 9, including an empty group, match no case and give a height of 0.
        return (int) height;

    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        super.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are positioned on every layout pass, also when this view's bounds stay the
        // same, so a relayout puts each child back in its cell.
        int childCount = getChildCount();
        Log.i("onLayout:", "child:" + childCount);
        // The bounds are reset on every pass from the measured size, so every child position comes
        // from the size measured in the pass just before.
        viewLeft = 0;
        viewTop = 0;
        viewRight = getMeasuredWidth();
        viewBottom = getMeasuredHeight();
        for (int i = 0; i < childCount; i++) {
            int left = getLeft(i, childCount);
            int top = getTop(i, childCount);
            int right = getRight(i, childCount);
            int bottom = getBottom(i, childCount);
            View childAt = getChildAt(i);
            // Writing the cell size into the child's params makes the next measureChild give the
            // child exactly this cell.
            LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.width = right - left;
            layoutParams.height = bottom - top;

            Log.i("onLayout:", "i:" + i + "l:" + left + "  t:" + top + "  r:" + right + "   b:" + bottom);
            childAt.layout(left, top, right, bottom);
            // After the last child, its bottom edge is stored as this view's own layout-params
            // height.
            if (i == childCount - 1) {
                getLayoutParams().height = bottom;
            }
        }
    }

    /**
     * Returns 0 for any cell on the left edge, including every count and index with no explicit
     * case. Example with width 300 and divider 6 and 4 children: index 2 is at (96 + 6) * 1 = 102
     * and index 3 at 102 * 2 = 204, where 96 is one third of 288.
     */
    private int getLeft(int index, int count) {
        switch (count) {
            case 2:
                if (index == 1) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + divider);
                }
                break;
            case 3:
                if (index == 2) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + divider);
                }
                break;
            case 4:
                if (index > 1) {
                    return (int) (((viewRight - viewLeft - 2 * divider) / 3.0f + divider) * (index - 1));
                }
                break;
            case 5:
                if (index == 1 || index == 2) {
                    return (int) (divider + ((viewRight - viewLeft - divider) / 3.0f) * 2);
                }
                if (index == 4) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + divider);
                }
                break;
            case 6:
                if (index == 1 || index == 2) {
                    return (int) (divider + ((viewRight - viewLeft - divider) / 3.0f) * 2);
                }
                if (index > 3) {
                    return (int) (((viewRight - viewLeft - 2 * divider) / 3.0f + divider) * (index - 3));
                }
                break;
            case 7:
                if (index == 0)
                    break;
                if ((index - 1) % 3 != 0) {
                    // The int cast covers only the cell step, and the truncated step is then
                    // multiplied by the column, so rounding is not carried across columns: for 9
                    // children at width 300 with divider 6, the step is (int) 76.5 = 76, giving
                    // lefts 0, 76, 152, 228.
                    return (int) ((viewRight - viewLeft - 2 * divider) / 3.0f + divider) * ((index - 1) % 3);
                }
                break;
            case 8:
                if (index == 0) break;
                if (index == 1)
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + divider);
                if ((index - 2) % 3 != 0) {
                    return (int) ((viewRight - viewLeft - 2 * divider) / 3.0f + divider) * ((index - 2) % 3);
                }
                break;
            case 9:
                if (index == 0) break;
                if ((index - 1) % 4 != 0) {
                    return (int) ((viewRight - viewLeft - 3 * divider) / 4.0f + divider) * ((index - 1) % 4);
                }
                break;
        }
        return 0;
    }

    /**
     * Returns viewRight, the full width, for any cell reaching the right edge and for any count
     * with no case. For 6 children at width 300 with divider 6, the top-left cell ends at 294 / 3
     * * 2 = 196, and the bottom row ends at 96, 198 and 300.
     */
    private int getRight(int index, int count) {
        switch (count) {
            case 2:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f);
                }
                break;
            case 3:
                if (index == 1) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f);
                }
                break;
            case 4:
                // With 4 children, index 1 ends at 96 * 1 + 0 = 96 and index 2 at 96 * 2 + 6 =
                // 198; index 0 and index 3 fall through to the full width.
                if (index > 0 && index < 3) {
                    return (int) (((viewRight - viewLeft - 2 * divider) / 3.0f) * index + divider * (index - 1));
                }
                break;
            case 5:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f * 2);
                }
                if (index == 3) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f);
                }
                break;
            case 6:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f * 2);
                }
                if (index > 2 && index < 5) {
                    return (int) ((viewRight - viewLeft - 2 * divider) / 3.0f * (index - 2) + divider * (index - 3));
                }
                break;
            case 7:
                if (index == 0) {
                    return (int) (viewRight);
                }
                if ((index - 1) % 3 + 1 < 3) {
                    return (int) (((viewRight - viewLeft - 2 * divider) / 3.0f) * ((index - 1) % 3 + 1) + divider * ((index - 1) % 3 + 1 - 1));
                }
                break;
            case 8:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f);
                }
                if (index == 1) {
                    return (int) (viewRight);
                }
                if ((index - 2) % 3 + 1 < 3) {
                    return (int) (((viewRight - viewLeft - 2 * divider) / 3.0f) * ((index - 2) % 3 + 1) + divider * ((index - 2) % 3 + 1 - 1));
                }
                break;
            case 9:
                if (index == 0) {
                    return (int) (viewRight);
                }
                if ((index) % 4 != 0) {
                    return (int) (((viewRight - viewLeft - 3 * divider) / 4.0f) * ((index) % 4) + divider * ((index) % 4 - 1));
                }
                break;
        }
        // Default right edge, the full measured width.
        return (int) (viewRight);
    }

    /**
     * Starts from viewTop and adds an offset only for cells below the first row; counts 1 and 2
     * have no case, so all their cells start at the top. For 6 children at width 300 with divider
     * 6, index 2 starts at 98 + 6 = 104 and indexes 3 to 5 start at 196 + 6 = 202.
     */
    private int getTop(int index, int count) {
        int top = (int) viewTop;
        switch (count) {
            case 3:
                if (index > 0) {
                    top = (int) (top + ((viewRight - viewLeft) / 2.0f / 6.0f * 9) + divider);
                }
                break;
            case 4:
                if (index > 0) {
                    top = (int) (top + ((viewRight - viewLeft) / 3.0f / 4.0f * 6 + divider));
                }
                break;
            case 5:
                if (index == 2) {
                    top = (int) (top + ((viewRight - viewLeft - divider) / 3.0f + divider));
                }
                if (index > 2) {
                    top = (int) (top + ((viewRight - viewLeft - divider) / 3.0f * 2 + divider));
                }
                break;
            case 6:
                if (index == 2) {
                    top = (int) (top + ((viewRight - viewLeft - divider) / 3.0f + divider));
                }
                if (index > 2) {
                    top = (int) (top + ((viewRight - viewLeft - divider) / 3.0f * 2 + divider));
                }
                break;
            case 7:
                if (index > 0) {
                    int layer = (index - 1) / 3 + 1;
                    // For 7 children, layer is 1 for indexes 1 to 3 and 2 for indexes 4 to 6. At
                    // width 300 with divider 6 that gives tops 200 + 6 = 206 and 200 + 12 + 100 =
                    // 312.
                    top = (int) (top + ((viewRight - viewLeft) / 12.0f * 8 + divider * layer + (layer - 1) * (viewRight - viewLeft) / 12.0f * 4));
                }
                break;
            case 8:
                if (index > 1) {
                    int layer = (index - 2) / 3;
                    if (layer == 0) {
                        top = (int) (top + ((viewRight - viewLeft - divider) / 2.0f + divider));
                    }
                    if (layer == 1) {
                        top = (int) (top + ((viewRight - viewLeft - divider) / 2.0f / 6.0f * 10 + 2 * divider));
                    }
                }
                break;
            case 9:
                if (index == 0) {
                    break;
                }
                // For 9 children, indexes 1 to 4 form layer 0 and indexes 5 to 8 form layer 1; at
                // width 300 with divider 6 their tops are 225 + 6 = 231 and 300 + 12 = 312.
                int layer = (index - 1) / 4;
                if (layer == 0) {
                    top = (int) (top + ((viewRight - viewLeft) / 12.0f * 9 + divider));
                }
                if (layer == 1) {
                    top = (int) (top + ((viewRight - viewLeft) + divider * 2));
                }
                break;
        }
        return top;
    }

    /**
     * Bottom edge per cell; it returns 0 for any count or index with no case, which makes that
     * child's height negative once top is subtracted. For 6 children at width 300 with divider 6,
     * indexes 0 and 2 end at 196, index 1 at 98, and the bottom row at 196 + 96 + 6 = 298.
     */
    private int getBottom(int index, int count) {
        switch (count) {
            case 1:
                return (int) (viewRight - viewLeft);
            case 2:
                return (int) ((viewRight - viewLeft - divider) / 2.0f);
            case 3:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 9);
                }
                if (index > 0) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 15 + divider);
                }
                break;
            case 4:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft) / 2.0f);
                }
                if (index > 0) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 10 + divider);
                }
                break;
            case 5:
                if (index == 0 || index == 2) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f * 2);
                }
                if (index == 1) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f);
                }
                if (index > 2) {
                    return (int) ((viewRight - viewLeft - divider) / 12.0f * 14 + divider);
                }
                break;
            case 6:
                if (index == 0 || index == 2) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f * 2);
                }
                if (index == 1) {
                    return (int) ((viewRight - viewLeft - divider) / 3.0f);
                }
                if (index > 2) {
                    // The bottom row starts below the two-thirds block and is one third of the
                    // width minus two dividers high, so its cells come out square like the row's
                    // widths.
                    return (int) ((viewRight - viewLeft - divider) / 3.0f * 2 + (viewRight - viewLeft - 2 * divider) / 3.0f + divider);
                }
                break;
            case 7:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 8);
                }
                if (index > 0 && index < 4) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 8 + (viewRight - viewLeft - 2 * divider) / 3.0f + divider);
                }
                if (index > 3) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 8 + (viewRight - viewLeft - 2 * divider) / 3.0f * 2 + 2 * divider);
                }
                break;
            case 8:
                if (index < 2) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f);
                }
                if (index > 1 && index < 5) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + divider + (viewRight - viewLeft - 2 * divider) / 3.0f);
                }
                if (index > 4) {
                    return (int) ((viewRight - viewLeft - divider) / 2.0f + 2 * divider + (viewRight - viewLeft - 2 * divider) / 3.0f * 2);
                }
                break;
            case 9:
                if (index == 0) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 9);
                }
                if (index > 0 && index < 5) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 9 + divider + (viewRight - viewLeft - 3 * divider) / 4.0f);
                }
                if (index > 4) {
                    return (int) ((viewRight - viewLeft) / 12.0f * 9 + 2 * divider + (viewRight - viewLeft - 3 * divider) / 2.0f);
                }
                break;
        }
        return 0;
    }


    /**
     * Registered with each adapter set through setAdapter; its onChanged only calls the base
     * method, so an adapter change does not by itself re-run attach.
     */
    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
        }
    };

    /**
     * Holders keyed by adapter position; attach fills it and computePosition walks it by the same
     * index to hit-test the drop point.
     */
    private SparseArray<BaseViewHolder> mHoders = new SparseArray<BaseViewHolder>(1);
    private final ArrayList<View> mMatchParentChildren = new ArrayList<View>(1);

    public void setAdapter(RecyclerView.Adapter<BaseViewHolder> adapter) {
        // The old adapter's observer is unregistered only when a new non-null adapter replaces it.
        if (mAdapter != null && adapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        // A null adapter leaves the current adapter, its observer and the child views in place.
        if (adapter != null) {
            this.mAdapter = adapter;
            this.mAdapter.registerAdapterDataObserver(mObserver);
            attach(adapter);
        }

    }

    private boolean isDrag;

    /**
     * While isDrag is true this reports -1 for every child; otherwise it gives the normal child
     * index.
     */
    @Override
    public int indexOfChild(View child) {
        if (!isDrag) {
            return super.indexOfChild(child);
        } else {
            return -1;
        }
    }

    private void swapView(View child, int a, int b) {
        Log.i("tag", "swapView a:b " + a + " :" + b);
    }

    /**
     * Returns the position of the first other holder whose rect in this view contains (x, y). If
     * none does, it returns the dragged child's own index, which means no move.
     */
    private int computePosition(int indexOfChild, int x, int y) {
        // Walks the holders in index order and returns the first match, so on a shared edge, where
        // rects touch when the divider is 0, the lower index wins because both checks include the
        // edges.
        for (int i = 0; i < mHoders.size(); i++) {
            if (i == indexOfChild) continue;
            Rect rect = new Rect();
            mHoders.get(i).itemView.getHitRect(rect);
            if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                return i;
            }
        }
        return indexOfChild;
    }

    /*-------------拖拽部分--------------*/
    View.DragShadowBuilder dragShadowBuilder;

    /**
     * invalidate leads to a redraw, and the redraw calls computeScroll again, so this repeats
     * until continueSettling returns false.
     */
    @Override
    public void computeScroll() {
        if (mDragHelper == null) {
            return;
        }
        if (mDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag helper decides whether a gesture starts a drag, so children receive touches
        // only while it declines to intercept.
        if (mDragHelper != null) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every event for this view so the helper sees the whole gesture;
        // without a helper the default ViewGroup handling applies.
        if (mDragHelper != null) {
            mDragHelper.processTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * ViewDragHelper 实现拖拽
     */

    class CallBack extends ViewDragHelper.Callback {
        /**
         * Accepts any child under the pointer, so every cell can be dragged.
         */
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            Log.i("tag::", "tryCaptureView:pointerid:" + pointerId);
            return true;
        }

        /**
         * Marks the drag as started, dims the child to half opacity and asks for a new layout.
         */
        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (state_drag) {
                return;
            }
            state_drag = true;
            requestLayout();
            capturedChild.setAlpha(0.5f);
            // Raising the child's Z draws it above the others and keeps its child index, which the
            // layout places by.
            capturedChild.setTranslationZ(1f);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - getPaddingLeft() - child.getWidth();
            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
            Log.i("tag::", "clampViewPositionHorizontal:left:" + left + "  dx:" + dx + "    min:" + newLeft);
            return newLeft;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The same clamp applied vertically between the top padding and the height minus that
            // padding minus the child's height.
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - topBound - child.getHeight();
            final int newTop = Math.min(Math.max(top, topBound), bottomBound);
            Log.i("tag::", "clampViewPositionVertical:top:" + top + "  dy:" + dy + "    min:" + newTop);
            return newTop;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Resets the drag flag and restores full opacity and Z before working out where the
            // child was dropped.
            state_drag = false;
            releasedChild.setAlpha(1f);
            releasedChild.setTranslationZ(0f);
            // The drop point is the centre of the child's current bounds; a child moved to
            // 102..198 by 156..256 is tested at (150, 206).
            int indexOfChild = AutoGridViewDrag.this.indexOfChild(releasedChild);
            int indexOfParent = computePosition(indexOfChild,
                    (int) (0.5 * (releasedChild.getLeft() + releasedChild.getRight())),
                    (int) (0.5 * (releasedChild.getTop() + releasedChild.getBottom())));
            Log.i("tag:", "onViewReleased:i-index  " + indexOfChild + ":" + indexOfParent + "   x y:" + (int) (0.5 * (releasedChild.getLeft() + releasedChild.getRight())) + "  " +
                    (int) (0.5 * (releasedChild.getTop() + releasedChild.getBottom())));
            // When the centre lies over another holder's cell, swapView is called with both
            // indexes and this view is laid out again at once; a drop over no other cell keeps the
            // child's own index and skips this.
            if (indexOfChild != indexOfParent) {
                swapView(releasedChild, indexOfChild, indexOfParent);
                // Lays this view out again at its current bounds, which puts the children back in
                // their cells.
                AutoGridViewDrag.this.layout(AutoGridViewDrag.this.getLeft(), AutoGridViewDrag.this.getTop(), AutoGridViewDrag.this.getRight(), AutoGridViewDrag.this.getBottom());
            }
            // Asks for a full measure and layout as well, which also runs after a drop that landed
            // over no other cell.
            requestLayout();
            invalidate();
        }
    }
}
