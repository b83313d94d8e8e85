/*
 * Binds the idol_item_image layout, whose root must be a FrameLayout, to its one required child
 * idolImage, a DraweeView. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming idolImage if that child is absent.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

public final class IdolItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DraweeView idolImage;

  /**
   * The constructor is private, so instances come only from bind after the single child is
   * checked.
   */
  private IdolItemImageBinding(@NonNull FrameLayout rootView, @NonNull DraweeView idolImage) {
    this.rootView = rootView;
    this.idolImage = idolImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdolItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters for the root and
    // nothing is added to it.
    View root = inflater.inflate(R.layout.idol_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With just one required child, the block can exit only to the constructor call or to the
      // throw with id equal to R.id.idolImage.
      id = R.id.idolImage;
      DraweeView idolImage = ViewBindings.findChildViewById(rootView, id);
      if (idolImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new IdolItemImageBinding((FrameLayout) rootView, idolImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
