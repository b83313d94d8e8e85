/*
 * Drives long-press vertical drag reordering for a RecyclerView while keeping the last row fixed.
 * It passes each accepted move on to an ItemTouchFloatingAdapter. Swiping is off. A dragged row is
 * dimmed in onSelectedChanged and restored to full opacity in clearView.
 */
package com.caldenix.aaron.view.swipe;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final ItemTouchFloating.ItemTouchFloatingAdapter mAdapter;
    public ItemMoveCallback(ItemTouchFloating.ItemTouchFloatingAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // the last item stays in place
        int last = recyclerView.getAdapter().getItemCount() - 1;
        // With 5 items, last is 4: a move from 1 to 2 is passed on. A move from 3 to 4 or from 4
        // to 3 is refused, and the adapter is not told.
        boolean bool = last != source.getAdapterPosition() && last != target.getAdapterPosition();
        if (bool) {
            mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        return bool;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Only a swipe leads here, and swipes are disabled by the zero swipe flags and
        // isItemViewSwipeEnabled.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (actionState) {
            case ItemTouchHelper.ACTION_STATE_DRAG:
                // The item count comes from mAdapter only when it is also a RecyclerView.Adapter;
                // otherwise a drag start is ignored.
                if(mAdapter instanceof RecyclerView.Adapter){
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) mAdapter;
                    int last = adapter.getItemCount() - 1;
                    // This means the row is not the last one. With 5 items, positions 0 to 3 dim
                    // to 0.65 and start the drag through super, while position 4 gets neither.
                    // Other action states never reach super.
                    if (viewHolder.getAdapterPosition() <= last-1) {
                        viewHolder.itemView.setAlpha(0.65f);
                        super.onSelectedChanged(viewHolder,actionState);
                    }
                }
                break;
        }
    }

}
