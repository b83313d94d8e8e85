/*
 * Binds UserInfo items to discovery_list_item rows. Each row shows the portrait, nickname with a
 * gender icon, the skilled dance type, hot and auth flags, and trend text rendered from HTML. Each
 * optional field has an else branch that resets the view, because rows are recycled between users.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.UserInfo;

import java.util.List;

public class DiscoveryAdapter extends BaseObjectListAdapter<UserInfo> {

    /**
     * Only this exact string gives the male icon. Any other non-empty gender shows the female
     * icon, and an empty or null gender shows none.
     */
    public static final String GENDER_MALE = "男";

    public DiscoveryAdapter(Context context, List<UserInfo> objectList) {
        super(context, objectList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = getLayoutInflater().inflate(R.layout.discovery_list_item, parent, false);
            viewHolder = new ViewHolder((ViewGroup) convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserInfo userInfo = mObjectList.get(position);
        // Reads the list directly, so position must be a valid index. A null user leaves the
        // recycled row unchanged.
        if(userInfo != null && viewHolder != null) {
            if(!TextUtils.isEmpty(userInfo.portrait)) {
                Glide.with(mContext).load(userInfo.portrait).into(viewHolder.userPortrait);
            } else {
                // Clearing first cancels any Glide load still pending on this recycled view.
                // Otherwise that load could finish later and replace the default icon.
                Glide.clear(viewHolder.userPortrait);
                viewHolder.userPortrait.setImageResource(R.drawable.img_user_icon_default_big);
            }

            viewHolder.userNick.setText(userInfo.nickname);
            // Passes danceType into the skilled_dance_type format string. A null value is
            // formatted by String.format as "null".
            viewHolder.danceType.setText(mContext.getString(R.string.skilled_dance_type, userInfo.danceType));

            if(!TextUtils.isEmpty(userInfo.gender)) {
                if (userInfo.gender.equals(GENDER_MALE)) {
                    viewHolder.userNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_male, 0);
                } else {
                    viewHolder.userNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_female, 0);
                }
            } else {
                viewHolder.userNick.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // A flag shows only when its field is exactly 1. INVISIBLE rather than GONE keeps its
            // space in the layout.
            viewHolder.hotFlag.setVisibility(1 == userInfo.hot ? View.VISIBLE : View.INVISIBLE);
            viewHolder.authFlag.setVisibility(1 == userInfo.auth ? View.VISIBLE : View.INVISIBLE);
            // Trend text is HTML; with an empty trend the TextView is cleared so a recycled row
            // does not keep the previous text.
            if(!TextUtils.isEmpty(userInfo.trend)) {
                Spanned spanned = Html.fromHtml(userInfo.trend);
                if(spanned != null) {
                    viewHolder.trends.setText(spanned);
                }
            } else {
                viewHolder.trends.setText(null);
            }
        }
        return convertView;
    }

    /**
     * If the constructor gets a null group, every field stays null.
     */
    private static class ViewHolder {
        public ImageView userPortrait;
        public ImageView authFlag;
        public ImageView hotFlag;
        public TextView userNick;
        public TextView danceType;
        public TextView trends;
        public ViewHolder(ViewGroup viewGroup) {
            if(viewGroup != null) {
                userPortrait = (ImageView) viewGroup.findViewById(R.id.userPortrait);
                authFlag = (ImageView) viewGroup.findViewById(R.id.authFlag);
                hotFlag = (ImageView) viewGroup.findViewById(R.id.hotFlag);
                userNick = (TextView) viewGroup.findViewById(R.id.userNick);
                danceType = (TextView) viewGroup.findViewById(R.id.danceType);
                trends = (TextView) viewGroup.findViewById(R.id.trends);
            }
        }
    }
}
