/*
 * Wraps layout_block_school_list_img so callers get its DraweeView child as a field and the
 * CardView root from getRoot. inflate builds the tree and calls bind, which returns only when the
 * thumbImage child exists.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;
import com.valletor.cardview.CardView;

/**
 * Binding for R.layout.layout_block_school_list_img with a com.valletor.cardview CardView root and a
 * single required child.
 */
public final class LayoutBlockSchoolListImgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DraweeView thumbImage;

  private LayoutBlockSchoolListImgBinding(@NonNull CardView rootView,
      @NonNull DraweeView thumbImage) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockSchoolListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the CardView root is returned; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_block_school_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolListImgBinding bind(@NonNull View rootView) {
    // With one child there is no running id variable; R.id.thumbImage is used for both the lookup
    // and the error message.
    DraweeView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
    if (thumbImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to the imported CardView; any other root type throws ClassCastException.
    return new LayoutBlockSchoolListImgBinding((CardView) rootView, thumbImage);
  }
}
