/*
 * Declares the typed binding for the block_ranking layout. It holds one bindable BlockRanking
 * value, read through getRank, and offers static factories that either inflate the layout or
 * attach to a view that is already inflated. Each factory without a component argument forwards to
 * its overload with DataBindingUtil's default component. Those overloads pass
 * R.layout.block_ranking to ViewDataBinding, which builds the concrete binding. A subclass must
 * implement setRank so that storing the value also schedules a rebind.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.ranking.BlockRanking;

public abstract class BlockRankingBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed unchanged
     * to ViewDataBinding.
     */
    protected BlockRankingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRank(BlockRanking value);

    public BlockRanking getRank() {
        return mRank;
    }

    /**
     * Only the subclass setter writes this field; getRank and the binding pass read it.
     */
    @Bindable
    protected BlockRanking mRank;

    public static BlockRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BlockRankingBinding)ViewDataBinding.<BlockRankingBinding>inflateInternal(inflater, R.layout.block_ranking, root, attachToRoot, bindingComponent);
    }
    public static BlockRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned root view is not attached
        // to any view group.
        return (BlockRankingBinding)ViewDataBinding.<BlockRankingBinding>inflateInternal(inflater, R.layout.block_ranking, null, false, bindingComponent);
    }
    public static BlockRankingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockRankingBinding bind(View view, Object bindingComponent) {
        return (BlockRankingBinding)bind(bindingComponent, view, R.layout.block_ranking);
    }
}
