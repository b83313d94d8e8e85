/*
 * Abstract binding type for a filter list row showing a FilterSchool: it holds the four views the
 * implementation binds, plus the entity, and offers static factories. inflate builds
 * R.layout.activity_filter_right_item, and bind wraps an existing view of it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the overloads that take
 * one, which hand off to ViewDataBinding.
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
import com.caldenix.aaron.ui3.filter.FilterSchool;
import com.caldenix.aaron.view.DraweeView;

/**
 * Subclasses implement setEntity to store the entity and schedule a rebind. getEntity returns
 * whatever was last set, possibly null.
 */
public abstract class ActivityFilterRightItemBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView itemSchoolCover;

  @NonNull
  public final TextView itemSchoolStudy;

  @NonNull
  public final TextView itemSchoolTitle;

  @NonNull
  public final TextView itemSchoolVip;

  /**
   * Protected so the implementation can set it. getEntity reads it.
   */
  @Bindable
  protected FilterSchool mEntity;

  /**
   * The views come from the implementation's mapBindings array. The local field count is passed on
   * to ViewDataBinding unchanged.
   */
  protected ActivityFilterRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DraweeView itemSchoolCover, TextView itemSchoolStudy, TextView itemSchoolTitle, TextView itemSchoolVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSchoolCover = itemSchoolCover;
    this.itemSchoolStudy = itemSchoolStudy;
    this.itemSchoolTitle = itemSchoolTitle;
    this.itemSchoolVip = itemSchoolVip;
  }

  public abstract void setEntity(@Nullable FilterSchool entity);

  @Nullable
  public FilterSchool getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityFilterRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate. With attachToRoot false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_filter_right_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFilterRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterRightItemBinding>inflateInternal(inflater, R.layout.activity_filter_right_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_filter_right_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFilterRightItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterRightItemBinding>inflateInternal(inflater, R.layout.activity_filter_right_item, null, false, component);
  }

  public static ActivityFilterRightItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads without one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFilterRightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching implementation class for the view.
    return (ActivityFilterRightItemBinding)bind(component, view, R.layout.activity_filter_right_item);
  }
}
