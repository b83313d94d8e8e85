/*
 * Fills one school search row from a SchoolEntity: a cover image, a title, a hit count, the user's
 * name and a view whose visibility comes from the price state. setEntity stores the entity, sets
 * bit 0x1, and schedules a rebind. invalidateAll sets bit 0x2 to force a pass. executeBindings
 * reads every field when either bit is set and writes all five views together, so a null entity
 * clears the texts and leaves the price view visible.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a course found by the search: cover, title, view count, author and the paid mark.
 */
public class ItemSearchSchoolBindingImpl extends ItemSearchSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; all six views are found through binding tags.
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
    @NonNull
    private final android.widget.ImageView mboundView5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemSearchSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, cover 1, title 2, itemSearchSStudy 3, user name 4 and price view 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        // Each view's tag is cleared once mapping has read it, and the root is then tied to this
        // binding.
        this.itemSearchSStudy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L forces a full pass and replaces any pending bits.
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
        // Variable id 10 is the entity; any other id returns false.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.mode.SearchDetailsBean.SchoolEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.mode.SearchDetailsBean.SchoolEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1L marks the entity as changed and keeps any forced-pass bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 10, the same id setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so an entity set after this point is
            // picked up by a new pass.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.mode.SearchDetailsBean.SchoolEntity entity = mEntity;
        java.lang.String entityCover = null;
        java.lang.String entityTitle = null;
        java.lang.String entityHitCount = null;
        com.caldenix.aaron.mode.UserEntity entityUserItems = null;
        int entityPriceState = 0;

        // The mask 0x3L covers both bits, so either a new entity or invalidateAll causes every
        // field to be read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is guarded separately. With a null entity the strings and the user
                // stay null and the price state stays 0.
                if (entity != null) {
                    // read entity.getCover()
                    entityCover = entity.getCover();
                }

                if (entity != null) {
                    // read entity.getTitle()
                    entityTitle = entity.getTitle();
                }

                if (entity != null) {
                    // read entity.getHit_count()
                    entityHitCount = entity.getHit_count();
                }

                if (entity != null) {
                    // read entity.getUser_items()
                    entityUserItems = entity.getUser_items();
                }

                if (entity != null) {
                    // read entity.getPriceState()
                    entityPriceState = entity.getPriceState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityCover);
            // A null title sets the text view to empty rather than leaving the old row's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
            // The hit count goes into the public itemSearchSStudy view, which sits in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSearchSStudy, entityHitCount);
            // The user entity can be null here, whether the entity is null or getUser_items
            // returns null.
            com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserEntityName(this.mboundView4, entityUserItems);
            // The price state is used directly as a View visibility constant. With a null entity
            // it is 0, which is View.VISIBLE.
            this.mboundView5.setVisibility(entityPriceState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
