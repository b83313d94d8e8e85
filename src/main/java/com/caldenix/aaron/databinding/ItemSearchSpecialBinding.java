/*
 * Declares the typed binding for item_search_special, one row of special-item search results, with
 * no public view fields and one bindable SearchSpecialEntity. The subclass's setEntity stores the
 * entity, and the binding pass copies its fields into the row's private views. The static inflate
 * and bind overloads resolve R.layout.item_search_special through ViewDataBinding. Overloads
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

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.SearchSpecialEntity;

public abstract class ItemSearchSpecialBinding extends ViewDataBinding {
  /**
   * This is written only by the subclass's setEntity. A recycled row keeps the previous entity
   * until a new one is set.
   */
  @Bindable
  protected SearchSpecialEntity mEntity;

  /**
   * No views are passed up, because none of this layout's views is exposed as a public field.
   */
  protected ItemSearchSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must mark the binding dirty after storing the entity, or the views stay
   * unchanged.
   */
  public abstract void setEntity(@Nullable SearchSpecialEntity entity);

  @Nullable
  public SearchSpecialEntity getEntity() {
    // Returns null before any setEntity call or after a null is set.
    return mEntity;
  }

  @NonNull
  public static ItemSearchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_special, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row only borrows layout parameters from root, and the caller
    // must attach it.
    return ViewDataBinding.<ItemSearchSpecialBinding>inflateInternal(inflater, R.layout.item_search_special, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_special, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout parameters come from a container.
    return ViewDataBinding.<ItemSearchSpecialBinding>inflateInternal(inflater, R.layout.item_search_special, null, false, component);
  }

  public static ItemSearchSpecialBinding bind(@NonNull View view) {
    // Wraps a row view that is already inflated, using the default component.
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
  public static ItemSearchSpecialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning this layout's binding type for
    // R.layout.item_search_special.
    return (ItemSearchSpecialBinding)bind(component, view, R.layout.item_search_special);
  }
}
