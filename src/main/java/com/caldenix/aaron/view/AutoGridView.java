/*
 * Arranges one to nine children into fixed mosaic patterns, using cells derived from the view's
 * width and a divider gap. Children come either from a RecyclerView adapter through setAdapter,
 * which binds one holder per item and adds its itemView in position order, or from addViews.
 * onMeasure keeps the width from the spec and takes the height from getRitoHeight, which depends
 * only on that width and the child count. onLayout then sets the mLeft, mTop and mRight bounds and
 * asks getLeft, getTop, getRight and getBottom for each child's cell. For every helper, the index
 * is the child's position and count is the number of children.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.utils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据子 View 数量（1~9 个）按固定比例排布的宫格布局
 */

public class AutoGridView extends ViewGroup {

    private int count = 0;
    /**
     * Gap in pixels between neighbouring cells, used by every size and position formula below.
     */
    private int divider = 1;
    private RecyclerView.Adapter<BaseViewHolder> mAdapter;
    /**
     * Holders keyed by adapter position. They are kept across attach calls, so a later attach
     * rebinds them instead of creating new ones.
     */
    private SparseArray<BaseViewHolder> mHoders = new SparseArray<>(1);
    private final ArrayList<View> mMatchParentChildren = new ArrayList<>(1);

    /**
     * Bounds read by the cell helpers. onLayout sets mLeft and mTop to 0 and mRight to the
     * measured width, so mRight - mLeft in every formula is the view's width.
     */
    float mLeft;
    float mRight;
    float mTop;
    float mBottom;

