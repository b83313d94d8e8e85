/*
 * Binds the task1 screen. It maps sixteen views, eight found by binding tag and eight by id. It
 * applies a banner container visibility, tab and pager setup, and four click listeners. setTabList
 * sets dirty bit 0x1, setTask1 sets 0x2, setIsMaxBanner sets 0x4, and invalidateAll sets 0x8.
 * executeBindings takes a snapshot of the bits and applies each group by its mask. Clicks reach
 * the shared callback objects, which call back into _internalCallbackOnClick with a source id.
 * That id selects a router call or the search title's click handler.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class Task1BindingImpl extends Task1Binding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 15 in the bindings
        // array, after the eight tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarBg, 8);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.bannerMax, 10);
        sViewsWithIds.put(R.id.titleLayout, 11);
        sViewsWithIds.put(R.id.titleLayoutBG, 12);
        sViewsWithIds.put(R.id.task1Title, 13);
        sViewsWithIds.put(R.id.searchTitle, 14);
        sViewsWithIds.put(R.id.task1Gradient, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each callback wraps this binding with a fixed source id (mCallback9 is 1, mCallback10 is 2,
     * mCallback11 is 3, mCallback12 is 4); a click calls back into _internalCallbackOnClick with
     * that id.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;

    public Task1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the tagged views plus the eight entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Task1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.caldenix.aaron.view.banner.TaskMaxBanner) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.caldenix.aaron.ui.main.task1.view.HotSearchTextView) bindings[14]
            , (android.view.View) bindings[8]
            , (com.flyco.tablayout.SlidingTabLayout2) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[6]
            , (com.caldenix.utils.view.StatusView2) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            );
        // Only the tagged views (slots 0 to 7) have their tags reset; the id-only views keep their
        // ids and tags.
        this.download.setTag(null);
        this.history.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout.setTag(null);
        this.task1MiniSearch.setTag(null);
        this.task1StatusView.setTag(null);
        this.task1ViewPager2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set by no setter and falls inside every mask checked in executeBindings
                // (0xc, 0xa, 0x9 and 0x8), so it forces a full pass.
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
        // Each id matches the one passed to notifyPropertyChanged in the corresponding setter; any
        // other id returns false.
        if (45 == variableId) {
            setTabList((com.caldenix.aaron.ui3.binding.ViewPager2VM) variable);
        }
        else if (46 == variableId) {
            setTask1((com.caldenix.aaron.ui3.main.task1.Task1Fragment) variable);
        }
        else if (25 == variableId) {
            setIsMaxBanner((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabList(@Nullable com.caldenix.aaron.ui3.binding.ViewPager2VM TabList) {
        this.mTabList = TabList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setTask1(@Nullable com.caldenix.aaron.ui3.main.task1.Task1Fragment Task1) {
        this.mTask1 = Task1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setIsMaxBanner(@Nullable java.lang.Boolean IsMaxBanner) {
        this.mIsMaxBanner = IsMaxBanner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setter racing with this
            // pass marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.binding.ViewPager2VM tabList = mTabList;
        com.caldenix.aaron.ui3.main.task1.Task1Fragment task1 = mTask1;
        com.caldenix.aaron.ui3.base.ViewPager2Adapter<com.caldenix.aaron.mode.main.TitleItem> task1AdapterMTask1 = null;
        java.lang.Boolean isMaxBanner = mIsMaxBanner;

        // 0xc is isMaxBanner (0x4) plus the all bit (0x8); 0xa is task1 (0x2) plus the all bit.
        long BIT_VISIBILITY = dirtyFlags & 0xcL;
        long BIT_METHOD_CALL = dirtyFlags & 0xaL;
        if (BIT_METHOD_CALL != 0) {
            // A null fragment leaves the adapter null, and that null is still handed to
            // bindViewPager2 below.
            if (task1 != null) {
                // read task1.adapter
                task1AdapterMTask1 = task1.getAdapter();
            }
        }
        boolean notMaxBanner = false;

        if (BIT_VISIBILITY != 0) {

                // read !safeUnbox(isMaxBanner)
                notMaxBanner = !androidx.databinding.ViewDataBinding.safeUnbox(isMaxBanner);
        }

        if (BIT_VISIBILITY != 0) {
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView1, notMaxBanner);
        }
        // Only the all bit reaches this block, so the click listeners and the pager limit of 1 are
        // applied after invalidateAll and never again on ordinary setter calls.
        if ((dirtyFlags & 0x8L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.download, this.mCallback11);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.history, this.mCallback10);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView2, this.mCallback9);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.task1MiniSearch, this.mCallback12);
            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindViewPager2Limit(this.task1ViewPager2, 1);
        }
        // 0x9 is tabList (0x1) plus the all bit; the tab layout is bound with the pager and with
        // tabList, which may be null.
        if ((dirtyFlags & 0x9L) != 0) {
            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindTabLayoutTask(this.tabLayout, this.task1ViewPager2, tabList);
        }
        // Within one pass the pager adapter is set after the tab layout has been bound to the same
        // pager.
        if (BIT_METHOD_CALL != 0) {
            com.caldenix.aaron.ui3.binding.ViewPagerBindingKt.bindViewPager2(this.task1ViewPager2, task1AdapterMTask1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views: 1 is mboundView2, 2 is history, 3 is download and 4 is
        // task1MiniSearch; ids 1 and 4 both forward to the search title's click handler.
        switch(sourceId) {
            case 3: {
                com.caldenix.aaron.ui3.RouterApp.download();
                break;
            }
            case 4: {
                // The field is read at click time, and the call is skipped when it is null.
                com.caldenix.aaron.ui.main.task1.view.HotSearchTextView searchTitle = this.searchTitle;
                boolean searchTitleJavaLangObjectNull = false;
                searchTitleJavaLangObjectNull = (searchTitle) != (null);
                if (searchTitleJavaLangObjectNull) {
                    // searchTitle.onClickEvent()
                    searchTitle.onClickEvent();
                }
                break;
            }
            case 2: {
                com.caldenix.aaron.ui3.RouterApp.history();
                break;
            }
            case 1: {
                com.caldenix.aaron.ui.main.task1.view.HotSearchTextView searchTitle = this.searchTitle;
                boolean searchTitleJavaLangObjectNull = false;
                searchTitleJavaLangObjectNull = (searchTitle) != (null);
                if (searchTitleJavaLangObjectNull) {
                    // searchTitle.onClickEvent()
                    searchTitle.onClickEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
