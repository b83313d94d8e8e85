package com.caldenix.aaron.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.Feedback;
import com.caldenix.aaron.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Rows of the feedback conversation, in the order of the list: the sender's portrait, the text
 * and the time it was sent (the timestamp is in seconds).
 */
public class FeedbackAdapter extends BaseObjectListAdapter<Feedback> {

    public FeedbackAdapter(Context context, List<Feedback> objectList) {
        super(context, objectList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.feedback_list_item, parent, false);
        }
        Feedback feedback = mObjectList.get(position);
        Glide.with(mContext).load(feedback.portrait).into((ImageView) convertView.findViewById(R.id.img_portrait));
        ((TextView) convertView.findViewById(R.id.txt_content)).setText(feedback.content);
        ((TextView) convertView.findViewById(R.id.txt_time)).setText(
                DateUtils.getFormatTime(new Date(feedback.timestamp * 1000), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
