/*
 * Shows search results grouped into sections. Each SearchSuperStarBean in mData is a header row
 * showing its prefix, followed by one body row for each SuperStarBean in its data list. The class
 * implements SectionScrollAdapter so a side letter bar can map between section indices and flat
 * row positions. Each section counts as its body rows plus one header, and positionFromSection and
 * sectionFromPosition walk the sections summing those counts. getLetterPosition scans header rows
 * for a prefix containing the letter. Body rows show an icon, a name and a count, and open the
 * detail screen on tap.
 */
package com.caldenix.aaron.adapter.search;

import android.view.View;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseListHearderBodyAdapter;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.SearchSuperStarBean;
import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.details.UserIconView;
import com.caldenix.utils.slidebar.SectionScrollAdapter;

import java.util.List;

public class SuperStarAdapter extends BaseListHearderBodyAdapter<SearchSuperStarBean> implements SectionScrollAdapter {

    @Override
    protected BaseViewHolder getHolderHearder(View v, int viewType) {
        return new ViewHolderHearder(v);
    }

    @Override
    protected BaseViewHolder getHolderHearderBody(View v, int viewType) {
        return new ViewHolderBody(v);
    }

    public int getLetterPosition(String lettter) {
        // Linear scan over all rows; returns the first header row whose prefix contains the
        // letter, or -1 if none does.
        for (int i = 0; i < getItemCount(); i++) {
            if (isSectionHeaderPosition(i)) {
                // Converts the flat row index to a section index into mData.
                int po = getHeaderPosition(i);
                String prefix = mData.get(po).getPrefix();
                if (!StringUtils.isNull(prefix) && prefix.contains(lettter)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewBaseHolder(BaseViewHolder holder, int positionr) {
        // Both row kinds need the section index, and body rows also need their index within that
        // section.
        int heardPosition = getHeaderPosition(positionr);
        if (holder instanceof ViewHolderHearder) {
            holder.setData(heardPosition);
        } else if (holder instanceof ViewHolderBody) {
            int boderyPosition = getHeaderBodyPosition(positionr);
            holder.setData(heardPosition, boderyPosition);
        }
    }

    @Override
    protected int getHearderCount() {
        return mData.size();
    }

    @Override
    protected int getHearderBodyCount(int heardPosition) {
        // A null data list counts as an empty section, so its header still shows, with no body
        // rows.
        if (mData.get(heardPosition).getData() != null) {
            return mData.get(heardPosition).getData().size();
        }
        return 0;
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public String getSectionTitle(int section) {
        String key = mData.get(section).getPrefix();
        // The letter bar shows only the first character; a one-character or empty prefix is
        // returned unchanged.
        if (key.length() > 1) {
            return key.substring(0, 1);
        }
        return key;

    }

    /**
     * Each earlier section adds its header plus its bodies; with body counts 2 and 3, section 2
     * starts at (2+1)+(3+1)=7.
     */
    public int positionFromSection(int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += getHearderBodyCount(i) + 1;
        }
        return position;
    }

    /**
     * With body counts 2 and 3, rows 0 to 2 map to section 0 and rows 3 to 6 to section 1; a
     * larger position clamps to the last section.
     */
    public int sectionFromPosition(int position) {
        int curr_num = 0;
        for (int i = 0; i < mData.size(); i++) {
            curr_num += getHearderBodyCount(i) + 1;
            if (position < curr_num) {
                return i;
            }
        }
        return mData.size() - 1;
    }

    @Override
    public int getSectionWeight(int section) {
        // Every section takes an equal share of the letter bar.
        return 1;
    }

    @Override
    protected int getLayoutIdBody(int viewType) {
        return R.layout.item_search_user2;
    }

    @Override
    protected int getLayoutIdHearder() {
        return R.layout.item_search_superstar_title;
    }


    class ViewHolderHearder extends BaseViewHolder {
        TextView item_search_ss_title;

        ViewHolderHearder(View itemView) {
            super(itemView);
            item_search_ss_title = (TextView) itemView.findViewById(R.id.item_search_ss_title);
        }

        @Override
        public void setData(int po) {
            // po is the section index passed from onBindViewBaseHolder.
            SearchSuperStarBean data = mData.get(po);
            item_search_ss_title.setText(data.getPrefix());
        }
    }


    class ViewHolderBody extends BaseViewHolder {
        UserIconView userIcon;
        TextView itemSearchUNicheng;
        TextView itemSearchUTag;
        View line;

        ViewHolderBody(View itemView) {
            super(itemView);
            userIcon = (UserIconView) itemView.findViewById(R.id.userIcon);
            itemSearchUNicheng = (TextView) itemView.findViewById(R.id.item_search_u_nicheng);
            itemSearchUTag = (TextView) itemView.findViewById(R.id.item_search_u_tag);
            line = itemView.findViewById(R.id.line);
        }

        @Override
        public void setData(int hearderPositon, int bodyPositon) {
            List<SuperStarBean> listdata = mData.get(hearderPositon).getData();
            int po = bodyPositon;
            SuperStarBean dataEntity = listdata.get(po);
            userIcon.setData2(dataEntity);
            // The divider is hidden under the last body row of each section.
            line.setVisibility(po == listdata.size() - 1 ? View.GONE : View.VISIBLE);
            itemSearchUNicheng.setText(dataEntity.getName());
            // Shows school_count followed by the suffix "支舞".
            itemSearchUTag.setText(dataEntity.getSchool_count() + "支舞");
            // The listener is set again on every bind, so it always opens the row's current
            // dataEntity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterApp.startSuperStarDetailActivity(v.getContext(), dataEntity);
                }
            });
        }
    }
}
