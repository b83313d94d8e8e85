/*
 * Connects the rating screen's views to an IdolScoreActivity in both directions. A RatingBar and
 * an EditText show the activity's star and comment, and their inverse listeners push user edits
 * back through setStar and setComment. A TextView's click goes through mCallback1 into
 * _internalCallbackOnClick, which calls commentPush. The listeners are installed only on a full
 * refresh (bit 0x2), while the values are reread whenever the activity changes or a full refresh
 * runs. Every path copies mAty into a local first and does nothing when it is null.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.generated.callback.OnClickListener;

/**
 * Binds the course rating screen: the star rating and the comment are written back to the activity, the button sends them.
 */
public class ActivityIdolCommentBindingImpl extends ActivityIdolCommentBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Navbar is found by id; it lands in slot 4, after the four bound views in slots
        // 0 to 3.
        sViewsWithIds.put(R.id.navBar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RatingBar mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the bound value: written back to aty
            float callbackArg_0 = mboundView1.getRating();
            com.caldenix.aaron.ui3.idols.message.IdolScoreActivity aty = mAty;
            if ((aty) != (null)) {
                aty.setStar(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the bound value: written back to aty
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.caldenix.aaron.ui3.idols.message.IdolScoreActivity aty = mAty;
            if ((aty) != (null)) {
                aty.setComment(callbackArg_0);
            }
        }
    };

    public ActivityIdolCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four tagged views plus the Navbar at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIdolCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.widget.Navbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RatingBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        // This sets bit 0x2, so the first pass both reads the values and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops any pending activity bit, but mask 0x3 still
                // triggers the value reads, so nothing is missed.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setAty((com.caldenix.aaron.ui3.idols.message.IdolScoreActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAty(@Nullable com.caldenix.aaron.ui3.idols.message.IdolScoreActivity Aty) {
        this.mAty = Aty;
        synchronized(this) {
            // Bit 0x1 triggers only the value reads; the listeners stay attached from the first
            // full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.message.IdolScoreActivity aty = mAty;
        float atyStar = 0f;
        java.lang.String atyComment = null;

        // Example: after setAty alone the flags are 0x1, so star and comment are read and pushed,
        // but the 0x2 block is skipped. With a null activity, the rating becomes 0 and the text
        // becomes null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (aty != null) {
                    // read aty.getStar()
                    atyStar = aty.getStar();
                }

                if (aty != null) {
                    // read aty.getComment()
                    atyComment = aty.getComment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView1, atyStar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, atyComment);
        }
        // The inverse listeners are set once, during a full refresh; no plain rating or text
        // callbacks are passed, only the inverse ones.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.mboundView1, (android.widget.RatingBar.OnRatingBarChangeListener)null, mboundView1androidRatingAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            // The TextView's clicks go to mCallback1 through bindOnClickOne.
            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.mboundView3, mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // aty
        com.caldenix.aaron.ui3.idols.message.IdolScoreActivity aty = mAty;
        // aty != null
        boolean atyJavaLangObjectNull = false;



        // A click while no activity is set is ignored.
        atyJavaLangObjectNull = (aty) != (null);
        if (atyJavaLangObjectNull) {


            aty.commentPush();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aty
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
