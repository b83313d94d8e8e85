/*
 * Declares the typed binding for the item_pay398_big layout. It exposes three view references and
 * two variables, a RootProvider called rootView and a GroupDay called day, and provides static
 * factories that inflate the layout or bind an existing view. The concrete subclass supplies both
 * setters. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.GroupDay;
import com.caldenix.aaron.ui.coursedetails2.pay398.RootProvider;

public abstract class ItemPay398BigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the provider that the concrete binding calls when a row is clicked. It is stored here
   * by setRootView.
   */
  @Bindable
  protected RootProvider mRootView;

  /**
   * This is the day whose texts, image and expanded state the row shows. It is stored here by
   * setDay.
   */
  @Bindable
  protected GroupDay mDay;

  /**
   * The subclass passes in the views it located. Each field is final and assigned once.
   */
  protected ItemPay398BigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract because storing the value must also mark a dirty bit and request a rebind in
   * the concrete binding.
   */
  public abstract void setRootView(@Nullable RootProvider rootView);

  @Nullable
  public RootProvider getRootView() {
    return mRootView;
  }

  /**
   * This setter is abstract for the same reason: it must also mark a dirty bit and request a
   * rebind in the concrete binding.
   */
  public abstract void setDay(@Nullable GroupDay day);

  @Nullable
  public GroupDay getDay() {
    return mDay;
  }

  @NonNull
  public static ItemPay398BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPay398BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pay398_big under the given parent, optionally
    // attaches it, and returns the matching binding.
    return ViewDataBinding.<ItemPay398BigBinding>inflateInternal(inflater, R.layout.item_pay398_big, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPay398BigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPay398BigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the root anywhere.
    return ViewDataBinding.<ItemPay398BigBinding>inflateInternal(inflater, R.layout.item_pay398_big, null, false, component);
  }

  public static ItemPay398BigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPay398BigBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from item_pay398_big.
    return (ItemPay398BigBinding)bind(component, view, R.layout.item_pay398_big);
  }
}
