/*
 * Base RecyclerView adapter that holds a list of items plus an optional trailing footer row. When
 * the footer is on, the item count is the list size plus one. The last position then gets view
 * type 0 and a shared footer layout that shows footText. Every other position is typed, created
 * and bound through subclass hooks. Subclasses change data through mData, addItemList and
 * clearAllItem and must call the notify methods themselves.
 */
package com.caldenix.aaron.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<T> mData;
    public String footText = "";
    private boolean addFoot = false;
    /**
     * Type 0 is reserved for the footer, so types returned by getOtherViewType must avoid it.
     */
    private static final int TYPE_FOOTER = 0;
    public static final int TYPE_ITEM1 = 1;
    public static final int TYPE_ITEM2 = 2;
    public static final int TYPE_ITEM_OTHER = 10;

    public Activity activity;
    public Activity mContext;
    public int imageHight;

    public BaseRecyclerAdapter(Activity activity) {
        this.activity = activity;
        this.mContext = activity;
        this.mData = new ArrayList<T>();
        // The thumbnail height is computed once from the activity and exposed through
        // getImageHight.
        this.imageHight = Tools.getThumbHeight(activity);
    }

    public OnSuccess onSuccess;

    public void setOnSuccess(OnSuccess onSuccess) {
        this.onSuccess = onSuccess;
    }

    /**
     * Callback set by the owner to hear about load results; the method names are used as they
     * stand.
     */
    public interface OnSuccess {
        void onDataScucces();

        void onFailure();
    }

    /**
     * Only flips the flag and notifies nothing, so the footer appears or disappears at the next
     * refresh.
     */
    public void showFootView() {
        addFoot = true;
    }

    public void hideFootView() {
        addFoot = false;
    }

    protected abstract int getOtherViewType(int postion);

    protected abstract void setOnBindViewHolder(RecyclerView.ViewHolder holder, int postion);

    protected abstract RecyclerView.ViewHolder getOnCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void onLoadMore();

    //底部布局
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView textViewSample;
        View view;

        public FooterViewHolder(View view) {
            super(view);
            this.view = view;
            textViewSample = (TextView) view.findViewById(R.id.item_foot_text);
        }
    }

    public void onDestroy() {

    }

    public int getImageHight() {
        return imageHight;
    }

    public void addItemList(List<T> mData1) {
        // Appends after the current last item; a null list makes addAll throw.
        this.mData.addAll(mData.size(), mData1);
    }

    public void clearAllItem() {
        mData.clear();
    }

    public boolean isEmpty() {
        return mData.size() == 0;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with the footer on gives 11, and position 10 is the footer.
        return addFoot ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int postion) {
        return isShowFoot(postion)
                ? TYPE_FOOTER
                : getOtherViewType(postion);
    }


    public boolean isShowFoot(int postion) {
        // The footer is exactly the position one past the last item, and only while addFoot is
        // set.
        return addFoot && postion == mData.size();
    }

    /**
     * 更改底部显示状态
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The footer is rebound from the current footText, so changing footText and then notifying
        // updates its message.
        if (holder instanceof FooterViewHolder) {
            final FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.textViewSample.setText(footText);
        } else {
            setOnBindViewHolder(holder, i);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 is handed to the subclass, whose result is returned as is.
        switch (viewType) {
            case TYPE_FOOTER:
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                View view = mInflater.inflate(R.layout.item_foot, parent, false);
                FooterViewHolder viewHolder = new FooterViewHolder(view);
                return viewHolder;
            default:
                RecyclerView.ViewHolder viewHolder1 = getOnCreateViewHolder(parent, viewType);
                return viewHolder1;
        }
    }

}
