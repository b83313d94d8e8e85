/*
 * Binds a BlockRanking to the single ScrollHRecyclerView that is the layout's root. setRank stores
 * the value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and does only the work those bits call for. The rank's adapter is applied
 * when rank or the full-rebind bit is dirty. The fixed layout offset and linear layout manager are
 * applied only on a full rebind, which the constructor starts once through invalidateAll.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt;
import com.caldenix.aaron.ui3.binding.DataBindHelper;
import com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt;
import com.caldenix.aaron.ui3.ranking.BlockRanking;
import com.caldenix.aaron.ui3.ranking.BlockRankingAdapter;
import com.caldenix.aaron.view.ScrollHRecyclerView;

public class BlockRankingBindingImpl extends BlockRankingBinding {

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

    public BlockRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells mapBindings to collect one view, the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BlockRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // This assigns rather than ORs, leaving only the full-rebind bit 0x2, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x2L;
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
        // Id 35 is the only variable this layout accepts; any other id changes nothing and returns
        // false.
        if (35 == variableId) {
            setRank((BlockRanking) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRank(@Nullable BlockRanking Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a setRank that runs during binding
        // sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockRankingAdapter blockRankingAdapterBlockRank = null;
        BlockRanking rank = mRank;

        // Mask 0x3 is rank or full rebind: after setRank alone dirtyFlags is 0x1, so the adapter
        // is reapplied while the 0x2 block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null rank the adapter stays null, and that null is still passed to
                // setAdapter.
                if (rank != null) {
                    // read rank.adapter
                    blockRankingAdapterBlockRank = rank.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewAdapterKt.setAdapter(this.mboundView0, blockRankingAdapterBlockRank);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindingKt.bindLayoutOffset0(this.mboundView0, DataBindHelper.convertList(new int[] {7, 0, 0, 0}));
            RecyclerViewBindingKt.bindLinearLayoutManager(this.mboundView0, 0);
        }
    }
    // dirty flag: 0x1L rank, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
