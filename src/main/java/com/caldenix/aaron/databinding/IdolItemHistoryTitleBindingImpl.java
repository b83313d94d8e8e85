/*
 * Drives a LinearLayout root and its TextView from an IdolCourseInfo: showHistory() sets the
 * root's visibility and getHistoryTitle() supplies the text. setCourse sets bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings reads both values whenever either bit is
 * set, since both come from the same object. With no course it passes false to bindViewVisibility
 * and null to setText.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the "continue playing" row of the idol course page; the row shows only when there is a last watched video.
 */
public class IdolItemHistoryTitleBindingImpl extends IdolItemHistoryTitleBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public IdolItemHistoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IdolItemHistoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so changes inside IdolCourseInfo reach the views only
        // through another call to setCourse.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the full-refresh bit; mask 0x3 covers it, so
                // the values are still read.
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
        // Only id 6 is accepted; any other id returns false and leaves the course untouched.
        if (6 == variableId) {
            setCourse((com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Set under the lock, because executeBindings reads and clears the flags in the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing the flags together lets a setCourse during this pass schedule
            // the next one.
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo course = mCourse;
        java.lang.String courseHistoryTitle = null;
        boolean courseShowHistory = false;

        // Example: after setCourse with a non-null course, the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and both getters run; with a null course both stay at their defaults.
        if ((dirtyFlags & 0x3L) != 0) {

                if (course != null) {
                    // read course.getHistoryTitle()
                    courseHistoryTitle = course.getHistoryTitle();
                }

                if (course != null) {
                    // read course.showHistory()
                    courseShowHistory = course.showHistory();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.mboundView0, courseShowHistory);
            // Visibility is applied before the text, and both run on every pass where the course
            // or a full refresh is flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, courseHistoryTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
