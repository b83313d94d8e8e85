/*
 * Abstract binding type for the activity_ranking_item layout. It has two bindable variables, a
 * boxed Integer index and a RankingItemEntity, and no view fields, since the constructor takes
 * only the component, the root and the local field count. The setters are abstract, so the
 * implementing subclass decides how the values reach the views. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding with
 * R.layout.activity_ranking_item, using DataBindingUtil's default component when none is passed.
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
import com.caldenix.aaron.ui3.ranking.RankingItemEntity;

public abstract class ActivityRankingItemBinding extends ViewDataBinding {
  /**
   * This is boxed, so the index may be null until it is set.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected RankingItemEntity mEntity;

  protected ActivityRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setEntity(@Nullable RankingItemEntity entity);

  @Nullable
  public RankingItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the overload below, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the returned view stays
    // detached.
    return ViewDataBinding.<ActivityRankingItemBinding>inflateInternal(inflater, R.layout.activity_ranking_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent with attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<ActivityRankingItemBinding>inflateInternal(inflater, R.layout.activity_ranking_item, null, false, component);
  }

  public static ActivityRankingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRankingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view inflated from this layout; the result is cast from the general
    // binding type.
    return (ActivityRankingItemBinding)bind(component, view, R.layout.activity_ranking_item);
  }
}
