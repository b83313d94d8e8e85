/*
 * Binds one special details list item, where a SpecialContentEntity fills a cover image and three
 * texts: the title, the type name and the user name. setEntity stores the entity, sets dirty bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits, reads the four values once
 * and pushes them into the views. Because the constructor calls invalidateAll, a new item binds
 * its views once even with no entity.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySpecialDetailsItemBindingImpl extends ActivitySpecialDetailsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the entity changed and 0x2 means a full refresh. hasPendingBindings
     * reports true while either bit is set.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivitySpecialDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout (0), the cover (1) and three text views (2 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is accepted, matching the id setEntity sends to notifyPropertyChanged. For
        // any other id the entity is left as it is and false is returned.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.filter.SpecialContentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.SpecialContentEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Each call schedules a rebind even when the same entity is set again, because the bit is
        // set unconditionally.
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
            // Taking and clearing the bits in one locked step means a setEntity made during this
            // pass leaves its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.SpecialContentEntity entity = mEntity;
        java.lang.String entityUserName = null;
        java.lang.String entityGetTitle = null;
        java.lang.String entityTypeName = null;
        java.lang.String entityGetCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four strings null, and the mask check below still
                // writes them to the views.
                if (entity != null) {
                    // read entity.typeName()
                    entityTypeName = entity.typeName();
                    // read entity.userName()
                    entityUserName = entity.userName();
                    // read entity.getTitle()
                    entityGetTitle = entity.getTitle();
                    // read entity.cover
                    entityGetCover = entity.getCover();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // After setEntity the flags are 0x1, and 0x1 & 0x3 is 0x1, so the cover and all three
            // texts are rewritten together rather than one by one.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityGetCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityUserName);
        }
    }
}
