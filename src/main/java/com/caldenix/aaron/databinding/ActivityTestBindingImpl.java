/*
 * Binds a test screen's layout to a TestActivity: it holds the four views found in the inflated
 * layout, records which inputs changed as bits in mDirtyFlags, and on a rebind pushes the
 * activity's two image paths into three DraweeView views and wires a click handler. Setters and
 * invalidateAll set bits and ask for a rebind. executeBindings later snapshots and clears those
 * bits and applies only the bindings whose masks they hit. Bit 0x1 means the activity changed, and
 * bit 0x2 marks the pass set up by invalidateAll, which also attaches the click listener. A click
 * reads the activity at that moment and calls its showImage with imageWarp.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTestBindingImpl extends ActivityTestBinding implements com.caldenix.aaron.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are mapped
     * only by id, so mapBindings places every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root view tree into a four-slot array indexed by each view's binding
     * tag, and the private constructor then picks the views out of it.
     */
    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 goes to the parent as imageWarp, while slots 0, 1 and 3 stay here; the 0 tells the
     * parent there are no observable fields to watch.
     */
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.view.DraweeView) bindings[2]
            );
        this.imageWarp.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.caldenix.aaron.view.DraweeView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so a later lookup on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback22 = new com.caldenix.aaron.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback22 is assigned, because the rebind it schedules attaches that
        // listener.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2 rather than all bits; since every mask in executeBindings
     * includes 0x2, that one bit still reruns all bindings. requestRebind schedules
     * executeBindings instead of running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or invalidateAll sets a bit until executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the activity, is accepted; any other id is ignored and reported as
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.caldenix.aaron.ui3.TestActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * OR keeps a pending 0x2, so the flags of 0x2 left by the constructor become 0x3 and the first
     * pass still attaches the listener. notifyPropertyChanged(1) uses the same id that setVariable
     * takes.
     */
    @Override
    public void setActivity(@Nullable com.caldenix.aaron.ui3.TestActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The switch is empty because no observable fields were registered, so a field change never
     * triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityImagePath2 = null;
        java.lang.String activityImagePath = null;
        com.caldenix.aaron.ui3.TestActivity activity = mActivity;

        // With a null activity both paths stay null and are still passed to the image adapters
        // below.
        if ((dirtyFlags & 0x3L) != 0) {


                if (activity != null) {
                    // read activity.imagePath2
                    activityImagePath2 = activity.getImagePath2();
                    // read activity.imagePath
                    activityImagePath = activity.getImagePath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageViewWrap(this.imageWarp, activityImagePath2);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageView(this.mboundView1, activityImagePath);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView3, activityImagePath);
        }
        // Example: a setActivity call alone gives flags 0x1, so 0x1 & 0x3 rebinds the images,
        // while 0x1 & 0x2 is 0 and the click listener is not attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            com.caldenix.aaron.ui3.binding.ViewBindingKt.bindOnClickOne(this.imageWarp, mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.caldenix.aaron.ui3.TestActivity activity = mActivity;



        // mActivity is read once into a local, so the null check and the showImage call see the
        // same object even if setActivity runs meanwhile.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Passes the imageWarp field rather than the clicked view callbackArg_0.
            activity.showImage(imageWarp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): activity.null
    flag mapping end*/
}
