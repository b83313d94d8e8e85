/*
 * Maps adapter positions to rows. Position 0 is the header when one is set, and the last position
 * is the footer when it is shown. Every position between them is shifted down by one, when there
 * is a header, to index mData. Subclasses create and bind data rows through
 * getOtherOnCreateViewHolder and getOtherOnBindViewHolder, and always receive data indexes. The
 * header and footer holders are each made once from the view handed in and are returned as they
 * are.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of the older lists: an optional header row, an optional footer row and the
 * data rows in {@link #mData}. Binding the last data row asks the subclass for the next page
 * ({@link #onLoadMoreItem()}).
 */
public abstract class BaseHeardAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the header and footer rows. getOtherItemViewType must return neither value, or
     * a data row would be handed the header or footer holder.
     */
    private static final int HEADER = 11;
    private static final int FOOTER = 12;

    public ArrayList<T> mData = new ArrayList<>();
    protected MyAdapterItemClick adapterItemClick;

    private RecyclerView.ViewHolder headerView;
    private RecyclerView.ViewHolder footView;
    /**
     * The flags decide whether the rows exist. The holders stay set after removeHeaderView or
     * hideFootView, so showFootView can bring the footer back.
     */
    private boolean haveHead = false;
    private boolean haveFoot = false;

    public interface MyAdapterItemClick {
        void myItemClick(int postion);
    }

    public void setAdapterItemClick(MyAdapterItemClick adapterItemClick) {
        this.adapterItemClick = adapterItemClick;
    }

    /** Row click that hands the data position to the adapter's {@link MyAdapterItemClick}. */
    public class MyAdapterItemViewClick implements View.OnClickListener {
        private final int position;

        public MyAdapterItemViewClick(Object item, int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (adapterItemClick != null) {
                adapterItemClick.myItemClick(position);
            }
        }
    }

    public void addHeaderView(View view) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        headerView = new RecyclerView.ViewHolder(view) {
        };
        haveHead = true;
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        haveHead = false;
        notifyDataSetChanged();
    }

    public void addFootView(View view) {
        footView = new RecyclerView.ViewHolder(view) {
        };
        haveFoot = true;
        notifyDataSetChanged();
    }

    public void showFootView() {
        // Shows only a footer that addFootView has already supplied; before that, the call is
        // ignored.
        if (footView != null) {
            haveFoot = true;
            notifyDataSetChanged();
        }
    }

    public void hideFootView() {
        haveFoot = false;
        notifyDataSetChanged();
    }

    public void addItemList(List<T> list) {
        // No notify here, so the rows do not appear until the caller calls notifyDataSetChanged;
        // addAllItemNotify does both.
        mData.addAll(list);
    }

    public void addAllItemNotify(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAllItem() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void onDestroy() {
    }

    /** Called when the last data row is shown; a paging subclass loads its next page here. */
    protected void onLoadMoreItem() {
    }

    protected int getOtherItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (haveHead ? 1 : 0) + (haveFoot ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (haveHead && position == 0) {
            return HEADER;
        }
        // Checked after the header. For example, a header, 3 items and a footer give a count of 5:
        // position 4 is the footer and position 3 maps to data index 2. With empty data, positions
        // 0 and 1 are the header and the footer.
        if (haveFoot && position == getItemCount() - 1) {
            return FOOTER;
        }
        return getOtherItemViewType(haveHead ? position - 1 : position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            // The one holder is handed out every time this type is asked for, so it is kept out of
            // the recycle pool.
            headerView.setIsRecyclable(false);
            return headerView;
        }
        if (viewType == FOOTER) {
            footView.setIsRecyclable(false);
            return footView;
        }
        return getOtherOnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == HEADER || type == FOOTER) {
            return;
        }
        int pos = haveHead ? position - 1 : position;
        getOtherOnBindViewHolder(holder, pos);
        // Fires every time the last data row is bound, including rebinds after scrolling back or a
        // notify. A subclass that loads here therefore sees repeated calls for the same page
        // unless it tracks its own loading.
        if (pos == mData.size() - 1) {
            onLoadMoreItem();
        }
    }

    protected abstract RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
