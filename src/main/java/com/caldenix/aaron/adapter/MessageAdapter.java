/*
 * Binds MessageInfo items to message_list_item rows. Each row shows the sender's portrait and
 * nickname, the message text and a formatted time. Depending on the message type, the association
 * field appears as reply text or as a video cover with a play flag. Every bind resets the icon and
 * the visibilities it changes, so recycled rows do not carry over state from another message type.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.MessageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseObjectListAdapter<MessageInfo> {

    public MessageAdapter(Context context, List<MessageInfo> objList) {
        super(context, objList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.message_list_item, parent, false);
            viewHolder = new ViewHolder((ViewGroup)convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, so position must be a valid index. A null message leaves the
        // recycled row unchanged.
        MessageInfo msg = mObjectList.get(position);
        if(msg != null) {
            if (!TextUtils.isEmpty(msg.portrait)) {
                Glide.with(mContext).load(msg.portrait).into(viewHolder.userPortrait);
            } else {
                // Cancels any Glide load still pending on this recycled view before the default
                // image is set, so a late result cannot overwrite it.
                Glide.clear(viewHolder.userPortrait);
                viewHolder.userPortrait.setImageResource(R.drawable.img_photo_default);
            }

            viewHolder.userNick.setText(msg.nickname);
            viewHolder.msgContent.setText(msg.content);
            viewHolder.msgContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Date(long) reads time as milliseconds since the epoch.
            Date date = new Date(msg.time);
            // Month, day and 24-hour time with no year, in the default locale and time zone. A new
            // formatter is built on each bind.
            SimpleDateFormat fmt = new SimpleDateFormat("MM月dd日 HH:mm");
            String dateString = fmt.format(date);
            viewHolder.timestamp.setText(dateString);

            // "comment_reply" shows association as text and hides the cover. "school_like" clears
            // the message text, adds a like icon and loads association as the cover image. Every
            // other type also loads association as a cover but keeps the text.
            if("comment_reply".equals(msg.type)) {
                viewHolder.videoCover.setVisibility(View.GONE);
                viewHolder.playFlag.setVisibility(View.GONE);
                viewHolder.relativeContent.setVisibility(View.VISIBLE);
                viewHolder.relativeContent.setText(msg.association);
            } else if ("school_like".equals(msg.type)) {
                viewHolder.msgContent.setText(null);
                // This icon is cleared above on each bind, so other message types do not show it.
                viewHolder.msgContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like, 0, 0, 0);
                viewHolder.videoCover.setVisibility(View.VISIBLE);
                viewHolder.playFlag.setVisibility(View.VISIBLE);
                viewHolder.relativeContent.setVisibility(View.GONE);
                Glide.with(mContext).load(msg.association).into(viewHolder.videoCover);
            } else {
                viewHolder.videoCover.setVisibility(View.VISIBLE);
                viewHolder.playFlag.setVisibility(View.VISIBLE);
                viewHolder.relativeContent.setVisibility(View.GONE);
                Glide.with(mContext).load(msg.association).into(viewHolder.videoCover);
            }
        }
        return convertView;
    }

    /**
     * coverContainer is looked up here, but getView never writes to it. If the constructor gets a
     * null group, every field stays null.
     */
    private static class ViewHolder{
        public ImageView userPortrait;
        public ImageView videoCover;
        public TextView userNick;
        public TextView msgContent;
        public TextView timestamp;
        public TextView relativeContent;
        public View coverContainer;
        public View playFlag;

        public ViewHolder(ViewGroup itemView) {
            if(itemView != null) {
                userPortrait = (ImageView) itemView.findViewById(R.id.userPortrait);
                videoCover = (ImageView) itemView.findViewById(R.id.videoCover);
                userNick = (TextView) itemView.findViewById(R.id.userNick);
                msgContent = (TextView) itemView.findViewById(R.id.msgContent);
                timestamp = (TextView) itemView.findViewById(R.id.timestamp);
                relativeContent = (TextView) itemView.findViewById(R.id.relativeContent);
                coverContainer = itemView.findViewById(R.id.coverContainer);
                playFlag = itemView.findViewById(R.id.videoPlay);
            }
        }
    }
}
