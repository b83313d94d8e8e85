/*
 * Base binding type for the activity_test layout, holding a reference to one DraweeView and a
 * bindable activity variable whose setter the concrete subclass implements. Static inflate and
 * bind methods create or attach a binding through ViewDataBinding, using the default binding
 * component unless another one is passed.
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
import com.caldenix.aaron.ui3.TestActivity;
import com.caldenix.aaron.view.DraweeView;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView imageWarp;

  /**
   * Only the subclass setter writes this field, so it stays null until setActivity runs.
   */
  @Bindable
  protected TestActivity mActivity;

  /**
   * The subclass finds imageWarp among the inflated views and passes it in, and it is stored as
   * given.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView imageWarp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWarp = imageWarp;
  }

  public abstract void setActivity(@Nullable TestActivity activity);

  @Nullable
  public TestActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so adapters supplied through it apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_test, because the result is cast to this binding type.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
