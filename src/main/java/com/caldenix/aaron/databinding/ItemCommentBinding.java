/*
 * Binds the item_comment layout to a CommentEntity and a Boolean isIdol flag, and exposes six of
 * its views as public fields so callers can reach them directly. The static inflate and bind
 * methods route through ViewDataBinding with R.layout.item_comment and cast the result to this
 * type. A concrete subclass implements both setters and supplies the view fields from the views it
 * maps. The values stay in the protected fields that the getters read.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.mode.CommentEntity;
import com.caldenix.aaron.view.details.LikeView;
import com.caldenix.aaron.view.details.UserIconView;

public abstract class ItemCommentBinding extends ViewDataBinding {
  @NonNull
  public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; in both cases a non-null
    // root supplies the layout parameters.
    return (ItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment, null, false, component);
  }

  public static ItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommentBinding)bind(component, view, R.layout.item_comment);
  }

  @Bindable
  protected CommentEntity mComment;

  @Bindable
  protected Boolean mIsIdol;

  @NonNull
  public final ExpressionTextView itemCommentContent;

  @NonNull
  public final LikeView itemCommentHeart;

  @NonNull
  public final View itemCommentLine;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final TextView itemCommentTime;

  @NonNull
  public final UserIconView itemCommentUser;

  /**
   * Receives views already resolved from the inflated layout, so each field is assigned once and,
   * being final, never changes.
   */
  protected ItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressionTextView itemCommentContent, LikeView itemCommentHeart, View itemCommentLine,
      TextView itemCommentName, TextView itemCommentTime, UserIconView itemCommentUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommentContent = itemCommentContent;
    this.itemCommentHeart = itemCommentHeart;
    this.itemCommentLine = itemCommentLine;
    this.itemCommentName = itemCommentName;
    this.itemCommentTime = itemCommentTime;
    this.itemCommentUser = itemCommentUser;
  }

  /**
   * Implemented by the subclass, which records the change and schedules a rebind instead of
   * updating views at once.
   */
  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }

  public abstract void setIsIdol(@Nullable Boolean isIdol);

  @Nullable
  public Boolean getIsIdol() {
    return mIsIdol;
  }
}
