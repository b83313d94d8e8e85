/*
 * Shows TVDetailAdapter's star sections. Each time section 0's header is bound, it moves one
 * caller-made view into that header's extra container.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.model.level.SuperStarList;

import java.util.List;

/**
 * The star list (SuperStarListActivity): TVDetailAdapter's sections and stars, with the hot stars'
 * view the screen made under the first section's title.
 */
public class SuperStarListAdapter extends TVDetailAdapter {

    private View hotView;

    public SuperStarListAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(activity);
    }

    /** The sections, and the view shown under the first section's title. */
    public void addItemList(List<SuperStarList.ListEntity> list, View firstHeaderView) {
        hotView = firstHeaderView;
        // Resolves to the inherited one-argument overload, which appends the sections and
        // notifies.
        addItemList(list);
    }

    /** Nothing to let go: the adapter holds no request or listener of its own. */
    public void onDestroy() {
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        super.onBindSectionHeaderViewHolder(holder, section);
        // Cleared on every bind because header holders are recycled: a holder reused for a later
        // section must not keep the hot view.
        holder.extra.removeAllViews();
        if (section == 0 && hotView != null) {
            // A view can have only one parent, so the hot view is taken out of the header holder
            // it was in before addView; addView would throw otherwise.
            if (hotView.getParent() != null) {
                ((ViewGroup) hotView.getParent()).removeView(hotView);
            }
            holder.extra.addView(hotView);
        }
    }
}
