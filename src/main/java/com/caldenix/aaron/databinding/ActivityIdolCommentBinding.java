/*
 * Abstract binding for the activity_idol_comment layout. It exposes the Navbar found in the layout
 * and holds the IdolScoreActivity that serves as both data source and event target. The Navbar is
 * fixed once through the constructor, while the activity reference can be swapped through the
 * abstract setAty. Every inflate and bind factory resolves to the same layout id, and the
 * overloads without a component use the app-wide default one.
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
import com.caldenix.aaron.ui3.idols.message.IdolScoreActivity;
import com.caldenix.aaron.widget.Navbar;

public abstract class ActivityIdolCommentBinding extends ViewDataBinding {
  @NonNull
  public final Navbar navBar;

  @Bindable
  protected IdolScoreActivity mAty;

  /**
   * The subclass casts the Navbar out of slot 4 of its view array and hands it in here.
   */
  protected ActivityIdolCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, Navbar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }

  /**
   * An implementation must mark the activity dirty and request a rebind, so that star and comment
   * are read from it again.
   */
  public abstract void setAty(@Nullable IdolScoreActivity aty);

  @Nullable
  public IdolScoreActivity getAty() {
    // Returns the stored field; nothing is read from the views.
    return mAty;
  }

  @NonNull
  public static ActivityIdolCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_idol_comment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIdolCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root receives the inflated layout only when attachToRoot is true.
    return ViewDataBinding.<ActivityIdolCommentBinding>inflateInternal(inflater, R.layout.activity_idol_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdolCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_idol_comment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityIdolCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdolCommentBinding>inflateInternal(inflater, R.layout.activity_idol_comment, null, false, component);
  }

  public static ActivityIdolCommentBinding bind(@NonNull View view) {
    // Expects a view that is the root of this layout.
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
  public static ActivityIdolCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdolCommentBinding)bind(component, view, R.layout.activity_idol_comment);
  }
}
