/*
 * Fills a comment card from a Task1Comment and a CommentLableAdapter. The entity supplies the user
 * name, hit counts, comment details, school cover and title, the user icon and whether the label
 * list is hidden, while the adapter is set on the label RecyclerView. Three dirty bits keep the
 * inputs apart: 0x1 for the entity, 0x2 for the adapter and 0x4 for the pass set by invalidateAll.
 * executeBindings snapshots and clears them, then rebinds only the groups whose masks match, so
 * changing one input does not redo the other's work. The vertical layout manager is applied only
 * on the 0x4 pass.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BlockChoiceCommentBindingImpl extends BlockChoiceCommentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so every view is found through its binding
        // tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.caldenix.aaron.view.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.caldenix.aaron.view.DraweeView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Nine slots: the card root at 0, userIcon at 1, boxLabel at 4, commnetContent at 5, and the
     * other TextViews and the DraweeView at 2, 3, 6, 7 and 8.
     */
    public BlockChoiceCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BlockChoiceCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.caldenix.aaron.expression.ExpressionTextView) bindings[5]
            , (com.caldenix.aaron.view.details.UserIconView) bindings[1]
            );
        this.boxLabel.setTag(null);
        this.commnetContent.setTag(null);
        this.mboundView0 = (com.caldenix.aaron.view.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.caldenix.aaron.view.DraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which matches all three masks (0x5, 0x6 and 0x4), so the adapter, entity and
     * layout manager bindings all rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Two ids are accepted, 10 for the entity and 2 for the adapter, and each matches the id its
     * setter sends to notifyPropertyChanged; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setEntity((com.caldenix.aaron.ui3.main.task1.Task1Comment) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.caldenix.aaron.ui3.main.block.CommentLableAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises only the entity bit 0x1, so the next pass refreshes the entity fields but not the
     * adapter.
     */
    @Override
    public void setEntity(@Nullable com.caldenix.aaron.ui3.main.task1.Task1Comment Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Raises only bit 0x2; a setAdapter alone leaves flags 0x2, which matches just the 0x6 mask.
     */
    @Override
    public void setAdapter(@Nullable com.caldenix.aaron.ui3.main.block.CommentLableAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change is handled and the result is always
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so setters called during this pass mark the next
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean entityGoneTag = false;
        java.lang.String entityDetails = null;
        com.caldenix.aaron.ui3.main.block.CommentLableAdapter adapter = mAdapter;
        java.lang.String entitySchoolHits = null;
        com.caldenix.aaron.mode.User entityUser = null;
        java.lang.String entityUserName = null;
        com.caldenix.aaron.ui3.main.task1.Task1Comment entity = mEntity;
        java.lang.String entitySchoolTitle = null;
        java.lang.String entitySchoolCover = null;
        java.lang.String entityHits = null;

        // With a null entity every string and the user stay null and goneTag stays false, and
        // these defaults are still bound below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (entity != null) {
                    // read Entity.schoolHits
                    entitySchoolHits = entity.getSchoolHits();
                    // read Entity.user
                    entityUser = entity.getUser();
                    // read Entity.goneTag
                    entityGoneTag = entity.goneTag();
                    // read Entity.details
                    entityDetails = entity.getDetails();
                    // read Entity.userName
                    entityUserName = entity.getUserName();
                    // read Entity.schoolTitle
                    entitySchoolTitle = entity.schoolTitle();
                    // read Entity.schoolCover
                    entitySchoolCover = entity.schoolCover();
                    // read Entity.hits
                    entityHits = entity.getHits();
                }
        }
        // Example: flags 0x2 from setAdapter give 0x2 & 0x6 = 2, so the adapter is set, while 0x2
        // & 0x5 = 0 skips the text and image updates.
        if ((dirtyFlags & 0x6L) != 0) {

            com.welranix.adapter.databinding.adapter.RecyclerViewAdapterKt.setAdapter(this.boxLabel, adapter);
        }
        // Example: flags 0x1 from setEntity alone match 0x5 but not 0x6, so the texts, images,
        // user icon and bindGone update while the adapter is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.boxLabel, entityGoneTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commnetContent, entityDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityHits);
            com.caldenix.aaron.ui3.binding.ImageViewAdapterKt.bindImageResize(this.mboundView6, entitySchoolCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, entitySchoolTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, entitySchoolHits);
            com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserIcon(this.userIcon, entityUser);
        }
        // Only the 0x4 pass sets the layout manager, so later setEntity or setAdapter calls do not
        // set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            com.caldenix.aaron.ui3.binding.RecyclerViewBindingKt.bindLinearLayoutManager(this.boxLabel, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity
        flag 1 (0x2L): Adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
