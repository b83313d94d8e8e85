/*
 * Binds the item_weixin layout: a ConstraintLayout root with one required child, color_overlay,
 * kept as a plain View. inflate creates the tree and hands it to bind. bind either returns the
 * two-field holder or throws, naming color_overlay.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;

public final class ItemWeixinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorOverlay;

  private ItemWeixinBinding(@NonNull ConstraintLayout rootView, @NonNull View colorOverlay) {
    this.rootView = rootView;
    this.colorOverlay = colorOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the returned root still has to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so only the addView branch adds the root; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.item_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeixinBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.color_overlay;
      // Declared as View, so any widget type with the color_overlay ID is accepted.
      View colorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (colorOverlay == null) {
        break missingId;
      }

      // The only failure left after the lookup is the cast, which throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemWeixinBinding((ConstraintLayout) rootView, colorOverlay);
    }
    // With one lookup, id can only hold color_overlay when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
