package com.caldenix.aaron.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that survives the data changing under a layout pass (RecyclerView's
 * "Inconsistency detected" error): that pass is dropped and the next one lays the list out.
 */
public class LinearLayoutManagerFix extends LinearLayoutManager {

    public LinearLayoutManagerFix(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
