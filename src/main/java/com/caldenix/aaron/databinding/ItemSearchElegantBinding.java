/*
 * Gives callers a binding for the item_search_elegant layout, with public access to the
 * itemSearchEStudy view and a bindable SearchDetailsBean.ElegantEntity. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component. The overloads that
 * take one pass the fixed layout id to the ViewDataBinding helpers. setEntity is abstract, so the
 * subclass stores the entity and updates the views from it.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.SearchDetailsBean;

@SuppressWarnings({
 "unused" , "deprecation"
})
public abstract class ItemSearchElegantBinding extends ViewDataBinding {
  // Shows entity.hits() and is overwritten on each binding pass.
  @NonNull
  public final TextView itemSearchEStudy;

  // Written by setEntity in the subclass; getEntity returns the stored reference without a rebind.
  @Bindable
  protected SearchDetailsBean.ElegantEntity mEntity;

  protected ItemSearchElegantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSearchEStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSearchEStudy = itemSearchEStudy;
  }

  public abstract void setEntity(@Nullable SearchDetailsBean.ElegantEntity entity);

  @Nullable
  public SearchDetailsBean.ElegantEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemSearchElegantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchElegantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchElegantBinding>inflateInternal(inflater, R.layout.item_search_elegant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchElegantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchElegantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ItemSearchElegantBinding>inflateInternal(inflater, R.layout.item_search_elegant, null, false, component);
  }

  public static ItemSearchElegantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchElegantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_elegant, because bind resolves the
    // binding by that layout id.
    return (ItemSearchElegantBinding)bind(component, view, R.layout.item_search_elegant);
  }
}
