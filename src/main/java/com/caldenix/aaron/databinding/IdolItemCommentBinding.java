/*
 * Declares the typed handle for the idol_item_comment layout. It holds three public view
 * references (content text, name and user icon) and two bindable model slots, a CommentBean and a
 * CommentEntity. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The concrete subclass supplies the setters, which store a model and schedule
 * the views to be refreshed from it.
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

public abstract class IdolItemCommentBinding extends ViewDataBinding {
  @NonNull
  public final ExpressionTextView itemCommentContent;

  @NonNull
  public final TextView itemCommentName;

  @NonNull
  public final UserIconView itemCommentUser;

  @Bindable
  protected CommentBean mBean;

  @Bindable
  protected CommentEntity mComment;

  /**
   * Receives views already located in the inflated layout and passes _localFieldCount on to
   * ViewDataBinding, which uses it to size its observable-field tracking.
   */
  protected IdolItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressionTextView itemCommentContent, TextView itemCommentName,
      UserIconView itemCommentUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCommentContent = itemCommentContent;
    this.itemCommentName = itemCommentName;
    this.itemCommentUser = itemCommentUser;
  }

  /**
   * The subclass stores the bean and marks it changed; the bean's user entity is what feeds the
   * name and icon views.
   */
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

  @NonNull
  public static IdolItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With attachToRoot false, root only supplies
    // layout parameters, and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdolItemCommentBinding>inflateInternal(inflater, R.layout.idol_item_comment, root, attachToRoot, component);
  }

  @NonNull
  public static IdolItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<IdolItemCommentBinding>inflateInternal(inflater, R.layout.idol_item_comment, null, false, component);
  }

  public static IdolItemCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdolItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from idol_item_comment, without
    // inflating again.
    return (IdolItemCommentBinding)bind(component, view, R.layout.idol_item_comment);
  }
}
