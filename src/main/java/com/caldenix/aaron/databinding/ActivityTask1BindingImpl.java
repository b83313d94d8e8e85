/*
 * Concrete binding for the Task1 screen: it finds the root, recycler view, nav bar and sticky
 * header, and on each rebind hands the current page adapter to the recycler view. A full
 * invalidation also applies a top layout setting of 10 to the recycler view. Only the adapter
 * drives rebinding; the activity is stored for getActivity, but no binding here reads it.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valletor.media.R;

public class ActivityTask1BindingImpl extends ActivityTask1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navBar, 2);
        // The nav bar and sticky header have no binding expressions, so they are found by id into
        // slots 2 and 3; the recycler view in slot 1 is found by its tag.
        sViewsWithIds.put(com.caldenix.aaron.R.id.task1StickyHeadView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTask1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTask1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.widget.Navbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The constructor leaves 0x4 pending, so the first pass applies both the adapter and the
        // layout setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 goes to the adapter and id 1 to the activity; any other id returns false.
        if (2 == variableId) {
            setAdapter((com.caldenix.aaron.ui3.main.task1.Task1PageAdapter) variable);
        }
        else if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.main.Task1Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.caldenix.aaron.ui3.main.task1.Task1PageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setActivity(@Nullable com.caldenix.aaron.ui3.main.Task1Activity Activity) {
        // Only the field changes here: no dirty bit, no notification and no rebind, which fits
        // with executeBindings never reading the activity.
        this.mActivity = Activity;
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
        com.caldenix.aaron.ui3.main.task1.Task1PageAdapter adapter = mAdapter;

        // Mask 0x5 covers the adapter bit and the invalidation bit: after setAdapter the flags are
        // 0x1, so 0x1 & 0x5 = 1 applies the adapter, while 0x1 & 0x4 = 0 skips the layout call
        // below.
        if ((dirtyFlags & 0x5L) != 0) {

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, because the value 10 never changes between passes.
            com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt.bindLayoutTop(this.recyclerView, 10);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
