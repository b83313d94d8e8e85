/*
 * Shows User search results with an icon, the user's name and a fan count in the shared
 * item_search_user row. Items live in the inherited mData. A click records a search event with the
 * user's uid and then opens that user's home screen.
 */
package com.caldenix.aaron.adapter.search;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;
import com.caldenix.aaron.adapter.BaseViewHolder;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.tools.Track;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.view.details.UserIconView;

import java.util.List;

public class AdapterUser extends SearchBaseAdapter<User> {
    private final Activity activity;

    /**
     * A null list is ignored, so the adapter then holds no items of its own.
     */
    public AdapterUser(Activity activity, List<User> list) {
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
            // Fills the three view fields through AdapterUser$ViewHolder_ViewBinding before
            // setData uses them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(int position) {
            super.setData(position);
            User user = mData.get(position);
            userIcon.setData(user);
            itemSearchUNicheng.setText(user.getNicheng());
            // The fan count follows a fixed label, so a fans_count of 12 shows as that label
            // followed by "12".
            itemSearchUTag.setText("粉丝：" + user.getFans_count());
        }

        @Override
        public void setOnClick(View v, int position) {
            User user = mData.get(position);
            // Logs the click with the current keyword and source from SearchActivity, a fixed
            // category label and the user's uid.
            Track.onEventSearch(v.getContext(), true, SearchActivity.Companion.getKeyContent(), SearchActivity.Companion.getWhere(),
                    "用户", user.getUid());
            // The uid and the icon view go to the home screen, which is started from the activity
            // stored at construction.
            RouterApp.startUserHome(activity, user.getUid(), "搜索", userIcon);
        }
    }
}
