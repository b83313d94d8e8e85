/*
 * Declares the binding type for the block_choice_comment layout. It exposes a RecyclerView for
 * labels, an ExpressionTextView for the comment text and a UserIconView, and holds two bindable
 * inputs, a CommentLableAdapter and a Task1Comment. Subclasses implement both setters so each
 * stores its value, marks its own dirty bit and rebinds, and the getters return the stored values.
 * The static inflate and bind methods all resolve to block_choice_comment, and those without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.ui3.main.block.CommentLableAdapter;
import com.caldenix.aaron.ui3.main.task1.Task1Comment;
import com.caldenix.aaron.view.details.UserIconView;

public abstract class BlockChoiceCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boxLabel;

  @NonNull
  public final ExpressionTextView commnetContent;

  @NonNull
  public final UserIconView userIcon;

  /**
   * Kept apart from mEntity, and the subclass gives each its own dirty bit, so the adapter can
   * change without the comment fields being rebound.
   */
  @Bindable
  protected CommentLableAdapter mAdapter;

  @Bindable
  protected Task1Comment mEntity;

  /**
   * The three views arrive already located by the subclass's mapBindings call, and this class
   * keeps them as public fields.
   */
  protected BlockChoiceCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boxLabel, ExpressionTextView commnetContent, UserIconView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxLabel = boxLabel;
    this.commnetContent = commnetContent;
    this.userIcon = userIcon;
  }

  public abstract void setAdapter(@Nullable CommentLableAdapter Adapter);

  @Nullable
  public CommentLableAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setEntity(@Nullable Task1Comment Entity);

  @Nullable
  public Task1Comment getEntity() {
    return mEntity;
  }

  @NonNull
  public static BlockChoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockChoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.block_choice_comment and returns its binding; root and
    // attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<BlockChoiceCommentBinding>inflateInternal(inflater, R.layout.block_choice_comment, root, attachToRoot, component);
  }

  @NonNull
  public static BlockChoiceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockChoiceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached.
    return ViewDataBinding.<BlockChoiceCommentBinding>inflateInternal(inflater, R.layout.block_choice_comment, null, false, component);
  }

  public static BlockChoiceCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockChoiceCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from block_choice_comment.
    return (BlockChoiceCommentBinding)bind(component, view, R.layout.block_choice_comment);
  }
}
