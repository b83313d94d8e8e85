/*
 * Fills each tag row with the tag's text and check state. It reuses the recycled row the ListView
 * offers and inflates a new one only when none is given.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.model.VideoDanceType;

import java.util.List;

/**
 * Dance tags to pick from for an uploaded video: each row shows the tag and whether it is checked.
 * The screen changes the check flags on the items and calls notifyDataSetChanged.
 */
public class TagsListAdapter extends BaseObjectListAdapter<VideoDanceType> {

    public TagsListAdapter(Context context, List<VideoDanceType> objectList) {
        super(context, objectList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the row itself; parent is passed
            // only so the layout params of tags_list_item apply.
            convertView = getLayoutInflater().inflate(R.layout.tags_list_item, parent, false);
        }
        VideoDanceType videoDanceType = mObjectList.get(position);
        CheckedTextView tagView = (CheckedTextView) convertView.findViewById(R.id.txt_tag);
        tagView.setText(videoDanceType.getTags());
        // Set on every bind, because a recycled row still carries the previous tag's check state.
        tagView.setChecked(videoDanceType.isCheck());
        return convertView;
    }
}
