/*
 * Binds six views of item_school_list to one ItemBean. setEntity or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the mask and, if
 * bit 0 or 1 was set, reads the cover, user name, hits, title, VIP text, VIP level and free state.
 * It writes each to its view, and the last view receives text, visibility and background from
 * three separate adapters. Each method that touches the mask does so under synchronized(this).
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSchoolListBindingImpl extends ItemSchoolListBinding {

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
    private final com.caldenix.aaron.view.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemSchoolListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views, at indices 0 through 5, that mapBindings collects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSchoolListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout indices do not follow the argument order: 1 is the cover, 4 is
        // itemSchoolNicheng, 3 is itemSchoolStudy and 2 is itemSchoolTitle.
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the marker tags the layout placed on the bound views once they have been found.
        this.itemSchoolCover.setTag(null);
        this.itemSchoolNicheng.setTag(null);
        this.itemSchoolStudy.setTag(null);
        this.itemSchoolTitle.setTag(null);
        // Index 0 is the CardView root, and index 5 is the view that takes the VIP text,
        // visibility and background.
        this.mboundView0 = (com.caldenix.aaron.view.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs the first pass while mEntity is null, which binds the null-case values from
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag mapped to null; 0x2 & 0x3 is nonzero, so every value is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the only variable id accepted; other ids return false and leave mEntity unchanged.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.mode.home.ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.mode.home.ItemBean Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // Bit 0 marks entity as changed and is OR-ed in, so an earlier full-invalidation bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock means a later setter call schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String entityUserName = null;
        java.lang.String entityCover = null;
        java.lang.String entityHits = null;
        boolean entityIsNotFree = false;
        java.lang.String entityTitle = null;
        int entityVipBGLevel = 0;
        java.lang.String entityVipState = null;
        com.caldenix.aaron.mode.home.ItemBean entity = mEntity;
        boolean entityIsFreeState = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, isFreeState stays false and vipBGLevel stays 0, so
                // entityIsNotFree becomes true and bindLevelBG receives 0.
                if (entity != null) {
                    // read Entity.vipState()
                    entityVipState = entity.vipState();
                    // read Entity.cover
                    entityCover = entity.getCover();
                    // read Entity.userName()
                    entityUserName = entity.userName();
                    // read Entity.isFreeState()
                    entityIsFreeState = entity.isFreeState();
                    // read Entity.title
                    entityTitle = entity.getTitle();
                    // read Entity.vipBGLevel()
                    entityVipBGLevel = entity.vipBGLevel();
                    // read Entity.hits
                    entityHits = entity.getHits();
                }


                // read !Entity.isFreeState()
                entityIsNotFree = ((entityIsFreeState) ? (false) : (true));
        }
        // Bits 0 and 1 lead to the same work, so a change to entity and a full invalidation both
        // rewrite every view.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.itemSchoolCover, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSchoolNicheng, entityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSchoolStudy, entityHits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSchoolTitle, entityTitle);
            // mboundView5 is set in this order: text first, then visibility from the negated free
            // state, then background level.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityVipState);
            // Passes true when isFreeState() is false, and false when it is true.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView5, entityIsNotFree);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindLevelBG(this.mboundView5, entityVipBGLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): null
    flag mapping end*/
}
