/*
 * Declares the typed binding for the idol_message_activity layout, with its navigation bar and
 * RecyclerView as final fields and one bindable variable holding the activity. The subclass's
 * setActivity stores the activity in mActivity, and executeBindings later reads that activity's
 * adapter into the list. getActivity returns whatever was last set. The static inflate and bind
 * overloads resolve R.layout.idol_message_activity through ViewDataBinding, and the overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.caldenix.aaron.ui3.idols.message.IdolMessageActivity;
import com.caldenix.aaron.widget.Navbar;

public abstract class IdolMessageActivityBinding extends ViewDataBinding {
  @NonNull
  public final Navbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is written only by the subclass's setActivity. Until then it is null, and the bound list
   * then receives a null adapter.
   */
  @Bindable
  protected IdolMessageActivity mActivity;

  /**
   * Stores the views the subclass has already located; _localFieldCount is the number of
   * observable fields the subclass tracks, which is zero for this screen.
   */
  protected IdolMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Navbar navBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  /**
   * An implementation must store the value and mark the binding dirty. Storing it without
   * scheduling a rebind would leave the list showing a stale adapter.
   */
  public abstract void setActivity(@Nullable IdolMessageActivity activity);

  @Nullable
  public IdolMessageActivity getActivity() {
    // Returns null before any setActivity call or after a null is set.
    return mActivity;
  }

  @NonNull
  public static IdolMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_message_activity, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IdolMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the root view comes back unattached, and the caller must add it
    // to a parent.
    return ViewDataBinding.<IdolMessageActivityBinding>inflateInternal(inflater, R.layout.idol_message_activity, root, attachToRoot, component);
  }

  @NonNull
  public static IdolMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.idol_message_activity, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IdolMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout parameters are derived from a container.
    return ViewDataBinding.<IdolMessageActivityBinding>inflateInternal(inflater, R.layout.idol_message_activity, null, false, component);
  }

  public static IdolMessageActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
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
  public static IdolMessageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning this layout's binding type for
    // R.layout.idol_message_activity.
    return (IdolMessageActivityBinding)bind(component, view, R.layout.idol_message_activity);
  }
}
