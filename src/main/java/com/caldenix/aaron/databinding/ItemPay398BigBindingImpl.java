/*
 * Binds a grouped-day row to a GroupDay and a RootProvider. The day supplies two texts, a time
 * text, an image and the expanded state passed to bindGone. The provider is called when the row is
 * clicked. setDay sets bit 0x1, setRootView sets 0x2, and invalidateAll sets 0x4. executeBindings
 * updates views for the day and all bits, and attaches the two click listeners only on the all
 * bit. Those listeners route through _internalCallbackOnClick with source ids 1 and 2, reading the
 * current day and provider at click time.
 */
package com.caldenix.aaron.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.generated.callback.OnClickListener;

public class ItemPay398BigBindingImpl extends ItemPay398BigBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This layout is the target of click source 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public ItemPay398BigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then tagged views 1 to 6. ivExpand is at 6, tvTime at 5 and
        // tvTitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPay398BigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ivExpand.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldenix.aaron.view.DraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        // The listeners are created after the views are mapped and before invalidateAll, so they
        // exist when the first pass attaches them.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit 0x4. This is the only bit that attaches click listeners,
                // and it is also inside mask 0x5.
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
        // Id 7 sets the day and id 39 sets the provider. Any other id returns false.
        if (7 == variableId) {
            setDay((com.caldenix.aaron.mode.GroupDay) variable);
        }
        else if (39 == variableId) {
            setRootView((com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRootView(@Nullable com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider rootView) {
        this.mRootView = rootView;
        synchronized(this) {
            // Bit 0x2 is in neither update mask, so changing the provider refreshes no views.
            // Clicks read mRootView directly when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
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
        com.caldenix.aaron.mode.GroupDay day = mDay;
        com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider rootView = mRootView;
        boolean dayIsExpanded = false;
        java.lang.String dayFace = null;
        java.lang.String dayName = null;
        java.lang.String dayUserTitle = null;
        boolean dayNotExpanded = false;
        SpannableStringBuilder dayStartDay = null;

        // 0x5 is the day bit plus the all bit. A call to only setRootView gives 0x2, and 0x2 & 0x5
        // is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null day leaves isExpanded false and every text and the face null. As a
                // result, dayNotExpanded becomes true.
                if (day != null) {
                    // read day.isExpanded
                    dayIsExpanded = day.isExpanded();
                    // read day.startDay
                    dayStartDay = day.getStartDay();
                    // read day.face
                    dayFace = day.getFace();
                    // read day.name
                    dayName = day.name;
                    // read day.userTitle
                    dayUserTitle = day.getUserTitle();
                }


                // read !day.isExpanded
                dayNotExpanded = !dayIsExpanded;
        }
        // The listeners are attached only on a full invalidate. Later day changes need no
        // re-attach, because the callback reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivExpand.setOnClickListener(mCallback8);
            this.mboundView3.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bindGone gets the negation of isExpanded. For example, an expanded day passes false
            // and a collapsed day passes true.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView0, dayNotExpanded);
            // startDay is a SpannableStringBuilder, and setText accepts any CharSequence, so its
            // spans reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dayStartDay);
            // The face string goes to bindImageView even when null.
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageView(this.mboundView4, dayFace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dayUserTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // day
        com.caldenix.aaron.mode.GroupDay day = mDay;
        // rootView
        com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider rootView = mRootView;
        // rootView != null
        boolean rootViewJavaLangObjectNull = false;



        // Both source 1 (mboundView3) and source 2 (ivExpand) call closeGroupDay with the current
        // day.
        switch(sourceId) {
            case 1: {
                // rootView != null
                rootViewJavaLangObjectNull = (rootView) != (null);
                // When no provider is set, the click does nothing.
                if (rootViewJavaLangObjectNull) {





                    // The day is passed as read, so it can be null if setDay was never given a
                    // value.
                    rootView.closeGroupDay(day);
                }
                break;
            }
            case 2: {
                // rootView != null
                rootViewJavaLangObjectNull = (rootView) != (null);
                if (rootViewJavaLangObjectNull) {





                    rootView.closeGroupDay(day);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
