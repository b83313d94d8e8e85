/*
 * Copies FilterActivity state onto the activity_filter views and routes three clicks back to the
 * activity. Setting the activity, or a change in any of the six observables it exposes, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose mask overlaps them. Each observable read during binding is
 * registered in a numbered local slot, and onFieldChange maps a change in slot n to bit 1 << n.
 * Click listeners carry a source id and call _internalCallbackOnClick, which reads mActivity at
 * click time.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

/**
 * Implements the callback Listener so that the three OnClickListener instances built in the
 * constructor can call back into _internalCallbackOnClick with their source ids.
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views reachable by id but not by any binding expression: mapBindings puts
        // filterStatusView at index 8 and rightRecyclerView at index 9 of the bindings array. For
        // that reason these two never get setTag(null) below and are never touched by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterStatusView, 8);
        sViewsWithIds.put(R.id.rightRecyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: indices 0 to 7 hold the views that carry binding
        // expressions, and indices 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots. It matches the six onFieldChange cases
        // and the updateRegistration indices 0 to 5.
        super(bindingComponent, root, 6
            , (com.caldenix.utils.view.StatusView2) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Each mapped view's tag is dropped here. setRootTag then stores this binding on the root,
        // so the binding can be found again from the root view.
        this.leftRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rightTopRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, which is also the pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask in executeBindings includes it. For
                // example, 0xc1 & 0x80 is non-zero, so the next pass refreshes every bound view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by observable changes that have
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.filter.FilterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldenix.aaron.ui3.filter.FilterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x40 is in every mask except the listener block. A new activity therefore
            // re-reads both adapters and all six observables, and moves their registrations to the
            // new activity's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings. Each
        // case casts the object to the type held in that slot and sets bit 1 << localFieldId; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityCountTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivitySelectHot((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityHideHotLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActivityLayoutStaggeredGridCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeActivityLableTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeActivityHideTag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityCountTitle(androidx.databinding.ObservableField<java.lang.String> ActivityCountTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId is ignored. The five
        // handlers below follow the same rule with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivitySelectHot(androidx.databinding.ObservableBoolean ActivitySelectHot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityHideHotLayout(androidx.databinding.ObservableBoolean ActivityHideHotLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityLayoutStaggeredGridCount(androidx.databinding.ObservableInt ActivityLayoutStaggeredGridCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityLableTitle(androidx.databinding.ObservableField<java.lang.String> ActivityLableTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityHideTag(androidx.databinding.ObservableBoolean ActivityHideTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock. A change that arrives while the views
            // are being updated sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, false or 0. When mActivity or one of its observables is
        // null, these defaults are what reach the views.
        java.lang.String activityCountTitleGet = null;
        boolean notActivitySelectHot = false;
        boolean activityHideHotLayout = false;
        boolean activityHideTag = false;
        int activityLayoutStaggeredGridCount = 0;
        com.caldenix.aaron.ui3.filter.FilterActivity activity = mActivity;
        boolean activitySelectHot = false;
        androidx.databinding.ObservableField<java.lang.String> activityCountTitle = null;
        java.lang.String activityLableTitleGet = null;
        androidx.databinding.ObservableBoolean activityHideHotLayoutInt0 = null;
        androidx.databinding.ObservableBoolean activityHideTagInt0 = null;
        androidx.databinding.ObservableField<java.lang.String> activityLableTitle = null;
        androidx.databinding.ObservableInt activityLayoutStaggeredGridCountInt0 = null;
        androidx.databinding.ObservableBoolean activitySelectHotInt0 = null;
        com.caldenix.aaron.ui3.filter.FilterRightLableAdapter activityAdapterRightLable = null;
        com.caldenix.aaron.ui3.filter.FilterLeftAdapter activityAdapterLeft = null;

        // 0xff covers all eight bits. With none set, the read phase is skipped, and so is every
        // apply block below, since each of their masks lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // The adapters come from plain getters, not observables, so they are re-read only on
            // bit 0x40 (new activity) or bit 0x80 (full refresh).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (activity != null) {
                        // read activity.adapterRightLable
                        activityAdapterRightLable = activity.getAdapterRightLable();
                        // read activity.adapterLeft
                        activityAdapterLeft = activity.getAdapterLeft();
                    }
            }
            // The mask is 0xc1 = 0x80 | 0x40 | 0x1: the count title is re-read on a full refresh,
            // on a new activity, or on a change to the countTitle observable itself.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (activity != null) {
                        // read activity.countTitle
                        activityCountTitle = activity.getCountTitle();
                    }
                    // Re-points slot 0 at the current countTitle observable, or at nothing when it
                    // is null, so later changes to it reach onFieldChange case 0. The blocks below
                    // repeat this pattern for slots 1 to 5.
                    updateRegistration(0, activityCountTitle);


                    if (activityCountTitle != null) {
                        // read activity.countTitle.get()
                        activityCountTitleGet = activityCountTitle.get();
                    }
            }
            // Both tabs depend on selectHot. When it is true, mboundView5 gets true and
            // mboundView6 gets false, and the reverse when it is false; a null observable gives
            // false and true.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (activity != null) {
                        // read activity.selectHot
                        activitySelectHotInt0 = activity.getSelectHot();
                    }
                    updateRegistration(1, activitySelectHotInt0);

                    if (activitySelectHotInt0 != null) {
                        // read activity.selectHot.get()
                        activitySelectHot = activitySelectHotInt0.get();
                    }
                    // read !activity.selectHot.get()
                    notActivitySelectHot = !activitySelectHot;
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (activity != null) {
                        // read activity.hideHotLayout
                        activityHideHotLayoutInt0 = activity.getHideHotLayout();
                    }
                    updateRegistration(2, activityHideHotLayoutInt0);

                    if (activityHideHotLayoutInt0 != null) {
                        // read activity.hideHotLayout.get()
                        activityHideHotLayout = activityHideHotLayoutInt0.get();
                    }
            }
            // A null activity or observable leaves the count at 0, and that 0 is still passed to
            // bindStaggeredGridLayoutManager.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (activity != null) {
                        // read activity.layoutStaggeredGridCount
                        activityLayoutStaggeredGridCountInt0 = activity.getLayoutStaggeredGridCount();
                    }
                    updateRegistration(3, activityLayoutStaggeredGridCountInt0);

                    if (activityLayoutStaggeredGridCountInt0 != null) {
                        // read activity.layoutStaggeredGridCount.get()
                        activityLayoutStaggeredGridCount = activityLayoutStaggeredGridCountInt0.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (activity != null) {
                        // read activity.lableTitle
                        activityLableTitle = activity.getLableTitle();
                    }

                    updateRegistration(4, activityLableTitle);


                    if (activityLableTitle != null) {
                        // read activity.lableTitle.get()
                        activityLableTitleGet = activityLableTitle.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (activity != null) {
                        // read activity.hideTag
                        activityHideTagInt0 = activity.getHideTag();
                    }
                    updateRegistration(5, activityHideTagInt0);

                    if (activityHideTagInt0 != null) {
                        // read activity.hideTag.get()
                        activityHideTag = activityHideTagInt0.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null activity, both RecyclerViews are handed a null adapter.
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.leftRecyclerView, activityAdapterLeft);
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.rightTopRecycler, activityAdapterRightLable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, activityCountTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView4, activityHideHotLayout);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView5, activitySelectHot);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView6, notActivitySelectHot);
        }
        // Listeners are attached only when bit 0x80 is set, that is on the first pass and after
        // invalidateAll. They need no rebinding when the activity changes, because each click
        // looks up mActivity again.
        if ((dirtyFlags & 0x80L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView5, mCallback32);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView6, mCallback33);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView7, mCallback34);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, activityLableTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // rightTopRecycler gets two separate updates: its visibility from hideTag here, and
            // its layout manager from layoutStaggeredGridCount below, each driven by its own bit.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.rightTopRecycler, activityHideTag);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt.bindStaggeredGridLayoutManager(this.rightTopRecycler, activityLayoutStaggeredGridCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with. Following the bindOnClickOne
        // calls, 1 comes from mboundView5, 2 from mboundView6 and 3 from mboundView7.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // activity
                com.caldenix.aaron.ui3.filter.FilterActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // mActivity is copied to a local first, so the null check and the call see the
                // same reference. With no activity, the click does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // The clicked view itself is passed through to showDialog.
                    activity.showDialog(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activity
                com.caldenix.aaron.ui3.filter.FilterActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    // mboundView5's click passes true and mboundView6's click passes false to the
                    // same method.
                    activity.changeHotOrNew(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.caldenix.aaron.ui3.filter.FilterActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.changeHotOrNew(false);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.countTitle
        flag 1 (0x2L): activity.selectHot
        flag 2 (0x4L): activity.hideHotLayout
        flag 3 (0x8L): activity.layoutStaggeredGridCount
        flag 4 (0x10L): activity.lableTitle
        flag 5 (0x20L): activity.hideTag
        flag 6 (0x40L): activity
        flag 7 (0x80L): null
    flag mapping end*/
}
