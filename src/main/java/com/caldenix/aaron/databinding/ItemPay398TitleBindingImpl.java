/*
 * Binds a FrameLayout root that includes the small and big pay398 item layouts, and forwards its
 * two variables into both included bindings. The RootProvider goes to the big binding's
 * setRootView and the small binding's setProviderSmall. The GroupDay goes to setDay and
 * setDaySmall, so both children receive the same pair. Invalidation, pending-binding checks and
 * the lifecycle owner are passed down to the children too, and each executeBindings pass ends by
 * running the children's bindings.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPay398TitleBindingImpl extends ItemPay398TitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots. Slot 0 is the root, and its includes item_pay398_small and
        // item_pay398_big fill slots 1 and 2 as binding objects, not views.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_pay398_small", "item_pay398_big"},
            new int[] {1, 2},
            new int[] {com.caldenix.aaron.R.layout.item_pay398_small, com.caldenix.aaron.R.layout.item_pay398_big});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @NonNull
    private final com.caldenix.aaron.databinding.ItemPay398BigBinding mboundView02;
    @NonNull
    private final com.caldenix.aaron.databinding.ItemPay398SmallBinding mboundView0;

    public ItemPay398TitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPay398TitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.caldenix.aaron.databinding.ItemPay398BigBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        // mboundView0 holds the small binding from slot 1, and mboundView02 holds the big one from
        // slot 2. setContainedBinding registers each as a child of this binding.
        this.mboundView0 = (com.caldenix.aaron.databinding.ItemPay398SmallBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind redraws their own views, not just the
        // values pushed into them.
        mboundView02.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setRootProvider((com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider) variable);
        }
        else if (14 == variableId) {
            setGroupDay((com.caldenix.aaron.mode.GroupDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRootProvider(@Nullable com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider RootProvider) {
        this.mRootProvider = RootProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setGroupDay(@Nullable com.caldenix.aaron.mode.GroupDay GroupDay) {
        this.mGroupDay = GroupDay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider rootProvider = mRootProvider;
        com.caldenix.aaron.mode.GroupDay groupDay = mGroupDay;
        // Mask 0x5 covers a provider change or a full rebind, and 0x6 covers a day change or a
        // full rebind. For example, after setGroupDay alone the flags are 0x2: 0x2 & 0x5 = 0 skips
        // the provider block, and 0x2 & 0x6 = 0x2 pushes only the day.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView02.setRootView(rootProvider);
            this.mboundView0.setProviderSmall(rootProvider);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView02.setDay(groupDay);
            this.mboundView0.setDaySmall(groupDay);
        }
        // The children are bound in the same pass, after the new values reach them, so their views
        // update now instead of waiting for their own scheduled rebind.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rootProvider
        flag 1 (0x2L): groupDay
        flag 2 (0x4L): null
    flag mapping end*/
}
