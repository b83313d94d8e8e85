/*
 * Fills the close-ad banner layout from an ADBean: on each rebind it loads the entity's cover into
 * the cover image and puts its title in a TextView, and on the pass set up by invalidateAll it
 * attaches a click handler to the cover. mDirtyFlags bit 0x1 records a new entity and bit 0x2 that
 * pass. executeBindings takes and clears the bits and applies the bindings whose masks they match.
 * A click passes the clicked view and the entity held at that moment to DataBindHelper.jumpTo.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.R;

public class BlockBannerCloseAdBindingImpl extends BlockBannerCloseAdBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // showCloseAd has no binding expression and so no binding tag; mapping its id to slot 3
        // lets mapBindings still place it in bindings[3].
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.showCloseAd, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public BlockBannerCloseAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * cover comes from slot 1 and showCloseAd from slot 3; only the tagged views are cleared with
     * setTag(null) below, and showCloseAd, found by id, is left out.
     */
    private BlockBannerCloseAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.cover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets exactly 0x2; every mask in executeBindings includes that bit, so every binding reruns.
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
     * Only id 10, the entity, is accepted, and setEntity sends the same id to
     * notifyPropertyChanged.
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
     * OR keeps any pending 0x2, so a setEntity before the first rebind gives 0x3 and the click
     * listener is still attached on that pass.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are snapshotted and zeroed under the lock, so changes made during this pass are
     * kept for the next one.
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


                // A null entity leaves title and cover null, and those nulls still go to the image
                // and text adapters.
                if (entity != null) {
                    // read Entity.title
                    entityTitle = entity.getTitle();
                    // read Entity.cover
                    entityCover = entity.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.cover, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
        }
        // Example: flags 0x1 from setEntity alone give 0x1 & 0x3 = 1, so cover and title rebind,
        // but 0x1 & 0x2 = 0, so the listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.cover, mCallback38);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mEntity is read when the click happens, so jumpTo gets the latest entity, which may be
        // null.
        com.caldenix.aaron.ui3.binding.DataBindHelper.jumpTo(callbackArg_0, mEntity);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): Entity.null
    flag mapping end*/
}
