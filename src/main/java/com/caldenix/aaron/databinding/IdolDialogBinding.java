/*
 * Declares the binding for the idol_dialog layout. It holds two bindable variables, a dialog
 * object and a loading flag, and offers static factories that either inflate the layout or attach
 * to an existing view. Both paths go through ViewDataBinding, which builds the concrete subclass
 * for R.layout.idol_dialog, so callers get a binding whose setters push changes into the views.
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
import com.caldenix.aaron.ui3.idols.IdolDialog;

public abstract class IdolDialogBinding extends ViewDataBinding {
  /**
   * Target of the layout's click actions; the concrete binding reads it when a click arrives.
   */
  @Bindable
  protected IdolDialog mDialog;

  /**
   * Boxed so it can be null; the concrete binding unboxes null as false.
   */
  @Bindable
  protected Boolean mLoading;

  protected IdolDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable IdolDialog dialog);

  @Nullable
  public IdolDialog getDialog() {
    return mDialog;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static IdolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdolDialogBinding>inflateInternal(inflater, R.layout.idol_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static IdolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<IdolDialogBinding>inflateInternal(inflater, R.layout.idol_dialog, null, false, component);
  }

  @NonNull
  public static IdolDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdolDialogBinding)bind(component, view, R.layout.idol_dialog);
  }
}
