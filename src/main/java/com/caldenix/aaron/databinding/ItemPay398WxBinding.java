/*
 * Declares the bindable GroupDay and the colorOverlay view handle for the item_pay398_wx layout.
 * The implementation supplies setDay, and getDay returns the stored field. The static inflate and
 * bind helpers resolve to R.layout.item_pay398_wx, and the overloads without a component use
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

public abstract class ItemPay398WxBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected com.caldenix.aaron.mode.GroupDay mDay;

  @NonNull
  public final View colorOverlay;

  /**
   * The subclass passes in colorOverlay from slot 1 of its bindings array; it is exposed as a
   * final public field.
   */
  protected ItemPay398WxBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View colorOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorOverlay = colorOverlay;
  }

  public abstract void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day);

  @Nullable
  public com.caldenix.aaron.mode.GroupDay getDay() {
    return mDay;
  }

  @NonNull
  public static ItemPay398WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPay398WxBinding>inflateInternal(inflater, R.layout.item_pay398_wx, root, attachToRoot, component);
  }
  @NonNull
  public static ItemPay398WxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398WxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the inflated root is returned unattached.
    return ViewDataBinding.<ItemPay398WxBinding>inflateInternal(inflater, R.layout.item_pay398_wx, null, false, component);
  }
  @NonNull
  public static ItemPay398WxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398WxBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_pay398_wx and casts it to this
    // type.
    return (ItemPay398WxBinding)bind(component, view, R.layout.item_pay398_wx);
  }
}
