/*
 * Binds two views of item_pay398_zuoye and, on each binding pass, gives the inner view the current
 * day's isStart() result through bindGone. setDay and invalidateAll set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the mask and applies the value only
 * when bit 0 or bit 1 was set. In every method here, mDirtyFlags is read and written inside
 * synchronized(this), and it is the state shared between the setters and the binding pass.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPay398ZuoyeBindingImpl extends ItemPay398ZuoyeBinding {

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
    private final android.view.View mboundView1;

    public ItemPay398ZuoyeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the count of bound views that mapBindings collects, at indices 0 and 1, and the
        // private constructor reads them back from the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPay398ZuoyeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag values the layout used to mark bound views, once the views have been
        // located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first pass while mDay is still null, so bindGone first receives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the flag mapped to null below; any set bit within mask 0x3 makes
            // executeBindings reapply every bound value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id leaves state unchanged and returns false, so the
        // caller can tell the variable was not set.
        if (7 == variableId) {
            setDay((com.caldenix.aaron.mode.GroupDay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day) {
        this.mDay = Day;
        synchronized (this) {
            // Bit 0 marks day as changed; 0x1 & 0x3 = 0x1, which is nonzero, so the next pass
            // reapplies it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a setter that runs after this
            // point sets new bits and causes another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.mode.GroupDay day = mDay;
        boolean dayIsStart = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null day leaves dayIsStart false, so bindGone receives false.
            if (day != null) {
                dayIsStart = day.isStart();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView1, dayIsStart);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): null
    flag mapping end*/
}
