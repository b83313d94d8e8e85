/*
 * An ItemTouchHelper built from an adapter, which it wraps in ItemMoveCallback for drag
 * reordering; the interfaces set what adapters and holders must provide.
 */
package com.caldenix.aaron.view.swipe;

import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchFloating extends ItemTouchHelper {

    private ItemTouchFloating(Callback callback) {
        super(callback);
    }

    public ItemTouchFloating(ItemTouchFloatingAdapter adapter) {
        this(new ItemMoveCallback(adapter));
    }

    public interface ItemTouchFloatingAdapter {
        void onItemDismiss(int position);
        void onItemMove(int fromPosition, int toPosition);
    }

    public interface ItemTouchFloatingHolder {
        void onSelected();
        void onClear();
    }



}
