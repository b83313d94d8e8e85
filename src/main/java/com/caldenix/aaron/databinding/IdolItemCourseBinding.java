/*
 * Declares the typed handle for the idol_item_course layout. It exposes the image view and three
 * bindable slots: an IdolCourseAdapter, an IdolCourseDetails course and a Boolean isLock. The
 * static inflate and bind methods create or attach an instance through ViewDataBinding, and the
 * concrete subclass implements the setters.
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
import com.caldenix.aaron.ui3.idols.adapter.IdolCourseAdapter;
import com.caldenix.aaron.ui3.idols.bean.IdolCourseDetails;
import com.caldenix.aaron.view.DraweeView;

public abstract class IdolItemCourseBinding extends ViewDataBinding {
  /**
   * idolImage is the only view exposed publicly; the other bound views stay private to the
   * subclass.
   */
  @NonNull
  public final DraweeView idolImage;

  @Bindable
  protected IdolCourseAdapter mAdapter;

  @Bindable
  protected IdolCourseDetails mCourse;

  @Bindable
  protected Boolean mIsLock;

  /**
   * Receives the image view already located in the inflated layout and forwards the local field
   * count to ViewDataBinding.
   */
  protected IdolItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraweeView idolImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idolImage = idolImage;
  }

  public abstract void setIsLock(@Nullable Boolean isLock);

  @Nullable
  public Boolean getIsLock() {
    return mIsLock;
  }

  /**
   * In the subclass, setting the course refreshes the image, texts, progress bar and title views
   * together.
   */
  public abstract void setCourse(@Nullable IdolCourseDetails course);

  @Nullable
  public IdolCourseDetails getCourse() {
    return mCourse;
  }

  /**
   * The subclass reads the adapter when a click arrives, to route clicks on the card to itemClick.
   */
  public abstract void setAdapter(@Nullable IdolCourseAdapter adapter);

  @Nullable
  public IdolCourseAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static IdolItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdolItemCourseBinding>inflateInternal(inflater, R.layout.idol_item_course, root, attachToRoot, component);
  }

  @NonNull
  public static IdolItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdolItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout parameters yet.
    return ViewDataBinding.<IdolItemCourseBinding>inflateInternal(inflater, R.layout.idol_item_course, null, false, component);
  }

  public static IdolItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdolItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from idol_item_course.
    return (IdolItemCourseBinding)bind(component, view, R.layout.idol_item_course);
  }
}
