/*
 * Binds the ranking screen. The activity supplies a pager adapter and an ObservableField of String
 * for the header image, and the tab model links the tab layout to the pager. The header image also
 * fades with the app bar offset, and a click on the back image finishes the activity. The image
 * field is registered as local field 0, so when it is set, onFieldChange sets bit 0x1 and only the
 * header image is rebound. The setters set bits 0x2 and 0x4, and executeBindings runs each group
 * whose mask meets the snapshot bits.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing Listener lets the OnClickListener wrapper built with id 1 send clicks to
 * _internalCallbackOnClick.
 */
public class ActivityRankingBindingImpl extends ActivityRankingBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: 0 coordinator, 1 app bar, 2 header image, 3 back image, 4 tabs and 5
        // pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the observable rankingImage, which is tracked as id 0.
        super(bindingComponent, root, 1
            , (com.caldenix.aaron.view.DraweeView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout2) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager2.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so it exists when the 0x8 group attaches it.
        mCallback1 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in every mask (0xd, 0x8, 0xa and 0xc), so an invalidate reruns all
                // groups.
                mDirtyFlags = 0x8L;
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
        // Id 45 sets the tab model and id 1 sets the activity; any other id returns false.
        if (45 == variableId) {
            setTabList((com.caldenix.aaron.ui3.binding.ViewPager2VM) variable);
        }
        else if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.ranking.RankingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabList(@Nullable com.caldenix.aaron.ui3.binding.ViewPager2VM TabList) {
        this.mTabList = TabList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.caldenix.aaron.ui3.ranking.RankingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xd and 0xc, so a new activity rereads both its image field
            // and its pager adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so the object is always the rankingImage field.
                return onChangeActivityRankingImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityRankingImage(androidx.databinding.ObservableField<java.lang.String> ActivityRankingImage, int fieldId) {
        // field id 0 means any property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that this change needs a rebind.
            return true;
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
        com.caldenix.aaron.ui3.binding.ViewPager2VM tabList = mTabList;
        java.lang.String activityRankingImageGet = null;
        com.caldenix.aaron.ui3.ranking.RankingActivity activity = mActivity;
        com.caldenix.aaron.ui3.ranking.RankingPagerAdapter activityPageAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> activityRankingImage = null;

        // Mask 0xd is the image change, the activity change or an invalidate. For example,
        // rankingImage.set alone gives bits 0x1: this block runs, but the inner 0xc test fails,
        // and the later 0xc group is skipped too.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                    if (activity != null) {
                        // read activity.pageAdapter
                        activityPageAdapter = activity.getPageAdapter();
                    }
            }

            // read activity.rankingImage
            activityRankingImage = (activity != null) ? activity.getRankingImage() : null;
            // This is called on every pass of this group, so a new activity moves the listener to
            // its field; a null field stops listening.
            updateRegistration(0, activityRankingImage);

            if (activityRankingImage != null) {
                // read activity.rankingImage.get()
                activityRankingImageGet = activityRankingImage.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null activity or field passes a null string to the header image.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageViewWrap(this.imageView, activityRankingImageGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The header image view is handed to the app-bar alpha binding in the list form that
            // convertList builds; this is done only on invalidate.
            com.caldenix.aaron.ui3.binding.AppBarBindingKt.bindAppBarLayoutOffsetAlpha(this.mboundView1, com.caldenix.aaron.ui3.binding.DataBindHelper.convertList(this.imageView));
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView3, mCallback1);
        }
        // Mask 0xa is a new tab model or an invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindTabLayoutPager2(this.tabLayout, this.viewPager2, tabList);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindViewPager2(this.viewPager2, activityPageAdapter);
        }
    }
    /**
     * sourceId is not checked, because only callback 1 exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.caldenix.aaron.ui3.ranking.RankingActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        // The activity may be unset when the click arrives; in that case the click does nothing.
        if (activityJavaLangObjectNull) {
            activity.finish();
        }
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.rankingImage
        flag 1 (0x2L): tabList
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
}
