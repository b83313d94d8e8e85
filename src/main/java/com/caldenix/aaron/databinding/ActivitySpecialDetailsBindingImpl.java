/*
 * Binds the special details screen: the activity variable supplies the adapter for the list, while
 * the title is only stored. setActivity sets a dirty bit and requests a rebind. executeBindings
 * then reads the adapter from the activity and sets it on the RecyclerView. The title bar is not
 * bound to data here; it is found by id and handed to the parent class as a field.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class ActivitySpecialDetailsBindingImpl extends ActivitySpecialDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the titleBar id to slot 2 of the bindings array, after the root (0) and the list
        // (1), which is why mapBindings is asked for three slots.
        sViewsWithIds.put(R.id.titleBar, 2);
    }

    /**
     * Dirty bits: 0x2 means the activity changed and 0x4 means a full refresh. executeBindings
     * tests only these two bits.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivitySpecialDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.widget.Navbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 selects the title and 1 selects the activity; any other id returns false.
        if (47 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.filter.SpecialDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Only the field is set. No dirty bit or rebind follows, and no binding below reads the
        // title.
        this.mTitle = Title;
    }
    @Override
    public void setActivity(@Nullable com.caldenix.aaron.ui3.filter.SpecialDetailsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.SpecialDetailsActivity activity = mActivity;
        com.caldenix.aaron.ui3.filter.SpecialDetailsAdapter activityGetAdapter = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null activity leaves the adapter null, and that null is still passed to
                // setAdapter.
                if (activity != null) {
                    // read activity.getAdapter()
                    activityGetAdapter = activity.getAdapter();
                }
        }
        // Runs after setActivity or invalidateAll. For example, 0x2 & 0x6 is 0x2, so the adapter
        // is set again.
        if ((dirtyFlags & 0x6L) != 0) {

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.mboundView1, activityGetAdapter);
        }
    }
}
