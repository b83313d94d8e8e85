/*
 * Binds a GroupDay and a RootProvider onto a compact row whose root is a ShadowLayout. The day's
 * day title, start-date text and task title go into three TextViews, and its expanded flag goes to
 * bindGone on the root. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose inputs changed. The provider is never drawn: it is read only when the root is
 * clicked, and the current day is then passed to its expandGroupDay.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.generated.callback.OnClickListener;

public class ItemPay398SmallBindingImpl extends ItemPay398SmallBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_expand is looked up by id, and it lands in slot 4 of the five-slot bindings
        // array; mapBindings fills the other slots itself.
        sViewsWithIds.put(R.id.iv_expand, 4);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ItemPay398SmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPay398SmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvTimeS.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit, so
        // the first executeBindings runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x4 alone means "everything": every bind block
            // tests a mask that includes it.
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
        // Ids other than 8 and 34 return false, so the caller can tell this layout does not use
        // them. A value of the wrong type fails the cast with a ClassCastException.
        if (8 == variableId) {
            setDaySmall((com.caldenix.aaron.mode.GroupDay) variable);
        }
        else if (34 == variableId) {
            setProviderSmall((com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDaySmall(@Nullable com.caldenix.aaron.mode.GroupDay DaySmall) {
        this.mDaySmall = DaySmall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setProviderSmall(@Nullable com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider ProviderSmall) {
        this.mProviderSmall = ProviderSmall;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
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
            // Copies and zeroes the pending bits under the lock, so a setter called while binding
            // runs marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String daySmallTaskTitle = null;
        boolean daySmallExpanded = false;
        com.caldenix.aaron.mode.GroupDay DaySmall = mDaySmall;
        java.lang.String daySmallDayTitle = null;
        android.text.SpannableStringBuilder daySmallStartDateTitle = null;
        com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider ProviderSmall = mProviderSmall;

        // Mask 0x5 means the day changed or a full rebind was asked for. A provider-only change
        // writes no view: 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0. A null day sets all three texts to null
        // and leaves expanded false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (DaySmall != null) {
                    // read daySmall.task_title
                    daySmallTaskTitle = DaySmall.task_title;
                    // read daySmall.expanded
                    daySmallExpanded = DaySmall.isExpanded();
                    // read daySmall.dayTitle
                    daySmallDayTitle = DaySmall.getDayTitle();
                    // read daySmall.startDateTitle
                    daySmallStartDateTitle = DaySmall.getStartDateTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView0, daySmallExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, daySmallDayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeS, daySmallStartDateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, daySmallTaskTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // daySmall
        com.caldenix.aaron.mode.GroupDay DaySmall = mDaySmall;
        // providerSmall
        com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider ProviderSmall = mProviderSmall;
        // providerSmall != null
        boolean providerSmallJavaLangObjectNull = false;



        // Both fields are read at click time, so the latest provider and day are used. A null
        // provider makes the click do nothing, but a null day is still passed to expandGroupDay.
        // sourceId is not checked.
        providerSmallJavaLangObjectNull = (ProviderSmall) != (null);
        if (providerSmallJavaLangObjectNull) {


            ProviderSmall.expandGroupDay(DaySmall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): daySmall
        flag 1 (0x2L): providerSmall
        flag 2 (0x4L): null
    flag mapping end*/
}
