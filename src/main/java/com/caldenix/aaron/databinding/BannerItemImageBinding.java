/*
 * Wraps the banner_item_image layout: a LinearLayout root holding one image view with id
 * bannerImage. inflate creates the tree and passes the root to bind. bind returns the binding only
 * if that child is present and otherwise throws naming the id.
 */
package com.caldenix.aaron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldenix.aaron.R;
import com.caldenix.aaron.view.DraweeView;

@SuppressWarnings("all")
public final class BannerItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DraweeView bannerImage;

  private BannerItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull DraweeView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent. With
    // attachToParent true, addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource name can be reported below.
    int id;
    missingId: {
      // The lookup covers only children of rootView. A root that itself has this id does not
      // satisfy it, and the root must also be a LinearLayout for the cast below.
      id = R.id.bannerImage;
      DraweeView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new BannerItemImageBinding((LinearLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
