/*
 * Declares the binding for the idol_dialog_register layout. It exposes three views as fields and
 * two bindable variables: the IdolInfo record shown and edited in the form, and the
 * IdolRegisterActivity that receives its clicks. The static inflate and bind methods all resolve
 * to R.layout.idol_dialog_register through ViewDataBinding, which returns the concrete subclass.
 * The protected constructor receives the three views already located by that subclass.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.idols.IdolRegisterActivity;
import com.caldenix.aaron.ui3.idols.bean.IdolInfo;

public abstract class IdolDialogRegisterBinding extends ViewDataBinding {
  /**
   * In the concrete binding, a click here calls finish() on the activity held in mDialog.
   */
  @NonNull
  public final View backView;

  /**
   * In the concrete binding, a click here calls next() on the activity held in mDialog.
   */
  @NonNull
  public final TextView idolOk;

  /**
   * Has an id but no binding expression, so it gets a field here but no listener or value from the
   * binding.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Supplies the form's texts and gender selection, and receives the edits the user makes in the
   * three text inputs.
   */
  @Bindable
  protected IdolInfo mInfo;

  /**
   * The activity whose methods the form's clicks call; clicks that arrive while it is null do
   * nothing.
   */
  @Bindable
  protected IdolRegisterActivity mDialog;

  protected IdolDialogRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backView, TextView idolOk, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.idolOk = idolOk;
    this.rootView = rootView;
  }

  public abstract void setInfo(@Nullable IdolInfo info);

  @Nullable
  public IdolInfo getInfo() {
    return mInfo;
  }

  public abstract void setDialog(@Nullable IdolRegisterActivity dialog);

  @Nullable
  public IdolRegisterActivity getDialog() {
    return mDialog;
  }

  @NonNull
  public static IdolDialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdolDialogRegisterBinding>inflateInternal(inflater, R.layout.idol_dialog_register, root, attachToRoot, component);
  }

  @NonNull
  public static IdolDialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdolDialogRegisterBinding>inflateInternal(inflater, R.layout.idol_dialog_register, null, false, component);
  }

  @NonNull
  public static IdolDialogRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolDialogRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdolDialogRegisterBinding)bind(component, view, R.layout.idol_dialog_register);
  }
}
