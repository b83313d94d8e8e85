/*
 * Base binding type for the activity_task1 layout: it exposes the nav bar, recycler view and
 * sticky header view as fields, plus two bindable variables, the activity and a page adapter,
 * whose setters the concrete subclass implements. Static inflate and bind methods produce an
 * instance for that layout through ViewDataBinding and default to the app's default binding
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.main.Task1Activity;
import com.caldenix.aaron.ui3.main.task1.Task1PageAdapter;
import com.caldenix.aaron.ui3.main.task1.Task1StickyHeadView;
import com.caldenix.aaron.widget.Navbar;

public abstract class ActivityTask1Binding extends ViewDataBinding {
  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Task1StickyHeadView task1StickyHeadView;

  /**
   * Only the subclass setter writes this field; whether a change to it reaches the views depends
   * on that setter.
   */
  @Bindable
  protected Task1Activity mActivity;

  /**
   * Page adapter the subclass pushes into recyclerView; it is null until setAdapter runs.
   */
  @Bindable
  protected Task1PageAdapter mAdapter;

  /**
   * The subclass locates the three views before this constructor stores them, so they are already
   * set when construction returns.
   */
  protected ActivityTask1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Navbar navBar, RecyclerView recyclerView, Task1StickyHeadView task1StickyHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.task1StickyHeadView = task1StickyHeadView;
  }

  public abstract void setActivity(@Nullable Task1Activity activity);

  @Nullable
  public Task1Activity getActivity() {
    return mActivity;
  }

  public abstract void setAdapter(@Nullable Task1PageAdapter adapter);

  @Nullable
  public Task1PageAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTask1Binding>inflateInternal(inflater, R.layout.activity_task1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTask1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTask1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityTask1Binding>inflateInternal(inflater, R.layout.activity_task1, null, false, component);
  }

  public static ActivityTask1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTask1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_task1 hierarchy for the cast to hold.
    return (ActivityTask1Binding)bind(component, view, R.layout.activity_task1);
  }
}
