/*
 * Shows TagEntity search results as rows holding one tag label each. Items live in the inherited
 * mData list. A click records a search event and opens the topic screen for that tag's name.
 */
package com.caldenix.aaron.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.SearchDetailsBean;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.search.SearchActivity;

import java.util.List;

public class AdapterTag extends SearchBaseAdapter<SearchDetailsBean.TagEntity> {
    /**
     * Unlike the other search adapters, this one takes no activity. A null list is skipped, so the
     * adapter starts empty of its own items.
     */
    public AdapterTag(List<SearchDetailsBean.TagEntity> list) {
        if (list != null) {
            mData.addAll(list);
        }
    }

    @Override
    protected BaseViewHolder getHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_search_tag;
    }

    class ViewHolder extends BaseViewHolder {
        TextView itemSearchTTag;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the tag view through AdapterTag$ViewHolder_ViewBinding before setData runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            SearchDetailsBean.TagEntity tagEntity = mData.get(position);
            // Wraps the name in hash marks, so a tag named salsa shows as "#salsa#".
            itemSearchTTag.setText("#" + tagEntity.getName() + "#");
        }

        @Override
        public void setOnClick(View v, int position) {
            SearchDetailsBean.TagEntity tagEntity = mData.get(position);
            // The tag's name is logged in the slot the other adapters fill with an id, along with
            // the current keyword, the source and a fixed category label.
            Track.onEventSearch(v.getContext(), true, SearchActivity.Companion.getKeyContent(), SearchActivity.Companion.getWhere(),
                    "话题", tagEntity.getName());
            // Routes with the clicked view's context because no activity is held.
            RouterApp.startTopicActivity(v.getContext(), tagEntity.getName(), "搜索");
        }
    }
}
