/*
 * Shows SuperStarBean search results in the same item_search_user row used by AdapterUser: an
 * icon, the name and a count-based tag. Items are held in the inherited mData. On a click, the
 * holder records a search event and opens the star detail screen for that item.
 */
package com.caldenix.aaron.adapter.search;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.SuperStarBean;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.view.details.UserIconView;

import java.util.List;

public class AdapterStar extends SearchBaseAdapter<SuperStarBean> {
    private final Activity activity;

    /**
     * A null list is skipped, so the adapter starts with no items of its own.
     */
    public AdapterStar(Activity activity, List<SuperStarBean> list) {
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
        return R.layout.item_search_user;
    }

    class ViewHolder extends BaseViewHolder {
        UserIconView userIcon;
        TextView itemSearchUNicheng;
        TextView itemSearchUTag;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields through AdapterStar$ViewHolder_ViewBinding before
            // setData uses them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            SuperStarBean superStarBean = mData.get(position);
            userIcon.setData(superStarBean);
            itemSearchUNicheng.setText(superStarBean.getName());
            // The count is appended with a fixed suffix, so a school_count of 3 shows as "3"
            // followed by that suffix.
            itemSearchUTag.setText(superStarBean.getSchool_count() + "支舞");
        }

        @Override
        public void setOnClick(View v, int position) {
            SuperStarBean superStarBean = mData.get(position);
            // Tracks the click with the current keyword and source from SearchActivity, a fixed
            // category label and the star's id.
            Track.onEventSearch(v.getContext(), true, SearchActivity.Companion.getKeyContent(), SearchActivity.Companion.getWhere(),
                    "明星", superStarBean.getId());
            // Navigation receives the whole bean rather than only its id.
            RouterApp.startSuperStarDetailActivity(activity, superStarBean);
        }
    }
}
