/*
 * Binds a sticky header made of two tab texts and a "more" text. The isSchool flag decides which
 * tab is selected, each tab's text size and whether "more" is visible. setHeadView sets dirty bit
 * 0x1, setIsSchool sets 0x2, and invalidateAll sets 0x4. executeBindings checks only the masks 0x6
 * and 0x4, so headView is never read while binding. Instead the click handlers read mHeadView when
 * a click happens. They call changeState(true) for the first tab, changeState(false) for the
 * second, and clickMore for the third view.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class Task1FragmentStickyBindingImpl extends Task1FragmentStickyBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback31;

    public Task1FragmentStickyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views fill slots 0 to 3; there are no id-only views or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Task1FragmentStickyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both checked masks (0x6 and 0x4), so the first pass sets
                // selection, sizes, visibility and listeners.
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
        // The ids match those sent to notifyPropertyChanged by setHeadView and setIsSchool; any
        // other id returns false.
        if (15 == variableId) {
            setHeadView((com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView) variable);
        }
        else if (27 == variableId) {
            setIsSchool((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadView(@Nullable com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView HeadView) {
        this.mHeadView = HeadView;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested by executeBindings, so the requested pass changes
            // no view; the new header is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setIsSchool(@Nullable java.lang.Boolean IsSchool) {
        this.mIsSchool = IsSchool;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSchool = mIsSchool;
        boolean isSchoolSafeUnbox = false;
        boolean notSchoolSafeUnbox = false;
        int isSchoolTextSize = 0;
        int notSchoolTextSize = 0;

        // 0x6 is the isSchool bit (0x2) plus the all bit (0x4).
        long BIT_VISIBILITY = dirtyFlags & 0x6L;
        if (BIT_VISIBILITY != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSchool)
                isSchoolSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSchool);
                boolean notSchool = !isSchoolSafeUnbox;
                // text size of the selected tab is 20sp, otherwise 15sp
                isSchoolTextSize = com.caldenix.aaron.ui3.binding.DataBindHelper.compareNumb(isSchoolSafeUnbox, 20, 15);
                // The two sizes come from opposite flags, so each tab gets the other branch of
                // compareNumb.
                notSchoolTextSize = com.caldenix.aaron.ui3.binding.DataBindHelper.compareNumb(notSchool, 20, 15);
                // Boxing and unboxing a primitive gives back notSchool unchanged.
                notSchoolSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notSchool));
        }

        if (BIT_VISIBILITY != 0) {

            // The two tabs receive opposite selected states; for isSchool true, mboundView1 is
            // selected and mboundView2 is not.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView1, isSchoolSafeUnbox);
            com.caldenix.aaron.ui3.binding.TextBindingKt.bindTextSizeSp(this.mboundView1, isSchoolTextSize);

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mboundView2, notSchoolSafeUnbox);
            com.caldenix.aaron.ui3.binding.TextBindingKt.bindTextSizeSp(this.mboundView2, notSchoolTextSize);

            // The "more" text is visible only when isSchool is true.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView3, isSchoolSafeUnbox);
        }
        // Listeners are attached only on the all bit, that is after invalidateAll, not on ordinary
        // setter calls.
        if ((dirtyFlags & 0x4L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView1, this.mCallback29);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView2, this.mCallback30);
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView3, this.mCallback31);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHeadView at click time; when it is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView headView = this.mHeadView;
                boolean headViewJavaLangObjectNull = false;
                boolean IsSchool = false;
                headViewJavaLangObjectNull = (headView) != (null);
                if (headViewJavaLangObjectNull) {
                    IsSchool = true;


                    // headView.changeState(IsSchool)
                    headView.changeState(IsSchool);
                }
                break;
            }
            case 2: {
                com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView headView = this.mHeadView;
                boolean headViewJavaLangObjectNull = false;
                headViewJavaLangObjectNull = (headView) != (null);
                if (headViewJavaLangObjectNull) {


                    // headView.changeState(false)
                    headView.changeState(false);
                }
                break;
            }
            case 3: {
                com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView headView = this.mHeadView;
                boolean headViewJavaLangObjectNull = false;
                headViewJavaLangObjectNull = (headView) != (null);
                if (headViewJavaLangObjectNull) {


                    // headView.clickMore()
                    headView.clickMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
