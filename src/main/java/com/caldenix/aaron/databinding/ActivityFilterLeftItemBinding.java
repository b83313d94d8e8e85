/*
 * Defines the typed handle for one activity_filter_left_item row: two bindable slots, a Boolean
 * selection state and a String title, plus inflate and bind factories for
 * R.layout.activity_filter_left_item. The short overloads supply DataBindingUtil's default
 * component. The longer ones call ViewDataBinding.inflateInternal or bind with this layout.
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

import com.caldenix.aaron.R;

public abstract class ActivityFilterLeftItemBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSelectState;

  @Bindable
  protected String mTitle;

  /**
   * Takes no view references and exposes no view fields, so only the subclass reaches the row's
   * views.
   */
  protected ActivityFilterLeftItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSelectState(@Nullable Boolean isSelectState);

  @Nullable
  public Boolean getIsSelectState() {
    return mIsSelectState;
  }

  /**
   * Implementations store the title and queue a rebind that updates only the title text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityFilterLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterLeftItemBinding>inflateInternal(inflater, R.layout.activity_filter_left_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterLeftItemBinding>inflateInternal(inflater, R.layout.activity_filter_left_item, null, false, component);
  }

  public static ActivityFilterLeftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterLeftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterLeftItemBinding)bind(component, view, R.layout.activity_filter_left_item);
  }
}
