/*
 * Declares the typed binding for the block_ranking_item_item layout, with two bindable values: an
 * Integer index and a RankingItemEntity. Subclasses implement setIndexV and setRankX, and the
 * getters return the stored fields as they are, null included. The static factories pass
 * R.layout.block_ranking_item_item to ViewDataBinding. Overloads that take no component use
 * DataBindingUtil's default one.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.ranking.RankingItemEntity;

public abstract class BlockRankingItemItemBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observable fields the subclass tracks;
     * ViewDataBinding receives it unchanged.
     */
    protected BlockRankingItemItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIndexV(Integer value);

    public abstract void setRankX(RankingItemEntity value);

    public Integer getIndexV() {
        return mIndexV;
    }

    /**
     * This may be null; the binding pass unboxes it with safeUnbox, so null is read as 0.
     */
    @Bindable
    protected Integer mIndexV;

    public RankingItemEntity getRankX() {
        return mRankX;
    }

    /**
     * This may be null; the binding pass then writes null title and cover and level 0 to the
     * views.
     */
    @Bindable
    protected RankingItemEntity mRankX;

    public static BlockRankingItemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BlockRankingItemItemBinding)ViewDataBinding.<BlockRankingItemItemBinding>inflateInternal(inflater, R.layout.block_ranking_item_item, root, attachToRoot, bindingComponent);
    }
    public static BlockRankingItemItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // This overload inflates without a parent and does not attach the root.
        return (BlockRankingItemItemBinding)ViewDataBinding.<BlockRankingItemItemBinding>inflateInternal(inflater, R.layout.block_ranking_item_item, null, false, bindingComponent);
    }
    public static BlockRankingItemItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingItemItemBinding bind(View view, Object bindingComponent) {
        return (BlockRankingItemItemBinding)bind(bindingComponent, view, R.layout.block_ranking_item_item);
    }
}
