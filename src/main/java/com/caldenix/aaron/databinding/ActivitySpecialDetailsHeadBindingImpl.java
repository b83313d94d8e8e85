/*
 * Binds the special details header, where a SpecialDetailsEntity fills a cover image and two
 * texts, the description and the hits text. setEntity stores the entity, sets its dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, reads the three values once and
 * writes them to the views. Because the constructor calls invalidateAll, the first pass runs even
 * before an entity is set.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySpecialDetailsHeadBindingImpl extends ActivitySpecialDetailsHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the entity changed and 0x2 means a full refresh. The constructor
     * replaces the starting -1 with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivitySpecialDetailsHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout (0), the cover (1) and the two text views (2 and 3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySpecialDetailsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 10 is the same id that setEntity reports through notifyPropertyChanged. Any other id is
        // ignored and returns false.
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.filter.SpecialDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.caldenix.aaron.ui3.filter.SpecialDetailsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Reading and clearing under the lock keeps a setEntity call made during this pass as
            // a new pending change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldenix.aaron.ui3.filter.SpecialDetailsEntity entity = mEntity;
        java.lang.String entityHits = null;
        java.lang.String entityGetDesc = null;
        java.lang.String entityGetCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all three values stay null, and null is still passed to the
                // image adapter and to both texts.
                if (entity != null) {
                    // read entity.hits()
                    entityHits = entity.hits();
                    // read entity.getDesc()
                    entityGetDesc = entity.getDesc();
                    // read entity.cover
                    entityGetCover = entity.getCover();
                }
        }
        // One mask covers both the entity bit and the full-refresh bit. After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so all three views are written.
        if ((dirtyFlags & 0x3L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageViewWrap(this.mboundView1, entityGetCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityGetDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityHits);
        }
    }
}
