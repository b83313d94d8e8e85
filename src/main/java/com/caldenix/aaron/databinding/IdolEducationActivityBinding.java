/*
 * Declares the binding for the idol_education_activity layout, exposing the Navbar as a field and
 * one bindable IdolInfo variable. The static inflate and bind methods all resolve to
 * R.layout.idol_education_activity through ViewDataBinding, which builds the concrete subclass.
 * The protected constructor receives the Navbar already found in the inflated layout.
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
import com.caldenix.aaron.ui3.idols.bean.IdolInfo;
import com.caldenix.aaron.widget.Navbar;

public abstract class IdolEducationActivityBinding extends ViewDataBinding {
  /**
   * Held as a field so callers reach the navigation bar without a findViewById lookup.
   */
  @NonNull
  public final Navbar navBar;

  @Bindable
  protected IdolInfo mIdolInfo;

  protected IdolEducationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Navbar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }

  public abstract void setIdolInfo(@Nullable IdolInfo idolInfo);

  @Nullable
  public IdolInfo getIdolInfo() {
    return mIdolInfo;
  }

  @NonNull
  public static IdolEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null parent only supplies layout parameters; with true, the
    // root is also added to the parent.
    return ViewDataBinding.<IdolEducationActivityBinding>inflateInternal(inflater, R.layout.idol_education_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IdolEducationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolEducationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<IdolEducationActivityBinding>inflateInternal(inflater, R.layout.idol_education_activity, null, false, component);
  }

  @NonNull
  public static IdolEducationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IdolEducationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this layout's inflated hierarchy; the result of bind is cast to
    // this type.
    return (IdolEducationActivityBinding)bind(component, view, R.layout.idol_education_activity);
  }
}
