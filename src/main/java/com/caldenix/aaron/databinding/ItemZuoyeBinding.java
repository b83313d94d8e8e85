/*
 * Binds the item_zuoye layout: a ConstraintLayout root with five required children, two plain
 * Views, two TextViews and an ImageView. inflate builds the tree and defers to bind. bind searches
 * bg, bt_look, color_overlay, thumb and tv_title in that order. It returns one holder whose fields
 * never change, or stops at the first absent ID and throws with that ID's resource name.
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

public final class ItemZuoyeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView btLook;

  @NonNull
  public final View colorOverlay;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView tvTitle;

  private ItemZuoyeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull TextView btLook, @NonNull View colorOverlay, @NonNull ImageView thumb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btLook = btLook;
    this.colorOverlay = colorOverlay;
    this.thumb = thumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZuoyeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZuoyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached by addView afterwards, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zuoye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZuoyeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bg;
      // bg and color_overlay are typed as plain View, so their checks accept any widget with those
      // IDs.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bt_look;
      // bt_look must resolve to a TextView or a subclass of it; another type throws
      // ClassCastException at this assignment.
      TextView btLook = ViewBindings.findChildViewById(rootView, id);
      if (btLook == null) {
        break missingId;
      }

      id = R.id.color_overlay;
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      id = R.id.thumb;
      // Searched only if bg, bt_look and color_overlay were all found.
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children resolved; the root must also be a ConstraintLayout or this cast throws.
      return new ItemZuoyeBinding((ConstraintLayout) rootView, bg, btLook, colorOverlay, thumb,
          tvTitle);
    }
    // For example, if thumb is absent, id was last set to thumb, tv_title is never searched, and
    // the message names thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
