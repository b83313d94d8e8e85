/*
 * Drives the item_comment views from two variables. The isIdol flag decides which of the heart
 * view and a LinearLayout receives true through bindGone, and the comment supplies a star string
 * and a score for a TextView and a RatingBar. Each setter sets its own dirty bit, and
 * executeBindings splits its work by mask so that a change to one variable rewrites only that
 * variable's views. The invalidation bit 0x4 matches both masks. Views without binding expressions
 * are located by id through sViewsWithIds and exposed as fields.
 */
package com.caldenix.aaron.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.CommentEntity;

public class ItemCommentBindingImpl extends ItemCommentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the ids of views without binding expressions to slots 5 to 9, after the
    // expression-bearing views at 0 to 4; mapBindings uses these entries to fill those slots.
    sViewsWithIds.put(R.id.item_comment_user, 5);
    sViewsWithIds.put(R.id.item_comment_name, 6);
    sViewsWithIds.put(R.id.item_comment_content, 7);
    sViewsWithIds.put(R.id.item_comment_time, 8);
    sViewsWithIds.put(R.id.item_comment_line, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.RatingBar mboundView4;

  public ItemCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indices 0 through 9: five views tagged for binding plus five found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.caldenix.aaron.expression.ExpressionTextView) bindings[7]
        , (com.caldenix.aaron.view.details.LikeView) bindings[1]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.caldenix.aaron.view.details.UserIconView) bindings[5]
        );
    // Only the heart view and the private views were tagged for binding, so only these tags are
    // cleared here.
    this.itemCommentHeart.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.RatingBar) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies in both 0x5 and 0x6, so the next pass binds the flag-driven views and the
        // comment-driven views.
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
    // 23 and 5 are the binding ids of the isIdol and comment variables
    if (23 == variableId) {
      setIsIdol((Boolean) variable);
    }
    else if (5 == variableId) {
      setComment((CommentEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsIdol(@Nullable Boolean IsIdol) {
    this.mIsIdol = IsIdol;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setComment(@Nullable CommentEntity Comment) {
    this.mComment = Comment;
    synchronized(this) {
      // Example: after setComment alone the dirty value is 0x2, which matches 0x6 but not 0x5, so
      // only the star text and rating are rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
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
    java.lang.String commentIdolStarString = null;
    float commentScore = 0f;
    java.lang.Boolean isIdol = mIsIdol;
    boolean isIdolAndroidXDatabindingViewDataBindingSafeUnboxIsIdol = false;
    boolean commentScore1 = false;
    com.caldenix.aaron.mode.CommentEntity comment = mComment;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsIdol = false;

    if ((dirtyFlags & 0x5L) != 0) {

      // read androidx.databinding.ViewDataBinding.safeUnbox(isIdol)
      isIdolAndroidXDatabindingViewDataBindingSafeUnboxIsIdol = androidx.databinding.ViewDataBinding.safeUnbox(isIdol);
      // read androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(isIdol))
      androidXDatabindingViewDataBindingSafeUnboxIsIdol = androidx.databinding.ViewDataBinding.safeUnbox(isIdolAndroidXDatabindingViewDataBindingSafeUnboxIsIdol);
      // read !androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.safeUnbox(isIdol))
      commentScore1 = !androidXDatabindingViewDataBindingSafeUnboxIsIdol;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null comment leaves the star text null and the rating at 0.
        if (comment != null) {
            // read comment.score
            commentScore = comment.score;
            // read comment.idolStarString()
            commentIdolStarString = comment.idolStarString();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.itemCommentHeart, androidXDatabindingViewDataBindingSafeUnboxIsIdol);
      com.welranix.adapter.databinding.adapter.ViewAdapterKt.bindGone(this.mboundView2, commentScore1);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, commentIdolStarString);
      androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView4, commentScore);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isIdol
      flag 1 (0x2L): comment
      flag 2 (0x4L): null
    flag mapping end*/
}
