/*
 * When a row asks for the context menu, showContextMenuForChild stores its adapter position and
 * item id, and getContextMenuInfo hands that record to the menu callbacks, which can cast it to
 * RecyclerViewContextMenuInfo.
 */
package com.caldenix.aaron.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

/**
 * A list that opens the screen's context menu for a row, telling the menu which row it was.
 */
public class ContextMenuRecyclerView extends RecyclerView {
    /**
     * Null until the first menu request for a row, then replaced on each request.
     */
    private RecyclerViewContextMenuInfo mContextMenuInfo;

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        int position = getChildAdapterPosition(originalView);
        // A negative position means the view is not a bound row, so no menu opens and the stored
        // info stays as it was.
        if (position >= 0) {
            // NO_ID when there is no adapter; otherwise the adapter's id, which is also NO_ID for
            // adapters without stable ids.
            long id = getAdapter() == null ? NO_ID : getAdapter().getItemId(position);
            mContextMenuInfo = new RecyclerViewContextMenuInfo(position, id);
            return super.showContextMenuForChild(originalView);
        }
        return false;
    }

    public static class RecyclerViewContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public final int position;
        public final long id;

        public RecyclerViewContextMenuInfo(int position, long id) {
            this.position = position;
            this.id = id;
        }
    }
}
