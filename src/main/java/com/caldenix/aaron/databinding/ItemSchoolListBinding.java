/*
 * Gives callers a binding for the item_school_list layout, with public access to four views and a
 * bindable ItemBean named entity. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component. The overloads that take one pass the fixed layout id to the
 * ViewDataBinding helpers. setEntity is abstract, so the subclass stores the bean and fills these
 * views from it on each binding pass.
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
import com.caldenix.aaron.mode.home.ItemBean;
import com.caldenix.aaron.view.DraweeView;

@SuppressWarnings({
 "unused" , "deprecation"
})
public abstract class ItemSchoolListBinding extends ViewDataBinding {
  // Receives entity.getCover() through bindImageResize on each pass.
  @NonNull
  public final DraweeView itemSchoolCover;

  // Shows entity.userName() and is set again on every binding pass.
  @NonNull
  public final TextView itemSchoolNicheng;

  // Shows entity.getHits() as returned, with no formatting.
  @NonNull
  public final TextView itemSchoolStudy;

  // Shows entity.getTitle() and is overwritten on each pass, like the other bound views.
  @NonNull
  public final TextView itemSchoolTitle;

  // Written by setEntity in the subclass; getEntity returns it without triggering a rebind.
  @Bindable
  protected ItemBean mEntity;

  protected ItemSchoolListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView itemSchoolCover, TextView itemSchoolNicheng, TextView itemSchoolStudy,
      TextView itemSchoolTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSchoolCover = itemSchoolCover;
    this.itemSchoolNicheng = itemSchoolNicheng;
    this.itemSchoolStudy = itemSchoolStudy;
    this.itemSchoolTitle = itemSchoolTitle;
  }

  public abstract void setEntity(@Nullable ItemBean entity);

  @Nullable
  public ItemBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolListBinding>inflateInternal(inflater, R.layout.item_school_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root that the caller must attach.
    return ViewDataBinding.<ItemSchoolListBinding>inflateInternal(inflater, R.layout.item_school_list, null, false, component);
  }

  public static ItemSchoolListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_school_list, because the binding is
    // resolved by that layout id.
    return (ItemSchoolListBinding)bind(component, view, R.layout.item_school_list);
  }
}
