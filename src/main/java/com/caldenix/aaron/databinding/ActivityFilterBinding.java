/*
 * Defines the typed handle for the activity_filter layout: public final references to the status
 * view and three RecyclerViews, a bindable FilterActivity slot, and static factories. Each inflate
 * overload either forwards to its sibling with DataBindingUtil's default component or calls
 * ViewDataBinding.inflateInternal with R.layout.activity_filter. bind casts whatever
 * ViewDataBinding.bind returns for that layout. setActivity is abstract, so the concrete subclass
 * decides how a new activity marks the views for rebinding.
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
import com.caldenix.aaron.ui3.filter.FilterActivity;
import com.caldenix.utils.view.StatusView2;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final StatusView2 filterStatusView;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final RecyclerView rightTopRecycler;

  @Bindable
  protected FilterActivity mActivity;

  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusView2 filterStatusView, RecyclerView leftRecyclerView,
      RecyclerView rightRecyclerView, RecyclerView rightTopRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterStatusView = filterStatusView;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
    this.rightTopRecycler = rightTopRecycler;
  }

  /**
   * Implementations store the activity and schedule a rebind; null is accepted and sends default
   * values to the views that read from it.
   */
  public abstract void setActivity(@Nullable FilterActivity activity);

  @Nullable
  public FilterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated tree comes back unattached and
    // the caller must add it.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
