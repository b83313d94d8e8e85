/*
 * Shows a paged list of mega game entries below a blank 5 dp header; each row has a thumbnail, pin
 * count, prize text, title and an ended label, and a tap opens MegaGameActivity for that entry.
 * Addresses come from getMegaGame with the page index supplied by the base adapter.
 */
package com.caldenix.aaron.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.activity.MegaGameActivity;
import com.caldenix.aaron.adapter.mynew.BaseHeardAdapter2;
import com.caldenix.aaron.model.MegaGameItem;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.view.ImageViewX;

public class MegagameAdapter extends BaseHeardAdapter2<MegaGameItem> {

    public MegagameAdapter(FragmentActivity activity, RecyclerView recyclerView, SwipeRefreshLayout sr) {
        super(activity, recyclerView, sr);
        // A plain View with no content serves as a full-width top spacer 5 dp tall.
        View head = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AndroidUtils.dip2px(activity, 5));
        head.setLayoutParams(params);
        addHeaderView(head);
    }

    @Override
    protected String getUrl(String index) {
        return TiaoBaApplication.protocol.getMegaGame(index);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MegaGameItem item = mData.get(position);
        // + "" turns the number into text; setText with an int would be read as a string resource
        // id.
        viewHolder.item_mega_pin.setText(item.getPin() + "");
        viewHolder.item_mega_prize_text.setText(item.getPrize_text());
        HttpTools.setBitmap(activity, item.getThumb(), viewHolder.item_mega_thumb);
        viewHolder.item_mega_title.setText(item.getTitle());

        // stoptime is in seconds; multiplying by 1000L gives milliseconds as a long, so a value
        // such as 1,700,000,000 becomes 1,700,000,000,000 without int overflow. The state label
        // shows once the stop time is now or past.
        if (item.getStoptime() * 1000L > System.currentTimeMillis()) {
            viewHolder.item_mega_state.setVisibility(View.GONE);
        } else {
            viewHolder.item_mega_state.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind ties the tap to the item now held by this holder.
        viewHolder.itemView.setOnClickListener(new Myclick(item));
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mega_game, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(convertView);
        return viewHolder;
    }


    @Override
    protected Class<? extends MegaGameItem> getT() {
        return MegaGameItem.class;
    }

    private class Myclick implements View.OnClickListener {

        MegaGameItem item;

        public Myclick(MegaGameItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            MegaGameActivity.startActivity(activity, item);
        }

    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        ImageViewX item_mega_thumb;
        TextView item_mega_pin;
        TextView item_mega_title;
        TextView item_mega_prize_text;
        TextView item_mega_state;

        public MyViewHolder(View rootView) {
            super(rootView);
            // Views are looked up once per holder rather than on every bind.
            item_mega_thumb = (ImageViewX) rootView.findViewById(R.id.item_mega_thumb);
            item_mega_pin = (TextView) rootView.findViewById(R.id.item_mega_pin);
            item_mega_title = (TextView) rootView.findViewById(R.id.item_mega_title);
            item_mega_prize_text = (TextView) rootView.findViewById(R.id.item_mega_prize_text);
            item_mega_state = (TextView) rootView.findViewById(R.id.item_mega_state);
        }

    }

}
