/*
 * Typed handle to the activity_master_item_course layout, exposing the lable TextView and one
 * bound variable, the MasterSchool in mEntity. inflate creates the views and the binding together,
 * and bind attaches to an existing tree. ViewDataBinding returns the concrete subclass, which
 * implements setEntity and fills the other views.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.filter.MasterSchool;

public abstract class ActivityMasterItemCourseBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the cover image and the two other texts stay private to the
   * subclass.
   */
  @NonNull
  public final TextView lable;

  /**
   * Set it through setEntity so that a rebind is scheduled; the subclass reads it on each pass.
   */
  @Bindable
  protected MasterSchool mEntity;

  protected ActivityMasterItemCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lable = lable;
  }

  public abstract void setEntity(@Nullable MasterSchool entity);

  @Nullable
  public MasterSchool getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityMasterItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component instead of the default; root and attachToRoot decide whether the
    // item view is attached right away.
    return ViewDataBinding.<ActivityMasterItemCourseBinding>inflateInternal(inflater, R.layout.activity_master_item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMasterItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMasterItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back unattached.
    return ViewDataBinding.<ActivityMasterItemCourseBinding>inflateInternal(inflater, R.layout.activity_master_item_course, null, false, component);
  }

  public static ActivityMasterItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMasterItemCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of activity_master_item_course for the lookup by that layout id to
    // succeed.
    return (ActivityMasterItemCourseBinding)bind(component, view, R.layout.activity_master_item_course);
  }
}
