/*
 * Describes a block of rows for BaseMultiModeAdapter: its layout, an optional type and its row
 * count. It also holds the per-row hooks the adapter forwards (binding, grid span, margins, attach
 * and detach), each given the row's position inside the block.
 */
package com.welranix.adapter.adapter;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One block of a BaseMultiModeAdapter list: getItemCount rows, all with the layout layoutId, each
 * filled by bindData with its position inside the block (0 for the block's first row).
 * type tells apart blocks that share a layout but must not share recycled views.
 */
public abstract class BaseMultiMode {

    private final int layoutId;
    @NonNull
    private final String type;

    public BaseMultiMode(int layoutId) {
        this(layoutId, "");
    }

    public BaseMultiMode(int layoutId, @Nullable String type) {
        this.layoutId = layoutId;
        // A null type is stored as empty, the same as no type.
        this.type = type == null ? "" : type;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @NonNull
    public String getType() {
        return type;
    }

    /**
     * View type of the block's rows: the layout, or layout and type when a type is given.
     */
    public int getItemViewType() {
        // Blocks without a type share a view type, and so recycled views, with every other untyped
        // block of the same layout. With a type, layout 100 and type a give the hash of "100:a".
        return type.isEmpty() ? layoutId : (layoutId + ":" + type).hashCode();
    }

    /**
     * Number of rows of the block, read when the block is put in the list.
     */
    public int getItemCount() {
        return 1;
    }

    public abstract void bindData(@NonNull BaseHolder holder, int position);

    /**
     * Span of a row in a grid; the whole width by default.
     */
    public int getGridSpanSize(int spanCount, int position) {
        // With spanCount 4, returning 2 puts two rows side by side; this is asked only when the
        // adapter was made with modeLayout.
        return spanCount;
    }

    /**
     * Margins of a row, set into outRect; none by default.
     */
    public void getItemOffsets(@NonNull Rect outRect, int position) {
    }

    public void onViewAttachedToWindow(@NonNull BaseHolder holder, int position) {
    }

    public void onViewDetachedFromWindow(@NonNull BaseHolder holder, int position) {
    }
}
