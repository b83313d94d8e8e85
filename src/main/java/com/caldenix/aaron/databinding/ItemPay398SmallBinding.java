/*
 * Declares the typed binding for the item_pay398_small layout. It exposes four view references and
 * two variables, a GroupDay called daySmall and a RootProvider called providerSmall, and provides
 * static factories that inflate the layout or attach to an already inflated view. The concrete
 * subclass supplies the two setters. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemPay398SmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTimeS;

  @NonNull
  public final TextView tvTitle;

  /**
   * This is the day shown by the small row. It is stored by setDaySmall and read back by
   * getDaySmall.
   */
  @Bindable
  protected GroupDay mDaySmall;

  /**
   * This is the provider the small row passes events to. It is stored by setProviderSmall and read
   * back by getProviderSmall.
   */
  @Bindable
  protected RootProvider mProviderSmall;

  /**
   * The views are passed in by the subclass after it finds them in the inflated tree. Each field
   * is final, so it is set only here.
   */
  protected ItemPay398SmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, TextView tvDay, TextView tvTimeS, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.tvDay = tvDay;
    this.tvTimeS = tvTimeS;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract because storing the provider must also mark the binding dirty and request a
   * rebind, which only the concrete class tracks.
   */
  public abstract void setProviderSmall(@Nullable RootProvider providerSmall);

  @Nullable
  public RootProvider getProviderSmall() {
    return mProviderSmall;
  }

  /**
   * This is abstract for the same reason as setProviderSmall: storing the day must also mark the
   * binding dirty and request a rebind.
   */
  public abstract void setDaySmall(@Nullable GroupDay daySmall);

  @Nullable
  public GroupDay getDaySmall() {
    return mDaySmall;
  }

  @NonNull
  public static ItemPay398SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the deprecated overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPay398SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pay398_small under the parent, optionally attaches
    // it, and returns the binding for it.
    return ViewDataBinding.<ItemPay398SmallBinding>inflateInternal(inflater, R.layout.item_pay398_small, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPay398SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPay398SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root itself.
    return ViewDataBinding.<ItemPay398SmallBinding>inflateInternal(inflater, R.layout.item_pay398_small, null, false, component);
  }

  public static ItemPay398SmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPay398SmallBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_pay398_small instead of inflating a new one.
    return (ItemPay398SmallBinding)bind(component, view, R.layout.item_pay398_small);
  }
}
