/*
 * Binds a course card to an IdolCourseDetails and routes clicks on three areas to an
 * IdolCourseAdapter. Setters store the model, set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits, reads each course property once and pushes the
 * values into the image, the texts, the progress bar and four IdolVideoTitleView slots. Click
 * listeners are attached only on a full pass. Each listener calls _internalCallbackOnClick with
 * its own source id, which reads the current adapter and course at click time rather than
 * capturing them.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IdolItemCourseBindingImpl extends IdolItemCourseBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts or id-only views, so all fourteen views come from binding positions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.lihang.ShadowLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final com.lihang.ShadowLayout mboundView12;
    @NonNull
    private final com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView mboundView2;
    @NonNull
    private final com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView mboundView3;
    @NonNull
    private final com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView mboundView4;
    @NonNull
    private final com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView mboundView5;
    @NonNull
    private final com.lihang.ShadowLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public IdolItemCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fourteen slots: 0 is the root FrameLayout, 1 to 12 are the card views and 13
        // is idolImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IdolItemCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each view, before the views are used.
        this.idolImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.lihang.ShadowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.lihang.ShadowLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.caldenix.aaron.ui3.idols.view.IdolVideoTitleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.lihang.ShadowLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is the only bit that attaches the listeners, and
                // it is also part of mask 0x9 for the course views.
                mDirtyFlags = 0x8L;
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
        // variable ids: 6 = course, 24 = isLock, 2 = adapter
        if (6 == variableId) {
            // The cast fails with ClassCastException if a value of another type is passed under id
            // 6.
            setCourse((com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails) variable);
        }
        else if (24 == variableId) {
            setIsLock((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails Course) {
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 marks the course group, which mask 0x9 picks up on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setIsLock(@Nullable java.lang.Boolean IsLock) {
        this.mIsLock = IsLock;
    }
    public void setAdapter(@Nullable com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is tested by neither mask 0x8 nor mask 0x9, so no view is rewritten. The new
            // adapter still takes effect because the click handler reads mAdapter on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            // The mask is copied and cleared under the lock, so a setter running during this pass
            // sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails course = mCourse;
        com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter adapter = mAdapter;
        java.lang.String courseIndex = null;
        int courseProgress = 0;
        java.lang.String courseImagePath = null;
        java.lang.String courseUserName = null;
        java.lang.String courseTitle = null;
        int courseMax = 0;
        java.lang.String courseSize = null;

        // For example, setCourse alone gives mask 0x1: 0x1 & 0x9 is nonzero and 0x1 & 0x8 is zero,
        // so the course views refresh but the listeners are not reattached.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null course keeps the defaults: progress and max become 0 and every text
                // becomes null.
                if (course != null) {
                    // read course.progress
                    courseProgress = course.getProgress();
                    // read course.imagePath
                    courseImagePath = course.getImagePath();
                    // read course.userName
                    courseUserName = course.getUserName();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.max
                    courseMax = course.getMax();
                    // read course.index
                    courseIndex = course.getIndex();
                    // read course.size
                    courseSize = course.getSize();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are set once per full pass and need no refresh when the adapter or
            // course changes, since the handler reads both fields on each click.
            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView12.setOnClickListener(mCallback50);
            this.mboundView6.setOnClickListener(mCallback49);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageView(this.idolImage, courseImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, courseIndex);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, with an old max of 100 and new values 200 and 150, setting progress
            // first would clamp it to 100.
            this.mboundView11.setMax(courseMax);
            this.mboundView11.setProgress(courseProgress);
            // Each title view receives its position, 0 to 3, together with the whole course
            // object, which may be null.
            com.caldenix.aaron.ui3.binding.IdolBindingKt.bindVideoTitle(this.mboundView2, 0, course);
            com.caldenix.aaron.ui3.binding.IdolBindingKt.bindVideoTitle(this.mboundView3, 1, course);
            com.caldenix.aaron.ui3.binding.IdolBindingKt.bindVideoTitle(this.mboundView4, 2, course);
            com.caldenix.aaron.ui3.binding.IdolBindingKt.bindVideoTitle(this.mboundView5, 3, course);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, courseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, courseUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, courseSize);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // adapter
        com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter adapter = mAdapter;
        // course
        com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails course = mCourse;


        // All three source ids lead to the same call: the clicked view and the current course,
        // which may be null, go to itemClick, and nothing happens while no adapter is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    // The course passed here is whatever mCourse holds at click time, not the
                    // value seen at the last binding pass.
                    adapter.itemClick(callbackArg_0, course);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.itemClick(callbackArg_0, course);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.itemClick(callbackArg_0, course);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): isLock
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
