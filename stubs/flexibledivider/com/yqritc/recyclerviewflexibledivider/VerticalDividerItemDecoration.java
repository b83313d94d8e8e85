// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider), which is not
// served: draws a vertical line of the given size and colour right of each item of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void setOffsets(Rect outRect, int size) {
        // In this stub the gap always goes right of the item, even in a reversed layout, where the
        // library puts it on the left instead.
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected void bounds(View child, RecyclerView parent, Rect out) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        out.set(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
