/*
 * Drives a FrameLayout root and its TextView from the selection flag and the title. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, notifies observers and
 * requests a rebind. executeBindings later takes all the bits at once, clears them, and updates
 * only the views whose bits were set. Bit 0x4 marks a full refresh, so invalidateAll makes both
 * the text adapter and the selection adapter run on the next pass.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a label chip of the filter: its title and whether it is the selected one.
 */
public class ActivityFilterRightItemLableBindingImpl extends ActivityFilterRightItemLableBinding {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFilterRightItemLableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two-slot array holds the root at index 0 and the TextView at index 1; no views are
        // found by id and there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityFilterRightItemLableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag that marked this view for mapBindings leaves the tag free afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so that a later lookup on the same view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the
                // full-refresh bit 0x4, which both masks in executeBindings (0x5 and 0x6) include.
                mDirtyFlags = 0x4L;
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
        // Any id other than the two handled here returns false and leaves both fields unchanged;
        // the casts throw ClassCastException if the value has the wrong type.
        if (28 == variableId) {
            setIsSelectState((java.lang.Boolean) variable);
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
    public void setIsSelectState(@Nullable java.lang.Boolean IsSelectState) {
        this.mIsSelectState = IsSelectState;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears the
            // same field.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change at once, even though the view updates only when the
        // rebind runs.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // There are no observable fields, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets a
            // bit that the next pass will pick up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelectState = mIsSelectState;
        java.lang.String title = mTitle;
        boolean isSelectStateSafeUnbox = false;

        // Mask 0x5 is the selection bit plus the full-refresh bit, and safeUnbox turns null into
        // false. Example: if only setTitle was called, the flags are 0x2, so this unbox and
        // bindSelect are both skipped and only setText runs.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectState)
                    isSelectStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSelectState);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        // On a full refresh before setIsSelectState is ever called, bindSelect receives false.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView1, isSelectStateSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelectState
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
