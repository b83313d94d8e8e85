/*
 * Binds the item_elegant_list row to an ItemBean. It maps the five tagged views, and on each
 * rebind it copies the entity's cover, title and hits, plus the nested user's nicheng, into them.
 * setEntity and invalidateAll only set dirty bits and request a rebind. executeBindings does the
 * reading and view updates after taking and clearing those bits under the lock.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemElegantListBindingImpl extends ItemElegantListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view the binding needs carries a binding tag, so no id lookup table is required.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This text view exists only as a target for the user's nicheng, so it stays private instead
     * of being exposed by the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemElegantListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the thumbnail at 1, the title at 2, the hits view at 3 and
        // the nicheng view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemElegantListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.caldenix.aaron.expression.ExpressionTextView) bindings[2]
            );
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLook.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit. The update mask 0x3 includes it, so a full invalidate reruns
                // every view update.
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
        // Only the id for entity is accepted. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.mode.home.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.mode.home.ItemBean entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed. It is also inside mask 0x3, so the next pass
            // refreshes all four views.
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
        // Copies the bits and clears them under the lock, so a setEntity call that races with this
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.mode.home.ItemBean entity = mEntity;
        java.lang.String entityTitle = null;
        com.caldenix.aaron.mode.UserEntity entityUser_items = null;
        java.lang.String entityHits = null;
        java.lang.String entityCover = null;
        java.lang.String userItemsNicheng = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the title, hits, cover and user_items all null, so the
                // nested check below is skipped as well.
                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.user_items
                    entityUser_items = entity.getUser_items();
                    // read entity.hits
                    entityHits = entity.getHits();
                    // read entity.cover
                    entityCover = entity.getCover();
                }


                // An entity without user_items still produces a null nicheng rather than throwing
                // a NullPointerException.
                if (entityUser_items != null) {
                    // read entity.user_items.nicheng
                    userItemsNicheng = entityUser_items.getNicheng();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover string is passed even when null, and bindImageResize decides what to show
            // for it.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.ivThumb, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userItemsNicheng);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLook, entityHits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
