/*
 * Typed handle to the activity_master layout, with one bound variable, the MasterActivity in
 * mActivity, and no public view fields. The inflate overloads create the views and the binding
 * together, and bind attaches to an existing tree. All of them reach ViewDataBinding, which
 * returns the concrete subclass that implements setActivity.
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
import com.caldenix.aaron.ui3.filter.MasterActivity;

public abstract class ActivityMasterBinding extends ViewDataBinding {
  /**
   * Read by the subclass when it binds; set it through setActivity so that a rebind is scheduled.
   */
  @Bindable
  protected MasterActivity mActivity;

  /**
   * No views are passed up, because none of this layout's views are exposed to callers.
   */
  protected ActivityMasterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable MasterActivity activity);

  @Nullable
  public MasterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMasterBinding>inflateInternal(inflater, R.layout.activity_master, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityMasterBinding>inflateInternal(inflater, R.layout.activity_master, null, false, component);
  }

  public static ActivityMasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by activity_master, so view should be that layout's root.
    return (ActivityMasterBinding)bind(component, view, R.layout.activity_master);
  }
}
