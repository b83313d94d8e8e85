/*
 * Lists address strings, showing each one as the text of a row. A tap posts a
 * LocationUtils.AddressEvent on the default EventBus and then finishes the Activity given to the
 * constructor. The first row sends an empty address instead of its own text.
 */
package com.valletor.media.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welranix.adapter.adapter.BaseHolder;
import com.caldenix.aaron.adapter.BaseQuickListAdapter;
import com.valletor.media.R;
import com.valletor.media.utils.LocationUtils;

import de.greenrobot.event.EventBus;

public class PoiSearchAdapter extends BaseQuickListAdapter<String> {
    public PoiSearchAdapter(final Activity activity) {
        super(R.layout.yyl_item_location);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String address = getData().get(position);

                // the first item posts an empty address
                address = position == 0 ? "" : address;
                // The event is posted before finish is called on the Activity held by the
                // listener.
                EventBus.getDefault().post(new LocationUtils.AddressEvent(address));
                activity.finish();
            }
        });
    }

    @Override
    protected void convert(BaseHolder helper, String item) {
        helper.setText(R.id.location_item, item);
    }
}
