/*
 * Abstract binding for the R.layout.task1 layout. It exposes fourteen view references, including
 * the app bar, banner, tab layout, pager and status view, and three bindable variables with
 * getters. Subclasses implement the setters so that they store the value and schedule a rebind.
 * The static inflate and bind methods resolve the layout id and return the binding that the
 * data-binding library creates.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout2;
import com.google.android.material.appbar.AppBarLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.main.task1.view.HotSearchTextView;
import com.caldenix.aaron.ui3.binding.ViewPager2VM;
import com.caldenix.aaron.ui3.main.task1.Task1Fragment;
import com.caldenix.aaron.view.banner.TaskMaxBanner;
import com.caldenix.utils.view.StatusView2;

public abstract class Task1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TaskMaxBanner bannerMax;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView history;

  @NonNull
  public final HotSearchTextView searchTitle;

  @NonNull
  public final View statusBarBg;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final View task1Gradient;

  @NonNull
  public final FrameLayout task1MiniSearch;

  @NonNull
  public final StatusView2 task1StatusView;

  @NonNull
  public final LinearLayout task1Title;

  @NonNull
  public final ViewPager2 task1ViewPager2;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout titleLayoutBG;

  /**
   * Protected so the generated subclass can assign these in its setters; the getters only return
   * the stored value.
   */
  @Bindable
  protected Task1Fragment mTask1;

  @Bindable
  protected ViewPager2VM mTabList;

  @Bindable
  protected Boolean mIsMaxBanner;

  /**
   * The view parameters are positional, so their order must match the casts of the bindings array
   * in the subclass constructor.
   */
  protected Task1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TaskMaxBanner bannerMax, ImageView download, ImageView history,
      HotSearchTextView searchTitle, View statusBarBg, SlidingTabLayout2 tabLayout,
      View task1Gradient, FrameLayout task1MiniSearch, StatusView2 task1StatusView,
      LinearLayout task1Title, ViewPager2 task1ViewPager2, ConstraintLayout titleLayout,
      FrameLayout titleLayoutBG) {
    // _localFieldCount is the number of observable fields the subclass tracks; Task1BindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerMax = bannerMax;
    this.download = download;
    this.history = history;
    this.searchTitle = searchTitle;
    this.statusBarBg = statusBarBg;
    this.tabLayout = tabLayout;
    this.task1Gradient = task1Gradient;
    this.task1MiniSearch = task1MiniSearch;
    this.task1StatusView = task1StatusView;
    this.task1Title = task1Title;
    this.task1ViewPager2 = task1ViewPager2;
    this.titleLayout = titleLayout;
    this.titleLayoutBG = titleLayoutBG;
  }

  public abstract void setTask1(@Nullable Task1Fragment task1);

  @Nullable
  public Task1Fragment getTask1() {
    return mTask1;
  }

  public abstract void setTabList(@Nullable ViewPager2VM tabList);

  @Nullable
  public ViewPager2VM getTabList() {
    return mTabList;
  }

  public abstract void setIsMaxBanner(@Nullable Boolean isMaxBanner);

  @Nullable
  public Boolean getIsMaxBanner() {
    return mIsMaxBanner;
  }

  @NonNull
  public static Task1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Task1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.task1 into root, attaching it only when attachToRoot is
    // true, and returns the binding created for the layout.
    return ViewDataBinding.<Task1Binding>inflateInternal(inflater, R.layout.task1, root, attachToRoot, component);
  }

  @NonNull
  public static Task1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Task1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<Task1Binding>inflateInternal(inflater, R.layout.task1, null, false, component);
  }

  @NonNull
  public static Task1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Task1Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from R.layout.task1; the cast assumes the view came
    // from that layout.
    return (Task1Binding)bind(component, view, R.layout.task1);
  }
}
