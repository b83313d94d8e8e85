/*
 * Abstract binding type for the activity_ranking layout. It exposes the header DraweeView, a
 * SlidingTabLayout2 and a ViewPager2, plus two bindable variables: a ViewPager2VM tab model and
 * the owning RankingActivity. The setters are abstract, so the implementing subclass decides how
 * values reach the views. The static inflate and bind methods build or attach an instance through
 * ViewDataBinding with R.layout.activity_ranking, and they fall back to DataBindingUtil's default
 * component when none is given.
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
import com.caldenix.aaron.ui3.ranking.RankingActivity;
import com.caldenix.aaron.view.DraweeView;

public abstract class ActivityRankingBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView imageView;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The implementation passes this model, together with the tab layout and the pager, to
   * bindTabLayoutPager2.
   */
  @Bindable
  protected ViewPager2VM mTabList;

  /**
   * The implementation reads the pager adapter and the observable ranking image from this
   * activity, and calls its finish method on the back click.
   */
  @Bindable
  protected RankingActivity mActivity;

  protected ActivityRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView imageView, SlidingTabLayout2 tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setTabList(@Nullable ViewPager2VM tabList);

  @Nullable
  public ViewPager2VM getTabList() {
    return mTabList;
  }

  public abstract void setActivity(@Nullable RankingActivity activity);

  @Nullable
  public RankingActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and the caller must place it.
    return ViewDataBinding.<ActivityRankingBinding>inflateInternal(inflater, R.layout.activity_ranking, null, false, component);
  }

  public static ActivityRankingBinding bind(@NonNull View view) {
    // This attaches to an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRankingBinding)bind(component, view, R.layout.activity_ranking);
  }
}
