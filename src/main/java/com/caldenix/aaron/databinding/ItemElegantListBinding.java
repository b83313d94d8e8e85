/*
 * Declares the typed binding for the item_elegant_list layout. It exposes three view references
 * and one ItemBean variable, and provides static factories that either inflate that layout or
 * attach to an already inflated view. The overloads that take no component forward to
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies setEntity.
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
import com.caldenix.aaron.expression.ExpressionTextView;
import com.caldenix.aaron.mode.home.ItemBean;
import com.caldenix.aaron.view.DraweeView;

public abstract class ItemElegantListBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final ExpressionTextView tvTitle;

  @Bindable
  protected ItemBean mEntity;

  /**
   * The subclass locates the views first and passes them in. The fields are final, so they are
   * assigned only here.
   */
  protected ItemElegantListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView ivThumb, TextView tvLook, ExpressionTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
    this.tvLook = tvLook;
    this.tvTitle = tvTitle;
  }

  /**
   * This is abstract because setting the entity must also mark dirty bits and request a rebind,
   * which only the concrete binding tracks.
   */
  public abstract void setEntity(@Nullable ItemBean entity);

  @Nullable
  public ItemBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemElegantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the inflated root. attachToParent decides whether
    // the root is also added to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElegantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.item_elegant_list and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ItemElegantListBinding>inflateInternal(inflater, R.layout.item_elegant_list, parent, attachToParent, component);
  }

  @NonNull
  public static ItemElegantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElegantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<ItemElegantListBinding>inflateInternal(inflater, R.layout.item_elegant_list, null, false, component);
  }

  public static ItemElegantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElegantListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from item_elegant_list instead of inflating a new one.
    return (ItemElegantListBinding)bind(component, view, R.layout.item_elegant_list);
  }
}
