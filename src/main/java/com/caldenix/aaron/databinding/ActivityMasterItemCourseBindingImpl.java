/*
 * Shows one MasterSchool in a card: free label, cover image, info text and title. setEntity sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads all five values from the entity in
 * one pass and hands each to its view. Nothing is observed, so edits to an entity that is already
 * set reach the views only after setEntity or invalidateAll runs again.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMasterItemCourseBindingImpl extends ActivityMasterItemCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.caldenix.aaron.view.CardView mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMasterItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: card root 0, cover 1, lable 2, info text 3, title 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMasterItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only lable is passed up; the other four views stay in private fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that located the view during mapBindings.
        this.lable.setTag(null);
        this.mboundView0 = (com.caldenix.aaron.view.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the next pass writes every view.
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
        // 10 is the id for entity here and matches what setEntity announces; any other id is
        // ignored and returns false.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.filter.MasterSchool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the entity and schedules work; the views change later, in executeBindings.
     */
    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.MasterSchool Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a change that arrives mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.MasterSchool entity = mEntity;
        java.lang.String entityFree_label = null;
        java.lang.String entityMasterInfo = null;
        java.lang.String entityTitle = null;
        java.lang.String entityCover = null;
        boolean entityFreeState = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When entity is null, every text and the cover stay null and freeState stays
                // false. A rebind with null therefore passes nulls and false to every adapter
                // instead of skipping them.
                if (entity != null) {
                    // read entity.free_label
                    entityFree_label = entity.getFree_label();
                    // read entity.masterInfo()
                    entityMasterInfo = entity.masterInfo();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.cover
                    entityCover = entity.getCover();
                    // read entity.freeState
                    entityFreeState = entity.isFreeState();
                }


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // lable gets the free label text and is also passed, with freeState, to bindGone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lable, entityFree_label);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.lable, entityFreeState);
            // The cover string goes to the DraweeView in slot 1.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityMasterInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
