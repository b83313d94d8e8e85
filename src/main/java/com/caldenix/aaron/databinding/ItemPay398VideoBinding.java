/*
 * Declares the bindable state and view handles for the item_pay398_video layout. The state is a
 * nullable Boolean play state, a VideoDao and a GroupDay. The views are itemCourseVideoFlag plus
 * the ivExpand and thumb ImageViews. The implementation supplies the three setters, and the
 * getters return the stored fields. The static inflate and bind helpers resolve through
 * R.layout.item_pay398_video, using DataBindingUtil's default component when none is given.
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

public abstract class ItemPay398VideoBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected java.lang.Boolean mPlayState;
  @Bindable
  protected com.caldenix.aaron.mode.dao.VideoDao mVideo;
  @Bindable
  protected com.caldenix.aaron.mode.GroupDay mDay;

  @NonNull
  public final View itemCourseVideoFlag;
  @NonNull
  public final ImageView ivExpand;
  @NonNull
  public final ImageView thumb;

  /**
   * The subclass passes in the three views from its mapped bindings array; they are kept as final
   * public fields that callers can reach directly.
   */
  protected ItemPay398VideoBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View itemCourseVideoFlag, @NonNull ImageView ivExpand,
      @NonNull ImageView thumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCourseVideoFlag = itemCourseVideoFlag;
    this.ivExpand = ivExpand;
    this.thumb = thumb;
  }

  public abstract void setPlayState(@Nullable java.lang.Boolean PlayState);

  public abstract void setVideo(@Nullable com.caldenix.aaron.mode.dao.VideoDao Video);

  public abstract void setDay(@Nullable com.caldenix.aaron.mode.GroupDay Day);

  @Nullable
  public java.lang.Boolean getPlayState() {
    return mPlayState;
  }

  @Nullable
  public com.caldenix.aaron.mode.dao.VideoDao getVideo() {
    return mVideo;
  }

  @Nullable
  public com.caldenix.aaron.mode.GroupDay getDay() {
    return mDay;
  }

  @NonNull
  public static ItemPay398VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPay398VideoBinding>inflateInternal(inflater, R.layout.item_pay398_video, root, attachToRoot, component);
  }
  @NonNull
  public static ItemPay398VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root comes back detached and ignores any
    // parent layout params.
    return ViewDataBinding.<ItemPay398VideoBinding>inflateInternal(inflater, R.layout.item_pay398_video, null, false, component);
  }
  @NonNull
  public static ItemPay398VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemPay398VideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_pay398_video and casts it to this
    // type.
    return (ItemPay398VideoBinding)bind(component, view, R.layout.item_pay398_video);
  }
}
