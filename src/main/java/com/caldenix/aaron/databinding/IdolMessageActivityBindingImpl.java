/*
 * Binds the idol message screen: the RecyclerView receives the adapter taken from the activity
 * variable. setActivity stores the activity, sets dirty bit 0x1, and schedules a rebind;
 * invalidateAll sets bit 0x2 to force a pass. executeBindings takes and clears the bits under a
 * lock, and when either bit is set it reads activity.getAdapter() and hands it to
 * RecyclerViewAdapterKt.setAdapter. The constructor ends with invalidateAll, so the first pass
 * runs even if no activity is ever set.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

/**
 * Binds the idol message screen: its list gets the activity's adapter.
 */
public class IdolMessageActivityBindingImpl extends IdolMessageActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only navBar is found by id, in slot 2. The RecyclerView is found through its binding tag
        // in slot 1, because an expression writes to it.
        sViewsWithIds.put(R.id.navBar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IdolMessageActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout in 0, recyclerView in 1 and navBar in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IdolMessageActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here is the reverse of the parameter order, so navBar comes from
        // bindings[2] and the list comes from bindings[1].
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.widget.Navbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The tag is cleared only after mapping has read it.
        this.recyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the forced-pass flag; it replaces any pending bits, and it still falls
                // inside the 0x3L mask that executeBindings tests.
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
        // Variable id 1 is the only id this binding accepts; any other id leaves variableSet
        // false.
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.idols.message.IdolMessageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldenix.aaron.ui3.idols.message.IdolMessageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1L marks the activity as changed. OR-ing it in keeps a pending forced pass if
            // one is already queued.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for property id 1, the same id setVariable accepts for the
        // activity.
        notifyPropertyChanged(1);
        // Schedules executeBindings; setting the activity twice before the pass runs causes a
        // single pass that reads the latest value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a setActivity after this point
            // causes a new pass.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.message.IdolMessageActivity activity = mActivity;
        com.caldenix.aaron.ui3.idols.message.IdolMessageListAdapter activityAdapter = null;

        // The mask 0x3L covers both bits. For example, after setActivity alone the flags are 0x1,
        // 0x1 & 0x3 is 1, and the adapter is read again.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves activityAdapter null, and that null is still passed to
                // setAdapter below.
                if (activity != null) {
                    // read activity.getAdapter()
                    activityAdapter = activity.getAdapter();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.recyclerView, activityAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
