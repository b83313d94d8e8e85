/*
 * Abstract binding for the layout_block_school_everyday block: a title, a "more" image and a
 * RecyclerView, driven by a Block3SchoolDay and a showMore flag. The subclass passes the three
 * views to the constructor and implements both setters, which store the value and schedule a
 * rebind. Every static factory inflates or binds that layout id through the data-binding library,
 * using DataBindingUtil's default component when none is given.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.multiblock.adapter3.Block3SchoolDay;

public abstract class LayoutBlockSchoolEverydayBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once by the constructor, so callers can reach them
   * directly, for instance to give blockSchoolDayView its adapter or layout manager.
   */
  @NonNull
  public final ImageView blockSchoolDayMore;

  @NonNull
  public final TextView blockSchoolDayTitle;

  @NonNull
  public final RecyclerView blockSchoolDayView;

  /**
   * Null until setSchoolDay runs; getSchoolDay returns whatever was last set.
   */
  @Bindable
  protected Block3SchoolDay mSchoolDay;

  /**
   * A Boolean rather than a boolean, so it has three states: null until setShowMore runs, then
   * true or false as given, and getShowMore can return null.
   */
  @Bindable
  protected Boolean mShowMore;

  /**
   * Called by the concrete binding with the views it found in the layout, stored in the order
   * image, title, list.
   */
  protected LayoutBlockSchoolEverydayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView blockSchoolDayMore, TextView blockSchoolDayTitle, RecyclerView blockSchoolDayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockSchoolDayMore = blockSchoolDayMore;
    this.blockSchoolDayTitle = blockSchoolDayTitle;
    this.blockSchoolDayView = blockSchoolDayView;
  }

  public abstract void setSchoolDay(@Nullable Block3SchoolDay schoolDay);

  @Nullable
  public Block3SchoolDay getSchoolDay() {
    return mSchoolDay;
  }

  /**
   * Implementations store the flag and request a rebind; null is accepted.
   */
  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  @NonNull
  public static LayoutBlockSchoolEverydayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_block_school_everyday, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBlockSchoolEverydayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_block_school_everyday and returns its binding for the given
    // component, which may be null.
    return ViewDataBinding.<LayoutBlockSchoolEverydayBinding>inflateInternal(inflater, R.layout.layout_block_school_everyday, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlockSchoolEverydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_block_school_everyday, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBlockSchoolEverydayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches; the caller must add the root view to a
    // container.
    return ViewDataBinding.<LayoutBlockSchoolEverydayBinding>inflateInternal(inflater, R.layout.layout_block_school_everyday, null, false, component);
  }

  public static LayoutBlockSchoolEverydayBinding bind(@NonNull View view) {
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
  public static LayoutBlockSchoolEverydayBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from layout_block_school_everyday.
    return (LayoutBlockSchoolEverydayBinding)bind(component, view, R.layout.layout_block_school_everyday);
  }
}
