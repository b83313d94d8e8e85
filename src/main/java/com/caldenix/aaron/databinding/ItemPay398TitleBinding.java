/*
 * Declares the two bindable fields for the item_pay398_title layout, a RootProvider and a
 * GroupDay; the layout has no view fields of its own. Subclasses implement the two setters. The
 * static inflate and bind helpers all resolve to inflateInternal or bind with
 * R.layout.item_pay398_title, and the forms without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPay398TitleBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider mRootProvider;
  @Bindable
  protected com.caldenix.aaron.mode.GroupDay mGroupDay;

  protected ItemPay398TitleBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRootProvider(
      @Nullable com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider RootProvider);

  public abstract void setGroupDay(@Nullable com.caldenix.aaron.mode.GroupDay GroupDay);

  @Nullable
  public com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider getRootProvider() {
    return mRootProvider;
  }

  @Nullable
  public com.caldenix.aaron.mode.GroupDay getGroupDay() {
    return mGroupDay;
  }

  @NonNull
  public static ItemPay398TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component set on DataBindingUtil, which
    // is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPay398TitleBinding>inflateInternal(inflater, R.layout.item_pay398_title, root, attachToRoot, component);
  }
  @NonNull
  public static ItemPay398TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root has no parent and no parent
    // layout params are applied.
    return ViewDataBinding.<ItemPay398TitleBinding>inflateInternal(inflater, R.layout.item_pay398_title, null, false, component);
  }
  @NonNull
  public static ItemPay398TitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398TitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from item_pay398_title, then casts
    // the result to this type.
    return (ItemPay398TitleBinding)bind(component, view, R.layout.item_pay398_title);
  }
}
