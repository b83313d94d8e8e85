/*
 * Binds layout_task1_tab, a FrameLayout root with a plain View, a TextView and an ImageView, to
 * final fields. The inflate overloads inflate the layout and pass the result to bind. bind
 * resolves the three children in a fixed order and throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class LayoutTask1TabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View redMsg;

  @NonNull
  public final TextView task1Tab;

  @NonNull
  public final ImageView task1TabImg;

  private LayoutTask1TabBinding(@NonNull FrameLayout rootView, @NonNull View redMsg,
      @NonNull TextView task1Tab, @NonNull ImageView task1TabImg) {
    this.rootView = rootView;
    this.redMsg = redMsg;
    this.task1Tab = task1Tab;
    this.task1TabImg = task1TabImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTask1TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTask1TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root itself, which bind needs;
    // attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task1_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTask1TabBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; if red_msg and task1_tab are found but task1_tab_img is
    // not, the exception names task1_tab_img.
    int id;
    missingId: {
      id = R.id.red_msg;
      View redMsg = ViewBindings.findChildViewById(rootView, id);
      if (redMsg == null) {
        break missingId;
      }

      id = R.id.task1_tab;
      TextView task1Tab = ViewBindings.findChildViewById(rootView, id);
      if (task1Tab == null) {
        break missingId;
      }

      id = R.id.task1_tab_img;
      ImageView task1TabImg = ViewBindings.findChildViewById(rootView, id);
      if (task1TabImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new LayoutTask1TabBinding((FrameLayout) rootView, redMsg, task1Tab, task1TabImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
