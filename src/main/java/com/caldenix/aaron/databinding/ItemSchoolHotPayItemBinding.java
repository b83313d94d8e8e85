/*
 * Gives callers a binding for the item_school_hot_pay_item layout, with direct access to two
 * views, thumb and tvCount, and a bindable ItemBean named school. The inflate and bind overloads
 * that take no component fill in DataBindingUtil's default component. The overloads that take one
 * pass the fixed layout id to the ViewDataBinding helpers. setSchool is left abstract, so the
 * subclass writes mSchool and refreshes the views from it.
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
public abstract class ItemSchoolHotPayItemBinding extends ViewDataBinding {
  // Receives the value of school.getCover() through bindImageResize on every binding pass.
  @NonNull
  public final DraweeView thumb;

  // Shows the text built from school.degree_text and school.volume; code that sets this view's
  // text directly is overwritten on the next pass.
  @NonNull
  public final TextView tvCount;

  // Written only by setSchool in the subclass; getSchool returns it without a rebind.
  @Bindable
  protected ItemBean mSchool;

  protected ItemSchoolHotPayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView thumb, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
    this.tvCount = tvCount;
  }

  public abstract void setSchool(@Nullable ItemBean school);

  @Nullable
  public ItemBean getSchool() {
    return mSchool;
  }

  @NonNull
  public static ItemSchoolHotPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchoolHotPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchoolHotPayItemBinding>inflateInternal(inflater, R.layout.item_school_hot_pay_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchoolHotPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSchoolHotPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that has no parent layout
    // params.
    return ViewDataBinding.<ItemSchoolHotPayItemBinding>inflateInternal(inflater, R.layout.item_school_hot_pay_item, null, false, component);
  }

  public static ItemSchoolHotPayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchoolHotPayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_school_hot_pay_item, because bind looks the binding
    // up by that layout id.
    return (ItemSchoolHotPayItemBinding)bind(component, view, R.layout.item_school_hot_pay_item);
  }
}
