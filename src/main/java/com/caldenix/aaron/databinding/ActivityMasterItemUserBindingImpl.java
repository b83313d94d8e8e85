/*
 * Binds one MasterGroupEntity to a list row: its face string goes to a DraweeView through
 * bindImageResize, and its dance, summary and nicheng strings go to three TextViews. setEntity, or
 * setVariable with id 10, stores the entity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a snapshot of the dirty bits, clears them under the object lock and
 * pushes the four values into the views. The constructor finds the five views and calls
 * invalidateAll, so the row is bound once even before an entity arrives.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMasterItemUserBindingImpl extends ActivityMasterItemUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMasterItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 is the root ConstraintLayout, 1 the image, 3 and 4 the
        // dance and summary texts, and 2 the name text, which the superclass exposes as the field
        // name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMasterItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits with 0x2 rather than adding to them;
                // executeBindings tests mask 0x3, so 0x2 alone is enough to refresh all four
                // views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a set or invalidate has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 belongs to this layout; any other id returns false. A value of the wrong type
        // fails at the cast.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.filter.MasterGroupEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.MasterGroupEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // This is the same lock executeBindings uses to read and clear the bits, so a bit set
            // while binding runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a field change never marks anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.MasterGroupEntity entity = mEntity;
        java.lang.String entityDance = null;
        java.lang.String entityFace = null;
        java.lang.String entitySummary = null;
        java.lang.String entityNicheng = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null entity the four strings stay null, and the views are given null
                // values rather than keeping the old row's data.
                if (entity != null) {
                    // read entity.dance
                    entityDance = entity.getDance();
                    // read entity.face
                    entityFace = entity.getFace();
                    // read entity.summary
                    entitySummary = entity.getSummary();
                    // read entity.nicheng
                    entityNicheng = entity.getNicheng();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityDance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entitySummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, entityNicheng);
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
