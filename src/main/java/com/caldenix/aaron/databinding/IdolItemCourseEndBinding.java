/*
 * Declares the typed handle for the idol_item_course_end layout. It exposes the end ShadowLayout
 * and the image view and holds one bindable IdolCourseDetails. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, and the concrete subclass implements
 * setCourse.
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

import com.lihang.ShadowLayout;
import com.caldenix.aaron.R;
import com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails;
import com.caldenix.aaron.view.DraweeView;

public abstract class IdolItemCourseEndBinding extends ViewDataBinding {
  /**
   * idolEndLayout is found by its view id, not by a binding expression, and callers get it here
   * for their own use.
   */
  @NonNull
  public final ShadowLayout idolEndLayout;

  @NonNull
  public final DraweeView idolImage;

  @Bindable
  protected IdolCourseDetails mCourse;

  /**
   * Receives both views already located in the inflated layout and forwards the local field count
   * to ViewDataBinding.
   */
  protected IdolItemCourseEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout idolEndLayout, DraweeView idolImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idolEndLayout = idolEndLayout;
    this.idolImage = idolImage;
  }

  /**
   * The subclass stores the course and refreshes every bound view from it on the next pass.
   */
  public abstract void setCourse(@Nullable IdolCourseDetails course);

  @Nullable
  public IdolCourseDetails getCourse() {
    return mCourse;
  }

  @NonNull
  public static IdolItemCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdolItemCourseEndBinding>inflateInternal(inflater, R.layout.idol_item_course_end, root, attachToRoot, component);
  }

  @NonNull
  public static IdolItemCourseEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCourseEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters yet.
    return ViewDataBinding.<IdolItemCourseEndBinding>inflateInternal(inflater, R.layout.idol_item_course_end, null, false, component);
  }

  public static IdolItemCourseEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdolItemCourseEndBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from idol_item_course_end.
    return (IdolItemCourseEndBinding)bind(component, view, R.layout.idol_item_course_end);
  }
}
