/*
 * Feeds the sectioned base adapter from a list of SuperStarList.ListEntity sections. The section
 * count is the list size, each header shows its section's prefix, and the rows under it are that
 * entity's data list. Binding a row fills a StarHolder with picture, name and school count, and
 * sets a click that opens SuperStarDetailActivity with that star. Sections only ever grow:
 * addItemList appends and redraws everything.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.SuperStarDetailActivity;
import com.caldenix.aaron.model.level.SuperStarList;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.view.ImageViewX;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV page's list (TVDetailActivity; SuperStarListAdapter adds a head view): a header per
 * section (its prefix), then its stars; a star opens its detail page.
 */
public class TVDetailAdapter extends SectionedRecyclerViewAdapter<TVDetailAdapter.HeaderHolder, TVDetailAdapter.StarHolder> {

    /**
     * Used by every row bind, both to load pictures and to start the detail screen.
     */
    private final FragmentActivity activity;
    private final List<SuperStarList.ListEntity> sections = new ArrayList<>();

    public TVDetailAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends rather than replaces, so passing the same sections twice shows them twice.
     */
    public void addItemList(List<? extends SuperStarList.ListEntity> list) {
        sections.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return sections.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<SuperStarList.ListEntity.DataEntity> data = sections.get(section).getData();
        // A section whose data is null counts as empty: its header shows with no rows under it.
        return data == null ? 0 : data.size();
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_section, parent, false));
    }

    @Override
    protected StarHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new StarHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_superstar, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        // Only the title is set here; SuperStarListAdapter calls this first and then fills extra.
        holder.title.setText(sections.get(section).getPrefix());
    }

    @Override
    protected void onBindItemViewHolder(StarHolder holder, int section, int position) {
        // position indexes the section's own data list, not the whole adapter. The star is
        // captured for the click listener below.
        final SuperStarList.ListEntity.DataEntity star = sections.get(section).getData().get(position);
        holder.bind(activity, star.getThumb(), star.getName(), star.getSchool_count());
        // Replaced on each bind, so a recycled cell opens the star it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperStarDetailActivity.startActivity(activity, star);
            }
        });
    }

    /** A section's title row (item_star_section). */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView title;
        /**
         * The container that SuperStarListAdapter fills for section 0; this class never touches
         * it.
         */
        final ViewGroup extra;

        public HeaderHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.star_section_title);
            extra = (ViewGroup) itemView.findViewById(R.id.star_section_extra);
        }
    }

    /** A star's cell (item_superstar): picture, name, number of dances. */
    public static class StarHolder extends RecyclerView.ViewHolder {
        final ImageViewX thumb;
        final TextView name;
        final TextView count;

        public StarHolder(View itemView) {
            super(itemView);
            thumb = (ImageViewX) itemView.findViewById(R.id.superstar1_thumb);
            name = (TextView) itemView.findViewById(R.id.superstar1_title);
            count = (TextView) itemView.findViewById(R.id.superstar1_school_count);
        }

        void bind(FragmentActivity activity, String picture, String starName, String schoolCount) {
            HttpTools.setBitmap(activity, picture, thumb);
            name.setText(starName);
            // The count string is shown as given, followed by a fixed suffix.
            count.setText(schoolCount + " 支舞");
        }
    }
}
