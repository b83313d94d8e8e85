/*
 * Drives a row of two TextViews and an ImageView from three nullable Boolean flags and a title.
 * Each setter sets its own bit (0x1, 0x2, 0x4, 0x8) and requests a rebind, and invalidateAll sets
 * the full-refresh bit 0x10. executeBindings unboxes each flag only when its bit or the refresh
 * bit is set, reading null as false. It then updates the title text, shows the second TextView
 * only when isLock and first are both true, and shows the ImageView according to showIcon.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one video title of an idol course: the title, the "free" mark of the open videos and the lock icon.
 */
public class IdolItemVideoTitleBindingImpl extends IdolItemVideoTitleBinding {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IdolItemVideoTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at index 0, then the two TextViews and the ImageView at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IdolItemVideoTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending bits; every mask below includes 0x10, so all
                // views are updated.
                mDirtyFlags = 0x10L;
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
        // Accepts four ids; any other id returns false and changes nothing.
        if (11 == variableId) {
            setFirst((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setIsLock((java.lang.Boolean) variable);
        }
        else if (42 == variableId) {
            setShowIcon((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirst(@Nullable java.lang.Boolean First) {
        this.mFirst = First;
        synchronized(this) {
            // Each setter owns one bit, so several setters before the next pass merge into a
            // single executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setIsLock(@Nullable java.lang.Boolean IsLock) {
        this.mIsLock = IsLock;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable java.lang.Boolean ShowIcon) {
        this.mShowIcon = ShowIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setter that runs during this
            // pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean first = mFirst;
        java.lang.Boolean isLock = mIsLock;
        java.lang.Boolean showIcon = mShowIcon;
        java.lang.String title = mTitle;
        boolean firstSafeUnbox = false;
        boolean isLockSafeUnbox = false;
        boolean showIconSafeUnbox = false;

        // Mask 0x11 is the first bit plus the refresh bit; the masks 0x12 and 0x14 below follow
        // the same pattern for isLock and showIcon.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(first)
                    firstSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(first);
        }

        if ((dirtyFlags & 0x12L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLock)
                    isLockSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isLock);
        }

        // Example: after only setShowIcon, the flags are 0x4, so this unbox and the ImageView
        // update run, while the title and the second TextView are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(showIcon)
                    showIconSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // Mask 0x13 covers first, isLock and a full refresh; the second TextView is visible only
        // when both unboxed values are true.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView2, isLockSafeUnbox && firstSafeUnbox);
        }
        // A null showIcon unboxes to false, so the visibility adapter receives false.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView3, showIconSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): first
        flag 1 (0x2L): isLock
        flag 2 (0x4L): showIcon
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
