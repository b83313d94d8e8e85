/*
 * Binds item_comment_layout to a CommentBean and a CommentEntity, and exposes the content, name
 * and user icon views as public fields. The static factories inflate or bind through
 * ViewDataBinding with R.layout.item_comment_layout and cast the result to this type. A concrete
 * subclass implements setBean and setComment, while this class keeps the values for the getters.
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
import com.caldenix.aaron.mode.CommentBean;
import com.caldenix.aaron.mode.CommentEntity;
import com.caldenix.aaron.view.details.UserIconView;

public abstract class ItemCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public static ItemCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns whatever binding the library creates for this layout id, cast to this type; the
    // subclass it builds fills in the view fields.
    return (ItemCommentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentLayoutBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_comment_layout, null, false, component);
  }

  public static ItemCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommentLayoutBinding)bind(component, view, R.layout.item_comment_layout);
  }

  @Bindable
  protected CommentBean mBean;

  @Bindable
  protected CommentEntity mComment;

  @NonNull
  public final ExpressionTextView itemCommentContent;

  @NonNull
  public final TextView itemCommentName;

  /**
   * Filled by the subclass from the bean's user entity, together with the name view.
   */
  @NonNull
  public final UserIconView itemCommentUser;

  protected ItemCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressionTextView itemCommentContent, TextView itemCommentName,
      UserIconView itemCommentUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommentContent = itemCommentContent;
    this.itemCommentName = itemCommentName;
    this.itemCommentUser = itemCommentUser;
  }

  public abstract void setBean(@Nullable CommentBean bean);

  @Nullable
  public CommentBean getBean() {
    return mBean;
  }

  public abstract void setComment(@Nullable CommentEntity comment);

  @Nullable
  public CommentEntity getComment() {
    return mComment;
  }
}
