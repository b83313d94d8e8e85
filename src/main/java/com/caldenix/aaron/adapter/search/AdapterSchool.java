/*
 * Shows SchoolEntity search results as rows with a cover, title, the linked user's name, a hit
 * count and a price marker. Items sit in the inherited mData list. Each ViewHolder looks its item
 * up by position, both to fill the row and, on a click, to record a search event and open the
 * school details screen.
 */
package com.caldenix.aaron.adapter.search;

import android.app.Activity;
import android.net.Uri;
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

import java.util.List;

public class AdapterSchool extends SearchBaseAdapter<SearchDetailsBean.SchoolEntity> {
    private final Activity activity;

    /**
     * A null result list is ignored, leaving the adapter without items of its own.
     */
    public AdapterSchool(Activity activity, List<SearchDetailsBean.SchoolEntity> list) {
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
        return R.layout.item_search_school;
    }

    class ViewHolder extends BaseViewHolder {
        SimpleDraweeView itemSearchSCover;
        TextView itemSearchSTitle;
        TextView itemSearchSNicheng;
        TextView itemSearchSStudy;
        View tv_price;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the holder's five view fields through AdapterSchool$ViewHolder_ViewBinding
            // before any call to setData.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            SearchDetailsBean.SchoolEntity schoolEntity = mData.get(position);
            // The cover string is parsed into a Uri here, unlike the sibling adapters, which pass
            // the string itself.
            itemSearchSCover.setImageURI(Uri.parse(schoolEntity.getCover()));
            itemSearchSTitle.setText(schoolEntity.getTitle());
            itemSearchSNicheng.setText(schoolEntity.getUser_items().getNicheng());
            // The price marker appears only for boutique items. GONE hides it without leaving
            // empty space in the row, and re-setting it on each bind stops a recycled row from
            // keeping the old state.
            tv_price.setVisibility(schoolEntity.isBoutique() ? View.VISIBLE : View.GONE);
            itemSearchSStudy.setText(schoolEntity.getHit_count());
        }

        @Override
        public void setOnClick(View v, int position) {
            SearchDetailsBean.SchoolEntity schoolEntity = mData.get(position);
            // Logs the click with the current keyword and source from SearchActivity, a fixed
            // category label and the course id.
            Track.onEventSearch(v.getContext(), true, SearchActivity.Companion.getKeyContent(), SearchActivity.Companion.getWhere(),
                    "课程", schoolEntity.getId());
            // Starts the details screen from the stored activity, passing the cover URL and cover
            // view along with fixed source labels.
            RouterApp.startSchoolDetailsActivity(activity, schoolEntity.getId(),
                    "搜索结果页", "搜索", "", schoolEntity.getCover(), itemSearchSCover);
        }
    }
}
