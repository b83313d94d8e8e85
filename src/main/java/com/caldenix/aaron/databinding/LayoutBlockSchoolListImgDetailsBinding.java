/*
 * Binds layout_block_school_list_img_details, a CardView root holding one DraweeView under the
 * thumbImage ID. inflate inflates the layout and delegates to bind, which throws a
 * NullPointerException naming the ID when that child is absent and otherwise returns the binding.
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

public final class LayoutBlockSchoolListImgDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DraweeView thumbImage;

  private LayoutBlockSchoolListImgDetailsBinding(@NonNull CardView rootView,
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
  public static LayoutBlockSchoolListImgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, with no layout params built from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockSchoolListImgDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_block_school_list_img_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockSchoolListImgDetailsBinding bind(@NonNull View rootView) {
    // Searches only below the root, so a CardView that itself carries thumbImage would not count.
    DraweeView thumbImage = ViewBindings.findChildViewById(rootView, R.id.thumbImage);
    if (thumbImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.thumbImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null thumbImage; the root must be a CardView.
    return new LayoutBlockSchoolListImgDetailsBinding((CardView) rootView, thumbImage);
  }
}
