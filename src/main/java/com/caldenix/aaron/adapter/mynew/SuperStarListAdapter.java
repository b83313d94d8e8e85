package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.SuperStarDetailActivity;
import com.caldenix.aaron.model.level.SuperStarList;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The star list (SuperStarListActivity): a header per section with its prefix, then the section's
 * stars three to a row; the first section's header also holds the hot stars' view the screen made.
 * A star opens its detail page.
 */
public class SuperStarListAdapter extends SectionedRecyclerViewAdapter<TVDetailAdapter.HeaderHolder, TVDetailAdapter.StarHolder> {

    private final FragmentActivity activity;
    private final List<SuperStarList.ListEntity> sections = new ArrayList<>();
    private View hotView;
    private boolean destroyed;

    public SuperStarListAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
    }

    /** The sections, and the view shown under the first section's title. */
    public void addItemList(List<SuperStarList.ListEntity> list, View firstHeaderView) {
        sections.addAll(list);
        hotView = firstHeaderView;
        notifyDataSetChanged();
    }

    /** The screen is gone: star taps no longer open anything. */
    public void onDestroy() {
        destroyed = true;
    }

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<SuperStarList.ListEntity.DataEntity> data = sections.get(section).getData();
        return data == null ? 0 : data.size();
    }

    @Override
    protected TVDetailAdapter.HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TVDetailAdapter.HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_section, parent, false));
    }

    @Override
    protected TVDetailAdapter.StarHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TVDetailAdapter.StarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_superstar, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(TVDetailAdapter.HeaderHolder holder, int section) {
        holder.title.setText(sections.get(section).getPrefix());
        holder.extra.removeAllViews();
        if (section == 0 && hotView != null) {
            if (hotView.getParent() != null) {
                ((ViewGroup) hotView.getParent()).removeView(hotView);
            }
            holder.extra.addView(hotView);
        }
    }

    @Override
    protected void onBindItemViewHolder(TVDetailAdapter.StarHolder holder, int section, int position) {
        final SuperStarList.ListEntity.DataEntity star = sections.get(section).getData().get(position);
        holder.bind(activity, star.getThumb(), star.getName(), star.getSchool_count());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!destroyed) {
                    SuperStarDetailActivity.startActivity(activity, star);
                }
            }
        });
    }
}
