/*
 * Declares the typed binding for the block_special_dance layout, carrying a bindable
 * BlockSpecialDance and an Integer grid count. Subclasses implement both setters, and the getters
 * return the stored fields unchanged. The static factories pass R.layout.block_special_dance to
 * ViewDataBinding. Each overload that takes no component fills in DataBindingUtil's default one.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.main.block.BlockSpecialDance;

public abstract class BlockSpecialDanceBinding extends ViewDataBinding {

    /**
     * The local field count is the number of observable fields the subclass watches; it goes
     * straight to ViewDataBinding.
     */
    protected BlockSpecialDanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSpecialDance(BlockSpecialDance value);

    public abstract void setGridCount(Integer value);

    public BlockSpecialDance getSpecialDance() {
        return mSpecialDance;
    }

    /**
     * Only the subclass's setter writes this; the binding pass reads its adapter for the list.
     */
    @Bindable
    protected BlockSpecialDance mSpecialDance;

    public Integer getGridCount() {
        return mGridCount;
    }

    /**
     * This may be null; the binding pass unboxes it and uses 0 for null.
     */
    @Bindable
    protected Integer mGridCount;

    public static BlockSpecialDanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockSpecialDanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (BlockSpecialDanceBinding)ViewDataBinding.<BlockSpecialDanceBinding>inflateInternal(inflater, R.layout.block_special_dance, root, attachToRoot, bindingComponent);
    }
    public static BlockSpecialDanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockSpecialDanceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // This inflates with no parent and attachToRoot false, so the returned root is detached.
        return (BlockSpecialDanceBinding)ViewDataBinding.<BlockSpecialDanceBinding>inflateInternal(inflater, R.layout.block_special_dance, null, false, bindingComponent);
    }
    public static BlockSpecialDanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BlockSpecialDanceBinding bind(View view, Object bindingComponent) {
        return (BlockSpecialDanceBinding)bind(bindingComponent, view, R.layout.block_special_dance);
    }
}
