/*
 * Adds an optional single header row at position 0 on top of the paged network list in
 * BaseRecyclerAdapter11, laid out for a staggered grid. While haveHead is set, the item count
 * grows by one and position 0 maps to the HEADER view type. Binding receives positions shifted
 * down by one, while getOtherItemViewType receives the unshifted adapter position. The header
 * holder is built once in addHeaderView with full-span layout parameters and is returned unchanged
 * for the HEADER type.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter22<T> extends BaseRecyclerAdapter11<T> {


    /**
     * View type of the header. It must differ from every type returned by getOtherItemViewType.
     */
    private static final int HEADER = 11;


    private boolean haveHead = false;

    private RecyclerView.ViewHolder headerView;


    public BaseRecyclerAdapter22(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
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
        if (haveHead && position == 0) {
            return HEADER;
        }
        // The position passed on here still counts the header row.
        return getOtherItemViewType(position);
    }


    public void addHeaderView(View view) {
        headerView = new RecyclerView.ViewHolder(view) {
        };
        // Full-span parameters make the header stretch across every column of the staggered grid
        // instead of filling a single cell.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        headerView.itemView.setLayoutParams(layoutParams);
        // This is the only place haveHead becomes true, so headerView is set whenever the HEADER
        // type is used.
        haveHead = true;
        notifyDataSetChanged();
    }

    public void hideHeaderView() {

        // headerView is kept. To show the header again, addHeaderView must be called.
        haveHead = false;
        notifyDataSetChanged();
    }

    @Override
    protected void setOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (haveHead && position == 0) {
            return;
        }
        // Example: with a header, adapter position 4 binds data row 3.
        int pos = haveHead ? position - 1 : position;
        getOtherOnBindViewHolder(holder, pos);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that has left the window.
        holder.itemView.clearAnimation();
    }


    protected abstract void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position);



    @Override
    protected RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder onCreateHolder;
        switch (viewType) {
            case HEADER:
                // The one header holder is kept out of the recycle pool, so RecyclerView never
                // rebinds it for another row.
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