    /**
     * Registered on whichever adapter setAdapter last accepted. Its onChanged only calls the base
     * method, so notify calls by themselves do not rebuild the children.
     */
    private RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
        }
    };

    public AutoGridView(Context context) {
        this(context, null);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attrs is null when the one-argument constructor is used, and obtainStyledAttributes
        // accepts that.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoGridView);
        if (a == null) {
            return;
        }

        // getDimension returns pixels as a float, which is truncated here. When auto_divider is
        // absent it yields 0, which replaces the field default of 1.
        divider = (int) a.getDimension(R.styleable.AutoGridView_auto_divider, 0);

        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void attach(RecyclerView.Adapter adapter) {
        // Reads the mAdapter field, not the parameter, so setAdapter must assign the field first.
        // With no adapter, the existing children are left alone.
        if (mAdapter == null) return;
        // Removes every child, including views added through addViews, before the adapter's items
        // are added back.
        removeAllViews();
        int count = mAdapter.getItemCount();
        // Holders are created on the first attach; later calls rebind the existing holders by
        // position, create any that are missing, and add their views again.
        if (mHoders.size() == 0) {
            for (int i = 0; i < count; i++) {
                // Always view type 0, so the adapter's getItemViewType is not consulted. Because
                // views are added at index i, each child index equals its adapter position.
                BaseViewHolder holder = mAdapter.createViewHolder(this, 0);
                mHoders.put(i, holder);
                mAdapter.bindViewHolder(holder, i);
                // addViewInLayout does not request a layout itself. The requestLayout and
                // invalidate after both loops cover all the views added here.
                addViewInLayout(holder.itemView, i, generateLayoutParams(holder.itemView.getLayoutParams()));
            }
        } else {
            // Holders at positions at or beyond the current item count stay in mHoders, but their
            // views are not added back.
            for (int i = 0; i < count; i++) {
                BaseViewHolder holder = mHoders.get(i);
                if (holder == null) {
                    holder = mAdapter.createViewHolder(this, 0);
                    mHoders.put(i, holder);
                }
                mAdapter.bindViewHolder(holder, i);
                addViewInLayout(holder.itemView, i, generateLayoutParams(holder.itemView.getLayoutParams()));
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Each addView requests a layout, and the resulting child count picks the pattern. A later
     * attach removes these views.
     */
    public void addViews(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, but their margins are never read,
        // because onLayout places each child at its computed cell.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size whatever the mode, and heightMeasureSpec plays no part in
        // this view's own height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured with their own LayoutParams. After the first layout those hold the
        // cell sizes that onLayout wrote, so later passes measure each child exactly at its cell
        // size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int height = getRitoHeight(width);

        setMeasuredDimension(width, height);
    }

    /**
     * Returns the total height for the current child count, with the float truncated to an int.
     * Each case sums rows of cells sized from the width, plus divider gaps. With w = 300 and
     * divider = 6: two children give (300 - 6) / 2 = 147, five give 288 / 6 * 7 + 6 = 342, and
     * nine give 282 / 4 * 5 + 12 = 364.5, truncated to 364. Zero children, or more than nine, give
     * 0.
     */
    private int getRitoHeight(int w){
        float height;
        switch (getChildCount()) {
            case 2:
                height = (w - divider) * 1.0f / 2;
                break;
            case 3:
                height = (w - divider) * 1.0f / 4 * 5 + divider;
                break;
            case 4:
                height = (w - 2 * divider) * 1.0f / 3 * 3 + divider;
                break;
            case 5:
                height = (w - 2 * divider) * 1.0f / 6 * 7 + divider;
                break;
            case 1:
            case 6:
                // One child is a full-width square, and six children fill a square block, so both
                // are exactly as tall as they are wide.
                height = w;
                break;
            case 7:
                height = (w - 2 * divider) * 1.0f / 3 * 4 + 2 * divider;
                break;
            case 8:
                height = (w - 2 * divider) * 1.0f / 6 * 7 + 2 * divider;
                break;
            case 9:
                height = (w - 3 * divider) * 1.0f / 4 * 5 + 2 * divider;
                break;
            default:
                height = 0;
                break;

        }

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
        // Positions are recomputed on every layout pass.
        int childCount = getChildCount();
        Log.i("onLayout:",
                "child:" + childCount);

        // The cell helpers read these fields rather than taking bounds as arguments, so the fields
        // must be set before the loop. Starting from 0 makes every position relative to this
        // view's own origin.
        mLeft = 0;
        mTop = 0;
        mRight = getMeasuredWidth();
        mBottom = getMeasuredHeight();

        for (int i = 0; i < childCount; i++) {
            int left = getLeft(i, childCount);
            int top = getTop(i, childCount);
            int right = getRight(i, childCount);
            int bottom = getBottom(i, childCount);

            View view = getChildAt(i);
            LayoutParams layoutParams = view.getLayoutParams();
            // Writing the cell size into the child's LayoutParams requests no layout. It takes
            // effect the next time onMeasure measures the children.
            layoutParams.width = right - left;
            layoutParams.height = bottom - top;

            Log.i("onLayout:",
                    "i:" + i + "l:" + left + "  t:" + top + "  r:" + right + "   b:" + bottom);
            view.layout(left, top, right, bottom);

            // After the last child, this view's own LayoutParams height is set to that child's
            // bottom, so the parent sees a fixed height on its next measure pass. For three
            // children with width 300 and divider 6, that value is 381. This view must already
            // have LayoutParams from its parent.
            if(i == childCount - 1){
                getLayoutParams().height = bottom;
            }
        }
    }

    /**
     * Returns the left edge of cell index. Any case that matches no branch falls through to 0, so
     * first-column cells and full-width cells need no branch of their own. Multi-row cases reduce
     * the index to a column number.
     */
    private int getLeft(int index, int count) {
        switch (count) {
            /**
             * +--------+
             * | 0 | 1  |
             * +--------+
             */
            case 2:
                if (index == 1) {
                    return (int) ((mRight - mLeft - divider) / 2f + divider);
                }
                break;
            case 3:
                if (index == 2) {
                    return (int) ((mRight - mLeft - divider) / 2f + divider);
                }
                break;
            case 4:
                if (index > 1) {
                    // For four children the second row begins at index 1, so index - 1 is the
                    // column. With width 300 and divider 6, index 3 gives (96 + 6) * 2 = 204.
                    return (int) (((mRight - mLeft - divider * 2) / 3f + divider) * (index - 1));
                }
                break;
            case 5:
                // For five and six children, indices 1 and 2 stack to the right of the large
                // square at index 0. They begin one divider past two thirds of the width minus the
                // divider, at 202 for width 300 and divider 6.
                if (index == 1 || index == 2) {
                    return (int) ((mRight - mLeft - divider) / 3f * 2 + divider);
                }
                if (index == 4) {
                    return (int) ((mRight - mLeft - divider) / 2f + divider);
                }
                break;
            case 6:
                if (index == 1 || index == 2) {
                    return (int) ((mRight - mLeft - divider) / 3f * 2 + divider);
                }
                if (index > 3) {
                    // For six children, indices 4 and 5 are columns 1 and 2 of the bottom row of
                    // three.
                    return (int) (((mRight - mLeft - 2 * divider) / 3f + divider) * (index - 3));
                }
                break;
            /**
             * +-------------+
             * |    0        |
             * | 1 | 2 | 3   |
             * | 4 | 5 | 6   |
             * +-------------+
             */
            case 7:
                if (index == 0) {
                    break;
                }

                int per = (index - 1) % 3;
                if (per != 0) {
                    // The cast binds before the multiplication, so the column step is truncated to
                    // whole pixels and then multiplied. For index 5, with width 300 and divider 6:
                    // per = 1, and (int) (96 + 6) * 1 = 102.
                    return (int) ((mRight - mLeft - divider * 2) / 3f + divider) * per;
                }
                break;
            case 8:
                if (index == 0) {
                    break;
                }
                if (index == 1) {
                    // For eight children, indices 0 and 1 are two half-width squares, so only
                    // index 1 is offset. The six cells below start at index 2, which is why the
                    // column is (index - 2) % 3.
                    return (int) ((mRight - mLeft - divider) / 2f + divider);
                }
                per = (index - 2) % 3;
                if (per != 0) {
                    return (int) ((mRight - mLeft - divider * 2) / 3f + divider) * per;
                }
                break;

            case 9: {
                if (index == 0) {
                    break;
                }
                // Below the full-width banner at index 0, the next eight cells form two rows of
                // four, with (index - 1) % 4 as the column.
                per = (index - 1) % 4;
                if (per != 0) {
                    return (int) ((mRight - mLeft - divider * 3) / 4f + divider) * per;
                }
            }
            break;
        }

        return 0;
    }

    /**
     * Returns the right edge. Unmatched cases fall through to mRight, so banners and last-column
     * cells reach the right bound. A cell ends after its column count of cell widths plus one
     * divider fewer than that count. For four children with width 300 and divider 6, index 2 ends
     * at 96 * 2 + 6 = 198.
     */
    private int getRight(int index, int count) {
        switch (count) {
            /**
             * +--------+
             * | 0 | 1  |
             * +--------+
             */
            case 2:
                if (index == 0) {
                    // Half of the width minus one divider, so the two squares are separated by
                    // exactly one divider: 147 against 153 for width 300 and divider 6.
                    return (int) ((mRight - mLeft - divider) / 2f);
                }
                break;
            case 3:
                if (index == 1) {
                    return (int) ((mRight - mLeft - divider) / 2f);
                }
                break;
            case 4:
                if (index > 0 && index < 3) {
                    return (int) (((mRight - mLeft - 2 * divider) / 3f) * index + (index - 1) * divider);
                }
                break;
            case 5:
                if (index == 0) {
                    // The large square at index 0 spans two thirds of the width minus the divider,
                    // 196 for width 300 and divider 6.
                    return (int) ((mRight - mLeft - divider) / 3f * 2);
                }
                if (index == 3) {
                    return (int) ((mRight - mLeft - divider) / 2f);
                }

                break;
            case 6:
                if (index == 0) {
                    return (int) ((mRight - mLeft - divider) / 3f * 2 );
                }
                if (index > 2 && index < 5) {
                    // Indices 3 and 4 are columns 1 and 2 of the bottom row. They end at 96 and
                    // 198 for width 300 and divider 6, and index 5 takes mRight.
                    return (int) ((mRight - mLeft - 2 * divider) / 3f *( index- 2 ) + (index - 3) * divider);
                }
                break;
            /**
             * +-------------+
             * |    0        |
             * | 1 | 2 | 3   |
             * | 4 | 5 | 6   |
             * +-------------+
             */
            case 7:
                if (index == 0) {
                    break;
                }

                // Reassigns the parameter to a 1-based column, so column 3 falls through to
                // mRight. Index 4 becomes column 1.
                index = (index - 1) % 3 + 1;
                if (index < 3) {
                    return (int) (((mRight - mLeft - divider * 2) / 3f) * index + (index - 1) * divider);
                }
                break;
            case 8:
                if (index == 0) {
                    return (int) ((mRight - mLeft - divider) / 2f);
                }
                if (index == 1) {
                    break;
                }

                index = (index - 2) % 3 + 1;
                if (index < 3) {
                    return (int) (((mRight - mLeft - divider * 2) / 3f) * index + (index - 1) * divider);
                }
                break;

            case 9:
                if (index == 0) {
                    break;
                }
                // index % 4 gives columns 1 to 3 for the first three cells of each row and 0 for
                // the fourth, which takes mRight. This agrees with getLeft's (index - 1) % 4
                // because the rows start at indices 1 and 5.
                index = index % 4;
                if (index != 0) {
                    return (int) (((mRight - mLeft - divider * 3) / 4f) * index + (index - 1) * divider);
                }
                break;


        }

        return (int) mRight;
    }

    /**
     * Returns the top edge. Unmatched cases fall through to mTop, which covers every cell in the
     * first row.
     */
    private int getTop(int index, int count) {
        switch (count) {
            /**
             * +--------+
             * | 0 | 1  |
             * +--------+
             */
            case 2:
                return (int) mTop;

            case 3:
                if (index > 0) {
                    // W / 2 / 6 * 9 is three quarters of the width, which is the banner's height.
                    // The two cells below therefore start one divider under it, at 231 for width
                    // 300 and divider 6.
                    return (int) (mTop + (mRight - mLeft) / 2f / 6f * 9 + divider);
                }
                break;
            case 4:
                /*第二行*/
                if (index > 0) {
                    // (W / 3 / 4) * 8 is two thirds of the width, the same as the banner's bottom
                    // in getBottom, so the row of three starts one divider lower.
                    return (int) (mTop + ((mRight - mLeft) / 3f / 4f) * 8 + divider);
                }
                break;
            case 5:
                /*第二行*/
                if (index == 2) {
                    return (int) (mTop + ((mRight - mLeft - divider) / 3f + divider));
                }
                /*第三行*/
                if (index > 2) {
                    return (int) (mTop + (mRight - mLeft - divider) / 3f * 2 + divider);
                }
                break;
            case 6:
                if (index == 2) {
                    return (int) (mTop + ((mRight - mLeft - divider) / 3f + divider));
                }

                if (index > 2) {
                    return (int) (mTop + (mRight - mLeft - divider) / 3f * 2 + divider);
                }
                break;
            /**
             * +-------------+
             * |    0        |
             * | 1 | 2 | 3   |
             * | 4 | 5 | 6   |
             * +-------------+
             */
            case 7:
                if (index > 0) {
                    int row = (index - 1) / 3 + 1;

                    // row is 1 or 2. The top is the two-thirds banner, plus one divider per row,
                    // plus a third of the width for each earlier row. With width 300 and divider
                    // 6, row 1 starts at 206 and row 2 at 200 + 12 + 100 = 312.
                    return (int) (mTop + ((mRight - mLeft) / 12f * 8 + divider * row + (row - 1) * (mRight - mLeft) / 12f * 4));
                }
                break;
            case 8:
                if (index > 1) {
                    int row = (index - 2) / 3;
                    // For width 300 and divider 6, row 0 starts one divider below the half-width
                    // squares, at 153. Row 1 starts at 12 + 147 / 6 * 10 = 257.
                    if(row == 0)
                        return (int) (mTop +  (mRight - mLeft - divider) / 2f + divider);
                    if(row == 1)
                        return (int) (mTop +  divider * 2+ (mRight - mLeft - divider) / 2f / 6f * 10);
                }
                break;

            case 9: {
                if (index == 0) {
                    break;
                }
                // With width 300 and divider 6, row 0 under the banner starts at 6 + 225 = 231 and
                // row 1 at 300 + 12 = 312. The final return is reached only for an index above 8.
                int row = (index - 1) / 4;
                if(row == 0)
                    return (int) (mTop +  divider + (mRight - mLeft) / 12f * 9 );
                if(row == 1)
                    return (int) (mTop + mRight - mLeft + divider * 2);

                return (int) mTop;
            }
        }

        return (int) mTop;
    }


    /**
     * Returns the bottom edge. Unlike the other helpers, an unmatched case yields 0, so with more
     * than nine children every cell has zero height.
     */
    private int getBottom(int index, int count) {
        switch (count) {
            /**
             * +--------+
             * | 0 | 1  |
             * +--------+
             */
            case 1:
                return (int) (mRight - mLeft);
            case 2:
                return (int) ((mRight - mLeft - divider) / 2f);
            case 3:
                if (index == 0) {
                    return (int) ((mRight - mLeft) / 12f * 9);
                }

                if (index > 0) {
                    // The lower pair ends at five quarters of the width plus a divider: 375 + 6 =
                    // 381 for width 300 and divider 6.
                    return (int) ((mRight - mLeft) / 12f * 15 + divider);
                }
                break;
            case 4:

                if (index == 0) {
                    return (int) ((mRight - mLeft) / 3f * 2);
                }
                if (index > 0) {
                    return (int) (mRight - mLeft + divider);
                }
                break;
            case 5:
                if (index == 0 || index == 2) {
                    return (int) ((mRight - mLeft - divider) / 3f * 2);
                }
                if (index == 1) {
                    return (int) ((mRight - mLeft - divider) / 3f);
                }
                if (index > 2) {
                    // With width 300 and divider 6 this is 343 + 6 = 349, so the bottom pair,
                    // starting at 202, are 147-pixel squares like their widths.
                    return (int) ((mRight - mLeft - divider) / 12f * 14 + divider);
                }
                break;
            case 6:
                if (index == 0 || index == 2) {
                    return (int) ((mRight - mLeft - divider) / 3f * 2);
                }
                if (index == 1) {
                    return (int) ((mRight - mLeft - divider) / 3f);
                }
                if (index > 2) {
                    // The large square's bottom plus one cell of the three-column row plus a
                    // divider: 196 + 96 + 6 = 298 for width 300 and divider 6.
                    return (int) ((mRight - mLeft - divider) / 3f * 2 + (mRight - mLeft - 2 * divider) / 3f + divider);
                }
                break;
            /**
             * +-------------+
             * |    0        |
             * | 1 | 2 | 3   |
             * | 4 | 5 | 6   |
             * +-------------+
             */
            case 7:
                if (index == 0) {
                    return (int) ((mRight - mLeft) / 12f * 8);
                }

                if (index > 0 && index < 4) {
                    // Banner height, plus a divider, plus one third-width cell. Per row, the
                    // bottoms are 302 and 404 for width 300 and divider 6.
                    return (int) ((mRight - mLeft - 2 * divider) / 3f + (mRight - mLeft) / 12f * 8 + divider);
                }

                if (index > 3) {
                    return (int) ((mRight - mLeft - 2 * divider) / 3f * 2 + (mRight - mLeft) / 12f * 8 + 2 * divider);
                }
                break;
            case 8:
                if (index < 2) {
                    return (int) ((mRight - mLeft - divider) / 2f);
                }

                if (index > 1 && index < 5) {
                    // Under the squares, each row adds a divider and one third-width cell. This
                    // gives 249 and 351 for width 300 and divider 6.
                    return (int) ((mRight - mLeft - divider) / 2f + divider + (mRight - mLeft - 2 * divider) / 3f);
                }

                if (index > 4) {
                    return (int) ((mRight - mLeft - divider) / 2f + 2 * divider + (mRight - mLeft - 2 * divider) / 3f * 2);
                }
                break;
            case 9:
                if (index == 0) {
                    return (int) ((mRight - mLeft) / 12f * 9);
                }

                if (index > 0 && index < 5) {
                    return (int) ((mRight - mLeft) / 12f * 9 + divider + (mRight - mLeft - 3 * divider) / 4f);
                }

                if (index > 4) {
                    // Banner height, plus two dividers, plus two quarter-width cells: 225 + 12 +
                    // 141 = 378 for width 300 and divider 6.
                    return (int) ((mRight - mLeft) / 12f * 9 + 2 * divider + (mRight - mLeft - 3 * divider) / 2f);
                }
                break;
        }

        return 0;
    }

    /**
     * A null adapter is ignored, leaving the current adapter and children in place. The observer
     * moves from the old adapter to the new one before attach runs against the field just
     * assigned. Passing the same adapter again unregisters the observer, registers it again and
     * rebuilds the children.
     */
    public void setAdapter(RecyclerView.Adapter<BaseViewHolder> mAdapter) {
        if (this.mAdapter != null && mAdapter != null) {
            this.mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        if (mAdapter != null) {
            this.mAdapter = mAdapter;
            this.mAdapter.registerAdapterDataObserver(mObserver);
            attach(mAdapter);
        }
    }
}
