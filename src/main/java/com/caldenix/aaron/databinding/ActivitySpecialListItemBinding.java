/*
 * Base binding type for the activity_special_list_item layout, exposing one bindable variable, an
 * entity, with a getter here and a setter the concrete subclass implements. The static inflate and
 * bind methods create or attach a binding for that layout through ViewDataBinding, using the
 * default binding component unless another one is given.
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
import com.caldenix.aaron.ui3.filter.SpecialEntity;

public abstract class ActivitySpecialListItemBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field, so it stays null until setEntity runs.
   */
  @Bindable
  protected SpecialEntity mEntity;

  /**
   * No view references are passed up, so callers reach the item's views only through the root
   * view; the entity fills them.
   */
  protected ActivitySpecialListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable SpecialEntity entity);

  @Nullable
  public SpecialEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivitySpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialListItemBinding>inflateInternal(inflater, R.layout.activity_special_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, so attaching the root view is left to the caller.
    return ViewDataBinding.<ActivitySpecialListItemBinding>inflateInternal(inflater, R.layout.activity_special_list_item, null, false, component);
  }

  public static ActivitySpecialListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_special_list_item for the cast to this type to succeed.
    return (ActivitySpecialListItemBinding)bind(component, view, R.layout.activity_special_list_item);
  }
}
