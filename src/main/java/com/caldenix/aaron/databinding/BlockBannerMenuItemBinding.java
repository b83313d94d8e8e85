/*
 * Declares the binding type for the block_banner_menu_item layout, which exposes no views and only
 * holds an ADBean entity. Subclasses implement setEntity to store it and rebind, and getEntity
 * returns the stored value. The static inflate and bind methods all resolve to that layout, and
 * those without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads.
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
import com.caldenix.aaron.mode.home.ADBean;

public abstract class BlockBannerMenuItemBinding extends ViewDataBinding {
  @Bindable
  protected ADBean mEntity;

  /**
   * No views are passed up; the subclass keeps the layout's views in its own private fields.
   */
  protected BlockBannerMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable ADBean Entity);

  @Nullable
  public ADBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static BlockBannerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBannerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.block_banner_menu_item and returns its binding; root and
    // attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<BlockBannerMenuItemBinding>inflateInternal(inflater, R.layout.block_banner_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlockBannerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBannerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view is returned unattached.
    return ViewDataBinding.<BlockBannerMenuItemBinding>inflateInternal(inflater, R.layout.block_banner_menu_item, null, false, component);
  }

  public static BlockBannerMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockBannerMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from block_banner_menu_item and casts the result to this type.
    return (BlockBannerMenuItemBinding)bind(component, view, R.layout.block_banner_menu_item);
  }
}
