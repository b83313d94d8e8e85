/*
 * Declares the binding type for item_course_item_pay. It exposes six views, namely a DraweeView, a
 * flag view, three TextViews and an ImageView, and holds two variables, a VideoDao and a Boolean
 * isPlaying. The static inflate and bind methods delegate to ViewDataBinding with
 * R.layout.item_course_item_pay and cast the returned binding. setVideo and setIsPlaying are
 * abstract, so a concrete subclass decides how the values reach the views.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldenix.aaron.R;
import com.caldenix.aaron.mode.dao.VideoDao;
import com.caldenix.aaron.view.DraweeView;

public abstract class ItemCourseItemPayBinding extends ViewDataBinding {
  @NonNull
  public static ItemCourseItemPayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseItemPayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemCourseItemPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_item_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseItemPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseItemPayBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no container layout parameters are applied, and the caller must attach the
    // root view itself.
    return (ItemCourseItemPayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_course_item_pay, null, false, component);
  }

  public static ItemCourseItemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseItemPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_course_item_pay layout so the library can look up the
    // matching binding.
    return (ItemCourseItemPayBinding)bind(component, view, R.layout.item_course_item_pay);
  }

  @Bindable
  protected VideoDao mVideo;

  @Bindable
  protected Boolean mIsPlaying;

  @NonNull
  public final DraweeView draweeView;

  @NonNull
  public final View itemCourseVideoFlag;

  @NonNull
  public final TextView itemCourseVideoTime;

  @NonNull
  public final TextView itemCourseVideoTitle;

  @NonNull
  public final TextView itemCourseVideoTitle2;

  @NonNull
  public final ImageView ivTime;

  /**
   * All six views arrive already resolved and are stored in final fields, so callers can hold on
   * to them for the life of the binding.
   */
  protected ItemCourseItemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView draweeView, View itemCourseVideoFlag, TextView itemCourseVideoTime,
      TextView itemCourseVideoTitle, TextView itemCourseVideoTitle2, ImageView ivTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeView = draweeView;
    this.itemCourseVideoFlag = itemCourseVideoFlag;
    this.itemCourseVideoTime = itemCourseVideoTime;
    this.itemCourseVideoTitle = itemCourseVideoTitle;
    this.itemCourseVideoTitle2 = itemCourseVideoTitle2;
    this.ivTime = ivTime;
  }

  public abstract void setVideo(@Nullable VideoDao video);

  @Nullable
  public VideoDao getVideo() {
    return mVideo;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }
}
