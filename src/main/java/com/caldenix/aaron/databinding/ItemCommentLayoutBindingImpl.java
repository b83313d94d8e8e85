/*
 * Fills the item_comment_layout views from two sources. The comment gives the content, insert
 * time, star string and rating, and the bean's user_items entity gives the name and user icon.
 * Setters set their own bit and request a rebind. executeBindings copies and clears the bits under
 * the lock, gathers values for each dirty group, then writes only the views of groups that
 * changed. invalidateAll sets bit 0x4, which is in both masks, so the first pass covers every
 * view.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.mode.CommentBean;
import com.caldenix.aaron.mode.CommentEntity;

public class ItemCommentLayoutBindingImpl extends ItemCommentLayoutBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.RatingBar mboundView6;

  public ItemCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots for the bound views at indices 0 to 6; every one of them carries an expression,
    // so no id lookup table is needed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caldenix.aaron.expression.ExpressionTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.caldenix.aaron.view.details.UserIconView) bindings[1]
        );
    // The three public views also carry binding expressions in this layout, so their tags are
    // cleared like those of the private views.
    this.itemCommentContent.setTag(null);
    this.itemCommentName.setTag(null);
    this.itemCommentUser.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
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
    // 5 and 4 are the binding ids of the comment and bean variables
    if (5 == variableId) {
      setComment((CommentEntity) variable);
    }
    else if (4 == variableId) {
      setBean((CommentBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable CommentEntity Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // Example: setComment alone yields 0x1, which matches 0x5 only, so the four comment views
      // are rewritten and the name and icon are left alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable CommentBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String commentDetails = null;
    // Read from the bean once and passed to both user adapters, so in a given pass the name and
    // the icon come from the same entity.
    com.caldenix.aaron.mode.UserEntity beanUser_items = null;
    java.lang.String commentInserttime = null;
    com.caldenix.aaron.mode.CommentEntity comment = mComment;
    com.caldenix.aaron.mode.CommentBean bean = mBean;
    java.lang.String commentIdolStarString = null;
    float commentScore = 0f;

    if ((dirtyFlags & 0x5L) != 0) {



        if (comment != null) {
            // read comment.details
            commentDetails = comment.getDetails();
            // read comment.inserttime
            commentInserttime = comment.getInserttime();
            // read comment.score
            commentScore = comment.score;
            // read comment.idolStarString()
            commentIdolStarString = comment.idolStarString();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null bean leaves beanUser_items null, and that null is what both user adapters
        // receive.
        if (bean != null) {
            // read bean.user_items
            beanUser_items = bean.getUser_items();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // With a null comment the content, time and star text are set to null and the rating to 0.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCommentContent, commentDetails);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, commentInserttime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, commentIdolStarString);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView6, commentScore);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserEntityName(this.itemCommentName, beanUser_items);
      com.caldenix.aaron.ui3.binding.UserBindingKt.bindUserIconView(this.itemCommentUser, beanUser_items, 1, true);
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
