package com.caldenix.aaron.view;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid of spanCount columns; rows that take the whole width
 * (headers, footers) get none.
 */
public class GridSpacingSuperStarDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final RecyclerView.Adapter adapter;

    public GridSpacingSuperStarDecoration(int spanCount, int spacing, RecyclerView.Adapter adapter) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        int column = position % spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.getSpanSize() >= spanCount) {
                return;
            }
            column = lp.getSpanIndex();
        }
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        outRect.bottom = spacing;
    }
}
