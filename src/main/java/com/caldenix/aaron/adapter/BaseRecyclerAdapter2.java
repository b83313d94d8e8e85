/*
 * Adds an optional single header row at position 0 on top of BaseRecyclerAdapter1. While haveHead
 * is set, the item count grows by one and position 0 gets the HEADER view type. Binding and the
 * parent's isShowFoot receive positions shifted down by one, but getOtherItemViewType receives the
 * unshifted adapter position. The header holder is built once from the view given to addHeaderView
 * and is handed back as-is whenever the HEADER type is created.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter2<T> extends BaseRecyclerAdapter1<T> {


    /**
     * View type of the header. It must not equal any type returned by getOtherItemViewType, or
     * that row would receive the header holder.
     */
    private static final int HEADER = 11;


    private boolean haveHead = false;

    private RecyclerView.ViewHolder headerView;


    public BaseRecyclerAdapter2(Activity activity, RecyclerView recyclerView, LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefresh) {
        super(activity, recyclerView, layoutManager, swipeRefresh);
    }


    @Override
    public int getItemCount() {
        if (haveHead) {
            return super.getItemCount() + 1;
        }
        return super.getItemCount();
    }


    @Override
    protected int getOtherViewType(int position) {
        // The position passed on here still counts the header.
        if (haveHead && position == 0) {
            return HEADER;
        }
        return getOtherItemViewType(position);
    }


    @Override
    public boolean isShowFoot(int position) {

        if (haveHead) {
            // The header is removed from the count so the parent's footer check lines up with the
            // data. For example, adapter position 5 is checked as 4.
            return super.isShowFoot(position - 1);
        }
        return super.isShowFoot(position);
    }

    public boolean isHaveHead() {
        return haveHead;
    }


    public void addHeaderView(View view) {
        headerView = new RecyclerView.ViewHolder(view) {
        };
        // This is the only place haveHead becomes true, so headerView is always set whenever
        // HEADER can be requested.
        haveHead = true;
        notifyDataSetChanged();
    }

    public void hideHeaderView() {

        // headerView is kept. To show the header again, addHeaderView must still be called,
        // because it is the only place that sets haveHead.
        haveHead = false;
        notifyDataSetChanged();
    }

    @Override
    protected void setOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (haveHead && position == 0) {
            return;
        }
        // Example: with a header, adapter position 3 binds data row 2.
        int pos = haveHead ? position - 1 : position;
        getOtherOnBindViewHolder(holder, pos);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation that is still running when the row leaves the window.
        holder.itemView.clearAnimation();
    }


    protected abstract void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position);



    @Override
    protected RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder onCreateHolder;
        switch (viewType) {
            case HEADER:
                // The single header instance is kept out of the recycle pool, so it is not handed
                // to another row.
                headerView.setIsRecyclable(false);
                headerView.itemView.setAnimation(null);
                onCreateHolder = headerView;
                break;
            default:
                onCreateHolder = getOtherOnCreateViewHolder(parent, viewType);
                break;
        }
        return onCreateHolder;
    }

    protected abstract RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract int getOtherItemViewType(int position);






}
