/*
 * Binds item_school_h, whose ConstraintLayout root holds a DraweeView, an ImageView and three
 * TextViews. Both inflate overloads create the view tree and hand it to bind. bind looks up the
 * five children by id and builds the holder only once all five are found; the first one missing
 * ends the search with an exception naming its id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class ItemSchoolHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id thumb must be a DraweeView or a subclass of it; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DraweeView thumb;

  /**
   * Though named like the text fields, tvBoutique is an ImageView, so tv_boutique in the layout
   * must be an ImageView.
   */
  @NonNull
  public final ImageView tvBoutique;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemSchoolHBinding(@NonNull ConstraintLayout rootView, @NonNull DraweeView thumb,
      @NonNull ImageView tvBoutique, @NonNull TextView tvLook, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.tvBoutique = tvBoutique;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when requested, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_school_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on a break it holds the first missing view's id. With
    // tv_look and tv_title both absent, tv_look is reported.
    missingId: {
      id = R.id.thumb;
      DraweeView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_boutique;
      ImageView tvBoutique = ViewBindings.findChildViewById(rootView, id);
      if (tvBoutique == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of item_school_h.
      return new ItemSchoolHBinding((ConstraintLayout) rootView, thumb, tvBoutique, tvLook, tvName,
          tvTitle);
    }
    // The id is turned into its resource name, which makes the NullPointerException message point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
