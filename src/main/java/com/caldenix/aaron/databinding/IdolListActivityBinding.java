/*
 * Declares the typed binding for the idol_list_activity layout, giving callers its navigation bar
 * and pay view as final fields. All the static factories lead into two base-class entry points:
 * the inflate overloads call ViewDataBinding.inflateInternal with R.layout.idol_list_activity, and
 * the bind overloads cast the result of ViewDataBinding.bind for a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave the same as the explicit ones given the default. A concrete subclass finds the views and
 * passes them to the protected constructor.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.idols.TaskIdolFreeViewPay;
import com.caldenix.aaron.widget.Navbar;

public abstract class IdolListActivityBinding extends ViewDataBinding {
  @NonNull
  public final Navbar navBar;

  @NonNull
  public final TaskIdolFreeViewPay payView;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The two
   * view references are assigned once here and never change for the life of the binding.
   */
  protected IdolListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Navbar navBar, TaskIdolFreeViewPay payView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.payView = payView;
  }

  @NonNull
  public static IdolListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_list_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IdolListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<IdolListActivityBinding>inflateInternal(inflater, R.layout.idol_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IdolListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with an explicit component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_list_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IdolListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned hierarchy is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<IdolListActivityBinding>inflateInternal(inflater, R.layout.idol_list_activity, null, false, component);
  }

  public static IdolListActivityBinding bind(@NonNull View view) {
    // Uses the default component for a view that was inflated elsewhere.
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
  public static IdolListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the base class returns for this layout id is an
    // IdolListActivityBinding.
    return (IdolListActivityBinding)bind(component, view, R.layout.idol_list_activity);
  }
}
