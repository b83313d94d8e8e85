/*
 * LinearLayoutManager subclass that adds no behaviour; each constructor passes its arguments
 * straight to the matching superclass constructor, so it lays out exactly as LinearLayoutManager
 * does.
 */
package com.caldenix.aaron.adapter.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

@Deprecated
public class MLinearLayoutManager extends LinearLayoutManager {

    public MLinearLayoutManager(Context context) {
        super(context);
    }

    public MLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * This is the constructor RecyclerView uses when the manager is named in a layout's
     * layoutManager attribute.
     */
    public MLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
