/*
 * Abstract binding type for the activity_my_course layout. It exposes the tab layout view and two
 * bindable variables: the owning MyCourseActivity and a nullable Boolean myAddShow. The setters
 * are abstract, so the subclass that implements them decides how each change reaches the views.
 * The static inflate and bind methods create or attach an instance through ViewDataBinding for
 * R.layout.activity_my_course, and they use DataBindingUtil's default component when none is
 * passed.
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

import com.flyco.tablayout.CommonTabLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.my.MyCourseActivity;

public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout tabLayout;

  @Bindable
  protected MyCourseActivity mActivity;

  /**
   * This is boxed and may be null; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mMyAddShow;

  protected ActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
  }

  public abstract void setActivity(@Nullable MyCourseActivity activity);

  @Nullable
  public MyCourseActivity getActivity() {
    return mActivity;
  }

  public abstract void setMyAddShow(@Nullable Boolean myAddShow);

  @Nullable
  public Boolean getMyAddShow() {
    return mMyAddShow;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate overloads with a parent end in inflateInternal; this one only supplies the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not attached to
    // anything and the caller must add it.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    // This attaches to a view that was already inflated from this layout, rather than inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type because the base bind method returns the general
    // ViewDataBinding.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
