/*
 * Adapter for a RecyclerView of SuperStarHome.NewestEntity items kept in lists, which addAllItems
 * replaces as a whole before a full redraw. Each row inflates item_superstar_course and has its
 * views injected into a MyHolder. The item count follows lists.
 */
package com.caldenix.aaron.adapter.mynew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.level.SuperStarHome;
import com.caldenix.aaron.view.ImageViewX;

import java.util.ArrayList;
import java.util.List;

public class SuperStarHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Owned by the adapter; addAllItems copies the entries into it, so later changes to the
     * caller's list do not alter the rows.
     */
    ArrayList<SuperStarHome.NewestEntity> lists = new ArrayList<>();

    public SuperStarHomeAdapter(Context context) {
        this.context = context;
    }

    //添加数据 并刷新 Adapter
    public void addAllItems(List<SuperStarHome.NewestEntity> list) {
        // Clearing first makes each call a replacement rather than an append. Passing null throws
        // NullPointerException from addAll after lists has already been cleared.
        lists.clear();
        lists.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_superstar_course, parent, false);
        RecyclerView.ViewHolder holder = new MyHolder(view);
        // Injection happens here rather than in MyHolder's constructor, so the holder's fields are
        // filled only for holders created by this method.
        ViewUtils.inject((MyHolder) holder, view);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by ViewUtils.inject in onCreateViewHolder.
         */
        @ViewInject(R.id.item_super_face)
        CircularImageView face;

        @ViewInject(R.id.item_super_title)
        TextView title;

        @ViewInject(R.id.item_super_nicheng)
        TextView nicheng;

        @ViewInject(R.id.item_super_down)
        TextView down;

        @ViewInject(R.id.item_super_thumb)
        ImageViewX thumb;

        @ViewInject(R.id.item_super_dance)
        TextView dance;

        public MyHolder(View view) {
            super(view);
        }
    }


}
