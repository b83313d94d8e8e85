/*
 * Binds the item_general_small_new layout, a RelativeLayout root holding a FrameLayout, a
 * DraweeView and four text views. Five ids come from this module's R class and the title id from
 * com.valletor.media.R. inflate creates the tree and passes its root to bind. bind checks the six
 * lookups in order and either builds the binding or throws naming the first absent view.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemGeneralSmallNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLook;

  @NonNull
  public final DraweeView ivThumb;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTitle;

  private ItemGeneralSmallNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLook, @NonNull DraweeView ivThumb, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvSchool, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLook = flLook;
    this.ivThumb = ivThumb;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvSchool = tvSchool;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralSmallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience inflate with no parent, so the root stays detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralSmallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, reaches bind; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.item_general_small_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralSmallNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view. For example, if
    // only tvSchool is absent, the first four lookups pass and the message names R.id.tvSchool.
    missingId: {
      id = R.id.fl_look;
      FrameLayout flLook = ViewBindings.findChildViewById(rootView, id);
      if (flLook == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      DraweeView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the snake_case ids around it; the layout must declare it
      // with exactly this name.
      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      // The title id comes from the com.valletor.media R class, so it must exist there under this name.
      id = com.valletor.media.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemGeneralSmallNewBinding((RelativeLayout) rootView, flLook, ivThumb, tvLook,
          tvName, tvSchool, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
