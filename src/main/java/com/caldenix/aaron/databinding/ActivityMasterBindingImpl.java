/*
 * Feeds a MasterActivity's adapter to the layout's RecyclerView. setActivity sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings runs on either bit, reads getAdapter once and passes
 * the result on. The adapter is not observed, so replacing it inside the activity reaches the list
 * only after another setActivity or invalidateAll.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMasterBindingImpl extends ActivityMasterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing is registered with updateRegistration.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind and replaces any pending 0x1, which the 0x3 mask
                // covers anyway.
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
        // 1 is the id for activity here and the same id that setActivity announces; any other id
        // returns false.
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.filter.MasterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.caldenix.aaron.ui3.filter.MasterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags under the lock keeps changes made during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.MasterActivity activity = mActivity;
        com.welranix.adapter.adapter.BaseMultiModeAdapter activityAdapter = null;

        // With no activity, the adapter stays null and null is handed to setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {



                // read activity.getAdapter()
                activityAdapter = (activity != null) ? activity.getAdapter() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.mboundView1, activityAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
