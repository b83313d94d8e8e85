/*
 * Declares the typed binding for item_search_school, one row of school search results, with the
 * itemSearchSStudy text view as its only public view and a bindable SchoolEntity. The subclass's
 * setEntity stores the entity in mEntity, and the binding pass reads the entity's fields into the
 * row's views. The static inflate and bind overloads resolve R.layout.item_search_school through
 * ViewDataBinding. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSearchSchoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSearchSStudy;

  /**
   * This is written only by the subclass's setEntity. A row reused in a list keeps the previous
   * entity until a new one is set.
   */
  @Bindable
  protected SearchDetailsBean.SchoolEntity mEntity;

  /**
   * itemSearchSStudy is the only view given a public field; the other row views stay private in
   * the subclass.
   */
  protected ItemSearchSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemSearchSStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSearchSStudy = itemSearchSStudy;
  }

  /**
   * An implementation must mark the binding dirty, or the row keeps showing the old entity's text
   * and image.
   */
  public abstract void setEntity(@Nullable SearchDetailsBean.SchoolEntity entity);

  @Nullable
  public SearchDetailsBean.SchoolEntity getEntity() {
    // Returns null before any setEntity call or after a null is set.
    return mEntity;
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_school, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // For list rows, the usual call passes the parent with attachToRoot false, so the row gets the
    // parent's layout parameters but is not added to the parent.
    return ViewDataBinding.<ItemSearchSchoolBinding>inflateInternal(inflater, R.layout.item_search_school, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_school, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the row has no layout parameters taken from a container.
    return ViewDataBinding.<ItemSearchSchoolBinding>inflateInternal(inflater, R.layout.item_search_school, null, false, component);
  }

  public static ItemSearchSchoolBinding bind(@NonNull View view) {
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
  public static ItemSearchSchoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning this layout's binding type for
    // R.layout.item_search_school.
    return (ItemSearchSchoolBinding)bind(component, view, R.layout.item_search_school);
  }
}
