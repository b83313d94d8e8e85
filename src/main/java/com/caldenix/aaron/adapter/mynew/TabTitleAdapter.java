/*
 * Shows the plain strings in mData as centred TextViews, colours the row at currentItem and
 * forwards taps with the data position. addAllItems replaces the list with the titles of HomeTitle
 * objects; header and footer rows come from BaseHeardAdapter.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.model.HomeTitle;

import java.util.List;

/**
 * Grid of tab titles (dance styles, hot search words); the current one is drawn in red and a tap
 * is passed to {@link MyTabTitleOnclick}.
 */
public class TabTitleAdapter extends BaseHeardAdapter<String> {

    private MyTabTitleOnclick onClick;
    /**
     * -1 marks no tab as current, since no data position equals it. setCurrentItem redraws every
     * row so the previous tab loses its colour.
     */
    private int currentItem = -1;

    public interface MyTabTitleOnclick {
        void myClick(int position);
    }

    public void setOnClick(MyTabTitleOnclick onClick) {
        this.onClick = onClick;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    public String getItemString(int position) {
        return mData.get(position);
    }

    public void addAllItems(List<HomeTitle> titles) {
        mData.clear();
        for (HomeTitle title : titles) {
            mData.add(title.getTitle());
        }
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        // 8dp converted to pixels: at density 2.0 this gives 16 px above and below the text.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(mData.get(position));
        // Both colours are set on every bind, so a recycled TextView never keeps the red of
        // another row.
        textView.setTextColor(position == currentItem ? Color.RED : Color.DKGRAY);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // position is the data index captured at bind time, not the adapter position,
                    // so a header row does not shift it.
                    onClick.myClick(position);
                }
            }
        });
    }
}
