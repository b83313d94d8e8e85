/*
 * Fills a list adapter with discovery categories, showing each category's thumbnail, name and
 * English name from the list given to the constructor.
 */
package com.caldenix.aaron.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.DiscoveryType;

import java.util.List;

public class DiscoveryTypeListAdapter extends BaseObjectListAdapter<DiscoveryType> {

    LayoutInflater inflater;

    public DiscoveryTypeListAdapter(Context context, List<DiscoveryType> objectList) {
        super(context, objectList);
        // The inflater is created once here and reused for every new row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DiscoveryType discoveryType = mObjectList.get(position);

        MyHold hold;
        // A recycled row carries its MyHold in its tag, so findViewById runs only when a row is
        // first inflated. Every view is rebound on each call, so no stale data survives recycling.
        if (convertView != null) {
            hold = (MyHold) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_discovery_type_list, parent, false);
            hold = new MyHold(convertView);
            convertView.setTag(hold);
        }

        // Glide is asked on each bind, so the image request follows the row's current item.
        Glide.with(mContext).load(discoveryType.getThumb()).into(hold.cover);
        hold.name.setText(discoveryType.getName());
        hold.nameEn.setText(discoveryType.getEnname());

        return convertView;
    }

    private class MyHold {
        ImageView cover;
        TextView name;
        TextView nameEn;

        public MyHold(View v) {
            this.cover = (ImageView) v.findViewById(R.id.cover);
            this.name = (TextView) v.findViewById(R.id.type_name);
            this.nameEn = (TextView) v.findViewById(R.id.type_name_en);
        }
    }


}
