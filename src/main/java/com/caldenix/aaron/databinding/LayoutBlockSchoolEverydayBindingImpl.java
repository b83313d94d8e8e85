/*
 * Binds a school-day block layout: a title text, a "more" image whose visibility follows a flag,
 * and a RecyclerView that receives an adapter. Two variables drive it. setSchoolDay sets dirty bit
 * 0x1, setShowMore sets 0x2, and invalidateAll sets 0x4. Each then requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them under the lock, and updates only the
 * views whose mask matches. The constructor ends with invalidateAll, so the first pass binds every
 * view.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.ui.multiblock.adapter3.DaySchoolAdapter;

public class LayoutBlockSchoolEverydayBindingImpl extends LayoutBlockSchoolEverydayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBlockSchoolEverydayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array indexed by each view's binding tag; no included
        // layouts and no id-only views are mapped, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBlockSchoolEverydayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The mapped views' tags are reset to null once captured, and the root is then tagged with
        // this binding.
        this.blockSchoolDayMore.setTag(null);
        this.blockSchoolDayTitle.setTag(null);
        this.blockSchoolDayView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit that no setter uses, and it falls inside both masks 0x5 and 0x6, so
                // one value schedules every update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // leaves the variable unset and returns false.
        if (41 == variableId) {
            setSchoolDay((com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay) variable);
        }
        else if (43 == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchoolDay(@Nullable com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay SchoolDay) {
        this.mSchoolDay = SchoolDay;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it;
            // the rebind request comes after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter call made during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay schoolDay = mSchoolDay;
        java.lang.Boolean showMore = mShowMore;
        DaySchoolAdapter adapter = null;
        com.caldenix.aaron.ui.multiblock.data.LinkData lData = null;
        java.lang.String lDataDataTitle = null;
        boolean showMoreSafeUnbox = false;
        com.caldenix.aaron.ui.multiblock.data.BlockBean lDataData = null;

        // 0x5 is the schoolDay bit (0x1) plus the all bit (0x4). If only setShowMore ran, the
        // flags are 0x2, 0x2 & 0x5 is 0, and the title and adapter are left as they were.
        long BIT_BIND_TEXT = dirtyFlags & 0x5L;
        if (BIT_BIND_TEXT != 0) {
            // Each level of the chain is read only when the level above it is non-null; any null
            // level leaves the title and adapter null, and those nulls are still passed to setText
            // and setAdapter.
            if (schoolDay != null) {
                // read schoolDay.adapter
                adapter = schoolDay.getAdapter();
                // read schoolDay.LData
                lData = schoolDay.getLData();
            }
            if (lData != null) {
                // read schoolDay.LData.data
                lDataData = lData.getData();
            }
            if (lDataData != null) {
                // read schoolDay.LData.data.title
                lDataDataTitle = lDataData.title;
            }
        }

        // 0x6 is the showMore bit (0x2) plus the all bit (0x4).
        long BIT_VISIBILITY = dirtyFlags & 0x6L;
        if (BIT_VISIBILITY != 0) {
            // safeUnbox maps a null Boolean to false, so an unset showMore binds the same as
            // false.
            showMoreSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(showMore);
        }

        if (BIT_VISIBILITY != 0) {
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.blockSchoolDayMore, showMoreSafeUnbox);
        }
        if (BIT_BIND_TEXT != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blockSchoolDayTitle, lDataDataTitle);
            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.blockSchoolDayView, adapter);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
