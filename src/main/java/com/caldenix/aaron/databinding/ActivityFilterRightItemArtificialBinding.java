/*
 * Defines the typed handle for the activity_filter_right_item_artificial layout: the cover
 * DraweeView and the study TextView as public final fields, and one bindable ArtificialSchool
 * slot. The subclass supplies the views through the constructor and implements the abstract
 * setEntity. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.activity_filter_right_item_artificial. The short overloads supply DataBindingUtil's
 * default component.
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
import com.caldenix.aaron.ui3.filter.ArtificialSchool;
import com.caldenix.aaron.view.DraweeView;

public abstract class ActivityFilterRightItemArtificialBinding extends ViewDataBinding {
  @NonNull
  public final DraweeView itemSchoolCover;

  @NonNull
  public final TextView itemSchoolStudy;

  @Bindable
  protected ArtificialSchool mEntity;

  /**
   * The two view references come from the subclass after it maps the inflated tree. Being final,
   * they stay fixed for the binding's lifetime.
   */
  protected ActivityFilterRightItemArtificialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DraweeView itemSchoolCover, TextView itemSchoolStudy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSchoolCover = itemSchoolCover;
    this.itemSchoolStudy = itemSchoolStudy;
  }

  public abstract void setEntity(@Nullable ArtificialSchool entity);

  @Nullable
  public ArtificialSchool getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityFilterRightItemArtificialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterRightItemArtificialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFilterRightItemArtificialBinding>inflateInternal(inflater, R.layout.activity_filter_right_item_artificial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterRightItemArtificialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterRightItemArtificialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // ViewGroup.
    return ViewDataBinding.<ActivityFilterRightItemArtificialBinding>inflateInternal(inflater, R.layout.activity_filter_right_item_artificial, null, false, component);
  }

  public static ActivityFilterRightItemArtificialBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, the same one that the inflate overloads without a
    // component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterRightItemArtificialBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFilterRightItemArtificialBinding)bind(component, view, R.layout.activity_filter_right_item_artificial);
  }
}
