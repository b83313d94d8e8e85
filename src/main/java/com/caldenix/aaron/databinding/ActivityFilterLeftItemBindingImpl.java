/*
 * Writes the title into a TextView and uses one selection flag both for that TextView's selected
 * state and for an indicator view's visibility. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose mask they touch. No observables are registered, so the views change only when a
 * setter is called again.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFilterLeftItemBindingImpl extends ActivityFilterLeftItemBinding  {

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
    @NonNull
    private final android.view.View mboundView2;

    public ActivityFilterLeftItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the three tagged views. With no includes and no id-only views, both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFilterLeftItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set by nothing else, but it sits in both masks (0x5 and 0x6), so it
                // forces the title and the selection views to refresh together.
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
        // Ids 47 and 28 are the ones that setTitle and setIsSelectState report through
        // notifyPropertyChanged. Any other id returns false.
        if (47 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setIsSelectState((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setIsSelectState(@Nullable java.lang.Boolean IsSelectState) {
        this.mIsSelectState = IsSelectState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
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
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean isSelectState = mIsSelectState;
        boolean isIsSelectStateAndroidxDatabindingViewDataBindingSafeUnboxIsSelectState = false;

        // Computed only when the selection or a full refresh is pending. safeUnbox maps a null
        // state to false, so a null Boolean passes false to both bindSelect and
        // bindViewVisibility.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectState)
                    isIsSelectStateAndroidxDatabindingViewDataBindingSafeUnboxIsSelectState = androidx.databinding.ViewDataBinding.safeUnbox(isSelectState);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means this runs after setTitle (0x1) or a full refresh (0x4). A null title
            // is passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView1, isIsSelectStateAndroidxDatabindingViewDataBindingSafeUnboxIsSelectState);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView2, isIsSelectStateAndroidxDatabindingViewDataBindingSafeUnboxIsSelectState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): isSelectState
        flag 2 (0x4L): null
    flag mapping end*/
}
