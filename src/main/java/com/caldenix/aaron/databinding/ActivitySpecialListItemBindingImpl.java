/*
 * Concrete binding for one special-list item: it finds a frame, an image and three text views, and
 * whenever the entity changes or the binding is invalidated it copies the entity's cover, title,
 * vice_title and hits into them. setEntity sets bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings reads all four values only when either bit is set, then applies
 * them together.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySpecialListItemBindingImpl extends ActivitySpecialListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all five views must carry binding tags in the layout to be found.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivitySpecialListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root frame at 0, the image at 1 and the three text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
                // 0x2 lies inside the 0x3 mask used by executeBindings, so an invalidation alone
                // refreshes every view even when the entity has not changed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // Only id 10 is handled; any other id returns false and leaves the entity untouched.
            if (10 == variableId) {
                setEntity((com.caldenix.aaron.ui3.filter.SpecialEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.SpecialEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // There is no equality check, so setting the same entity again still sets the bit and
            // triggers a full refresh.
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
            // Zeroing under the lock lets a setEntity that happens during this pass queue its own
            // rebind.
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.caldenix.aaron.ui3.filter.SpecialEntity entity = mEntity;
        java.lang.String entityCover = null;
        java.lang.String entityViceTitle = null;
        java.lang.String entityHits = null;

        long dirtyFlagsForEntity = dirtyFlags & 0x3L;
        if (dirtyFlagsForEntity != 0) {
            // With a null entity every string stays null, so null goes to the image adapter and to
            // all three text views.
            if (entity != null) {
                // read entity.title
                entityTitle = entity.getTitle();
                // read entity.hits()
                entityHits = entity.hits();
                // read entity.cover
                entityCover = entity.getCover();
                // read entity.vice_title
                entityViceTitle = entity.getVice_title();
            }
        }
        // Both bits lead to the same work: after invalidateAll the flags are 0x2, 0x2 & 0x3 = 2,
        // so the cover goes through bindImageResize and title, vice_title and hits go to views 2,
        // 3 and 4.
        if (dirtyFlagsForEntity != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityViceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityHits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
