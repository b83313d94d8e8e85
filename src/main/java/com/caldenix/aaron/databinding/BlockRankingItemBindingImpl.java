/*
 * Binds one ranking card: a CardView root with two TextViews and a RecyclerViewUnTouch at binding
 * indexes 0 to 3. Each of the two setters ORs its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, then updates only the views whose inputs changed.
 * The entity feeds the title and update-time texts, the adapter feeds the nested list, and the
 * fixed layout offset and linear layout manager are applied only on a full rebind. The constructor
 * starts that full rebind through invalidateAll.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt;
import com.caldenix.aaron.ui3.binding.DataBindHelper;
import com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt;
import com.caldenix.aaron.ui3.ranking.BlockRankingItemAdapter;
import com.caldenix.aaron.ui3.ranking.RankingEntity;
import com.caldenix.aaron.ui3.view.RecyclerViewUnTouch;

public class BlockRankingItemBindingImpl extends BlockRankingItemBinding  {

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
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerViewUnTouch mboundView3;

    public BlockRankingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views here; the private constructor casts them by index, so
        // the order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BlockRankingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerViewUnTouch) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the full-rebind bit 0x4 alone, and each mask in
                // executeBindings includes it.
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
        // Id 36 routes to setRankEntity and id 2 to setAdapter; an unknown id leaves both fields
        // untouched and returns false.
        if (36 == variableId) {
            setRankEntity((RankingEntity) variable);
        }
        else if (2 == variableId) {
            setAdapter((BlockRankingItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankEntity(@Nullable RankingEntity RankEntity) {
        this.mRankEntity = RankEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BlockRankingItemAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one lock lets a setter called during this pass mark a
        // new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankingEntity rankEntity = mRankEntity;
        BlockRankingItemAdapter adapter = mAdapter;
        String rankEntityTitle = null;
        String rankEntityUpdate_time = null;

        // Mask 0x5 is rankEntity or full rebind; after setAdapter alone the flags are 0x2, so both
        // texts are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null entity leaves both strings null, and those nulls are still written to the
                // two TextViews.
                if (rankEntity != null) {
                    // read rankEntity.title
                    rankEntityTitle = rankEntity.getTitle();
                    // read rankEntity.update_time
                    rankEntityUpdate_time = rankEntity.getUpdate_time();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, rankEntityTitle);
            TextViewBindingAdapter.setText(this.mboundView2, rankEntityUpdate_time);
        }
        // Mask 0x6 is adapter or full rebind; for example, after setRankEntity alone (0x1) the
        // nested list keeps its current adapter.
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewAdapterKt.setAdapter(this.mboundView3, adapter);
        }
        // This block runs only on a full rebind, so the offset list and layout manager are set
        // once per invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerViewBindingKt.bindLayoutOffset(this.mboundView3, DataBindHelper.convertList(new int[] {0, 0, 0, 8}));
            RecyclerViewBindingKt.bindLinearLayoutManagerEnable(this.mboundView3, 1);
        }
    }
    // dirty flag: 0x1L rankEntity, 0x2L adapter, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
