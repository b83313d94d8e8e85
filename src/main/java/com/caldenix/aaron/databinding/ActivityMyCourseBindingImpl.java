/*
 * Fills the two RecyclerViews of the my-course screen from the bound MyCourseActivity and the
 * myAddShow flag. The activity supplies the add adapter for the first list and the buy adapter for
 * the second. myAddShow goes to bindGone for the second list, and its negation goes to bindGone
 * for the first, so the two lists always get opposite values. Each setter sets its own dirty bit
 * and requests a rebind. executeBindings then runs only the groups whose mask meets those bits,
 * and the invalidate bit also applies a fixed top value of 15 to both lists.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.R;

public class ActivityMyCourseBindingImpl extends ActivityMyCourseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab layout has no binding expression; it gets slot 3 only so that mapBindings can
        // find it by id.
        sViewsWithIds.put(R.id.tabLayout, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityMyCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root LinearLayout, 1 and 2 are the add and buy lists, and 3
        // is the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in all three masks, 0x5, 0x6 and 0x4, so an invalidate reruns every
                // group, including the constant layout-top group.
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
        // Id 1 sets the activity and id 30 sets myAddShow; any other id returns false.
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.my.MyCourseActivity) variable);
        }
        else if (30 == variableId) {
            setMyAddShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.caldenix.aaron.ui3.my.MyCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 refreshes only the adapter group (mask 0x5); visibility is left as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMyAddShow(@Nullable java.lang.Boolean MyAddShow) {
        this.mMyAddShow = MyAddShow;
        synchronized(this) {
            // Bit 0x2 refreshes only the visibility group (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.my.MyCourseActivity activity = mActivity;
        java.lang.Boolean myAddShow = mMyAddShow;
        com.caldenix.aaron.ui3.my.MyBuyAdapter activityAdapterBuy = null;
        boolean myAddShowBoolean = false;
        boolean myAddShowBooleanViewGoneBooleanFalse = false;
        com.caldenix.aaron.ui3.my.MyAddCourseAdapter activityAdapterAdd = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null activity, both lists are given null adapters.
                if (activity != null) {
                    // read activity.adapterBuy
                    activityAdapterBuy = activity.getAdapterBuy();
                    // read activity.adapterAdd
                    activityAdapterAdd = activity.getAdapterAdd();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(myAddShow)
                myAddShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(myAddShow);

                // read !myAddShow
                myAddShowBooleanViewGoneBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!myAddShowBoolean));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.mboundView1, activityAdapterAdd);
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.mboundView2, activityAdapterBuy);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView1, myAddShowBooleanViewGoneBooleanFalse);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView2, myAddShowBoolean);
        }
        // The constant 15 is applied only on invalidate; later variable changes never apply it
        // again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt.bindLayoutTop(this.mboundView1, 15);
            com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt.bindLayoutTop(this.mboundView2, 15);
        }
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): myAddShow
        flag 2 (0x4L): null
    flag mapping end*/
}
