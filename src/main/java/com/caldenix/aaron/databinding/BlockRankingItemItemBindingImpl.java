/*
 * Binds one entry of a ranking list: a FrameLayout root holding a DraweeView cover, a position
 * TextView, a title TextView and a level ImageView. setIndexV and setRankX each set a dirty bit
 * and request a rebind. executeBindings snapshots and clears the bits, derives the shown position
 * and the cover, title and level, and then writes only the views tied to the inputs that changed.
 * Index and entity are independent, so changing one never touches the other's views.
 */
package com.caldenix.aaron.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welranix.adapter.databinding.adapter.ImageAdapterKt;
import com.welranix.adapter.databinding.adapter.ViewAdapterKt;
import com.caldenix.aaron.ui3.binding.ImageViewAdapterKt;
import com.caldenix.aaron.ui3.ranking.RankingItemEntity;
import com.caldenix.aaron.view.DraweeView;

public class BlockRankingItemItemBindingImpl extends BlockRankingItemItemBinding  {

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
    private final FrameLayout mboundView0;
    @NonNull
    private final DraweeView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;

    public BlockRankingItemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views, which the private constructor casts by index 0 to 4 in
        // layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BlockRankingItemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to the full-rebind bit 0x4 alone; both masks in executeBindings
                // include it, so every view is rewritten.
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
        // Id 20 routes to setIndexV and id 37 to setRankX; any other id returns false without
        // changes.
        if (20 == variableId) {
            setIndexV((Integer) variable);
        }
        else if (37 == variableId) {
            setRankX((RankingItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndexV(@Nullable Integer IndexV) {
        this.mIndexV = IndexV;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setRankX(@Nullable RankingItemEntity RankX) {
        this.mRankX = RankX;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear share one lock, so a setter running during this pass sets a bit
        // that a later pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer indexV = mIndexV;
        int androidDatabindingViewDataBindingSafeUnboxIndexV = 0;
        int androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1 = 0;
        RankingItemEntity rankX = mRankX;
        String androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1J = null;
        String rankXGetTitle = null;
        int rankXLevel = 0;
        String rankXGetCover = null;

        // Mask 0x5 is indexV or full rebind. safeUnbox turns a null index into 0, so null shows
        // "1", and an index of 2 shows "3" while bindLevelBG still gets the raw 2.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read ViewDataBinding.safeUnbox(indexV)
                    androidDatabindingViewDataBindingSafeUnboxIndexV = ViewDataBinding.safeUnbox(indexV);
                    // read ViewDataBinding.safeUnbox(indexV) + 1
                    androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1 = (androidDatabindingViewDataBindingSafeUnboxIndexV) + (1);


                // read ("") + (ViewDataBinding.safeUnbox(indexV) + 1)
                androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1J = ("") + (androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1);
        }
        // Mask 0x6 is rankX or full rebind; setIndexV alone (0x1) skips this block and leaves the
        // cover, title and level image alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null rankX the cover and title stay null and the level stays 0, and those
                // values are still pushed to the views below.
                if (rankX != null) {
                    // read rankX.title
                    rankXGetTitle = rankX.getTitle();
                    // read rankX.level()
                    rankXLevel = rankX.level();
                    // read rankX.getCover
                    rankXGetCover = rankX.getCover();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewAdapterKt.bindImageResize(this.mboundView1, rankXGetCover);
            TextViewBindingAdapter.setText(this.mboundView3, rankXGetTitle);
            ImageAdapterKt.setImageLevel(this.mboundView4, rankXLevel);
        }
        // The position text uses the index plus one, while the level background uses the index
        // itself, so the two views are deliberately offset by one.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, androidDatabindingViewDataBindingSafeUnboxIndexVAndroidDatabindingViewDataBindingSafeUnboxIndexVPlus1J);
            ViewAdapterKt.bindLevelBG(this.mboundView2, androidDatabindingViewDataBindingSafeUnboxIndexV);
        }
    }
    // dirty flag: 0x1L indexV, 0x2L rankX, 0x4L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    }
