/*
 * Binds seven views of item_school_hot_pay_item to one ItemBean. setSchool or invalidateAll marks
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the mask
 * and, if bit 0 or 1 was set, reads cover, title, description, degree, volume, hit count and the
 * new flag from the bean. It formats some of these values and writes each one to its view through
 * a binding adapter. The mask is guarded by synchronized(this) in every method that touches it
 * after construction.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSchoolHotPayItemBindingImpl extends ItemSchoolHotPayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemSchoolHotPayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views, at indices 0 through 6, that mapBindings returns in the
        // array read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemSchoolHotPayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes thumb and index 6 becomes tvCount; indices 0 and 2 to 5 are kept in the
        // private fields below.
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[1]
            , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clears the marker tags on the public views as well, so every bound view ends up with a
        // null tag.
        this.thumb.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // The first pass runs with mSchool still null, so every text view gets the null-case
        // values worked out in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the flag mapped to null; 0x2 & 0x3 is nonzero, so every value is
            // recomputed on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 40 is the only variable id accepted; other ids return false and leave mSchool unchanged.
        if (40 == variableId) {
            setSchool((com.caldenix.aaron.mode.home.ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSchool(@Nullable com.caldenix.aaron.mode.home.ItemBean School) {
        this.mSchool = School;
        synchronized (this) {
            // Bit 0 marks school as changed, and it is OR-ed in so that a pending invalidateAll
            // bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the mask and zeroing it under the lock lets a setter that runs during this
            // pass schedule another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String schoolPicture = null;
        java.lang.String desc = null;
        java.lang.String schoolName = null;
        java.lang.String pageCountFmt = null;
        boolean schoolIsNewCourse = false;
        boolean schoolNotNew = false;
        java.lang.String schoolDegree = null;
        com.caldenix.aaron.mode.home.ItemBean school = mSchool;
        java.lang.String schoolHit_count = null;
        java.lang.String schoolVolume = null;
        java.lang.String schoolDegree_text = null;
        // Bits 0 and 1 lead to the same work, so a change to school and a full invalidation both
        // recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null school every local keeps its default, so schoolNotNew becomes true
                // and Java string concatenation turns the nulls into the text null; for example,
                // degree_text "A" with volume "12" gives "A  I  共12节".
                if (school != null) {
                    // read school.cover
                    schoolPicture = school.getCover();
                    // read school.title
                    schoolName = school.getTitle();
                    // read school.user_description
                    desc = school.user_description;
                    // read school.degree_text
                    schoolDegree = school.degree_text;
                    // read school.showNew()
                    schoolIsNewCourse = school.showNew();
                    // read school.hit_count
                    schoolHit_count = school.getHit_count();
                    // read school.volume
                    schoolVolume = school.volume;
                }


                // read school.degree_text + "  I  共"
                schoolDegree_text = schoolDegree + "  I  共";


                // read !school.showNew()
                schoolNotNew = !schoolIsNewCourse;


                // read StringExt.countLimit(school.hit_count)
                pageCountFmt = com.caldenix.aaron.ext.StringExtKt.countLimit(schoolHit_count);


                // read school.degree_text + "  I  共" + school.volume
                schoolDegree_text = schoolDegree_text + schoolVolume;


                // read school.degree_text + "  I  共" + school.volume + "节"
                schoolDegree_text = schoolDegree_text + "节";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the negation of showNew(): a bean whose showNew() is true gives false here.
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView2, schoolNotNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, schoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, desc);
            // Receives hit_count only after it has passed through StringExtKt.countLimit, never
            // the raw value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, pageCountFmt);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.thumb, schoolPicture);
            // Gets the full concatenation of degree_text, the fixed separator, volume and the
            // closing literal built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, schoolDegree_text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): school
        flag 1 (0x2L): null
    flag mapping end*/
}
