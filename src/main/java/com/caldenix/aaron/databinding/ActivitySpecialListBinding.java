/*
 * Base binding type for the activity_special_list layout: it holds typed references to the status
 * view, tab strip and pager, plus two bindable variables, an activity and a tab list, that a
 * concrete subclass turns into view updates. Callers get an instance from the static inflate or
 * bind methods, which hand the layout id to ViewDataBinding, and then supply values through the
 * abstract setters.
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
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.binding.ViewPager2VM;
import com.caldenix.aaron.ui3.filter.SpecialListActivity;
import com.caldenix.utils.view.StatusView2;

public abstract class ActivitySpecialListBinding extends ViewDataBinding {
  @NonNull
  public final StatusView2 statusView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the subclass setter writes this field, so getActivity returns null until setActivity has
   * been called.
   */
  @Bindable
  protected SpecialListActivity mActivity;

  /**
   * Tab model the subclass hands to the tab strip together with the pager; it is null until
   * setTabList runs.
   */
  @Bindable
  protected ViewPager2VM mTabList;

  /**
   * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount
   * goes on to ViewDataBinding for its observable-field tracking.
   */
  protected ActivitySpecialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusView2 statusView, SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusView = statusView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable SpecialListActivity activity);

  @Nullable
  public SpecialListActivity getActivity() {
    return mActivity;
  }

  public abstract void setTabList(@Nullable ViewPager2VM tabList);

  @Nullable
  public ViewPager2VM getTabList() {
    return mTabList;
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so binding adapters supplied through it apply
    // to this layout as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialListBinding>inflateInternal(inflater, R.layout.activity_special_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivitySpecialListBinding>inflateInternal(inflater, R.layout.activity_special_list, null, false, component);
  }

  public static ActivitySpecialListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_special_list; the cast depends on that
    // layout id resolving to this binding type.
    return (ActivitySpecialListBinding)bind(component, view, R.layout.activity_special_list);
  }
}
