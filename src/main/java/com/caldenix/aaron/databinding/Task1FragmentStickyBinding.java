/*
 * Abstract binding for the R.layout.task1_fragment_sticky layout. It holds two bindable variables:
 * a school flag and the header view object that handles clicks. It exposes no view fields, only
 * the root. Setters are abstract and implemented by the generated subclass. The static inflate and
 * bind methods resolve the layout id through the data-binding library.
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
import com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView;

public abstract class Task1FragmentStickyBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSchool;

  @Bindable
  protected Task1StickyHeadView mHeadView;

  /**
   * No view references are passed up; the subclass keeps its bound views in private fields.
   */
  protected Task1FragmentStickyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsSchool(@Nullable Boolean isSchool);

  @Nullable
  public Boolean getIsSchool() {
    return mIsSchool;
  }

  public abstract void setHeadView(@Nullable Task1StickyHeadView headView);

  @Nullable
  public Task1StickyHeadView getHeadView() {
    return mHeadView;
  }

  @NonNull
  public static Task1FragmentStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Task1FragmentStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.task1_fragment_sticky into root, attaching only if
    // attachToRoot is true.
    return ViewDataBinding.<Task1FragmentStickyBinding>inflateInternal(inflater, R.layout.task1_fragment_sticky, root, attachToRoot, component);
  }

  @NonNull
  public static Task1FragmentStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Task1FragmentStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<Task1FragmentStickyBinding>inflateInternal(inflater, R.layout.task1_fragment_sticky, null, false, component);
  }

  @NonNull
  public static Task1FragmentStickyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Task1FragmentStickyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.task1_fragment_sticky.
    return (Task1FragmentStickyBinding)bind(component, view, R.layout.task1_fragment_sticky);
  }
}
