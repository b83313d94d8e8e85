/*
 * Abstract binding for the idol_item_history_title layout, carrying one IdolCourseInfo that the
 * subclass reads for the row's text and visibility. setCourse is left to the subclass, which must
 * mark the course dirty and request a rebind. getCourse only returns the stored field. All inflate
 * and bind factories point at the same layout id, and those without a component use
 * DataBindingUtil's default.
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
import com.caldenix.aaron.ui3.idols.bean.IdolCourseInfo;

public abstract class IdolItemHistoryTitleBinding extends ViewDataBinding {
  @Bindable
  protected IdolCourseInfo mCourse;

  protected IdolItemHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must flag the course dirty so that both its title and its visibility are
   * reread on the next pass.
   */
  public abstract void setCourse(@Nullable IdolCourseInfo course);

  @Nullable
  public IdolCourseInfo getCourse() {
    // Returns the stored field; nothing is read back from the views.
    return mCourse;
  }

  @NonNull
  public static IdolItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_item_history_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IdolItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root receives the layout only when attachToRoot is true.
    return ViewDataBinding.<IdolItemHistoryTitleBinding>inflateInternal(inflater, R.layout.idol_item_history_title, root, attachToRoot, component);
  }

  @NonNull
  public static IdolItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_item_history_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IdolItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IdolItemHistoryTitleBinding>inflateInternal(inflater, R.layout.idol_item_history_title, null, false, component);
  }

  public static IdolItemHistoryTitleBinding bind(@NonNull View view) {
    // Expects the root view of this layout.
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
  public static IdolItemHistoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdolItemHistoryTitleBinding)bind(component, view, R.layout.idol_item_history_title);
  }
}
