/*
 * Shows an ADBean as a menu item: on a rebind it loads the entity's cover into a DraweeView and
 * its title into a TextView. Setting the entity raises flag 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags and, if either bit is set, reads both values and
 * pushes them into the two views. Unlike the close-ad banner binding, it has no click handling.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlockBannerMenuItemBindingImpl extends BlockBannerMenuItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all three views come from their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings fills a three-slot array: the LinearLayout root at 0, the image at 1 and the
     * text at 2.
     */
    public BlockBannerMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BlockBannerMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the field count 0 is passed, because the parent class holds no view fields and
        // every view is kept privately here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 alone is enough to rerun everything, since the one mask in executeBindings is 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 10, the entity, is accepted; other ids return false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.mode.home.ADBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: flags of 0 after a rebind become 0x1, so the next executeBindings matches 0x3 and
     * rebinds cover and title.
     */
    @Override
    public void setEntity(@Nullable com.caldenix.aaron.mode.home.ADBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so the switch has no cases and the method always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a setEntity during this pass marks
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        java.lang.String entityCover = null;
        com.caldenix.aaron.mode.home.ADBean entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null entity leaves both strings null, and the views are still bound with those
                // nulls.
                if (entity != null) {
                    // read Entity.title
                    entityTitle = entity.getTitle();
                    // read Entity.cover
                    entityCover = entity.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover goes through bindImageViewWrap here, where the close-ad banner uses
            // bindImageResize.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageViewWrap(this.mboundView1, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): Entity.null
    flag mapping end*/
}
