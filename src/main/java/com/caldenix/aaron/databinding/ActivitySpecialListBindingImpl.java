/*
 * Concrete binding for the special-list screen: it locates the five views of the layout, keeps a
 * bit set of which inputs changed, and on each rebind pushes only the affected values into the
 * views. Setting the activity or the tab list marks a bit and requests a rebind. executeBindings
 * then passes the activity's adapter to the pager and connects the tab strip to the pager with the
 * tab list, and on a full invalidation it also wires the image click and the pager limit. Clicks
 * come back through the callback interface and call search on the current activity.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletor.media.R;

public class ActivitySpecialListBindingImpl extends ActivitySpecialListBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The status view has no binding expression, so it is found by its id and placed in slot 4
        // of the bindings array.
        sViewsWithIds.put(R.id.statusView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback40;

    public ActivitySpecialListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slots 0 to 3 come from binding tags in the layout,
        // and slot 4 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.utils.view.StatusView2) bindings[4]
            , (com.flyco.tablayout.SlidingTabLayout2) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were needed only to locate views, so they are cleared; setRootTag then
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing replaces any pending bits; 0x4 overlaps both
                // masks in executeBindings, so the next pass re-reads every variable and reapplies
                // the constant bindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so callers can tell the variable does not belong to
        // this layout.
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.filter.SpecialListActivity) variable);
        }
        else if (45 == variableId) {
            setTabList((com.caldenix.aaron.ui3.binding.ViewPager2VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.caldenix.aaron.ui3.filter.SpecialListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: with no other bits pending, flags become 0x1; in executeBindings 0x1 & 0x5
            // is nonzero, so the pager adapter is rebound, while 0x1 & 0x6 is zero, so the tab
            // strip is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTabList(@Nullable com.caldenix.aaron.ui3.binding.ViewPager2VM TabList) {
        this.mTabList = TabList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.SpecialListActivity activity = mActivity;
        com.caldenix.aaron.ui3.binding.ViewPager2VM tabList = mTabList;
        com.caldenix.aaron.ui3.base.ViewPager2Adapter<com.caldenix.aaron.mode.main.TitleItem> fragmentAdapterActivity = null;

        long dirtyFlagsForActivity = dirtyFlags & 0x5L;
        if (dirtyFlagsForActivity != 0) {
            // A null activity leaves the adapter null, and bindViewPager2 below is still called
            // with that null.
            if (activity != null) {
                // read activity.adapter
                fragmentAdapterActivity = activity.getAdapter();
            }
        }
        long dirtyFlagsForTabList = dirtyFlags & 0x6L;
        // Only invalidateAll sets bit 0x4, so the click listener and a pager limit of 1 are
        // applied once per full invalidation, not on every variable change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView1, mCallback40);
            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindViewPager2Limit(this.viewPager, (int) 1);
        }
        if (dirtyFlagsForTabList != 0) {

            // Runs when the tab list changes or on a full invalidation; setTabList gives 0x2, and
            // 0x2 & 0x6 = 2 reaches here.
            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindTabLayoutPager2(this.tabLayout, this.viewPager, tabList);
        }
        if (dirtyFlagsForActivity != 0) {

            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindViewPager2(this.viewPager, fragmentAdapterActivity);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.caldenix.aaron.ui3.filter.SpecialListActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one click callback.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            // A click that arrives while no activity is set does nothing.
            activity.search();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): tabList
        flag 2 (0x4L): null
    flag mapping end*/
}
