/*
 * Binds a BlockSpecialDance and a column count to one ScrollHRecyclerView that is the layout's
 * root. The dance block supplies the list adapter and the count drives a grid layout manager. Each
 * setter ORs its own dirty bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and reapplies only the adapter, only the layout manager, or both, as the bits
 * require. The constructor triggers one full rebind through invalidateAll.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt;
import com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt;
import com.caldenix.aaron.ui3.main.block.BlockSpecialDance;
import com.caldenix.aaron.ui3.main.block.SpecialDanceAdapter;
import com.caldenix.aaron.view.ScrollHRecyclerView;

public class BlockSpecialDanceBindingImpl extends BlockSpecialDanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollHRecyclerView mboundView0;

    public BlockSpecialDanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 means mapBindings gathers just the root view, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BlockSpecialDanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollHRecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This leaves only the full-rebind bit 0x4, which both masks in executeBindings
                // include, so adapter and layout manager are both reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 44 routes to setSpecialDance and id 13 to setGridCount; an unrecognised id returns
        // false and changes nothing.
        if (44 == variableId) {
            setSpecialDance((BlockSpecialDance) variable);
        }
        else if (13 == variableId) {
            setGridCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpecialDance(@Nullable BlockSpecialDance SpecialDance) {
        this.mSpecialDance = SpecialDance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setGridCount(@Nullable Integer GridCount) {
        this.mGridCount = GridCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock keeps a setter that runs mid-pass
        // from having its bit wiped before it is handled.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockSpecialDance specialDance = mSpecialDance;
        Integer gridCount = mGridCount;
        SpecialDanceAdapter specialDanceAdapter = null;
        int gridCountInt = 0;

        // Mask 0x5 is specialDance or full rebind; a null specialDance leaves the adapter null,
        // and that null is still applied below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (specialDance != null) {
                    // read specialDance.adapter
                    specialDanceAdapter = specialDance.getAdapter();
                }
        }
        // Mask 0x6 is gridCount or full rebind; safeUnbox maps a null count to 0, so
        // bindGridLayoutManager then receives 0.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read ViewDataBinding.safeUnbox(gridCount)
                    gridCountInt = ViewDataBinding.safeUnbox(gridCount);
        }
        // After setSpecialDance alone the flags are 0x1, so only the adapter is replaced and the
        // layout manager is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            RecyclerViewAdapterKt.setAdapter(this.mboundView0, specialDanceAdapter);
        }
        // After setGridCount alone the flags are 0x2, so only the layout manager is rebuilt, with
        // the unboxed count, for example 3 for an Integer 3.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewBindingKt.bindGridLayoutManager(this.mboundView0, gridCountInt);
        }
    }
    // dirty flag: 0x1L specialDance, 0x2L gridCount, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
