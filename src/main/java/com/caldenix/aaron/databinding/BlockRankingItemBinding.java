/*
 * Declares the typed binding for the block_ranking_item layout, carrying two bindable values: a
 * BlockRankingItemAdapter and a RankingEntity. Subclasses implement both setters, and the getters
 * return the stored fields. The static inflate and bind factories resolve to ViewDataBinding with
 * R.layout.block_ranking_item. The overloads that take no component use DataBindingUtil's default
 * one, so callers normally need only the inflater or the existing view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.ranking.BlockRankingItemAdapter;
import com.caldenix.aaron.ui3.ranking.RankingEntity;

public abstract class BlockRankingItemBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observable fields the subclass tracks, passed
     * unchanged to ViewDataBinding.
     */
    protected BlockRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAdapter(BlockRankingItemAdapter value);

    public abstract void setRankEntity(RankingEntity value);

    public BlockRankingItemAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Set only by the subclass's setAdapter; the binding pass reads it to attach the adapter to
     * the nested list.
     */
    @Bindable
    protected BlockRankingItemAdapter mAdapter;

    public RankingEntity getRankEntity() {
        return mRankEntity;
    }

    /**
     * Set only by the subclass's setRankEntity; the binding pass reads its title and update time.
     */
    @Bindable
    protected RankingEntity mRankEntity;

    public static BlockRankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BlockRankingItemBinding)ViewDataBinding.<BlockRankingItemBinding>inflateInternal(inflater, R.layout.block_ranking_item, root, attachToRoot, bindingComponent);
    }
    public static BlockRankingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the root comes back detached.
        return (BlockRankingItemBinding)ViewDataBinding.<BlockRankingItemBinding>inflateInternal(inflater, R.layout.block_ranking_item, null, false, bindingComponent);
    }
    public static BlockRankingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemBinding bind(View view, Object bindingComponent) {
        return (BlockRankingItemBinding)bind(bindingComponent, view, R.layout.block_ranking_item);
    }
}
