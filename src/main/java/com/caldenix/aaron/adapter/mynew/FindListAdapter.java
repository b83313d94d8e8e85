/*
 * Adapts FindInfo items to rows inflated from the item_visiting layout, on top of
 * BaseHeardAdapter2, which it supplies through the getUrl and getT hooks.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.level.FindInfo;

public class FindListAdapter extends BaseHeardAdapter2<FindInfo> {
    public FindListAdapter(FragmentActivity activity2) {
        // The base class receives the activity and null for its other two arguments.
        super(activity2, null, null);
    }

    @Override
    protected String getUrl(String pager) {
       return "";
    }

    @Override
    protected Class<? extends FindInfo> getT() {
        return FindInfo.class;
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visiting,parent,false);
        return new ItemViewHolder(view);
    }

    /**
     * Binding writes nothing into the row, so each row keeps its views as inflated.
     */
    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.item_visiting_name)
        TextView name;
        @ViewInject(R.id.item_visiting_time)
        ImageView time;
        @ViewInject(R.id.item_visiting_address)
        TextView address;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // xUtils fills the @ViewInject fields from itemView by their ids, so they stay null
            // until this call.
            ViewUtils.inject(this,itemView);
        }
    }
}
