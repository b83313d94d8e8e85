/*
 * Binds one ranking row by pushing a position index and a ranking entity into seven views. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits and rewrites only the views whose source changed. The index drives the rank
 * label and that label's background, and the entity drives the cover, the title and hits texts and
 * a level image.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRankingItemBindingImpl extends ActivityRankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits: 0x1 means the index changed, 0x2 means the entity changed and 0x4 means a full
     * refresh. The field starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    public ActivityRankingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of seven views, slots 0 to 6, and the private constructor
        // casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRankingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.caldenix.aaron.view.DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks tested by executeBindings (0x5 and 0x6), so every view
                // is rewritten. Plain assignment also drops any single-variable bits that were
                // already set.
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
        // These ids match the ids the setters pass to notifyPropertyChanged: 19 for the index and
        // 10 for the entity. Any other id returns false, and a value of the wrong type fails its
        // cast.
        if (19 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.ranking.RankingItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Only the index bit is set, so the next pass touches the rank label and leaves the
            // entity views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.caldenix.aaron.ui3.ranking.RankingItemEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so no observable field is
        // tracked and no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a setter running during
            // this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer index = mIndex;
        java.lang.String indexGetInt01 = null;
        com.caldenix.aaron.ui3.ranking.RankingItemEntity entity = mEntity;
        java.lang.String entityGetCover = null;
        java.lang.String entityGetTitle = null;
        int viewAdapterBindLevelBGMboundView2LocalIndex = 0;
        int entityLevel = 0;
        java.lang.String entityGetHits = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // read index
            indexGetInt01 = "Top." + ((androidx.databinding.ViewDataBinding.safeUnbox(index)) + (1));
            // read viewAdapter.bindLevelBG(mboundView2, index)
            viewAdapterBindLevelBGMboundView2LocalIndex = androidx.databinding.ViewDataBinding.safeUnbox(index);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null entity the three strings stay null and the level stays 0, and those
                // values are still written to the views below.
                if (entity != null) {
                    // read entity.cover
                    entityGetCover = entity.getCover();
                    // read entity.title
                    entityGetTitle = entity.getTitle();
                    // read entity.level()
                    entityLevel = entity.level();
                    // read entity.hits
                    entityGetHits = entity.getHits();
                }
        }
        // Runs when the entity bit or the full-refresh bit is set. For example, after setIndex
        // alone the flags are 0x1, and 0x1 & 0x6 is 0, so these views keep their content.
        if ((dirtyFlags & 0x6L) != 0) {

            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView1, entityGetCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entityGetHits);
            com.welranix.adapter.databinding.adapter.ImageAdapterKt.setImageLevel(this.mboundView6, entityLevel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 covers the index bit and the full-refresh bit, and both the label text and
            // its background come from the same index.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, indexGetInt01);
            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindLevelBG(this.mboundView2, viewAdapterBindLevelBGMboundView2LocalIndex);
        }
    }
}
