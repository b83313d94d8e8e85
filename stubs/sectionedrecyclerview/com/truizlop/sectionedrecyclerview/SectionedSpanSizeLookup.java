// Stand-in for the sectioned RecyclerView adapter library (com.truizlop:sectionedrecyclerview, not served):
// the grid span lookup that gives a section's header the whole row.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.GridLayoutManager;

/** Section headers take the full row of the grid; items take one span. */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isSectionHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
    }
}
