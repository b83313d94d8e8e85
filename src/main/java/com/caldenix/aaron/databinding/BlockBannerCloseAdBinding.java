/*
 * Declares the binding type for the block_banner_close_ad layout: it exposes the cover and
 * showCloseAd views, holds the ADBean entity, and offers static inflate and bind factories that
 * all resolve to that layout. Subclasses provide setEntity, which stores the entity and triggers a
 * rebind, and getEntity returns what was last stored. The factories without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.home.ADBean;
import com.caldenix.aaron.view.DraweeView;

public abstract class BlockBannerCloseAdBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView cover;

  @NonNull
  public final ImageView showCloseAd;

  @Bindable
  protected ADBean mEntity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the two
   * views arrive already found by the subclass.
   */
  protected BlockBannerCloseAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView cover, ImageView showCloseAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.showCloseAd = showCloseAd;
  }

  public abstract void setEntity(@Nullable ADBean Entity);

  @Nullable
  public ADBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static BlockBannerCloseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBannerCloseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.block_banner_close_ad and returns its binding, typed by
    // the explicit type argument; root and attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<BlockBannerCloseAdBinding>inflateInternal(inflater, R.layout.block_banner_close_ad, root, attachToRoot, component);
  }

  @NonNull
  public static BlockBannerCloseAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockBannerCloseAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view comes back unattached for the caller to add.
    return ViewDataBinding.<BlockBannerCloseAdBinding>inflateInternal(inflater, R.layout.block_banner_close_ad, null, false, component);
  }

  public static BlockBannerCloseAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlockBannerCloseAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects the view to come from
    // block_banner_close_ad.
    return (BlockBannerCloseAdBinding)bind(component, view, R.layout.block_banner_close_ad);
  }
}
