/*
 * Fills the final course card from one IdolCourseDetails. setCourse stores the course, sets a
 * dirty bit under the instance lock and requests a rebind. executeBindings copies and clears the
 * bits and then writes the image, four texts and a progress bar from the course. The end layout is
 * exposed for outside use but receives no bound values.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class IdolItemCourseEndBindingImpl extends IdolItemCourseEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // idolEndLayout has an id but no binding expression, so mapBindings is told to put the
        // view with that id into slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idolEndLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public IdolItemCourseEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 is the root FrameLayout, 1 to 4 are the texts, 5 the progress
        // bar, 6 the image and 7 the end layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IdolItemCourseEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[7]
            , (com.caldenix.aaron.view.DraweeView) bindings[6]
            );
        // Only views located by binding position have their tags cleared; idolEndLayout, located
        // by id, is left as it is.
        this.idolImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and together with the course bit 0x1 it forms mask
                // 0x3, so any pass that runs rewrites every bound view.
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
        // variable id 6 = course
        if (6 == variableId) {
            setCourse((com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails) variable);
        }
        else {
            // Any id other than 6 returns false, since course is this layout's only variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 marks the course as changed; the lock keeps this update from interleaving
            // with executeBindings clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setCourse arriving mid-pass sets
            // a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails course = mCourse;
        int courseProgress = 0;
        java.lang.String courseImagePath = null;
        java.lang.String courseIndex = null;
        java.lang.String courseSize = null;
        java.lang.String courseUserName = null;
        java.lang.String courseTitle = null;
        int courseMax = 0;

        // For example, after setCourse the mask is 0x1 and 0x1 & 0x3 is nonzero, so the course is
        // read; both the course bit and the full-refresh bit lead here.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null course keeps the defaults: the texts become null and max and progress
                // become 0.
                if (course != null) {
                    // read course.progress
                    courseProgress = course.getProgress();
                    // read course.imagePath
                    courseImagePath = course.getImagePath();
                    // read course.index
                    courseIndex = course.getIndex();
                    // read course.size
                    courseSize = course.getSize();
                    // read course.userName
                    courseUserName = course.getUserName();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.max
                    courseMax = course.getMax();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageView(this.idolImage, courseImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, courseUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseIndex);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, raising max from 10 to 50 with progress 30 needs the new max in place
            // first, or the progress ends up at 10.
            this.mboundView5.setMax(courseMax);
            this.mboundView5.setProgress(courseProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
