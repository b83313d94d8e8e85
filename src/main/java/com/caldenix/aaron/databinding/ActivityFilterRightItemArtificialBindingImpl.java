/*
 * Data binding implementation for a filter list row whose variable is an ArtificialSchool. The
 * constructor maps the five tagged views of the layout, clears their tags and calls invalidateAll.
 * setEntity stores the row and marks it dirty, and the later executeBindings reads cover, title,
 * hit count, the isSchool flag and user name from the entity and pushes them into the views. A
 * dirty mask, read and written under the object's lock, records what changed between those calls.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one hand-picked entry of the filter list: cover, title, view count (courses only) and author.
 */
public class ActivityFilterRightItemArtificialBindingImpl extends ActivityFilterRightItemArtificialBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFilterRightItemArtificialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Indices 0 to 4 of the array from mapBindings are the root LinearLayout, cover, title
        // text, hit count text and user name text, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFilterRightItemArtificialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find each view, so the view's tag is free for other
        // use.
        this.itemSchoolCover.setTag(null);
        this.itemSchoolStudy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 0x2, which forces a full rebind even when no entity
                // is set.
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
        // 10 is the id this binding uses for its entity, matching notifyPropertyChanged(10) below.
        // Any other id is reported as not set.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.filter.ArtificialSchool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.ArtificialSchool Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll. Both bits then fall under the 0x3
            // test in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity has no observed fields, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setEntity during binding marks a
            // new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.ArtificialSchool entity = mEntity;
        java.lang.String entityCover = null;
        java.lang.String entityTitle = null;
        java.lang.String entityHitCount = null;
        boolean entityIsSchool = false;
        java.lang.String entityUserName = null;

        // Example: after construction the flags are 0x2, and setEntity makes them 0x3. Either bit
        // passes the 0x3 test, so every view is rebound. With a null entity the values stay null
        // and false, and the text views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.getCover()
                    entityCover = entity.getCover();
                }

                if (entity != null) {
                    // read entity.getTitle()
                    entityTitle = entity.getTitle();
                }

                if (entity != null) {
                    // read entity.hitCount()
                    entityHitCount = entity.hitCount();
                }

                if (entity != null) {
                    // read entity.isSchool()
                    entityIsSchool = entity.isSchool();
                }

                if (entity != null) {
                    // read entity.userName()
                    entityUserName = entity.userName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.itemSchoolCover, entityCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSchoolStudy, entityHitCount);
            // The hit count text is still set above. Only the visibility call is given isSchool.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.itemSchoolStudy, entityIsSchool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityUserName);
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
