/*
 * Connects the activity_main4 views to a MainActivity: three tab icons reflect the activity's
 * observable current index, and five views forward clicks to it. Setting aty, or a change in the
 * observed index, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and pushes the new state to the views. Click handlers are
 * installed only on the full pass that invalidateAll triggers. Each click is routed by a source id
 * through _internalCallbackOnClick, which reads mAty at click time.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.generated.callback.OnClickListener;

public class ActivityMain4BindingImpl extends ActivityMain4Binding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are mapped to slots 6 to 10 of the bindings
        // array; slots 1 to 5 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 6);
        sViewsWithIds.put(R.id.lastLook, 7);
        sViewsWithIds.put(R.id.bottom_layout, 8);
        sViewsWithIds.put(R.id.red_msg, 9);
        sViewsWithIds.put(R.id.videoPlayerMain, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on, and the field
     * suffix is one more than that id, so mCallback4 carries 3.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;

    public ActivityMain4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of slots mapBindings fills, with index 0 being the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMain4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for aty.currentIndex in executeBindings. The
        // array indices must match the slots the layout assigns to each view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[9]
            , (com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView) bindings[10]
            );
        // Clears the tag that located this view during mapBindings, so the tag no longer holds
        // that marker.
        this.lastClose.setTag(null);
        this.lastLookTitle.setTag(null);
        this.mainTab1.setTag(null);
        this.mainTab2.setTag(null);
        this.mainTab3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 2);
        // Runs after the listeners exist, because the full pass it schedules hands them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it, rather than or-ing it in, drops the
                // narrower bits, which the 0x7 mask covers anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which is the time between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id for aty here and the same id that setAty announces; any other id is ignored
        // and reported as false.
        if (3 == variableId) {
            setAty((com.caldenix.aaron.ui3.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x2, announces id 3 and schedules a rebind; the view updates
     * wait for executeBindings.
     */
    public void setAty(@Nullable com.caldenix.aaron.ui3.main.MainActivity Aty) {
        this.mAty = Aty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableInt registered in executeBindings, so a change to the
                // current index arrives here.
                return onChangeAtyCurrentIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAtyCurrentIndex(androidx.databinding.ObservableInt AtyCurrentIndex, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1 and returns true, and that return is
        // what makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
        int atyCurrentIndex = 0;
        androidx.databinding.ObservableInt atyCurrentIndexField = null;
        boolean bindBooleanAtyCurrentIndex00 = false;
        boolean bindBooleanAtyCurrentIndex02 = false;
        boolean bindBooleanAtyCurrentIndex01 = false;

        // Any of the three bits recomputes the tab state. updateRegistration moves the slot-0
        // listener to the current activity's index object, or drops it when that object is null.
        // With no activity the index is 0, so mainTab1 is selected. An index of 1 selects only
        // mainTab2, and a value outside 0 to 2 selects none.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read aty.getCurrentIndex()
                    atyCurrentIndexField = (aty != null) ? aty.getCurrentIndex() : null;
                    // observe aty.currentIndex as local field 0
                    updateRegistration(0, atyCurrentIndexField);

                    // read aty.getCurrentIndex().get()
                    atyCurrentIndex = (atyCurrentIndexField != null) ? atyCurrentIndexField.get() : 0;
                    // read aty.currentIndex == 0
                    bindBooleanAtyCurrentIndex00 = (atyCurrentIndex) == (0);
                    // read aty.currentIndex == 2
                    bindBooleanAtyCurrentIndex02 = (atyCurrentIndex) == (2);
                    // read aty.currentIndex == 1
                    bindBooleanAtyCurrentIndex01 = (atyCurrentIndex) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on the full pass, since the listeners never change after construction.
            // lastClose gets source id 2, which calls closeHistory.
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.lastClose, mCallback3);

            // Source id 1, which calls jumpHistory.
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.lastLookTitle, mCallback2);

            // The tabs use source ids 3, 4 and 5, which switch to indices 0, 1 and 2.
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mainTab1, mCallback4);

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mainTab2, mCallback5);

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mainTab3, mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one tab receives true when the index is 0, 1 or 2.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mainTab1, bindBooleanAtyCurrentIndex00);

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mainTab2, bindBooleanAtyCurrentIndex01);

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.mainTab3, bindBooleanAtyCurrentIndex02);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mAty into a local once, so a concurrent setAty cannot make it null
        // between the check and the call; with no activity, a click does nothing.
        switch(sourceId) {
            // From mainTab3.
            case 5: {
                // localize variables for thread safety
                com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
                // aty != null
                boolean atyJavaLangObjectNull = false;



                atyJavaLangObjectNull = (aty) != (null);
                if (atyJavaLangObjectNull) {



                    aty.changeTabIndex(2);
                }
                break;
            }
            // From mainTab1.
            case 3: {
                // localize variables for thread safety
                com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
                // aty != null
                boolean atyJavaLangObjectNull = false;



                atyJavaLangObjectNull = (aty) != (null);
                if (atyJavaLangObjectNull) {



                    aty.changeTabIndex(0);
                }
                break;
            }
            // From lastLookTitle; the inverted null test has the same effect as in the other
            // cases.
            case 1: {
                // localize variables for thread safety
                com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
                // aty == null
                boolean atyJavaLangObjectNull1 = false;



                atyJavaLangObjectNull1 = (aty) == (null);
                if (!atyJavaLangObjectNull1) {



                    aty.jumpHistory();
                }
                break;
            }
            // From mainTab2.
            case 4: {
                // localize variables for thread safety
                com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
                // aty != null
                boolean atyJavaLangObjectNull = false;



                atyJavaLangObjectNull = (aty) != (null);
                if (atyJavaLangObjectNull) {



                    aty.changeTabIndex(1);
                }
                break;
            }
            // From lastClose.
            case 2: {
                // localize variables for thread safety
                com.caldenix.aaron.ui3.main.MainActivity aty = mAty;
                // aty != null
                boolean atyJavaLangObjectNull = false;



                atyJavaLangObjectNull = (aty) != (null);
                if (atyJavaLangObjectNull) {



                    aty.closeHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
