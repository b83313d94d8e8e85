/*
 * Binds one course row to a VideoDao and an isPlaying flag. Each setter stores its value, sets a
 * dirty bit under the lock and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views those bits cover: bit 0x1 (video) drives the three text views, and
 * bit 0x2 (isPlaying) drives bindGone on the flag view and bindSelect on four views. invalidateAll
 * sets bit 0x4, which both masks include, so the first pass after construction binds both inputs.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class ItemCourseItemPayBindingImpl extends ItemCourseItemPayBinding   {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // draweeView has no binding expression, so it carries no binding tag; registering its id
        // at slot 6 lets mapBindings still find it and hand it to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.draweeView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCourseItemPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array. Slot 0 is the root, 1 to 5 are
        // the tagged views and 6 is draweeView, matching the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCourseItemPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, now that the view is held in
        // a field.
        this.itemCourseVideoFlag.setTag(null);
        this.itemCourseVideoTime.setTag(null);
        this.itemCourseVideoTitle.setTag(null);
        this.itemCourseVideoTitle2.setTag(null);
        this.ivTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so a later lookup of the root's binding finds this
        // object.
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested pass sees fully built state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x4, which is
                // inside both masks 0x5 and 0x6, so every update block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the binding unchanged and returns false. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (48 == variableId) {
            setVideo((com.caldenix.aaron.mode.dao.VideoDao) variable);
        }
        else if (26 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.caldenix.aaron.mode.dao.VideoDao Video) {
        // Only the dirty-bit update is inside the lock. The field itself is written outside it.
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that the property with this id changed. requestRebind then schedules a
        // later executeBindings pass instead of updating views now.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean isPlaying) {
        this.mIsPlaying = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them in one locked step, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the values fixed for the rest of the pass even if a setter runs at the
        // same time.
        com.caldenix.aaron.mode.dao.VideoDao video = mVideo;
        java.lang.String videoInserttime = null;
        java.lang.String videoVice_title = null;
        java.lang.Boolean isPlaying = mIsPlaying;
        java.lang.String videoTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlaying = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlayingBool = false;

        // 0x5 is the video bit 0x1 plus the all bit 0x4. If only setIsPlaying was called, the
        // flags are 0x2, 0x2 & 0x5 is 0, and the video getters are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null video leaves all three strings null, so the text views are given null
                // text.
                if (video != null) {
                    // read video.inserttime
                    videoInserttime = video.getInserttime();
                    // read video.vice_title
                    videoVice_title = video.getVice_title();
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        // safeUnbox turns a null Boolean into false. So a null isPlaying yields playing = false
        // and not-playing = true.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlaying)
                androidxDatabindingViewDataBindingSafeUnboxIsPlaying = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);


                // read (!androidx.databinding.ViewDataBinding.safeUnbox(isPlaying))
                androidxDatabindingViewDataBindingSafeUnboxIsPlayingBool = (!androidx.databinding.ViewDataBinding.safeUnbox(isPlaying));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // bindGone receives the negation of isPlaying, while the four bindSelect calls
                // receive isPlaying itself. For example, isPlaying true passes false to bindGone
                // and true to each bindSelect.
                com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.itemCourseVideoFlag, androidxDatabindingViewDataBindingSafeUnboxIsPlayingBool);
                com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.itemCourseVideoTime, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
                com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.itemCourseVideoTitle, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
                com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.itemCourseVideoTitle2, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
                com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindSelect(this.ivTime, androidxDatabindingViewDataBindingSafeUnboxIsPlaying);
        }
        // The text is pushed only when the video bit or the all bit is set, which matches the read
        // block above.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCourseVideoTime, videoInserttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCourseVideoTitle, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCourseVideoTitle2, videoVice_title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
