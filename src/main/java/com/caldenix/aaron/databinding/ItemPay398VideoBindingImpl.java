/*
 * Binds a play state, a video and a day onto the video row. Each setter stores its value and sets
 * one dirty bit. executeBindings copies and clears the bits, then recomputes only the groups that
 * changed. The play state drives bindViewVisibility on itemCourseVideoFlag, the video supplies the
 * title and vice-title texts, and the negated start flag of the day goes to bindGone on a fourth
 * view. thumb and ivExpand are mapped by id but not bound here.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;

public class ItemPay398VideoBindingImpl extends ItemPay398VideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // thumb and iv_expand are found by id into slots 5 and 6 of the seven-slot array;
        // mapBindings fills slots 0 to 4 itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumb, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;

    public ItemPay398VideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPay398VideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.itemCourseVideoFlag.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 stands for a full rebind, and every block's mask (0x9, 0xa, 0xc) includes
            // it.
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
        // Ids other than 33, 48 and 7 return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (33 == variableId) {
            setPlayState((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setVideo((com.caldenix.aaron.mode.dao.VideoDao) variable);
        }
        else if (7 == variableId) {
            setDay((com.caldenix.aaron.mode.GroupDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayState(@Nullable java.lang.Boolean PlayState) {
        this.mPlayState = PlayState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setVideo(@Nullable com.caldenix.aaron.mode.dao.VideoDao Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits under the lock, so a setter that runs during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean playState = mPlayState;
        java.lang.String videoViceTitle = null;
        java.lang.String videoTitle = null;
        com.caldenix.aaron.mode.dao.VideoDao video = mVideo;
        com.caldenix.aaron.mode.GroupDay day = mDay;
        boolean dayNotIsStart = false;
        boolean playStateBoolean0 = false;
        boolean dayStartNot = false;

        if ((dirtyFlags & 0x9L) != 0) {

                // safeUnbox turns a null play state into false, so bindViewVisibility receives
                // false.
                playStateBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(playState);
        }
        // For example, setVideo alone leaves flags 0x2: 0x2 & 0x9 = 0 and 0x2 & 0xc = 0, so only
        // the two text views are rewritten. A null video writes null into both.
        if ((dirtyFlags & 0xaL) != 0) {



                if (video != null) {
                    // read video.vice_title
                    videoViceTitle = video.getVice_title();
                    // read video.title
                    videoTitle = video.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Despite its name, dayNotIsStart holds day.isStart(). A null day leaves it false,
                // so dayStartNot becomes true; a started day gives false.
                if (day != null) {
                    // read day.start
                    dayNotIsStart = day.isStart();
                }


                // read !day.start
                dayStartNot = !dayNotIsStart;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindViewVisibility(this.itemCourseVideoFlag, playStateBoolean0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, videoViceTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView4, dayStartNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playState
        flag 1 (0x2L): video
        flag 2 (0x4L): day
        flag 3 (0x8L): null
    flag mapping end*/
}
