/*
 * Lets a caller create or attach the view binding for the item_pay398_zuoye layout and hand it a
 * GroupDay. The inflate and bind overloads that take no component fill in DataBindingUtil's
 * default component and call the overloads that do. Those pass the fixed layout id to the
 * ViewDataBinding helpers, which return the concrete binding for that layout. The day is pushed
 * through the abstract setDay and read back through getDay.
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
import com.caldenix.aaron.mode.GroupDay;

@SuppressWarnings({
 "unused" , "deprecation"
})
public abstract class ItemPay398ZuoyeBinding extends ViewDataBinding {
  // Holds the last value given to setDay; getDay returns this same reference, and in the shown
  // code only the subclass's setDay assigns it.
  @Bindable
  protected GroupDay mDay;

  protected ItemPay398ZuoyeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDay(@Nullable GroupDay day);

  @Nullable
  public GroupDay getDay() {
    return mDay;
  }

  @NonNull
  public static ItemPay398ZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that have not set one need not pass
    // anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPay398ZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPay398ZuoyeBinding>inflateInternal(inflater, R.layout.item_pay398_zuoye, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPay398ZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPay398ZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<ItemPay398ZuoyeBinding>inflateInternal(inflater, R.layout.item_pay398_zuoye, null, false, component);
  }

  public static ItemPay398ZuoyeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPay398ZuoyeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_pay398_zuoye, since bind resolves
    // the binding class by that layout id.
    return (ItemPay398ZuoyeBinding)bind(component, view, R.layout.item_pay398_zuoye);
  }
}
