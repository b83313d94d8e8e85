/*
 * Fills the comment item views from a CommentEntity and a CommentBean, tracking pending changes in
 * a bit mask. Each setter stores its model, sets its bit under the instance lock and requests a
 * rebind. executeBindings later takes and clears the mask in one locked step and updates only the
 * view groups whose bits are set. Comment fields drive the content, time and star texts and the
 * rating bar, while the bean's user entity drives the name and the icon.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IdolItemCommentBindingImpl extends IdolItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, every bound view is found through the
        // layout's binding positions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RatingBar mboundView6;

    public IdolItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root ShadowLayout, 1 the user icon, 2 the name, 3 the
        // time text, 4 the content, 5 the star text and 6 the rating bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IdolItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.caldenix.aaron.expression.ExpressionTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.caldenix.aaron.view.details.UserIconView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each view; setRootTag and invalidateAll
        // then schedule the first full binding.
        this.itemCommentContent.setTag(null);
        this.itemCommentName.setTag(null);
        this.itemCommentUser.setTag(null);
        this.mboundView0 = (com.lihang.ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RatingBar) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is part of both masks 0x5 and 0x6, so the next
                // pass rewrites every view.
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
        // variable ids: 5 = comment, 4 = bean
        if (5 == variableId) {
            setComment((com.caldenix.aaron.mode.CommentEntity) variable);
        }
        else if (4 == variableId) {
            setBean((com.caldenix.aaron.mode.CommentBean) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(@Nullable com.caldenix.aaron.mode.CommentEntity Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x1 marks the comment group. The lock keeps this update from interleaving with
            // executeBindings reading and clearing the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBean(@Nullable com.caldenix.aaron.mode.CommentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks the bean group, so only the name and icon are rebound for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every field change and
        // none triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs after this
            // point sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float comCommentScore = 0;
        java.lang.String comCommentDetails = null;
        com.caldenix.aaron.mode.UserEntity beanUserItems = null;
        com.caldenix.aaron.mode.CommentEntity comment = mComment;
        java.lang.String comCommentInserttime = null;
        java.lang.String comCommentIdolStarString = null;
        com.caldenix.aaron.mode.CommentBean bean = mBean;

        // For example, after setComment alone the mask is 0x1: 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the comment views are read and rebound.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null comment keeps the defaults, so the three texts are set to null and the
                // rating to 0.
                if (comment != null) {
                    // read comment.score
                    comCommentScore = comment.score;
                    // read comment.details
                    comCommentDetails = comment.getDetails();
                    // read comment.inserttime
                    comCommentInserttime = comment.getInserttime();
                    // read comment.idolStarString()
                    comCommentIdolStarString = comment.idolStarString();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves beanUserItems null, and that null is passed to both user
                // binding functions.
                if (bean != null) {
                    // read bean.getUser_items()
                    beanUserItems = bean.getUser_items();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCommentContent, comCommentDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, comCommentInserttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, comCommentIdolStarString);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, comCommentScore);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserEntityName(this.itemCommentName, beanUserItems);
            // The icon receives the same user entity as the name, together with the fixed
            // arguments 1 and false.
            com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserIconView(this.itemCommentUser, beanUserItems, 1, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
