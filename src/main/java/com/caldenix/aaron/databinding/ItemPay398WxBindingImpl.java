/*
 * Binds a GroupDay onto a ConstraintLayout row by passing the negation of the day's start flag to
 * bindGone on colorOverlay. setDay stores the day, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock. If the day bit or the full-rebind bit
 * 0x2 is set, it recomputes the flag.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPay398WxBindingImpl extends ItemPay398WxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings fills both slots, with the root at 0 and
        // colorOverlay at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPay398WxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPay398WxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.colorOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the full-rebind bit; mask 0x3 in executeBindings includes it, so the
            // overlay is recomputed.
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
        // Only id 7 is accepted; any other id returns false, and a value that is not a GroupDay
        // fails the cast.
        if (7 == variableId) {
            setDay((com.caldenix.aaron.mode.GroupDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copies and zeroes the bits under the lock, so a setDay during binding marks another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.mode.GroupDay day = mDay;
        boolean dayNotIsStart = false;
        boolean dayStartNot = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Despite its name, dayNotIsStart holds day.isStart(). A null day gives
                // dayStartNot = true, and a started day gives false.
                if (day != null) {
                    // read day.start
                    dayNotIsStart = day.isStart();
                }


                // read !day.start
                dayStartNot = !dayNotIsStart;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.colorOverlay, dayStartNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): null
    flag mapping end*/
}
