/*
 * Typed handle to the activity_master_item_user layout, exposing the name TextView and one bound
 * variable, the MasterGroupEntity in mEntity. inflate creates the views and the binding together,
 * and bind attaches to an existing tree. ViewDataBinding returns the concrete subclass, which
 * implements setEntity.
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
import com.caldenix.aaron.ui3.filter.MasterGroupEntity;

public abstract class ActivityMasterItemUserBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; assigned from the view the subclass located.
   */
  @NonNull
  public final TextView name;

  /**
   * Read by the subclass on each binding pass; set it through setEntity so that a rebind is
   * scheduled.
   */
  @Bindable
  protected MasterGroupEntity mEntity;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register.
   */
  protected ActivityMasterItemUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setEntity(@Nullable MasterGroupEntity entity);

  @Nullable
  public MasterGroupEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityMasterItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMasterItemUserBinding>inflateInternal(inflater, R.layout.activity_master_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.<ActivityMasterItemUserBinding>inflateInternal(inflater, R.layout.activity_master_item_user, null, false, component);
  }

  public static ActivityMasterItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by activity_master_item_user, so view should be that layout's root.
    return (ActivityMasterItemUserBinding)bind(component, view, R.layout.activity_master_item_user);
  }
}
