/*
 * Abstract binding for the idol_item_video_title layout, holding three nullable Boolean flags and
 * a String title for one video row. Each setter is abstract, so the subclass must flag its own bit
 * and request a rebind, while the getters just return the stored fields. All inflate and bind
 * factories resolve to this layout id, and those without a component fall back to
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

public abstract class IdolItemVideoTitleBinding extends ViewDataBinding {
  /**
   * Boxed so that null is possible; the subclass reads null as false.
   */
  @Bindable
  protected Boolean mFirst;

  @Bindable
  protected Boolean mIsLock;

  @Bindable
  protected Boolean mShowIcon;

  @Bindable
  protected String mTitle;

  protected IdolItemVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must flag this value dirty and request a rebind; the views change only when
   * the bindings run.
   */
  public abstract void setFirst(@Nullable Boolean first);

  @Nullable
  public Boolean getFirst() {
    // Returns the stored value, or null if it was never set.
    return mFirst;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  public abstract void setShowIcon(@Nullable Boolean showIcon);

  @Nullable
  public Boolean getShowIcon() {
    return mShowIcon;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IdolItemVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_item_video_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IdolItemVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root receives the layout only when attachToRoot is true.
    return ViewDataBinding.<IdolItemVideoTitleBinding>inflateInternal(inflater, R.layout.idol_item_video_title, root, attachToRoot, component);
  }

  @NonNull
  public static IdolItemVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_item_video_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IdolItemVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IdolItemVideoTitleBinding>inflateInternal(inflater, R.layout.idol_item_video_title, null, false, component);
  }

  public static IdolItemVideoTitleBinding bind(@NonNull View view) {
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
  public static IdolItemVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdolItemVideoTitleBinding)bind(component, view, R.layout.idol_item_video_title);
  }
}
