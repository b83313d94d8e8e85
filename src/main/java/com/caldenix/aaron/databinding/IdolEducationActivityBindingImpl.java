/*
 * Binds an IdolInfo to an activity layout whose root LinearLayout holds a TextView, an included
 * info layout with its own binding, and a Navbar. Setting idolInfo, or invalidating everything,
 * raises a dirty bit and requests a rebind. executeBindings then writes getPries() into the
 * TextView, hands the same IdolInfo to the included binding and runs that binding's work at once.
 * The included binding is invalidated and given the lifecycle owner along with this one.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class IdolEducationActivityBindingImpl extends IdolEducationActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots in all; slot 0, the root, includes idol_education_info, and that
        // layout's binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"idol_education_info"}, new int[]{2}, new int[]{R.layout.idol_education_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id navBar is captured into slot 3, which the constructor passes to the
        // superclass as the Navbar.
        sViewsWithIds.put(com.valletor.media.R.id.navBar, 3);
    }

    // views
    @NonNull
    private final com.caldenix.aaron.databinding.IdolEducationInfoBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;

    public IdolEducationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the four-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IdolEducationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.caldenix.aaron.widget.Navbar) bindings[3]
        );
        this.mboundView0 = (com.caldenix.aaron.databinding.IdolEducationInfoBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending idolInfo bit, but 0x2 alone still
            // passes the 0x3 mask in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; any other id returns false and leaves state unchanged.
        if (17 == variableId) {
            setIdolInfo((com.caldenix.aaron.ui3.idols.bean.IdolInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIdolInfo(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolInfo IdolInfo) {
        this.mIdolInfo = IdolInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called during binding sets a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = null;
        com.caldenix.aaron.ui3.idols.bean.IdolInfo idolInfo = mIdolInfo;

        // Example: after setIdolInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // getter runs; a null idolInfo leaves value null, and the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (idolInfo != null) {
                value = idolInfo.getPries();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setInfoIdols(idolInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, value);
        }
        // Runs the included binding's pending work now, so its views match the IdolInfo just
        // passed in.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idolInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
