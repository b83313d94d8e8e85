/*
 * Binds five views of item_search_elegant to one ElegantEntity. setEntity or invalidateAll sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the mask
 * and, if bit 0 or 1 was set, reads the hits, cover, description and user name from the entity. It
 * writes each value to its view through a binding adapter. The mask is accessed under
 * synchronized(this) in every method that uses it after construction.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSearchElegantBindingImpl extends ItemSearchElegantBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSearchElegantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views, at indices 0 through 4, that mapBindings gathers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSearchElegantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 becomes itemSearchEStudy; index 0 is the LinearLayout root, 1 the image, 2 the
        // description and 4 the user name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
        );
        // Clears the marker tags used to find the bound views, so each ends up with a null tag.
        this.itemSearchEStudy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs the first pass while mEntity is null, so the text views and the image receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag mapped to null; since 0x2 & 0x3 is nonzero, every value is reapplied
            // on the next pass.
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
        // 10 is the only id accepted, the same number ItemSchoolListBindingImpl uses for its
        // entity; other ids return false.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.mode.SearchDetailsBean.ElegantEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.mode.SearchDetailsBean.ElegantEntity Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            // Bit 0 marks entity as changed and is OR-ed in, so a pending invalidation bit is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one locked step lets a setter that runs during this
            // pass schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityUserName = null;
        java.lang.String entityDescription = null;
        java.lang.String entityHits = null;
        java.lang.String entityCover = null;
        com.caldenix.aaron.mode.SearchDetailsBean.ElegantEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, all four locals stay null, and each adapter below receives
                // null.
                if (entity != null) {
                    // read Entity.UserName
                    entityUserName = entity.getUserName();
                    // read Entity.Description
                    entityDescription = entity.getDescription();
                    // read Entity.hits()
                    entityHits = entity.hits();
                    // read Entity.cover
                    entityCover = entity.getCover();
                }
        }
        // Bits 0 and 1 lead to the same work, so a change to entity and a full invalidation both
        // rewrite all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchEStudy, entityHits);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): null
    flag mapping end*/
}
