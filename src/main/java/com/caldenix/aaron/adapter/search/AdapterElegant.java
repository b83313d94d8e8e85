/*
 * Shows ElegantEntity search results as rows with a cover image, a description, the linked user's
 * name and a formatted hit count. Results live in the inherited mData list. Each ViewHolder reads
 * its item by position both when binding and when clicked; on a click it records a search event
 * and then opens the circle details screen.
 */
package com.caldenix.aaron.adapter.search;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.SearchDetailsBean;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.utils.StringUtils;

import java.util.List;

public class AdapterElegant extends SearchBaseAdapter<SearchDetailsBean.ElegantEntity> {
    private final Activity activity;

    /**
     * A null list is skipped, so the adapter then holds no items of its own.
     */
    public AdapterElegant(Activity activity, List<SearchDetailsBean.ElegantEntity> list) {
        this.activity = activity;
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
        return R.layout.item_search_elegant;
    }

    class ViewHolder extends BaseViewHolder {
        SimpleDraweeView itemSearchECover;
        TextView itemSearchETitle;
        TextView itemSearchENicheng;
        TextView item_search_e_study;

        ViewHolder(View itemView) {
            super(itemView);
            // This fills the four view fields through AdapterElegant$ViewHolder_ViewBinding, which
            // must happen before setData touches them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            // The item's getUser_items() must be non-null, or setting the name below throws.
            SearchDetailsBean.ElegantEntity elegantEntity = mData.get(position);
            itemSearchECover.setImageURI(elegantEntity.getCover());
            itemSearchETitle.setText(elegantEntity.getDescription());
            itemSearchENicheng.setText(elegantEntity.getUser_items().getNicheng());
            item_search_e_study.setText(StringUtils.getOmitChar2(elegantEntity.getHit_count()));
        }

        @Override
        public void setOnClick(View v, int position) {
            SearchDetailsBean.ElegantEntity elegantEntity = mData.get(position);
            // Records the click with the current search keyword and source held by SearchActivity,
            // a fixed category label and the item's id, before any navigation happens.
            Track.onEventSearch(v.getContext(), true, SearchActivity.Companion.getKeyContent(), SearchActivity.Companion.getWhere(),
                    "作品", elegantEntity.getId());
            // The cover URL and the cover view go along with fixed source labels, and the activity
            // given at construction starts the screen.
            RouterApp.startCircleDetailsActivity(activity, elegantEntity.getId(),
                    "搜索结果页", "", "", "video", elegantEntity.getCover(), itemSearchECover);
        }
    }
}
