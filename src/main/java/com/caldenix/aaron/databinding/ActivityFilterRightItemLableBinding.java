/*
 * Abstract binding for the activity_filter_right_item_lable layout. It holds a nullable Boolean
 * selection state and a String title, and its subclass pushes both into the views. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this one layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. Setters are abstract, so the subclass must record
 * each change and request a rebind, while the getters only read the protected fields.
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

public abstract class ActivityFilterRightItemLableBinding extends ViewDataBinding {
  /**
   * Boxed so that null is possible; the subclass turns a null value into false before using it.
   */
  @Bindable
  protected Boolean mIsSelectState;

  @Bindable
  protected String mTitle;

  /**
   * The local field count is the number of observable fields the subclass tracks; the subclass
   * below passes 0.
   */
  protected ActivityFilterRightItemLableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value, mark it dirty and request a rebind; the view changes
   * only when the bindings run.
   */
  public abstract void setIsSelectState(@Nullable Boolean isSelectState);

  @Nullable
  public Boolean getIsSelectState() {
    // Returns the last value given to setIsSelectState, or null if it was never set; it is not
    // read back from the view.
    return mIsSelectState;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityFilterRightItemLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_filter_right_item_lable, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFilterRightItemLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this binding type
    // directly.
    return ViewDataBinding.<ActivityFilterRightItemLableBinding>inflateInternal(inflater, R.layout.activity_filter_right_item_lable, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterRightItemLableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_filter_right_item_lable, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFilterRightItemLableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterRightItemLableBinding>inflateInternal(inflater, R.layout.activity_filter_right_item_lable, null, false, component);
  }

  public static ActivityFilterRightItemLableBinding bind(@NonNull View view) {
    // Binds a view that was already inflated; the view is expected to be the root of this layout.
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
  public static ActivityFilterRightItemLableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding class for the given view.
    return (ActivityFilterRightItemLableBinding)bind(component, view, R.layout.activity_filter_right_item_lable);
  }
}
